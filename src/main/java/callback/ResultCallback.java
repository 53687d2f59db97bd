package callback;

/**
 * What a gateway worker thread reports when it ends: the server's result code (or 0 / -1 when
 * there is none) and whether the request succeeded. Called on the worker thread.
 */
public interface ResultCallback {
    void onResult(int state, boolean isSuccess);
}
