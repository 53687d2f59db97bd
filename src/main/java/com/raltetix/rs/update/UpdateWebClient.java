/*
 * Posts the device's model code and OS version, plus a fixed type value, to an update server and
 * returns the response body as a string. When ServerSettings reports a proxy, the request goes
 * through RsHttpClient and the body is returned only for HTTP 200. Otherwise an HttpURLConnection
 * is opened directly, its stream is unwrapped from gzip if needed, and its lines are read. Both
 * paths encode the form body with buildQuery, and failures end in an empty string instead of an
 * exception.
 */
package com.raltetix.rs.update;

import android.util.Log;

import com.raltetix.rs.net.web.HttpResponse2;
import com.raltetix.rs.net.web.RsHttpClient;
import com.raltetix.rs.preferences.ServerSettings;
import com.raltetix.rs.util.ErrorReporter;
import com.raltetix.rs.util.HttpUrlUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import logging.Logger;

public class UpdateWebClient {
	private final String tag = "WebConnection";

	// INSTANCE
	public UpdateWebClient() {
		init();
	}

	private void init() {
	}

	/**
	 * Lines are concatenated with no separator, so line breaks in the body are dropped; any
	 * failure leaves the empty or partly read result.
	 */
	public String getDownloadFileInfo(String serverAddress, String modelCode, String version) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("model_code", modelCode);
		params.put("os_version", version);
		params.put("apkType", "CAM");
		
		String result = "";
		
		try {
			if(ServerSettings.getInstance().isProxyEnabled()) {
				result = postForString(serverAddress, params);
			} else {
				// On failure this returns null, which makes the reader constructor throw; the
				// catch below then leaves the result empty.
				InputStream resultStream = openPostStream(serverAddress, params);
				BufferedReader reader = new BufferedReader(new InputStreamReader(resultStream, "UTF-8"));
				try {
	            String line = null;
	            
	            while ((line = reader.readLine()) != null) {
	                result += line;
	            }
				} finally {
					reader.close();
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	/**
	 * Returns the response stream, wrapped in GZIPInputStream when the server says gzip, or null
	 * when the request fails.
	 */
	private InputStream openPostStream( String serverAddr, HashMap<String, String> params ){
		PrintWriter out = null;
		InputStream inputStream = null;
		HttpURLConnection conn = null;

		
		try {
			String postParam = buildQuery( params );
			
			Logger.debug( "connectByHttpPost serverAddr : " + serverAddr );
			Logger.debug( "connectByHttpPost serverAddr param : " + postParam );

			conn = HttpUrlUtil.openConnection( serverAddr );

			conn.setConnectTimeout(20000);
			conn.setReadTimeout(20000);
			conn.setUseCaches(false);

			conn.setDoOutput( true );
			conn.setRequestMethod( "POST" );
			conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)" );
			conn.setRequestProperty("Accept",	 "image/gif, image/x-xbitmap, image/jpeg, image/pjpeg, application/x-shockwave-flash, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*" );
			conn.setRequestProperty("Accept-Language", "ko" );
			conn.setRequestProperty("Accept-Encoding", "gzip" );
			conn.setRequestProperty("Connection", "close" );
			conn.setRequestProperty("Content-type", "application/x-www-form-urlencoded" );
			// The static call changes the default for every HttpURLConnection created later in the
			// process; the instance flag applies to this connection only.
			HttpURLConnection.setFollowRedirects(true);
			conn.setInstanceFollowRedirects(true);
			
			// The form body must be written before getResponseCode, because that call sends the
			// request and reads the reply.
			out = new PrintWriter( conn.getOutputStream() );
			out.print( postParam );
			out.flush();
			
			int responseCode = conn.getResponseCode();
			// getResponseCode returns -1 when the reply is not valid HTTP. A 4xx or 5xx status
			// makes getInputStream throw, which lands in the generic catch as code 63002.
			if ( -1 != responseCode){
				String contentEncoding = conn.getHeaderField("content-Encoding");
				// A missing header becomes a value without "gzip", so the contains check below
				// never runs on null.
				contentEncoding = (null==contentEncoding) ? "unEncoding" : contentEncoding;
				
				InputStream inputStream2 = conn.getInputStream();
				inputStream = (contentEncoding.contains("gzip")) ?
						new GZIPInputStream( inputStream2 ) : inputStream2;
			}
				
		} catch ( UnknownHostException u ) {
			// Unknown hosts are logged and reported under code 63004, and all other failures under
			// 63002; both leave the returned stream null.
			Logger.error( "[63004] " + u.getMessage() );
			
			ErrorReporter errorReporter = ErrorReporter.INSTANCE;
			errorReporter.reportError( String.valueOf(63004), "Update Server Error : " + u.getMessage(), Log.getStackTraceString(u), errorReporter.isEnabled());
		
		} catch ( Exception e ) {
			
			Logger.error( "[63002] " + e.getMessage() );
			
			ErrorReporter errorReporter = ErrorReporter.INSTANCE;
			errorReporter.reportError( String.valueOf(63002), "Update Server Error : " + e.getMessage(), Log.getStackTraceString(e), errorReporter.isEnabled());
			
		} finally {
			if ( null != out ) out.close();
		}

		return inputStream;
	}

	/**
	 * Sends the same headers as the direct path except User-Agent. Any status other than 200 logs
	 * the status and body and returns "", and an exception also returns "".
	 */
	private String postForString(String serverAddr, HashMap<String, String> params) {
		
		HttpResponse2 response = null;
		String postParam = "";
		
		try {
			postParam = buildQuery( params );
			
			Logger.debug( "connectByHttpPost serverAddr : " + serverAddr );
			Logger.debug( "connectByHttpPost param : " + postParam );
			
			HashMap<String, String> headers = new HashMap<String, String>();
			headers.put("Accept",	 "image/gif, image/x-xbitmap, image/jpeg, image/pjpeg, application/x-shockwave-flash, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*" );
			headers.put("Accept-Language", "ko" );
			headers.put("Accept-Encoding", "gzip" );
			headers.put("Connection", "close" );
			headers.put("Content-type", "application/x-www-form-urlencoded" );
			
			response = RsHttpClient.sendRequest(serverAddr, headers, postParam);
			
			if(response.statusCode == HttpURLConnection.HTTP_OK) {
				return response.content;
			} 
			
			Logger.error("responseCode : " + response.statusCode);
			Logger.error("errorMessage : " + response.content);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return "";
	}
	
	/**
	 * Joins UTF-8-encoded key=value pairs with '&' in HashMap iteration order, not insertion
	 * order; for example {model_code="A 1", os_version="9"} can give
	 * "os_version=9&model_code=A+1".
	 */
	public  String buildQuery(HashMap<String, String> params) {

		if (params == null) {
			throw new IllegalArgumentException("argument is null");
		}

		Set<String> keys = params.keySet();
		StringBuffer query = new StringBuffer();
		boolean firstParam = true;
		for (Iterator<String> iterator = keys.iterator(); iterator.hasNext();) {
			// Only the first pair is written without a leading '&'.
			if (true == firstParam) {
				firstParam = false;
			} else {
				query.append('&');
			}

			String key = iterator.next();
			String value = params.get(key);

			// "encurid" is passed through without URL encoding
			if (key.equals("encurid")) {
				query.append(key);
				query.append('=');
				query.append(value);
			} else {
				try {
					query.append(URLEncoder.encode(key, "UTF-8"));
					query.append('=');
					query.append(URLEncoder.encode(value, "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}

		return query.toString();
	}


}
