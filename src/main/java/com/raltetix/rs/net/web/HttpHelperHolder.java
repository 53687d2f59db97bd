/*
 * Holds one eagerly created RsHttpClient that getInstance shares; the private constructor blocks
 * instantiation.
 */
package com.raltetix.rs.net.web;

class HttpHelperHolder {

    private HttpHelperHolder() {

    }

    private static RsHttpClient instance = new RsHttpClient();

    static RsHttpClient getInstance() {
        return instance;
    }
}
