/*
 * Redirect contract: isRedirectRequested judges whether a response to a request is a redirect, and
 * getRedirect builds the follow-up HttpUriRequest; both may throw ProtocolException.
 */
package http;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolException;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

public interface RedirectStrategy{
    HttpUriRequest getRedirect(HttpRequest request, HttpResponse response, HttpContext context)throws ProtocolException;
    boolean isRedirectRequested(HttpRequest request, HttpResponse response, HttpContext context) throws ProtocolException;
}
