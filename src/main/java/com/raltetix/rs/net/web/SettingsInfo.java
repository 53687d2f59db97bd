/*
 * Holds a gateway's product code and flags for agent log recording, host log recording and real
 * SSL. They stay null or false until code in this package sets them, and toString dumps them for
 * logging.
 */
package com.raltetix.rs.net.web;

class SettingsInfo {
	final SupportGateway owner;
	
	String productCode;
	boolean agentLogFileRecord;
	boolean hostLogFileRecord;
	boolean realSsl;

	SettingsInfo(SupportGateway owner) {
		this.owner = owner;
		
		productCode = null;
		agentLogFileRecord = false;
		hostLogFileRecord = false;
		realSsl = false;		
	}

	public String toString() {
		String buf = "Settings.productCode\t\t\t= " + productCode + "\n";
		buf += "Settings.isAgentLogFileRecord\t= " + (agentLogFileRecord ? "true" : "false") + "\n";
		buf += "Settings.isHostLogFileRecord\t= " + (hostLogFileRecord ? "true" : "false") + "\n";
		buf += "Settings.isRealSSL\t\t\t\t= " + (realSsl ? "true" : "false");
		return buf;
	}
}
