/*
 * Builds and sends an HTTP request from a method, URL, headers, parameters and file attachments,
 * then returns the body as text or saves it to a file. Callers fill the shared maps through
 * setHeader, addParam and addFile before calling execute or downloadToFile. Those loops obtain an
 * HttpResult either from createHttpResponse, which opens an HttpURLConnection via openConnection2,
 * or from the subclass's createApacheResponse when useApache is set. Redirects rewrite the url
 * field and loop again, non-redirect errors become HttpStatusException, and I/O errors become
 * CodedException 63002.
 */
package com.raltetix.rscommon.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import com.raltetix.rscommon.exception.CodedException;
import com.raltetix.rscommon.exception.HttpStatusException;

import logging.LogHelper;

public abstract class HttpHelper {
	/**
	 * The two loops use it differently: execute makes at most 3 requests, downloadToFile up to 4.
	 */
	protected static final int MAX_RETRIES = 3;

	protected static final String USER_AGENT = "RALTETIX-HTTPHELPER";
	protected static final String FORM_CONTENT_TYPE = "application/x-www-form-urlencoded; charset=UTF-8";
	protected static final String MULTIPART_CONTENT_TYPE = "multipart/form-data; boundary=";
	protected static final String CRLF = "\r\n";

	protected int port;
	protected String host;

	protected String url;
	protected String username;
	protected String password;

	/**
	 * Only controls logging of request headers in openConnection2; the other debug output is
	 * unconditional.
	 */
	protected boolean logEnabled = false;
	protected HttpMethod method = HttpMethod.GET;
	/**
	 * Selects createApacheResponse over createHttpResponse in execute and downloadToFile;
	 * setApacheServer turns it on.
	 */
	protected boolean useApache = false;
	/**
	 * openConnection2 adds Content-Type here on each POST, so the header stays in the map for
	 * later requests from this instance.
	 */
	protected Map<String, String> headers = new HashMap<String, String>();
	/**
	 * Adding a name again replaces its value, and HashMap iteration order is unspecified, so
	 * parameter order in bodies and query strings is not fixed.
	 */
	protected Map<String, Object> params = new HashMap<String, Object>();
	/**
	 * Any entry forces a multipart body and requires POST_FORM.
	 */
	protected Map<String, File> files = new HashMap<String, File>();

	/**
	 * Writes one part per parameter, then one per file, each opened by "--" plus the boundary and
	 * ending its headers with an empty line; the body closes with "--boundary--". Null parameter
	 * values are sent as the text "null", and files stream through a 1 MB buffer.
	 */
	private void writeMultipartBody(OutputStream p_os, String p_boundary)
			throws IOException {
		Charset cs = Charset.forName("UTF-8");

		byte[] bcrlf = CRLF.getBytes(cs);

		String boundary = "--" + p_boundary;
		byte[] bboundary = boundary.getBytes(cs);

		byte[] buf = new byte[1024 * 1024];

		for (Entry<String, Object> e : params.entrySet()) {
			String v = e.getValue() == null ? "null" : e.getValue()
					.toString();

			p_os.write(bboundary);
			p_os.write(bcrlf);
			p_os.write("Content-Type: text/plain; charset=UTF-8\r\n"
					.getBytes(cs));
			// The extra CRLF after Content-Disposition is the blank line that separates part
			// headers from content.
			p_os.write((String.format(
					"Content-Disposition: form-data; name=\"%s\"\r\n",
					e.getKey()) + CRLF).getBytes(cs));
			p_os.write(v.getBytes(cs));
			p_os.write(bcrlf);

			LogHelper.debug("Multipart TEXT: " + e.getKey() + "=" + e.getValue());
		}

		for (Entry<String, File> e : files.entrySet()) {
			p_os.write(bboundary);
			p_os.write(bcrlf);
			p_os.write("Content-Type: application/octet-stream\r\n"
					.getBytes(cs));
			p_os.write((String.format(
					"Content-Disposition: form-data; filename=\"%s\"; name=\"%s\"\r\n",
					e.getValue().getName(), e.getKey()) + CRLF).getBytes(cs));

			LogHelper.debug("Multipart File: " + e.getValue().getAbsolutePath());
			FileInputStream fis = new FileInputStream(e.getValue());
			int read = 0;

			try {
				while ((read = fis.read(buf)) > 0) {
					p_os.write(buf, 0, read);
				}
			} finally {
				// Closing in finally releases the file even if the output stream fails mid-copy.
				fis.close();
			}

			p_os.write(bcrlf);
		}

		p_os.write(("--" + p_boundary + "--\r\n").getBytes(cs));
	}

	/**
	 * Appends ten random letters or digits to a fixed prefix; each index is (random*100) mod 62,
	 * e.g. 0.7 gives 70 mod 62 = 8, the letter 'i'.
	 */
	private static String generateBoundary() {
		StringBuffer boundary = new StringBuffer("----------")
				.append("HttpHelperBoundary_");
		String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
		int charLength = chars.length();

		for (int i = 0; i < 10; i++) {
			boundary.append(chars.charAt((int) ((Math.random() * 100) % charLength)));
		}

		return boundary.toString();
	}

	/**
	 * Decodes the body as text: gzip is unwrapped when Content-Encoding says so, matching the
	 * Accept-Encoding the constructor sends, and the charset comes from Content-Type with UTF-8 as
	 * the fallback. Reading stops at the first read returning 0 or -1.
	 */
	final String readResponseBody(HttpURLConnection connection)
			throws IOException {
		InputStream inputStream = connection.getInputStream();

		if (isGzipEncoding(connection.getHeaderField("Content-Encoding"))) {
			inputStream = new GZIPInputStream(inputStream);
		}

		Charset charset = detectCharset(connection.getHeaderField("Content-Type"), "UTF-8");

		Reader reader = new InputStreamReader(inputStream, charset);

		char[] buffer = new char[1024];
		StringBuffer sb = new StringBuffer();

		while (true) {
			int read = reader.read(buffer);

			if (read <= 0)
				break;

			sb.append(buffer, 0, read);
		}

		return sb.toString();
	}

	/**
	 * Sets Content-Type for the method, opens the connection, applies all headers, and either
	 * connects directly for GET or writes the body, leaving the connection ready for its response
	 * to be read. Attachments with any method but POST_FORM throw 63806 before anything opens; a
	 * malformed URL becomes 63001 and any other I/O failure 63002.
	 */
	private HttpURLConnection openConnection2() throws CodedException {
		HttpURLConnection rv;
		String body = "";

		try {
			boolean useAttach = files.size() > 0;

			if (useAttach && method != HttpMethod.POST_FORM) {
				throw new CodedException(63806,
						"Must use POST(Form) method with attachments");
			}

			boolean useOut = false;
			String boundary = "";

			if (method == HttpMethod.POST_FORM
					|| method == HttpMethod.POST_JSON) {
				useOut = true;

				if (useAttach) {
					boundary = HttpHelper.generateBoundary();

					// The boundary goes into the header without the leading "--" that
					// writeMultipartBody puts before each part.
					headers.put("Content-Type", MULTIPART_CONTENT_TYPE + boundary);
				} else {
					if (method == HttpMethod.POST_FORM) {
						headers.put("Content-Type", FORM_CONTENT_TYPE);
					} else if (method == HttpMethod.POST_JSON) {
						headers.put("Content-Type", "application/json;charset=UTF-8");
					} else {
						LogHelper.error("Unknown method enum: " + method);
					}
				}
			}

			URL u = new URL(buildUrl());
			rv = (HttpURLConnection) u.openConnection();

			// Must come before connect or getOutputStream, since HttpURLConnection rejects a
			// method change once connected.
			rv.setRequestMethod(getHttpVerb());

			for (Entry<String, String> e : headers.entrySet()) {
				rv.addRequestProperty(e.getKey(), e.getValue());

				if (logEnabled) {
					LogHelper.debug("[HTTP Request] " + e.getKey() + ": " + e.getValue());
				}
			}

			rv.setDoInput(true);

			if (!useOut) {
				rv.setDoOutput(false);

				rv.connect();
			} else {
				rv.setDoOutput(true);

				if (method == HttpMethod.POST_FORM) {
					body = getFormBody();
				} else if (method == HttpMethod.POST_JSON) {
					body = getJsonBody();
				}

				LogHelper.debug("Request parameter: " + body);

				OutputStream os = rv.getOutputStream();

				// Without attachments the prebuilt form or JSON text is sent as UTF-8; with them,
				// body is only logged and the multipart writer produces the real content.
				if (useAttach) {
					writeMultipartBody(os, boundary);
				} else {
					os.write(body.getBytes(Charset.forName("UTF-8")));
				}

				os.flush();
			}
		} catch (MalformedURLException e) {
			throw new CodedException(63001, e);
		} catch (IOException e) {
			throw new CodedException(63002, e);
		}

		return rv;
	}

	/**
	 * Both POST variants send the POST verb; they differ only in Content-Type and body.
	 */
	private String getHttpVerb() {
		String rv = "GET";
		switch (method) {
		case GET:
			rv = "GET";
			break;

		case POST_FORM:
		case POST_JSON:
			rv = "POST";
			break;
		}

		return rv;
	}

	private boolean isGzipEncoding(String enc) {
		return enc != null && "gzip".equals(enc.trim().toLowerCase());
	}

	/**
	 * Treats 301, 302, 307 and 308 as redirects; any other non-200 status, including 303, is an
	 * error to the callers.
	 */
	private boolean isRedirectStatus(int p_status) {
		return p_status == HttpURLConnection.HTTP_MOVED_PERM
				|| p_status == HttpURLConnection.HTTP_MOVED_TEMP
				|| p_status == 307 || p_status == 308;
	}

	/**
	 * Strings are escaped and quoted, keys are wrapped in quotes as they are, and Float and Double
	 * use their toString form (1.5 gives "1.5"). Any other type is quoted through toString, so a
	 * null value throws
	 * NullPointerException.
	 */
	private String toJsonString(Object o) {
		// Lists and maps recurse, so nesting works: a list of 1 and "a" gives [ 1, "a" ], and an
		// empty list gives "[  ]".
		if (o instanceof List<?>) {
			StringBuffer content = new StringBuffer();
			List<?> v = (List<?>) o;
			boolean first = true;

			for (Object item : v) {
				if (first) {
					first = false;
				} else {
					content.append(", ");
				}

				content.append(toJsonString(item));
			}

			return String.format("[ %s ]", content.toString());
		} else if (o instanceof Map<?, ?>) {
			StringBuffer content = new StringBuffer();
			Map<?, ?> v = (Map<?, ?>) o;
			boolean first = true;

			for (Entry<?, ?> item : v.entrySet()) {
				if (first) {
					first = false;
				} else {
					content.append(", ");
				}

				content.append(String.format("\"%s\": %s", item.getKey()
						.toString(), toJsonString(item.getValue())));
			}

			return String.format("{ %s }", content.toString());
		} else if (o instanceof String) {
			return "\"" + escapeJson((String) o) + "\"";
		} else if (o instanceof Integer) {
			return String.format("%d", o);
		} else if (o instanceof Long) {
			return String.format("%d", o);
		} else if (o instanceof Float) {
			return o.toString();
		} else if (o instanceof Double) {
			return o.toString();
		}

		// Other types such as Boolean end up quoted, so true becomes the JSON string "true".
		return String.format("\"%s\"", o.toString());
	}

	private static String escapeJson(String s) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 0x20) {
				sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	protected static String[] splitUrl(String url) {
		String proto = "";
		String host = "";
		String port = "";
		String path = "";

		if (url != null) {
			String remain = url;
			int idx = remain.indexOf("://");

			if (idx == -1) {
				proto = "http";
			} else {
				proto = remain.substring(0, idx);
				remain = remain.substring(idx + 3);
			}

			idx = remain.indexOf('/');

			if (idx == -1) {
				path = "/";
			} else {
				host = remain.substring(0, idx);
				path = remain.substring(idx);
				remain = host;
			}

			idx = remain.indexOf(':');

			if (idx == -1) {
				port = "https".equals(proto) ? "443" : "80";
				host = remain;
			} else {
				host = remain.substring(0, idx);
				port = remain.substring(idx + 1);
			}
		}

		return new String[] { proto, host, port, path };
	}

	/**
	 * Copies the raw input stream in 100 KB chunks and returns the byte total; unlike
	 * readResponseBody it applies no gzip decoding, so the file holds the bytes as received.
	 */
	final long copyResponseTo(HttpURLConnection p_con, FileOutputStream fos)
			throws IOException {
		byte[] buf = new byte[1024 * 100];
		InputStream inputStream = p_con.getInputStream();
		long sum = 0;
		int read = 0;

		while ((read = inputStream.read(buf)) > 0) {
			fos.write(buf, 0, read);

			sum += read;
		}

		return sum;
	}

	/**
	 * Used instead of createHttpResponse whenever useApache is true.
	 */
	protected abstract HttpResult createApacheResponse() throws CodedException;

	/**
	 * Every request starts with these default headers, and setHeader with the same key replaces
	 * them.
	 */
	public HttpHelper(HttpMethod p_method, String p_url) {
		super();

		method = p_method;
		url = p_url;

		headers.put("User-Agent", USER_AGENT);
		headers.put("Accept-Encoding", "gzip");
		headers.put("Accept-Language", Locale.getDefault().getLanguage());

		headers.put("Connection", "close");
	}

	/**
	 * Replaces the process-wide default socket factory for later HttpsURLConnection instances with
	 * one using CertIgnoringTrustManager; failures to create or initialize the context are only
	 * logged.
	 */
	public static void trustAllCertificates() {
		try {
			SSLContext ctx = SSLContext.getInstance("TLS");

			ctx.init(null, new TrustManager[] { new CertIgnoringTrustManager() }, null);

			HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
		} catch (NoSuchAlgorithmException e) {
			LogHelper.error(e.getMessage());
		} catch (KeyManagementException e) {
			LogHelper.error(e.getMessage());
		}
	}

	public void setHeader(String p_key, String p_value) {
		headers.put(p_key, p_value);
	}

	public void addFile(String p_name, File p_file) {
		files.put(p_name, p_file);
	}

	/**
	 * addParam and addTextParam write to the same map, so the later call for a name wins.
	 */
	public void addParam(String p_name, Object p_value) {
		params.put(p_name, p_value);
	}

	public void addTextParam(String p_name, String p_value) {
		params.put(p_name, p_value);
	}

	protected Charset detectCharset(String p_content, String p_defaultCharset) {
		String charset = p_defaultCharset;

		if (p_content != null) {
			int idx = p_content.indexOf(';');

			// Only matches when "charset" is the first parameter after the first ';', as in
			// "text/html; charset=euc-kr"; the value is lowercased before lookup.
			if (idx >= 0) {
				String str = p_content.substring(idx + 1).toLowerCase();

				idx = str.indexOf('=');

				if (idx > 0) {
					String key = str.substring(0, idx).trim();
					if ("charset".equals(key)) {
						str = str.substring(idx + 1);

						charset = str;
					}
				}
			}
		}

		LogHelper.debug("Detecting charset=" + charset);

		// Charset.forName throws an unchecked exception for a name it cannot parse or does not
		// support, and execute's IOException handler does not catch it.
		return Charset.forName(charset);
	}

	protected String getJsonBody() {
		return toJsonString(params);
	}

	/**
	 * Builds name=value pairs joined by '&'; only values are URL-encoded, keys go in as given, and
	 * null values become "null". E.g. a="x y" gives "a=x+y", and no params gives an empty string.
	 */
	protected String getFormBody() {
		StringBuffer sb = new StringBuffer();

		for (Entry<String, Object> e : params.entrySet()) {
			String value = e.getValue() == null ? "null" : e.getValue()
					.toString();

			try {
				sb.append(e.getKey()).append("=")
						.append(URLEncoder.encode(value, "UTF-8"))
						.append("&");
			} catch (UnsupportedEncodingException uee) {
			}
		}

		String formBody = sb.toString();

		// Drops the '&' left after the last pair.
		if (formBody.endsWith("&")) {
			formBody = formBody.substring(0, formBody.length() - 1);
		}

		return formBody;
	}

	/**
	 * Only GET carries parameters in the URL; for POST the parameters go in the body and the url
	 * is returned unchanged.
	 */
	protected String buildUrl() {
		String rv = url;

		if (method == HttpMethod.GET) {
			String params = getFormBody();

			if (params != null && params.length() > 0) {
				rv += "?" + params;
			}
		}

		return rv;
	}

	/**
	 * Returns the body of the first 200 response, following redirects through the url field. Any
	 * other status, including other 2xx codes, throws HttpStatusException with the reason phrase,
	 * so the loop otherwise ends only after a 200.
	 */
	public String execute() throws CodedException {
		String rv = "";
		boolean retry = true;
		int retryCount = 0;

		try {

			// At most MAX_RETRIES (3) requests, and each redirect uses one. A redirect on the
			// third try throws HttpStatusException.
			while (retry && retryCount++ < MAX_RETRIES) {
				int resCode = 200;
				HttpResult conn;

				LogHelper.info(String.format(
						"Request try %d/%d to Request URL: %s", retryCount,
						MAX_RETRIES, url));

				if (useApache) {
					conn = createApacheResponse();
				} else {
					conn = createHttpResponse();
				}

				resCode = conn.getStatusCode();

				if (resCode == HttpURLConnection.HTTP_OK) {
					LogHelper.info("HTTP Response OK");

					rv = conn.readBody();

					retry = false;
				} else if (isRedirectStatus(resCode)) {
					String nextUrl = conn.getRedirectLocation();

					if (retryCount >= MAX_RETRIES) {
						throw new HttpStatusException(resCode, conn.getReasonPhrase());
					}

					// A redirect with no Location keeps the url, so the same address is requested
					// again on the next try.
					if (nextUrl != null && nextUrl.length() > 0) {
						url = nextUrl;

						LogHelper.info("Redirect to : " + url);
					}
				} else {
					LogHelper.error("HTTP Response Error: " + resCode + " / "
							+ conn.getReasonPhrase());

					throw new HttpStatusException(resCode, conn
							.getReasonPhrase());
				}
			}
		} catch (IOException e) {
			// HttpStatusException and other CodedExceptions are not IOExceptions and pass straight
			// through.
			throw new CodedException(63002, e);
		}

		return rv;
	}

	protected HttpResult createHttpResponse() throws CodedException {
		return new UrlConnectionResponse(this, openConnection2());
	}

	/**
	 * Writes the body of a 200 response to p_file and returns true, following redirects through
	 * the url field. The loop test is <=, so up to four requests run; unlike execute, a redirect
	 * on the last try does not throw: the loop ends and false is returned, since no file stream
	 * was opened.
	 */
	public boolean downloadToFile(File p_file) throws CodedException {
		LogHelper.info("Request URL=" + buildUrl() + " to File="
				+ p_file.getAbsolutePath());

		boolean rv = false;
		boolean retry = true;
		long length = 0;
		int retryCount = 0;
		FileOutputStream fos = null;
		String nextUrl = null;

		try {
			while (retry && retryCount++ <= MAX_RETRIES) {
				HttpResult conn;
				// Logs e.g. "Retry = 2 / 3", and can reach "4 / 3" on the last try.
				if (retryCount != 1) {
					LogHelper.info("Retry = " + retryCount + " / "
							+ MAX_RETRIES);
				}

				if (useApache) {
					conn = createApacheResponse();
				} else {
					conn = createHttpResponse();
				}

				int resCode = conn.getStatusCode();

				if (resCode == HttpURLConnection.HTTP_OK) {
					LogHelper.info("HTTP Response OK (Save to file)");

					// The file is created or truncated only after a 200, so redirects and error
					// statuses leave it untouched.
					fos = new FileOutputStream(p_file);
					try {
						length = conn.writeBodyTo(fos);
						fos.flush();
					} finally {
						fos.close();
					}

					retry = false;
				} else if (isRedirectStatus(resCode)) {
					nextUrl = conn.getRedirectLocation();

					if (nextUrl != null && nextUrl.length() > 0) {
						url = nextUrl;

						LogHelper.info("Redirect to: " + url);
					}
				} else {
					LogHelper.error("HTTP Response error(file): " + resCode
							+ " / " + conn.getReasonPhrase());

					throw new HttpStatusException(resCode, conn
							.getReasonPhrase());
				}
			}
		} catch (IOException e) {
			throw new CodedException(63002, e);
		}

		LogHelper.info("SaveToFile length = " + length);

		// fos is non-null only after a 200 body was written, which is what makes the result true;
		// it was already closed in the finally above.
		if (fos != null) {
			try {
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			rv = true;
		}

		return rv;
	}

	public void setLogEnabled(boolean enabled) {
		this.logEnabled = enabled;
	}

	/**
	 * Stores connection details and switches useApache on; setUseApache can turn it off again
	 * without clearing them.
	 */
	public void setApacheServer(String host, int port, String username, String password) {
		this.host = host;
		this.port = port;
		this.username = username;
		this.password = password;
		this.useApache = true;
	}

	public void setUseApache(boolean useApache) {
		this.useApache = useApache;
	}
}
