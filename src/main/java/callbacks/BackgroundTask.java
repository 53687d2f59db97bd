package callbacks;

/**
 * Outcome of the manual reconnect request run by ReconnectThread: onRetryError once the session
 * may be retried, onError when the request failed. Called on the worker thread.
 */
public interface BackgroundTask {
    void onError(String message);

    void onRetryError(String message);
}
