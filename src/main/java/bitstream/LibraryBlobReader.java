package bitstream;

import java.util.Arrays;

/**
 * Reads the config blob the H.264 encoder library returns on load: 00 00 00 01 SPS 00 00 00 01
 * PPS. Both parameter sets are returned without their start codes.
 */
public class LibraryBlobReader {
    private final byte[] sps;
    private final byte[] pps;

    public LibraryBlobReader(byte[] blob) {
        int first = nextStartCode(blob, 0);
        int second = nextStartCode(blob, first + 4);
        if (first < 0 || second < 0) {
            throw new IllegalArgumentException("No SPS/PPS in the encoder config");
        }
        sps = Arrays.copyOfRange(blob, first + 4, second);
        pps = Arrays.copyOfRange(blob, second + 4, blob.length);
    }

    /**
     * Index of the next 00 00 00 01 at or after from, or -1.
     */
    private static int nextStartCode(byte[] blob, int from) {
        for (int i = from; i + 3 < blob.length; i++) {
            if (blob[i] == 0 && blob[i + 1] == 0 && blob[i + 2] == 0 && blob[i + 3] == 1) {
                return i;
            }
        }
        return -1;
    }

    public byte[] getSps() {
        return sps;
    }

    public byte[] getPps() {
        return pps;
    }
}
