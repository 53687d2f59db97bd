package codec;

/**
 * The audio-effect bits of a voice chat request: bit 0 echo cancellation, bit 1 automatic gain,
 * bit 2 noise suppression, bit 3 voice activity detection, bit 4 speakerphone.
 */
public class AudioFlags {
    public final boolean echoCancel;
    public final boolean autoGain;
    public final boolean noiseSuppress;
    public final boolean vad;
    public final boolean speakerphone;

    public AudioFlags(int flags) {
        echoCancel = (flags & 0x1) != 0;
        autoGain = (flags & 0x2) != 0;
        noiseSuppress = (flags & 0x4) != 0;
        vad = (flags & 0x8) != 0;
        speakerphone = (flags & 0x10) != 0;
    }
}
