/*
 * Contract for HTTP authentication using HttpClient types. It checks whether a response requests
 * authentication and parses its challenge headers into a string-keyed map. It then turns that map
 * into a queue of AuthOption candidates, and reports success or failure for a scheme on a host.
 */
package http;

import java.util.Map;
import java.util.Queue;

import org.apache.http.auth.AuthOption;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthScheme;
import org.apache.http.auth.MalformedChallengeException;
import org.apache.http.protocol.HttpContext;

public interface AuthenticationHandler{
    Map<String, Header> getChallenges(
            HttpHost host, HttpResponse response, HttpContext context) throws MalformedChallengeException;
    /**
     * Takes the map returned by getChallenges; both methods may throw MalformedChallengeException
     * on a bad challenge.
     */
    Queue<AuthOption> selectSchemes(
            Map<String, Header> challenges,
            HttpHost host,
            HttpResponse response,
            HttpContext context) throws MalformedChallengeException;
    boolean isAuthenticationRequested(HttpHost host, HttpResponse response, HttpContext context);
    void authSucceeded(HttpHost host, AuthScheme authScheme, HttpContext context);
    void authFailed(HttpHost host, AuthScheme authScheme, HttpContext context);
}
