/*
 * Wraps the platform's default X509 trust manager, passing every client and server check and the
 * accepted-issuer list to it. A failed server check is logged and then rethrown, so the rejection
 * still reaches the TLS handshake. HttpHelper.trustAllCertificates installs it for HTTPS
 * connections.
 */
package com.raltetix.rscommon.http;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import logging.Logger;

class CertIgnoringTrustManager implements X509TrustManager {
	private X509TrustManager delegate;

	public CertIgnoringTrustManager() {
		try {
			TrustManagerFactory tmf = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());

			// A null KeyStore makes the factory load the platform's default trusted certificates.
			tmf.init((KeyStore) null);

			// The first manager returned is cast to X509TrustManager; if the factory lookup or
			// init throws, the exception is only logged and delegate is left unset.
			delegate = (X509TrustManager) tmf.getTrustManagers()[0];
		} catch (NoSuchAlgorithmException e) {
			Logger.error("NoSuchAlgorithm: " + e.getMessage());
		} catch (KeyStoreException e) {
			Logger.error("KeyStoreException in CertExpIgnoreTrustManager init : "
					+ e.getMessage());
		}
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		delegate.checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		try {
			delegate.checkServerTrusted(chain, authType);
		} catch (CertificateException e) {
			Logger.error("Server cert not trusted: " + e.getMessage());
			// Rethrowing keeps the default rejection; only the log line is added.
			throw e;
		}
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return delegate.getAcceptedIssuers();
	}

}
