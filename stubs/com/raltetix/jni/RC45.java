// Stands in for the native relay library (RC45) that the app reaches through rc45_d2n: the
// commands Rc45Client builds, done in Java over one plain TCP connection per channel to the relay
// (the relay stub, stubserver.RelayStub, in tests and the start command).
//
// Wire between this class and the relay (it replaces the native library's own protocol; ints are
// little-endian, a string is an int byte length then that many UTF-8 bytes):
//   1. this side, once per channel, right after the TCP connect:
//        4 bytes "RC45", string session GUID (the connect packet's userName), int channel id (its
//        requestId), string device name (its deviceName), int connection flags (1 plain, 4
//        encrypted, |2 compression; the 4 is cleared after command 21)
//   2. the relay: int status, 40404 = the channel joined the session, 40403 = refused
//   3. after 40404 the connection carries the channel's Message frames, as they are, both ways.
package com.raltetix.jni;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs one command buffer (command byte, then little-endian fields) and returns its result. The
 * commands and what they return:
 * 2 create channel (0); 20 keep-alive on (0); 21 stream encryption off (0); 31 log collection on
 * (0); 0x0A connect request: connect packet + proxy packet, the TCP connect and the relay's answer
 * run on a thread of their own (0 once started); 18 connect status (40404 connected, 40403 failed,
 * 0 while it runs); 14 read (channel, length, 10, 0): blocks until length bytes came and writes them
 * to the start of the same array (0, -1 once the link is gone); 12 write (channel, size, Message
 * frame) (0, -1 once the link is gone); 25 link status (42 normal, 43 lost); 16 session error
 * (43001 once the channel's link failed, else 0); 11 close (0); 1 release (0); 29 size of the
 * collected log in bytes; 30 (size) writes the collected log to the start of the array and clears
 * it (0). Any other command, or an unknown channel, gives -1. The proxy packet is read but not
 * used (nothing sets its proxy fields), and the 10 of the read command is not used.
 */
public class RC45 {
    private static final int CONNECTED = 40404;
    private static final int FAILED = 40403;
    private static final int LINK_NORMAL = 42;
    private static final int LINK_LOST = 43;
    private static final int SESSION_ERROR = 43001;
    private static final int CONNECT_TIMEOUT_MS = 10000;

    /** The library's state is one per process, like a native library's. */
    private static final Map<Integer, Link> links = new HashMap<>();
    private static final StringBuilder log = new StringBuilder();

    /** One channel: its settings, its connection to the relay and how the connect went. */
    private static class Link {
        final int channelId;
        boolean keepAlive;
        boolean plainStream;
        boolean logging;
        volatile int status;
        volatile boolean failed;
        volatile boolean closed;
        volatile Socket socket;
        InputStream in;
        OutputStream out;

        Link(int channelId) {
            this.channelId = channelId;
        }
    }

    public int rc45_d2n(byte[] command, int length) {
        ByteBuffer buffer = ByteBuffer.wrap(command, 0, length).order(ByteOrder.LITTLE_ENDIAN);
        int code = buffer.get() & 0xff;
        switch (code) {
            case 2:
                return create(buffer.getInt());
            case 0x0a:
                return connect(buffer);
            case 29:
                return logSize();
            case 30:
                return readLog(command, buffer.getInt());
            default:
                break;
        }
        int channelId = buffer.getInt();
        Link link;
        synchronized (links) {
            link = links.get(channelId);
        }
        if (link == null) {
            return code == 18 ? FAILED : -1;
        }
        switch (code) {
            case 20:
                link.keepAlive = true;
                return 0;
            case 21:
                link.plainStream = true;
                return 0;
            case 31:
                link.logging = true;
                return 0;
            case 18:
                return link.status;
            case 14:
                return read(link, command, buffer.getInt());
            case 12:
                return write(link, command, buffer.getInt());
            case 25:
                return link.closed || link.failed ? LINK_LOST : LINK_NORMAL;
            case 16:
                return link.failed ? SESSION_ERROR : 0;
            case 11:
                close(link);
                return 0;
            case 1:
                close(link);
                synchronized (links) {
                    links.remove(channelId, link);
                }
                return 0;
            default:
                return -1;
        }
    }

    private static int create(int channelId) {
        Link old;
        synchronized (links) {
            old = links.put(channelId, new Link(channelId));
        }
        if (old != null) {
            close(old);
        }
        return 0;
    }

    /** Reads the connect packet and the proxy packet, then connects on a thread of its own. */
    private static int connect(ByteBuffer buffer) {
        buffer.getInt(); // message type
        String guid = readString(buffer);
        String deviceName = readString(buffer);
        readString(buffer); // vendor
        buffer.getInt(); // client version
        buffer.getInt(); // protocol version
        String host = readString(buffer);
        int port = buffer.getInt();
        buffer.getInt(); // timeout
        readString(buffer); // proxy host
        readString(buffer); // proxy user
        buffer.getInt(); // retry count
        readString(buffer); // token
        buffer.getInt(); // sequence number
        buffer.getInt(); // ping interval
        buffer.getInt(); // window size
        int flags = buffer.getInt();
        int channelId = buffer.getInt();
        Link link;
        synchronized (links) {
            link = links.get(channelId);
        }
        if (link == null) {
            return -1;
        }
        Thread thread = new Thread(() -> open(link, host, port, guid, deviceName, flags), "RC45-connect-" + channelId);
        thread.setDaemon(true);
        thread.start();
        return 0;
    }

    private static void open(Link link, String host, int port, String guid, String deviceName, int flags) {
        Socket socket = new Socket();
        link.socket = socket;
        try {
            socket.setKeepAlive(link.keepAlive);
            socket.setTcpNoDelay(true);
            socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            link.in = socket.getInputStream();
            link.out = socket.getOutputStream();
            byte[] guidBytes = bytes(guid);
            byte[] nameBytes = bytes(deviceName);
            ByteBuffer hello = ByteBuffer.allocate(4 + 4 + guidBytes.length + 4 + 4 + nameBytes.length + 4)
                    .order(ByteOrder.LITTLE_ENDIAN);
            hello.put("RC45".getBytes(StandardCharsets.US_ASCII));
            hello.putInt(guidBytes.length).put(guidBytes);
            hello.putInt(link.channelId);
            hello.putInt(nameBytes.length).put(nameBytes);
            hello.putInt(link.plainStream ? flags & ~4 : flags);
            link.out.write(hello.array());
            link.out.flush();
            byte[] answer = new byte[4];
            new DataInputStream(link.in).readFully(answer);
            int status = ByteBuffer.wrap(answer).order(ByteOrder.LITTLE_ENDIAN).getInt();
            record(link, "connect " + host + ":" + port + " -> " + status);
            if (status != CONNECTED) {
                close(link);
            }
            link.status = status == CONNECTED ? CONNECTED : FAILED;
        } catch (IOException e) {
            record(link, "connect " + host + ":" + port + " failed: " + e.getMessage());
            link.failed = !link.closed;
            close(link);
            link.status = FAILED;
        }
    }

    private static int read(Link link, byte[] command, int length) {
        if (link.closed || link.in == null) {
            return -1;
        }
        try {
            new DataInputStream(link.in).readFully(command, 0, length);
            return 0;
        } catch (IOException e) {
            if (!link.closed) {
                record(link, "read failed: " + e.getMessage());
                link.failed = true;
            }
            close(link);
            return -1;
        }
    }

    /** The Message frame follows the 9-byte prefix (code, channel, size). */
    private static int write(Link link, byte[] command, int size) {
        if (link.closed || link.out == null) {
            return -1;
        }
        try {
            link.out.write(command, 9, size);
            link.out.flush();
            return 0;
        } catch (IOException e) {
            record(link, "write failed: " + e.getMessage());
            link.failed = true;
            close(link);
            return -1;
        }
    }

    private static void close(Link link) {
        link.closed = true;
        Socket socket = link.socket;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already gone
            }
        }
    }

    private static int logSize() {
        synchronized (log) {
            return bytes(log.toString()).length;
        }
    }

    private static int readLog(byte[] target, int size) {
        synchronized (log) {
            byte[] text = bytes(log.toString());
            System.arraycopy(text, 0, target, 0, Math.min(Math.min(size, text.length), target.length));
            log.setLength(0);
        }
        return 0;
    }

    private static void record(Link link, String line) {
        if (link.logging) {
            synchronized (log) {
                log.append("channel ").append(link.channelId).append(": ").append(line).append('\n');
            }
        }
    }

    private static String readString(ByteBuffer buffer) {
        int length = buffer.getInt();
        byte[] value = new byte[length];
        buffer.get(value);
        return new String(value, StandardCharsets.UTF_8);
    }

    private static byte[] bytes(String value) {
        return value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
    }
}
