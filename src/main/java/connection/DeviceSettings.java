package connection;

/**
 * Proxy host, port and credentials of the relay connection.
 */
public class DeviceSettings {
    public final String host;
    public final int port;
    public final String user;
    public final String password;

    public DeviceSettings(String host, int port, String user, String password) {
        this.host = host;
        this.port = port;
        this.user = user;
        this.password = password;
    }
}
