// Stands in for the support agent's viewer program at the far end of the relay: it holds the
// app's channels of one session (RelayStub hands them over) and speaks the app's Message frames
// on them (u8 payload type, int32 LE length = 1 or 5 + n, u8 id, [int32 LE n, n data bytes]).
// It sends only what its caller asks for and records every frame the app sends.
package stubserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One session's viewer. Channels: 0 command, 1 media, 16 event. Ids are recorded as the app's
 * Message reads them, 0 to 255 (the app's 231/-96 arrives as 231/160). Text payloads are
 * UTF-16LE, as the app's ControlChannel reads and writes them.
 */
public class AgentViewer {
    public static final int COMMAND = 0;
    public static final int MEDIA = 1;
    public static final int EVENT = 16;

    private final String guid;
    private final Map<Integer, Socket> channels = new HashMap<>();
    private final List<Frame> frames = new ArrayList<>();

    /** One frame the app sent. */
    public static class Frame {
        public final int channel;
        public final int type;
        public final int id;
        /** The data after the id; empty for an id-only frame. */
        public final byte[] data;

        Frame(int channel, int type, int id, byte[] data) {
            this.channel = channel;
            this.type = type;
            this.id = id;
            this.data = data;
        }

        /** The data as UTF-16LE text, without the zero terminator some payloads end with. */
        public String text() {
            String text = new String(data, StandardCharsets.UTF_16LE);
            int end = text.indexOf('\0');
            return end < 0 ? text : text.substring(0, end);
        }

        @Override
        public String toString() {
            return "Frame[" + channel + ": " + type + "/" + id + ", " + data.length + " bytes]";
        }
    }

    AgentViewer(String guid) {
        this.guid = guid;
    }

    public String getGuid() {
        return guid;
    }

    // ---- the app's channels ----

    /** Takes over one of the app's channel connections and records what arrives on it. */
    void attach(int channel, Socket socket) {
        Socket old;
        synchronized (this) {
            old = channels.put(channel, socket);
            notifyAll();
        }
        close(old);
        Thread reader = new Thread(() -> readFrames(channel, socket), "AgentViewer-" + channel);
        reader.setDaemon(true);
        reader.start();
    }

    public synchronized boolean isConnected(int channel) {
        Socket socket = channels.get(channel);
        return socket != null && !socket.isClosed();
    }

    /** Waits until the app has connected this channel; false on timeout. */
    public boolean awaitChannel(int channel, long timeoutMillis) throws InterruptedException {
        return await(() -> isConnected(channel), timeoutMillis);
    }

    /** Waits until the app's channel, once connected, is gone; false on timeout. */
    public boolean awaitChannelClosed(int channel, long timeoutMillis) throws InterruptedException {
        return await(() -> channels.containsKey(channel) && !isConnected(channel), timeoutMillis);
    }

    /** The viewer leaves: every channel of the session is closed. */
    public void hangUp() {
        List<Socket> sockets;
        synchronized (this) {
            sockets = new ArrayList<>(channels.values());
        }
        for (Socket socket : sockets) {
            close(socket);
        }
        synchronized (this) {
            notifyAll();
        }
    }

    // ---- what an agent sends ----

    public void send(int channel, int type, int id) {
        send(channel, type, id, new byte[0]);
    }

    public void send(int channel, int type, int id, byte[] data) {
        ByteBuffer frame = ByteBuffer.allocate(data.length > 0 ? 10 + data.length : 6).order(ByteOrder.LITTLE_ENDIAN);
        frame.put((byte) type);
        frame.putInt(data.length > 0 ? 5 + data.length : 1);
        frame.put((byte) id);
        if (data.length > 0) {
            frame.putInt(data.length);
            frame.put(data);
        }
        Socket socket;
        synchronized (this) {
            socket = channels.get(channel);
        }
        if (socket == null) {
            throw new IllegalStateException("the app has not connected channel " + channel);
        }
        try {
            OutputStream out = socket.getOutputStream();
            synchronized (socket) {
                out.write(frame.array());
                out.flush();
            }
        } catch (IOException e) {
            throw new IllegalStateException("channel " + channel + " is gone", e);
        }
    }

    /** 239/0: asks for the terminal info; the app answers 239/1, 240/20, 240/18, 240/21|22, 231/160, 231/155, 231/100.. */
    public void openSession() {
        send(COMMAND, 239, 0);
    }

    /** 200/4: asks the app to connect channel 1 (media) or 16 (event) of this session: byte 0 the
     * channel, bytes 1-4 zero (the app does not read them), the GUID in UTF-16LE, a 2-byte zero. */
    public void requestChannel(int channel) {
        byte[] name = guid.getBytes(StandardCharsets.UTF_16LE);
        byte[] data = new byte[5 + name.length + 2];
        data[0] = (byte) channel;
        System.arraycopy(name, 0, data, 5, name.length);
        send(COMMAND, 200, 4, data);
    }

    /** 200/8: the session is over; the app stops its channels. */
    public void endSession() {
        send(COMMAND, 200, 8);
    }

    /** 240/9: asks the customer to end the session (a dialog on the app). */
    public void requestEndSession() {
        send(COMMAND, 240, 9);
    }

    /** 204/0: a drawing starts. */
    public void startDrawing() {
        send(COMMAND, 204, 0);
    }

    /** 204/1: the drawing ends. */
    public void endDrawing() {
        send(COMMAND, 204, 1);
    }

    /** 204/2: the pen of the next shape: shape (0 polyline, 1 line, 2 rectangle, 3 oval, 4 arrow), colour, size. */
    public void drawingInfo(int shape, int red, int green, int blue, int penSize) {
        send(COMMAND, 204, 2, new byte[]{(byte) shape, (byte) red, (byte) green, (byte) blue, 0, (byte) penSize, 0});
    }

    /** 204/3: the shape's points as x, y pairs in 640x480 coordinates (16-bit little-endian each). */
    public void drawingPoints(int... xy) {
        ByteBuffer data = ByteBuffer.allocate(xy.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int value : xy) {
            data.putShort((short) value);
        }
        send(COMMAND, 204, 3, data.array());
    }

    /** 204/7: clears the drawing. */
    public void clearDrawing() {
        send(COMMAND, 204, 7);
    }

    /** 240/39: shows (or hides) a direction toast; codes 0-7 clockwise from up, 8 forward, 9 backward, 10/11 rotation, 12 OK. */
    public void toast(int direction, boolean show) {
        byte[] data = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(direction).putInt(show ? 1 : 0).array();
        send(COMMAND, 240, 39, data);
    }

    /** 231/40: a chat message. */
    public void chat(String text) {
        send(COMMAND, 231, 40, text.getBytes(StandardCharsets.UTF_16LE));
    }

    /** 240/43 on, 240/44 off. */
    public void torch(boolean on) {
        send(COMMAND, 240, on ? 43 : 44);
    }

    /** 240/4 asks for the front camera (the app asks the customer), 240/0 switches to the back one. */
    public void switchCamera(boolean front) {
        send(COMMAND, 240, front ? 4 : 0);
    }

    /** 240/6 single preview, 240/5 multi preview. */
    public void previewMode(boolean single) {
        send(COMMAND, 240, single ? 6 : 5);
    }

    /** 240/8 video mode, 240/7 picture mode. */
    public void captureMode(boolean video) {
        send(COMMAND, 240, video ? 8 : 7);
    }

    /** 240/38: focuses the camera. */
    public void focus() {
        send(COMMAND, 240, 38);
    }

    /** 240/41 speakerphone on, 240/42 off; the app answers 240/21|22 with the state reached. */
    public void speakerphone(boolean on) {
        send(COMMAND, 240, on ? 41 : 42);
    }

    /** 240/37: the video bitrate level, as decimal text with a zero terminator. */
    public void bitrate(int level) {
        send(COMMAND, 240, 37, (level + "\0").getBytes(StandardCharsets.UTF_16LE));
    }

    /** 240/112 on the event channel: the picture came through. */
    public void pictureCompleted() {
        send(EVENT, 240, 112);
    }

    /**
     * 221/6: asks for a voice call. 780 bytes: caller, password and SIP server as 128 UTF-16LE
     * characters each (zero-padded), then port, media type and audio flags (bit 0 echo cancel,
     * 1 auto gain, 2 noise suppression, 3 VAD, 4 speakerphone) as 32-bit little-endian ints.
     */
    public void voiceRequest(String caller, String password, String server, int port, int mediaType, int audioFlags) {
        ByteBuffer data = ByteBuffer.allocate(780).order(ByteOrder.LITTLE_ENDIAN);
        for (String field : new String[]{caller, password, server}) {
            byte[] text = field.getBytes(StandardCharsets.UTF_16LE);
            data.put(text, 0, Math.min(text.length, 256));
            data.position(data.position() + 256 - Math.min(text.length, 256));
        }
        data.putInt(port).putInt(mediaType).putInt(audioFlags);
        send(COMMAND, 221, 6, data.array());
    }

    /** 221/9: the agent ends the voice call. */
    public void voiceFinish() {
        send(COMMAND, 221, 9);
    }

    /** 221/12: the agent cancels the voice call. */
    public void voiceCancel() {
        send(COMMAND, 221, 12);
    }

    /** 221/13: new audio flags for the call (as in voiceRequest). */
    public void voiceEffects(int audioFlags) {
        send(COMMAND, 221, 13, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(audioFlags).array());
    }

    // ---- what the app sent ----

    public synchronized List<Frame> getFrames() {
        return new ArrayList<>(frames);
    }

    public synchronized List<Frame> getFrames(int channel, int type, int id) {
        List<Frame> found = new ArrayList<>();
        for (Frame frame : frames) {
            if (frame.channel == channel && frame.type == type && frame.id == id) {
                found.add(frame);
            }
        }
        return found;
    }

    public synchronized void clearFrames() {
        frames.clear();
    }

    /** The first recorded frame of this channel/type/id, waiting for it; null on timeout. */
    public Frame awaitFrame(int channel, int type, int id, long timeoutMillis) throws InterruptedException {
        Frame[] found = new Frame[1];
        await(() -> {
            List<Frame> list = getFrames(channel, type, id);
            found[0] = list.isEmpty() ? null : list.get(0);
            return found[0] != null;
        }, timeoutMillis);
        return found[0];
    }

    /**
     * The first whole 240 frame (video: wholeId 103, picture: 107) on this channel, joined from its
     * chunks (wholeId + 1 first, + 2 middle, + 3 last) where the app split it; null on timeout.
     */
    public byte[] awaitFrameData(int channel, int wholeId, long timeoutMillis) throws InterruptedException {
        byte[][] found = new byte[1][];
        await(() -> (found[0] = joinFrame(channel, wholeId)) != null, timeoutMillis);
        return found[0];
    }

    private synchronized byte[] joinFrame(int channel, int wholeId) {
        java.io.ByteArrayOutputStream joined = null;
        for (Frame frame : frames) {
            if (frame.channel != channel || frame.type != 240) {
                continue;
            }
            if (frame.id == wholeId) {
                return frame.data;
            } else if (frame.id == wholeId + 1) {
                joined = new java.io.ByteArrayOutputStream();
                joined.write(frame.data, 0, frame.data.length);
            } else if (frame.id == wholeId + 2 && joined != null) {
                joined.write(frame.data, 0, frame.data.length);
            } else if (frame.id == wholeId + 3 && joined != null) {
                joined.write(frame.data, 0, frame.data.length);
                return joined.toByteArray();
            }
        }
        return null;
    }

    private void readFrames(int channel, Socket socket) {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            byte[] header = new byte[5];
            while (true) {
                in.readFully(header);
                int type = header[0] & 0xff;
                int length = ByteBuffer.wrap(header, 1, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
                int id = in.readUnsignedByte();
                byte[] data = new byte[0];
                if (length > 1) {
                    byte[] size = new byte[4];
                    in.readFully(size);
                    data = new byte[ByteBuffer.wrap(size).order(ByteOrder.LITTLE_ENDIAN).getInt()];
                    in.readFully(data);
                }
                synchronized (this) {
                    frames.add(new Frame(channel, type, id, data));
                    notifyAll();
                }
            }
        } catch (IOException e) {
            close(socket);
            synchronized (this) {
                notifyAll();
            }
        }
    }

    private interface Condition {
        boolean holds();
    }

    private synchronized boolean await(Condition condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.holds()) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            wait(left);
        }
        return true;
    }

    private static void close(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already gone
            }
        }
    }
}
