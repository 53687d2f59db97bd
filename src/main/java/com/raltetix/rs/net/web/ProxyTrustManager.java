package com.raltetix.rs.net.web;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import logging.Logger;

/**
 * Trust manager of the proxy client's SSL context: forwards every check to the platform's default
 * X509 trust manager and logs a server certificate it refuses.
 */
class ProxyTrustManager implements X509TrustManager {
    final RsHttpClient owner;
    private X509TrustManager delegate;

    ProxyTrustManager(RsHttpClient owner) {
        this.owner = owner;
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            delegate = (X509TrustManager) tmf.getTrustManagers()[0];
        } catch (Exception e) {
            Logger.error("Failed to get the default trust manager :: " + e.getMessage());
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            delegate.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            Logger.error("Server cert not trusted: " + e.getMessage());
            throw e;
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
