package com.raltetix.rs.util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import logging.Logger;

/**
 * Opens the web clients' URL connections. HTTPS connections check the server's host name through
 * HostnameVerifierImpl.
 */
public class HttpUrlUtil {

    public static URL toUrl(String dest) throws IOException {
        return new URL(dest);
    }

    public static HttpURLConnection openUrlConnection(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        if (connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setHostnameVerifier(new HostnameVerifierImpl());
        }
        return connection;
    }

    public static HttpURLConnection openConnection(String dest) throws IOException {
        return openUrlConnection(toUrl(dest));
    }

    /**
     * Checks the host name with the platform's default verifier; logFailure logs a refused host.
     */
    public static boolean invokeVerifier(String host, SSLSession session, boolean logFailure) {
        boolean verified = HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
        if (!verified && logFailure) {
            Logger.error("Host name not verified :: " + host);
        }
        return verified;
    }
}
