package callback;

import com.raltetix.rc.commons.net.voicchat.portsip.config.ConnectionInfo;

/**
 * Result of PortSipManager.connect: registered with the given server configuration, or given up.
 */
public interface ConnectListener {

    void onConnect(ConnectionInfo config);

    void onDisconnect();

}
