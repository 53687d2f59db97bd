package config;

import com.raltetix.rs.preferences.ServerSettings;

/**
 * Server set by an app that launches this one with the RCVP action: kept here and saved as the
 * server setting, so the connect screens use it.
 */
public final class AppConfig {

    /** Port of the last configured server; 0 when the address carries no port of its own. */
    public static int serverPort = 0;

    /** Whether the last configured server is reached over SSL. */
    public static boolean secureConnection = false;

    public static String serverAddress;

    private AppConfig() {
    }

    public static void configure(String address, int port, boolean ssl) {
        serverAddress = address;
        serverPort = port;
        secureConnection = ssl;
        ServerSettings.getInstance().saveServerConfig(port > 0 ? address + ":" + port : address, ssl);
    }
}
