package connection;

import com.raltetix.net.rc45.model.Connection;
import com.raltetix.net.rc45.model.ConnectionBuilder;

/**
 * The session's three relay channels: command (0), media (1) and event (16).
 */
public final class ConnectionSpec {
    public static final Connection COMMAND = new ConnectionBuilder(0, "CommandChannel").build();
    public static final Connection MEDIA = new ConnectionBuilder(1, "MediaChannel").build();
    public static final Connection EVENT = new ConnectionBuilder(16, "EventChannel").build();

    private ConnectionSpec() {
    }
}
