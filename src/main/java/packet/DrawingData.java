package packet;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing data payload (command 204/3): points as little-endian 16-bit x, y pairs in 640x480
 * coordinates. readPoint reads them in order.
 */
public class DrawingData {
    private final byte[] payload;
    private int position;

    public DrawingData(byte[] payload) {
        this.payload = payload;
    }

    public static byte[] encodePoints(List<Point> points) {
        byte[] packet = new byte[points.size() * 4];
        int i = 0;
        for (Point point : points) {
            packet[i++] = (byte) point.x;
            packet[i++] = (byte) (point.x >> 8);
            packet[i++] = (byte) point.y;
            packet[i++] = (byte) (point.y >> 8);
        }
        return packet;
    }

    /**
     * Number of points in the payload.
     */
    public int size() {
        return payload.length / 4;
    }

    public List<Point> toPointList() {
        List<Point> points = new ArrayList<>(size());
        for (int i = 0; i < size(); i++) {
            points.add(pointAt(i * 4));
        }
        return points;
    }

    public Point readPoint() {
        Point point = pointAt(position);
        position += 4;
        return point;
    }

    private Point pointAt(int offset) {
        short x = (short) ((payload[offset] & 0xff) | (payload[offset + 1] & 0xff) << 8);
        short y = (short) ((payload[offset + 2] & 0xff) | (payload[offset + 3] & 0xff) << 8);
        return new Point(x, y);
    }
}
