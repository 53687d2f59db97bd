/*
 * Downloads content from a URL into a local file and clears leftover start files from the download
 * folder. The checked path runs through startDownload, which stores the target file and then calls
 * downloadToFile to stream it in 4096-byte chunks. That path succeeds only when the byte count
 * matches a positive Content-Length. downloadUrlToFile is a separate path that buffers the whole
 * body in memory before writing it and reports errors only to the log. closeQuietly is the cleanup
 * both download paths use in their finally blocks.
 */
package com.raltetix.rs.update;

import android.content.Context;

import com.raltetix.rs.util.HttpUrlUtil;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import logging.Logger;

import org.apache.http.util.ByteArrayBuffer;

public class DownloadManager {
	
	private static final long version = 1;  
	
	// INSTANCE
	private Thread worker;
	private Context context;
	private int totalSize;
	private byte buffer[];
	private Process process;
	private String runType;
	private String launcher;
	private String downloadFile;
	private String argument;
	public int status;
	private int progress;
	private String runtimeArgs[];
	private final String runTypeKey = "runtype";
	private final String launcherKey = "launcher";
	private final String downloadFileKey = "downloadfile";
	private final String argumentKey = "argument";
	private final int bufferSize = 8192;
	private String targetPath;
	File targetFile;
	final int chunkSize = 4096;
	
	public void deleteStartFiles() {
		File directory = null;
		
		directory = new File("/sdcard/download");
		
		File[] fileList = directory.listFiles();
		
		// listFiles returns null when the directory is missing, is not a directory or cannot be
		// read, so there is nothing to delete.
		if (null == fileList) {
			return;
		}
		
		for (int i = 0; i < fileList.length; i++) {
			File file = fileList[i];
			
			// Matches the text anywhere in the name and is case-sensitive, so "old_RSstart.apk" is
			// deleted but "rsstart.apk" is not.
			if (file.getName().contains("RSstart")) {
				file.delete();
			}
		}
	}
	
	
	/**
	 * Any existing file at targetPath is deleted first, so the download writes into a new empty
	 * file.
	 */
	public boolean startDownload(String updateURL, String targetPath, int type) {
		
		boolean result = true;
		
		try {
			this.progress = type;
			this.targetFile = new File(targetPath);
			this.targetPath = targetPath;
			
			if (targetFile.exists()) {
				targetFile.delete();
			}
			
			result = downloadToFile(updateURL);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Reads targetFile, which startDownload sets just before the call, so this must run after that
	 * assignment on the same instance.
	 */
	private boolean downloadToFile(String updateURL) throws Exception {
		
		boolean result = true;
		
		OutputStream output = null;
		InputStream input = null;
		
		byte[] temp = new byte[chunkSize];
	
		try {
			URLConnection con = HttpUrlUtil.openConnection(updateURL);
			
			output = new FileOutputStream(targetFile);
			input = con.getInputStream();
			
			int contentLength = con.getContentLength();
			int totalFetchedContentLength = 0;
			int fetchedContentLength = 0;
			
			while ( (fetchedContentLength = input.read(temp)) != -1 ) {

				output.write(temp, 0, fetchedContentLength);
				totalFetchedContentLength += fetchedContentLength;
			}
			
			// Closes the file before the length check so all written bytes reach it; the second
			// close in finally has no further effect.
			output.close();
			
			// With Content-Length 10000, receiving 10000 bytes gives true and 9000 gives false; a
			// server that sends no length makes getContentLength return -1, so the result is false
			// even if data arrived.
			if (contentLength > 0 && contentLength == totalFetchedContentLength) {
				result = true;
			}
			else {
				result = false;
			}
		} 
		catch (Exception se) {
			se.printStackTrace();
			result = false;
		}
		finally {
			closeQuietly(input);
			closeQuietly(output);
		}
		
		return result;
	}
	
	public DownloadManager() {
	}
	 
	public DownloadManager(Context context) {
		this.context = context;
	}
	 
	public void setProgress(int progress) {
		this.progress = progress;
	}
	 
	public void downloadUrlToFile(String url, String fileName) {
		InputStream is = null;
		FileOutputStream fos = null;
		try	{
			URL u = new URL(url);
			File targetFile = new File(fileName);
			long time = System.currentTimeMillis();
			Logger.info("download begining");
			Logger.info("download url:" + u);
			Logger.info("downloaded file name:" + fileName);

			/* Open a connection to that URL. */
			URLConnection ucon = u.openConnection();
			/*
			* Define InputStreams to read from the URLConnection.
			*/
			is = ucon.getInputStream();
			BufferedInputStream bis = new BufferedInputStream(is);
			/*
			* Read bytes to the Buffer until there is nothing more to read(-1).
			*/
			ByteArrayBuffer baf = new ByteArrayBuffer(50);
			int current = 0;
			// Every byte is appended to a buffer that grows from 50 bytes, and the file is only
			// created after reading ends, so a failed read leaves no target file.
			while ((current = bis.read()) != -1) {
				baf.append((byte) current);
			}
			/*
			 * Write the bytes read to the target file.
			 */
			fos = new FileOutputStream(targetFile);
			fos.write(baf.toByteArray());
			fos.close();
			// Integer division truncates, so 1999 ms is logged as 1 sec.
			Logger.info("download ready in" + ((System.currentTimeMillis() - time) / 1000) + " sec");

		}catch (Exception e) {		
			Logger.error("Error: " + e);
		}
		finally {
			closeQuietly(is);
			closeQuietly(fos);
		}

	}

	/**
	 * Null is skipped so finally blocks can pass streams that were never opened; close failures
	 * are logged rather than thrown, so cleanup cannot replace the method's result.
	 */
	private static void closeQuietly(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException e) {
			Logger.error("Error: " + e);
		}
	}
}
