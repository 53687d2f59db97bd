package callback;

/**
 * Result of a gateway request run on a worker thread (AppUtils' request threads): the request's
 * state code and whether it succeeded. Called on the worker thread.
 */
public interface ResultCallback {
    void onResult(int state, boolean isSuccess);
}
