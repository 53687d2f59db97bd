/*
 * Adapts an HttpURLConnection opened by HttpHelper to HttpResult. Status, Location and reason
 * phrase are read straight from the connection, and body handling is delegated back to the owner:
 * readResponseBody decodes gzip and charset, while copyResponseTo copies raw bytes.
 */
package com.raltetix.rscommon.http;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

class UrlConnectionResponse implements HttpResult {
    final HttpHelper owner;
    private HttpURLConnection connection;

    public UrlConnectionResponse(HttpHelper p_owner, HttpURLConnection p_connection) {
        owner = p_owner;
        connection = p_connection;
    }

    @Override
    public long writeBodyTo(FileOutputStream p_fos) throws IOException {
        return owner.copyResponseTo(connection, p_fos);
    }

    @Override
    public String readBody() throws IOException {
        return owner.readResponseBody(connection);
    }

    @Override
    public int getStatusCode() throws IOException {
        // HttpURLConnection returns -1 if the response is not valid HTTP, which the owner's loops
        // treat as an error status.
        return connection.getResponseCode();
    }

    @Override
    public String getRedirectLocation() {
        // Null without a Location header, which leaves HttpHelper's url unchanged.
        return connection.getHeaderField("Location");
    }

    @Override
    public String getReasonPhrase() throws IOException {
        return connection.getResponseMessage();
    }
}
