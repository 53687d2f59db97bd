/*
 * Retry contract that decides from a thrown error, or from a received response, whether to try
 * again.
 */
package http;

import org.apache.http.HttpResponse;

public interface RetryHandler {
    boolean shouldRetry(Throwable throwable);
    boolean isRetriableResponse(HttpResponse response);
}
