/*
 * Hostname verifier that hands every check to HttpUrlUtil.invokeVerifier, passing the host, the
 * TLS session and true.
 */
package com.raltetix.rs.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class HostnameVerifierImpl implements HostnameVerifier {
    @Override
    public final boolean verify(String host,
                                SSLSession ssl) {
        return HttpUrlUtil.invokeVerifier(host, ssl, true);
    }
}
