/*
 * Decides from a response and the retry count whether to resend, and supplies the wait between
 * attempts as a long.
 */
package http;

import org.apache.http.HttpResponse;
import org.apache.http.protocol.HttpContext;

public interface ServiceUnavailableRetryStrategy {
    boolean retryRequest(HttpResponse response, int retry, HttpContext context);
    long getRetryInterval();
}
