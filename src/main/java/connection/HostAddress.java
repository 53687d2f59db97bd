package connection;

/**
 * A host and port of the relay connection (server or proxy address).
 */
public class HostAddress {
    public final String host;
    public final int port;

    public HostAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }
}
