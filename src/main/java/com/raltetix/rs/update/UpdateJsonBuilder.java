/*
 * Turns update file records into a JSON array string. Each entry joins the request URL's path with
 * the file's path and carries the package name, the request's server info and a flag that is true
 * only for the first entry. An empty or null array gives an empty string.
 */
package com.raltetix.rs.update;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateJsonBuilder {

	public static String buildUpdateJson(UpdateRequest updateRequest, UpdateFileInfo[] fileInfos) {
		
		// apk들의 UpdateInfo 리스트
		if (fileInfos == null || fileInfos.length == 0) {
			return "";
		}

		JSONArray updateInfoJsonList = new JSONArray();

		for (int index = 0; index < fileInfos.length; index++) {
			UpdateFileInfo fileInfo = fileInfos[index];

			String fileName = fileInfo.filePath;
			String packageName = fileInfo.packageName;
			JSONObject updateInfoJson = new JSONObject();
			String path = null;
			
			try {
				try {
					path = new URL(updateRequest.url).getPath();
				} 
				catch (MalformedURLException me) {
					me.printStackTrace();
				}
				
				String filePath = String.format("%s%s", path, fileName);
				
				updateInfoJson.put("filePath", filePath);			
				updateInfoJson.put("isUpdateNeeded", index == 0);
				updateInfoJson.put("serverInfo", updateRequest.serverInfo);
				updateInfoJson.put("packageName", packageName);
				updateInfoJsonList.put(index, updateInfoJson);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		String rawJson = updateInfoJsonList.toString();
		// org.json on Android writes "/" as "\/", so removing every backslash restores plain
		// slashes in the paths.
		String noNLJson = rawJson.replace("\\", "");
		
		return noNLJson;
	}
}
