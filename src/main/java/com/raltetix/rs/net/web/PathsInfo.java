/*
 * Holds a gateway's install folder path; toString prints it on one line for logging.
 */
package com.raltetix.rs.net.web;

class PathsInfo {
	final SupportGateway owner;
	
	String installFolder;



	PathsInfo(SupportGateway owner) {
		this.owner = owner;
		
		installFolder = null;
	}

	public String toString() {
		String buf = "Paths.installFolder        = " + installFolder;
		return buf;
	}
	
}
