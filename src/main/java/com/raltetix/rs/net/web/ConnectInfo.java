/*
 * Holds the connection parameters for one support session: application and product identifiers,
 * the session and update server endpoints, and three page URLs. Code in this package fills the
 * package-private fields directly. Only the agent ID, GUID and room ID have public getters, and
 * toString dumps every field for logging.
 */
package com.raltetix.rs.net.web;

public class ConnectInfo {
	/**
	 * The owning gateway, fixed at construction; no code in this class reads it.
	 */
	final SupportGateway owner;
	
	int applicationType;
	String roomId;
	String agentId;
	String guid;
	String productKey;
	int productType;
	
	String sessionServerAddress;
	int sessionServerPort;
	String updateServerAddress;
	int updateServerPort;
	
	String initPageURL;
	String connectPageURL;
	String reconnectPageURL;
	
	/**
	 * Every field starts unset: addresses, IDs and URLs are null, and ports and types are 0.
	 */
	public ConnectInfo(SupportGateway owner) {
		this.owner = owner;
		
		applicationType       = 0;
		roomId                = null;
		agentId               = null;
		guid                  = null;
		productKey            = null;
		productType           = 0;
		
		sessionServerAddress  = null;
		sessionServerPort     = 0;
		updateServerAddress   = null;
		updateServerPort      = 0;

		initPageURL      = null;
		connectPageURL   = null;
		reconnectPageURL = null;
	}

	public String getAgentId() {
		return agentId;
	}

	public String getGuid() {
		return guid;
	}

	public String getRoomId() {
		return roomId;
	}

	/**
	 * Builds one labelled line per field with the labels padded to line up. Null fields print as
	 * "null" through string concatenation, and the last line has no trailing newline.
	 */
	public String toString() {
		String buf = "ConnectInfo.applicationType      = " + Integer.toString(applicationType) + "\n";
		buf += "ConnectInfo.roomId               = " + roomId + "\n";
		buf += "ConnectInfo.agentId              = " + agentId + "\n";
		buf += "ConnectInfo.guid                 = " + guid + "\n";
		buf += "ConnectInfo.productKey           = " + productKey + "\n";
		buf += "ConnectInfo.prodyctType          = " + Integer.toString(productType) + "\n";

		buf += "ConnectInfo.sessionServerAddress = " + sessionServerAddress + "\n";
		buf += "ConnectInfo.sessionServerPort    = " + Integer.toString(sessionServerPort) + "\n";
		buf += "ConnectInfo.updateServerAddress  = " + updateServerAddress + "\n";
		buf += "ConnectInfo.updateServerPort     = " + Integer.toString(updateServerPort) + "\n";

		buf += "ConnectInfo.initPageURL          = " + initPageURL + "\n";
		buf += "ConnectInfo.connectPageURL       = " + connectPageURL + "\n";
		buf += "ConnectInfo.reconnectPageURL     = " + reconnectPageURL;
		
		return buf;
	}
	
}
