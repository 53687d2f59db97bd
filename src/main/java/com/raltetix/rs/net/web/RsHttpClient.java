/*
 * Sends HTTP GET or POST requests through the proxy set in ServerSettings and returns the status
 * code, body and first Location header as an HttpResponse2. The static sendRequest forwards to the
 * instance held by HttpHelperHolder. Each instance builds its TLS context and socket factory once
 * in initSsl, guarded by the initialized flag, and reuses them. executeRequest then builds a fresh
 * client for every call, with proxy credentials, NTLM, Digest and Basic schemes, 20-second
 * timeouts, no automatic retries and lax redirects. It reads the whole body and closes the client
 * before returning. parseParams turns form strings into name-value pairs for both the POST body
 * and the GET query.
 */
package com.raltetix.rs.net.web;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

import logging.Logger;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.NTCredentials;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.ssl.SSLContextBuilder;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.auth.BasicSchemeFactory;
import org.apache.http.impl.auth.DigestSchemeFactory;
import org.apache.http.impl.auth.NTLMSchemeFactory;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.client.LaxRedirectStrategy;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import com.raltetix.rs.preferences.ServerSettings;

public class RsHttpClient {

    private static final String LOG_TAG = "RSProxyClient";

    /**
     * Returns "" for a null entity or a null content stream, so callers never get null.
     */
    private static String readBody(HttpEntity ent) throws Exception {
        if (ent == null) {
            return "";
        }

        InputStream body = ent.getContent();
        if (body == null) {
            return "";
        }

        try {
            // The stream is unzipped only when Content-Encoding contains gzip; if wrapping fails,
            // the error is printed and reading goes on with the original stream.
            if (ent.getContentEncoding() != null) {
                if (ent.getContentEncoding().getValue().contains("gzip")) {
                    body = new GZIPInputStream(body);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            // InputStreamReader uses the platform default charset here, so decoding follows the
            // device setting rather than any charset in the response.
            br = new BufferedReader(new InputStreamReader(body));
            char[] buf = new char[4096];
            int n;
            // Reads in 4096-char chunks until end of stream.
            while ((n = br.read(buf)) != -1) {
                sb.append(buf, 0, n);
            }
        } catch (IOException e) {
            throw e;
        } finally {
            // Closing the reader also closes the underlying content stream; a close failure is
            // only printed, so a fully read body is still returned.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * Rejects a null or empty string with IllegalArgumentException, so callers must check for
     * empty input before calling.
     */
    private static List<NameValuePair> parseParams(String parmeters) {
        if(TextUtils.isEmpty(parmeters)) {
            throw new IllegalArgumentException("Invalid request parmameters");
        }

        String splitStr[] = parmeters.split("&");
        List<NameValuePair> result = new ArrayList<>();
        for (String str : splitStr) {
            // A segment without '=' is logged and dropped rather than failing the request, e.g.
            // "a=1&flag&b=2" yields only a and b.
            if (!str.contains("=")) {
                Logger.warn("IllegalArgument = " + str);
                continue;
            }
            // Limit 2 keeps any later '=' in the value: "k=a=b" gives name k and value "a=b", and
            // "k=" gives an empty value. Names and values are taken as written, with no
            // percent-decoding.
            String strs[] = str.split("=", 2);
            result.add(new BasicNameValuePair(strs[0], strs[1]));
        }
        return result;
    }

    public static HttpResponse2 sendRequest(final String url, final Map<String, String> headers, final String parameters) throws Exception {
        return HttpHelperHolder.getInstance().executeRequest(url, headers, parameters);
    }

    private SSLContext sslContext = null;
    private SSLConnectionSocketFactory sslSocketFactory = null;
    /**
     * Set only after initSsl succeeds, so a failure in the constructor is retried on the next
     * executeRequest.
     */
    private boolean initialized = false;

    /**
     * A failure here is printed, not thrown, leaving the instance uninitialized until initSsl
     * succeeds later.
     */
    RsHttpClient() {
        try {
            initSsl();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a TLS context whose only trust manager is a ProxyTrustManager bound to this instance,
     * plus a socket factory using the browser-compatible hostname verifier. It returns at once
     * once setup has succeeded.
     */
    public void initSsl() throws Exception {
        if (initialized) {
            return;
        }
        SSLContextBuilder sb = new SSLContextBuilder();
        sb.useTLS();
        sb.setSecureRandom(new SecureRandom());
        sslContext = sb.build();
        sslContext.init(null,
                new X509TrustManager[]{new ProxyTrustManager(this)}, null);
        sslSocketFactory = new SSLConnectionSocketFactory(sslContext, SSLConnectionSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        initialized = true;
    }

    /**
     * 프록시를 거쳐 parameters가 null이 아니면 POST, null이면 GET으로 요청함
     */
    public HttpResponse2 executeRequest(final String url, Map<String, String> headers, final String parameters) throws Exception {
        // A non-null parameters string selects POST and null selects GET. The instance keeps no
        // state between calls apart from the TLS setup.
        HttpUriRequest httpRequest;

        // Called on every request so that an instance whose constructor failed sets up TLS now, or
        // fails here with the real error.
        initSsl();

        // Proxy values are read again on each call, so changes in ServerSettings apply to the next
        // request.
        String prxHost = ServerSettings.getInstance().getProxyAddress();
        int prxPort = ServerSettings.getInstance().getProxyPort();
        String prxUsername = ServerSettings.getInstance().getProxyUser();
        String prxPassword = ServerSettings.getInstance().getProxyPassword();

        RegistryBuilder authSpsb = RegistryBuilder.create();
        authSpsb.register("NTLM", new NTLMSchemeFactory());
        authSpsb.register("Digest", new DigestSchemeFactory());
        authSpsb.register("Basic", new BasicSchemeFactory());
        Registry authSpReg = authSpsb.build();
        // One user and password pair is used for NTLM, with empty workstation and domain, and for
        // Basic and Digest. It applies only to the proxy host and port.
        NTCredentials potentialNtCred = new NTCredentials(prxUsername, prxPassword, "", "");
        BasicCredentialsProvider potentialNtCredProv = new BasicCredentialsProvider();
        potentialNtCredProv.setCredentials(new AuthScope(prxHost, prxPort), potentialNtCred);

        HttpHost proxy = new HttpHost(prxHost, prxPort);
        HttpParams httpParams = new BasicHttpParams();

        HttpConnectionParams.setConnectionTimeout(httpParams, 20000);
        HttpConnectionParams.setSoTimeout(httpParams, 20000);

        // All three limits are 20000 ms: connecting, waiting between data packets and getting a
        // connection from the pool.
        RequestConfig.Builder reqConfigB = RequestConfig.custom();
        reqConfigB.setConnectTimeout(20000);
        reqConfigB.setSocketTimeout(20000);
        reqConfigB.setConnectionRequestTimeout(20000);
        reqConfigB.setRedirectsEnabled(true);
        reqConfigB.setAuthenticationEnabled(true);
        RequestConfig reqConfig = reqConfigB.build();

        HttpClientBuilder clientB = HttpClients.custom();

        clientB.setDefaultRequestConfig(reqConfig);
        clientB.setSSLContext(sslContext);
        clientB.setSSLSocketFactory(sslSocketFactory);
        clientB.setProxy(proxy);
        clientB.setDefaultAuthSchemeRegistry(authSpReg);
        clientB.setDefaultCredentialsProvider(potentialNtCredProv);
        // Without automatic retries, a POST that fails in transit is not sent again.
        clientB.disableAutomaticRetries();
        // LaxRedirectStrategy also follows redirects after a POST, so the returned status and
        // Location come from the final response in the chain.
        clientB.setRedirectStrategy(new LaxRedirectStrategy());

        CloseableHttpClient hc = clientB.build();

        // An empty parameters string sends a POST with no body, because parseParams would reject
        // "".
        if (parameters != null) {
            HttpPost nHP = new HttpPost(url);
            if (!TextUtils.isEmpty(parameters)) {
                List<NameValuePair> nameValuePairs = parseParams(parameters);
                nHP.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            }
            httpRequest = nHP;
        } else { //get으로 조회함
            URIBuilder uriBuilder;
            String paramStr = null;
            if (!url.contains("?")) {
                // URL에 parameter가 포함되지 않음
                uriBuilder = new URIBuilder(url);
            } else {
                // URL에 parameter가 포함됨
                String[] urlSplit = url.split("\\?", 2);
                uriBuilder = new URIBuilder(urlSplit[0]);
                if (!TextUtils.isEmpty(urlSplit[1])) {
                    paramStr = urlSplit[1];
                    List<NameValuePair> nameValuePairs = parseParams(paramStr);
                    uriBuilder.addParameters(nameValuePairs);
                }
            }
            httpRequest = new HttpGet(uriBuilder.build());
        }

        // Caller headers are set last with setHeader, so each one replaces any header of the same
        // name on the request.
        if (headers != null) {
            for (String headerKey : headers.keySet()) {
                httpRequest.setHeader(headerKey, headers.get(headerKey));
            }
        }

        try {
            // The body is read in full before the finally block closes the client, because closing
            // releases the connection the entity streams from.
            HttpResponse httpResponse = hc.execute(httpRequest);
            int resCode = httpResponse.getStatusLine().getStatusCode();

            HttpEntity entity = httpResponse.getEntity();

            String resData = RsHttpClient.readBody(entity);
            // The full body is written to the debug log.
            Logger.debug("ResCode : " + resCode);
            Logger.debug("ResData = " + resData);

            String locationHeader = null;
            // Only the first Location header is kept; locationHeader stays null if the response
            // has none.
            if (httpResponse.containsHeader("Location")) {
                Header headers3[] = httpResponse.getHeaders("Location");
                locationHeader = headers3[0].getValue();
            }

            return new HttpResponse2(locationHeader, resCode, resData);
        } finally {
            hc.close();
        }
    }
}
