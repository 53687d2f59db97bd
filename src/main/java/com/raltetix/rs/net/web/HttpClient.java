/*
 * Sends HTTP requests and returns the response body as text. sendRequest hands the request to
 * RsHttpClient when the proxy setting is on. Otherwise it opens an HttpURLConnection itself, sets
 * the headers, writes the form body for POST, follows at most one 301 or 302 by hand and reads the
 * body line by line. requestMultipart does the same for file uploads. The connection, URL, post
 * data and format are stored on the instance between steps, so calls on one instance must not
 * overlap. A status other than 200 ends in an Exception whose message is the status code.
 */
package com.raltetix.rs.net.web;

import android.os.Build;
import android.text.TextUtils;

import com.raltetix.rc.rcvp.core.util.AppContext;
import com.raltetix.rc.rcvp.core.util.NetworkUtils;
import com.raltetix.rs.preferences.ServerSettings;
import com.raltetix.rs.util.AppUtils;
import com.raltetix.rs.util.HttpUrlUtil;
import com.raltetix.rs.util.MultipartBuilder;

import logging.Logger;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class HttpClient {

    private final String queryName = "Query";
    /**
     * The live connection of the current request; it is set to null after a 200 body is read or a
     * non-200 status is thrown.
     */
    private HttpURLConnection connection = null;
    /**
     * The direct paths store this only after a 200 body is read, while the proxy path stores
     * whatever status came back before checking it.
     */
    private int responseCode;
    /**
     * Target of the latest request; after a redirect or a proxy final URL it holds the URL that
     * actually answered, which getUrl returns.
     */
    private URL url = null;
    /**
     * Body of the current request. applyCommonHeaders reads it for Content-Length, and
     * followRedirect resends it when it repeats a POST.
     */
    private String postData = null;
    // Request Header 의 Accept 항목에 사용될 format 값
    public static String xmlFormat  = "xml";
    public static String jsonFormat = "json";
    /**
     * Suffix of the Accept media type, for example "json" gives application/json; each sendRequest
     * call sets it.
     */
    private String responseFormat;
    private boolean followRedirects;

    /**
     * Used for both the connect and read timeouts of form requests; multipart uploads set their
     * own 60-second limits.
     */
    public static final int TIMEOUT_MILLIS = 20 * 1000; //Network Timeout 결정 시 사용, milliseconds;

    /**
     * Sent as the rc_cust_network header on POST: "1" when Wi-Fi is ready, "0" otherwise.
     */
    private String getNetworkState() {
        return NetworkUtils.isWifiReady(AppContext.getInstance().getContext()) ? "1" : "0";
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    public URL getUrl() {
        return url;
    }

    /**
     * Only 301 and 302 count; any other status, such as 307, goes on to the non-200 check in the
     * caller.
     */
    private boolean isRedirectStatus(int status) {
        if (status == HttpURLConnection.HTTP_MOVED_PERM || status == HttpURLConnection.HTTP_MOVED_TEMP) {
            return true;
        }

        return false;
    }

    /**
     * Replaces the connection with one to the Location URL and resends the request as a GET when
     * the first request was a GET, otherwise postData as a POST. A missing Location header makes new URL throw
     * MalformedURLException.
     */
    private void followRedirect(String redirectUrl) throws Exception {
        // connection을 끊고 새 socket으로 redirection 처리 하도록 한다.
        Logger.debug("redirection : " + redirectUrl);

        // 끊어진 connection 정리.
        boolean wasGet = false;
        if (connection != null) {
            // The old request's method decides how the new one is prepared, so it is read before
            // the old connection is dropped.
            wasGet = "GET".equals(connection.getRequestMethod());
            connection.disconnect();
        }

        // 새 servere 로 접속하기 위하여 새로운 URLConnection을 생성 하고
        // 정상적으로 생성 되었다면 새로운 서버로 post 데이터를 전송하고 다시 데이터를 받는다.
        this.url = new URL(redirectUrl);
        this.connection = HttpUrlUtil.openUrlConnection(this.url);

        if (this.connection != null) {
            if (wasGet) {
                prepareGetRequest();
            } else {
                preparePostRequest();
            }
        }
    }

    //프록시를 통하지 않는 방식에서 사용하는 요청 메서드.
    private void prepareGetRequest() throws Exception {
        // The common headers go first so that the GET-specific values set after them take their
        // place.
        applyCommonHeaders();

        connection.setRequestMethod("GET");
        connection.setRequestProperty("Accept-Language", "ko");
        connection.setRequestProperty("Content-Language", "ko-KR");
        // No body is written for GET, so Content-Length is forced to 0. This replaces the length
        // applyCommonHeaders derived from postData.
        connection.setRequestProperty("Content-Length", "0");
    }

    // Sends the post data over the current connection as a POST request.
    private void preparePostRequest() throws Exception {
        applyCommonHeaders();

        // doOutput must be true before getOutputStream is called, or the output stream cannot be
        // opened.
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Accept-Language", AppUtils.getLocaleTag());
        connection.setRequestProperty("Content-Language", AppUtils.getLocaleTag());
        connection.setRequestProperty("rc_cust_model", Build.MODEL);
        connection.setRequestProperty("rc_cust_network", getNetworkState());
        connection.setRequestProperty("rc_cust_os", "android");

        // Opening the output stream connects, so every header must already be set above this line.
        DataOutputStream outStream = new DataOutputStream(connection.getOutputStream());
        outStream.writeBytes(postData);
        outStream.flush();
        outStream.close();

        Logger.debug("sendPostData:" + postData);
    }

    /**
     * Writes a multipart/form-data upload in order: the ID part, then a header and the bytes for
     * each file, then one thumbnail part per file, then the closing boundary. It uses 60-second
     * timeouts.
     */
    private void writeMultipartBody(MultipartBuilder multipartBuilder) throws Exception {
        connection.setConnectTimeout(60 * 1000);
        connection.setReadTimeout(60 * 1000);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        connection.setDoOutput(true);
        // Chunked streaming in 1024-byte chunks sends the body as it is written, so no
        // Content-Length is needed and the whole upload is not held in memory.
        connection.setChunkedStreamingMode(1024);

        HttpURLConnection.setFollowRedirects(true);
        connection.setInstanceFollowRedirects(true);

        connection.setRequestMethod("POST");
        connection.setRequestProperty("Connection", "keep-alive");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + multipartBuilder.getBoundaryName());
        connection.setRequestProperty("Accept", "application/json");
        connection.setRequestProperty("Accept-Charset", "UTF-8");
        connection.setRequestProperty("Accept-Language", "ko");

        DataOutputStream out = new DataOutputStream(connection.getOutputStream());
        out.writeBytes(multipartBuilder.getIdParam());

        Logger.verbose("Runtime.getRuntime().maxMemory() : " + Runtime.getRuntime().maxMemory());

        // send file data
        for (int i = 0; i < multipartBuilder.getFileCount(); i++) {
            FileInputStream in = multipartBuilder.openFileStream(i);
            try {
                out.writeBytes(multipartBuilder.getFileParam(i));
                // The buffer is sized once from available(), capped at 8388608 bytes, and each
                // later read asks for the current available() count, capped again. For a
                // 20,000,000-byte file the reads take 8388608, 8388608 and 3222784 bytes. Then
                // available() is 0, read returns 0 and the loop ends.
                int bytesAvailable = Math.min(in.available(), 8388608);
                byte[] buffer = new byte[bytesAvailable];

                int bytesRead = in.read(buffer, 0, bytesAvailable);

                while (bytesRead > 0) {
                    out.write(buffer, 0, bytesRead);
                    bytesAvailable = Math.min(in.available(), 8388608);

                    bytesRead = in.read(buffer, 0, bytesAvailable);
                }
            } finally {
                in.close();
            }
        }

        // send thumbnail data
        for (int i = 0; i < multipartBuilder.getFileCount(); i++) {
            // Thumbnail parts come after all file parts, one per file index, in the same order.
            ByteArrayInputStream in = multipartBuilder.createThumbnailStream(i);

            out.writeBytes(multipartBuilder.getThumbnailFileParam(i));
            int bytesAvailable = Math.min(in.available(), 8388608);
            byte[] buffer = new byte[bytesAvailable];

            int bytesRead = in.read(buffer, 0, bytesAvailable);

            while (bytesRead > 0) {
                out.write(buffer, 0, bytesAvailable);
                bytesAvailable = Math.min(in.available(), 8388608);

                bytesRead = in.read(buffer, 0, bytesAvailable);
            }
            in.close();
        }

        // Closes the body: a line separator, then the boundary with the prefix on both sides,
        // which is the closing delimiter form multipart/form-data uses.
        out.writeBytes(multipartBuilder.getLineSeparator());
        out.writeBytes(multipartBuilder.getBoundaryPrefix() + multipartBuilder.getBoundaryName());
        out.writeBytes(multipartBuilder.getBoundaryPrefix() + multipartBuilder.getLineSeparator());

        out.flush();
        out.close();
    }

    /**
     * Sets the timeouts, turns off caching and enables input. Accept is built from responseFormat,
     * so that field must be set first. Content-Length is the byte length of postData, for example
     * 7 for "a=1&b=2", or "0" when postData is null.
     */
    private void applyCommonHeaders() throws Exception {
        this.connection.setConnectTimeout(TIMEOUT_MILLIS);
        this.connection.setReadTimeout(TIMEOUT_MILLIS);
        this.connection.setUseCaches(false);
        this.connection.setDoInput(true);

        // setFollowRedirects is static, so it changes the default for every HttpURLConnection the
        // process creates after this call.
        HttpURLConnection.setFollowRedirects(true);
        connection.setInstanceFollowRedirects(true);

        this.connection.setRequestProperty("Accept", "application/" + this.responseFormat);
        this.connection.setRequestProperty("Accept-Charset", "UTF-8");
        this.connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

        this.connection.setRequestProperty("Content-Length", this.postData != null ? Integer.toString(this.postData.getBytes().length) : "0");
    }

    /**
     * Uploads the multipart body and returns the response text on 200. On a 301 or 302 it opens
     * the Location URL and writes the whole body again, once.
     */
    public String requestMultipart(String dest, MultipartBuilder multipartBuilder) throws Exception {
        String response = "";

        url = HttpUrlUtil.toUrl(dest);

        Logger.debug("request(url [" + dest + "] parameter [ File count " + multipartBuilder.getFileCount() + "]");

        connection = HttpUrlUtil.openUrlConnection(url);
        // A connection that cannot be opened yields an empty string, not an exception, so callers
        // see the same result as an empty body.
        if (connection == null) {
            return response;
        }

        writeMultipartBody(multipartBuilder);

        Logger.debug("getResponseCode : " + connection.getResponseCode());

        // HttpURLConnection does not follow redirects that change protocol, so a 301 or 302 can
        // still arrive here. Only one hop is handled; a second redirect fails the 200 check below.
        if (isRedirectStatus(connection.getResponseCode())) {
            Logger.debug("redirection ok...");
            String encodeUrl = connection.getHeaderField("Location");
            connection.disconnect();
            url = new URL(encodeUrl);
            connection = HttpUrlUtil.openUrlConnection(url);
            if (connection == null) {
                return response;
            }
            writeMultipartBody(multipartBuilder);
        }

        // The status becomes the exception message, for example "500", and the connection is
        // dropped first.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            int status = connection.getResponseCode();
            Logger.error("responseCode : " + status);
            connection.disconnect();
            connection = null;
            throw new Exception(String.valueOf(status));
        }

        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        String line;

        // readLine strips line endings, so each line gets "\n" added back and a non-empty result
        // always ends with a newline.
        while ((line = reader.readLine()) != null) {
            response += line + "\n";
        }
        reader.close();

        Logger.debug(response);

        this.responseCode = connection.getResponseCode();
        connection.disconnect();
        connection = null;

        return response;
    }

    /**
     * POST that expects a JSON response.
     */
    public String request(String dest, String data) throws Exception {
        return this.sendRequest(dest, data, true, HttpClient.jsonFormat);
    }

    /**
     * POST with an Accept format chosen by the caller, such as xmlFormat.
     */
    public String requestWithFormat(String dest, String data, String format) throws Exception {
        return this.sendRequest(dest, data, true, format);
    }

    /**
     * JSON request in which the caller chooses GET or POST; with GET, data is not written as a
     * body.
     */
    public String requestWithMethod(String dest, String data, boolean isPostMethod) throws Exception {
        return this.sendRequest(dest, data, isPostMethod, HttpClient.jsonFormat);
    }

    /**
     * postData and responseFormat go into fields first because the proxy path, the header setup
     * and followRedirect all read them from there. An empty string comes back when no connection
     * can be opened.
     */
    public String sendRequest(String dest, String data, boolean isPostMethod, String format) throws Exception {
        url = HttpUrlUtil.toUrl(dest);

        Logger.debug("request(url [" + dest + "] parameter [" + data + "]");

        String response = "";
        postData = data;
        this.responseFormat = format;

        // The proxy setting is read on every call, so a change applies from the next request on.
        if (ServerSettings.getInstance().isProxyEnabled()) {
            return this.sendRequestToProxy(dest, data, isPostMethod);
        } else {
            connection = HttpUrlUtil.openUrlConnection(url);
            if (connection == null) {
                return response;
            }

            if (isPostMethod) {
                this.preparePostRequest();
            } else {
                // Proxy를 통하지 않는 방식으로 get 메서드로 요청해야 할 때 사용하는 부분.
                this.prepareGetRequest();
            }

            Logger.debug("getResponseCode : " + connection.getResponseCode());

            // followRedirect swaps in a new connection and repeats the request with the same
            // method. The 200 check below then reads that redirected response.
            if (isRedirectStatus(connection.getResponseCode())) {
                Logger.debug("redirection ok...");

                String redirectUrl = connection.getHeaderField("Location");
                this.followRedirect(redirectUrl);
            }

            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                int status = connection.getResponseCode();
                Logger.error("responseCode : " + status);
                connection.disconnect();
                connection = null;
                throw new Exception(String.valueOf(status));
            }

            // 서버의 응답을 읽어온다.
            String line;
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            try {
                while ((line = reader.readLine()) != null) {
                    response += line + "\n";
                }
            } finally {
                reader.close();
            }

            this.responseCode = connection.getResponseCode();
            connection.disconnect();
            connection = null;
        }

        return response;
    }


    /**
     * Builds the same header set as the direct path, plus gzip Accept-Encoding, and hands it to
     * RsHttpClient.sendRequest. The url and postData parameters shadow the fields of the same
     * name, so reassigning them here leaves the fields untouched.
     */
    public String sendRequestToProxy(String url, String postData, boolean isPostMethod) throws Exception {
        //set request header
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Accept-Encoding", "gzip");
        headerMap.put("Accept", "application/" + this.responseFormat);
        headerMap.put("Accept-Charset", "UTF-8");
        headerMap.put("Content-Type", "application/x-www-form-urlencoded");

        if (!isPostMethod) {
            headerMap.put("Accept-Language", "ko");
            headerMap.put("Content-Language", "ko-KR");
            // GET passes null as the body, and POST passes at least an empty string.
            postData = null;
        } else {
            if (postData == null) {
                postData = "";
            }

            headerMap.put("Accept-Language", AppUtils.getLocaleTag());
            headerMap.put("Content-Language", AppUtils.getLocaleTag());
            headerMap.put("rc_cust_model", Build.MODEL);
            headerMap.put("rc_cust_network", this.getNetworkState());
            headerMap.put("rc_cust_os", "android");
        }

        //통신 완료 후 결과를 받아온다.
        HttpResponse2 response = RsHttpClient.sendRequest(url, headerMap, postData);
        // Stored before the status check, so a failed request also leaves its status here.
        this.responseCode = response.statusCode;
        if (this.responseCode == HttpURLConnection.HTTP_OK) {
            Logger.debug(response.content);
            // A non-empty final URL from the helper replaces url, so getUrl reports where the
            // response came from.
            if (!TextUtils.isEmpty(response.finalUrl)) {
                this.url = new URL(response.finalUrl);
            }
            return response.content;
        } else {
            Logger.error("responseCode : " + response.statusCode);
            Logger.error("errorMessage : " + response.content);
            // With a status of 0, the response content becomes the exception message instead of
            // "0".
            if (response.statusCode != 0) {
                throw new Exception(String.valueOf(response.statusCode));
            } else {
                throw new Exception(response.content);
            }
        }
    }
}
