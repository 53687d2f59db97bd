/*
 * Per-host store of HttpClient AuthScheme objects, with lookup, put, remove and clear.
 */
package http;

import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScheme;

public interface AuthCache{
    AuthScheme getAuthScheme(HttpHost host);
    void remove(HttpHost host);
    void put(HttpHost host, AuthScheme authScheme);
    void clear();
}
