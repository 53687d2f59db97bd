/*
 * Package-visible record for one update file; the constructor enables it, marks it uninstalled and
 * empties most strings, leaving sourceUrl null.
 */
package com.raltetix.rs.update;

public class UpdateFileInfo {

	boolean installed;
	boolean enabled;
	boolean forced;
	String sourceUrl;
	String filePath;
	String checksum;
	boolean deleteOld;
	String serverInfo;
	int order;
	String packageName;

	public UpdateFileInfo() {
		enabled = true;
		packageName = "";
		filePath = "";
		checksum = "";
		deleteOld = false;
		serverInfo = "";
		installed = false;
	}
}
