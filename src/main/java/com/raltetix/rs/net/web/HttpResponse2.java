package com.raltetix.rs.net.web;

/**
 * Result of a request through the proxy client: the Location header's address (null without one),
 * the HTTP status and the body text.
 */
public class HttpResponse2 {
    public final String finalUrl;
    public final int statusCode;
    public final String content;

    public HttpResponse2(String finalUrl, int statusCode, String content) {
        this.finalUrl = finalUrl;
        this.statusCode = statusCode;
        this.content = content;
    }
}
