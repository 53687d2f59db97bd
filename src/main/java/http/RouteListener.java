/*
 * Callback pair notified when an HttpRoute starts and when it finishes.
 */
package http;

import org.apache.http.conn.routing.HttpRoute;

public interface RouteListener{
    void routeStarted(HttpRoute route);
    void routeFinished(HttpRoute route);
}
