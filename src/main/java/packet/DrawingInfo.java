package packet;

import android.graphics.Color;

/**
 * Drawing info payload (command 204/2): type, red, green, blue, alpha, pen size, 0 - one byte
 * each. Types: 0 polyline, 1 line, 2 rectangle, 3 oval, 4 arrow.
 */
public class DrawingInfo {
    private static final int SIZE = 7;

    private final int type;
    private final int color;
    private final float strokeWidth;

    public DrawingInfo(byte[] payload) {
        type = payload[0] & 0xff;
        color = Color.rgb(payload[1] & 0xff, payload[2] & 0xff, payload[3] & 0xff);
        strokeWidth = payload[5] & 0xff;
    }

    public static byte[] encodeInfo(int shape, int color, float width) {
        byte[] packet = new byte[SIZE];
        packet[0] = (byte) shape;
        packet[1] = (byte) Color.red(color);
        packet[2] = (byte) Color.green(color);
        packet[3] = (byte) Color.blue(color);
        packet[4] = 0;
        packet[5] = (byte) width;
        packet[6] = 0;
        return packet;
    }

    public int getType() {
        return type;
    }

    public int getColor() {
        return color;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }
}
