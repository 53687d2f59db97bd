package callbacks;

/**
 * Outcome of FetchSessionThread: onWaitComplete once the session's retry info is fetched, onError
 * with a formatted message otherwise. Called on the worker thread.
 */
public interface FetchSessionCallback {
    void onWaitComplete();

    void onError(String message);
}
