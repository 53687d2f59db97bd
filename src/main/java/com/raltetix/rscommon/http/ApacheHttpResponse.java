/*
 * Implements HttpResult over an Apache CloseableHttpResponse, so HttpHelper's request loops can
 * read status, redirect target, reason phrase and body the same way as for a URL connection.
 * Charset choice for text bodies is delegated to the owner's detectCharset.
 */
package com.raltetix.rscommon.http;

import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.util.EntityUtils;

/**
 * Adapts an Apache response to HttpResult.
 */
class ApacheHttpResponse implements HttpResult {
    final ApacheHttpHelper owner;
    private CloseableHttpResponse response;

    public ApacheHttpResponse(ApacheHttpHelper p_owner, CloseableHttpResponse p_response) {
        owner = p_owner;
        response = p_response;
    }

    @Override
    public long writeBodyTo(FileOutputStream p_fos) throws IOException {
        // The whole entity is buffered in memory before writing; the returned count is the number
        // of bytes written.
        byte[] buf = EntityUtils.toByteArray(response.getEntity());
        p_fos.write(buf);
        return buf.length;
    }

    @Override
    public String readBody() throws IOException {
        Header[] contentTypes = response.getHeaders("Content-Type");
        String charset = "UTF-8";
        if (contentTypes != null && contentTypes.length > 0) {
            // Only the first Content-Type header is used; with no header the body decodes as
            // UTF-8.
            charset = owner.detectCharset(contentTypes[0].getValue(), "UTF-8").name();
        }
        return EntityUtils.toString(response.getEntity(), charset);
    }

    @Override
    public int getStatusCode() throws IOException {
        return response.getStatusLine().getStatusCode();
    }

    @Override
    public String getRedirectLocation() {
        Header[] locations = response.getHeaders("Location");
        // Returns the first Location header, or null when there is none, in which case HttpHelper
        // keeps its url and requests the same address again.
        return locations != null && locations.length > 0 ? locations[0].getValue() : null;
    }

    @Override
    public String getReasonPhrase() throws IOException {
        return response.getStatusLine().getReasonPhrase();
    }
}
