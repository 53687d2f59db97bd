/*
 * Holds a gateway's update settings: group, server endpoint, work folder and a flag for taking all
 * new updates. Code in this package sets the fields, and toString dumps them for logging.
 */
package com.raltetix.rs.net.web;

class GeneralInfo {
	final SupportGateway owner;
	
	String updateGroup;
	String updateServerAddress;
	int updateServerPort;
	String updateWorkFolder;
	boolean allNewUpdate;



	GeneralInfo(SupportGateway owner) {
		this.owner = owner;
		
		updateGroup         = null;
		updateServerAddress = null;
		updateServerPort    = 0;
		updateWorkFolder    = null;
		allNewUpdate        = false;
	}

	/**
	 * Like the other info dumps, the output ends without a trailing newline.
	 */
	public String toString() {
		String buf = "General.updateGroup\t\t= " + updateGroup + "\n";
		buf += "General.updateServerAddress= " + updateServerAddress + "\n";
		buf += "General.updateServerPort   = " + Integer.toString(updateServerPort) + "\n";
		buf += "General.updateWorkFolder   = " + updateWorkFolder + "\n";
		buf += "General.isAllNewUpdate     = " + (allNewUpdate ? "true" : "false");
		return buf;
	}
	
}
