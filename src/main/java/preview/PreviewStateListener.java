package preview;

/**
 * Told when the camera preview starts and stops.
 */
public interface PreviewStateListener {
    void onPreviewStart();

    void onPreviewStop();
}
