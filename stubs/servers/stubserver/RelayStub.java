// Stands in for the relay server (the gateway's VhubAddr/VhubPort) that joins the app's channels
// of a session with the support agent's viewer. The app reaches it through the RC45 stand-in
// (stubs/com/raltetix/jni/RC45.java); this class answers that stand-in's wire:
//   1. the app's side, once per channel, right after the TCP connect (ints little-endian, a
//      string is an int byte length then that many UTF-8 bytes):
//        4 bytes "RC45", string session GUID, int channel id (0 command, 1 media, 16 event),
//        string device name, int connection flags
//   2. this relay: int status, 40404 = the channel joined the session, 40403 = refused (no viewer
//      waits for that GUID, or the hello is not one)
//   3. after 40404 the connection carries the channel's Message frames both ways, and the
//      session's AgentViewer reads and writes them.
package stubserver;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A TCP server on 127.0.0.1 at a port free at start. openSession(guid) puts an agent's viewer in
 * the session of that GUID; each channel the app connects for the GUID is then handed to it.
 */
public class RelayStub implements Closeable {
    static final int CONNECTED = 40404;
    static final int REFUSED = 40403;

    private final ServerSocket server;
    private final Map<String, AgentViewer> sessions = new ConcurrentHashMap<>();

    public RelayStub() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::accept, "RelayStub");
        thread.setDaemon(true);
        thread.start();
    }

    public String getHost() {
        return server.getInetAddress().getHostAddress();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** The agent's viewer for this session, waiting for the app's channels. */
    public AgentViewer openSession(String guid) {
        return sessions.computeIfAbsent(guid, AgentViewer::new);
    }

    /** The viewer of an open session, or null. */
    public AgentViewer getViewer(String guid) {
        return sessions.get(guid);
    }

    @Override
    public void close() throws IOException {
        server.close();
        for (AgentViewer viewer : sessions.values()) {
            viewer.hangUp();
        }
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread thread = new Thread(() -> join(socket), "RelayStub-join");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    /** Reads the channel's hello, answers it and hands the connection to the session's viewer. */
    private void join(Socket socket) {
        try {
            socket.setTcpNoDelay(true);
            DataInputStream in = new DataInputStream(socket.getInputStream());
            byte[] magic = new byte[4];
            in.readFully(magic);
            AgentViewer viewer = null;
            int channel = -1;
            if ("RC45".equals(new String(magic, StandardCharsets.US_ASCII))) {
                String guid = readString(in);
                channel = readInt(in);
                readString(in); // device name
                readInt(in); // flags
                viewer = sessions.get(guid);
            }
            OutputStream out = socket.getOutputStream();
            out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
                    .putInt(viewer != null ? CONNECTED : REFUSED).array());
            out.flush();
            if (viewer == null) {
                socket.close();
                return;
            }
            viewer.attach(channel, socket);
        } catch (IOException e) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already gone
            }
        }
    }

    private static int readInt(DataInputStream in) throws IOException {
        byte[] value = new byte[4];
        in.readFully(value);
        return ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    private static String readString(DataInputStream in) throws IOException {
        int length = readInt(in);
        if (length < 0 || length > 4096) {
            throw new IOException("bad string length " + length);
        }
        byte[] value = new byte[length];
        in.readFully(value);
        return new String(value, StandardCharsets.UTF_8);
    }
}
