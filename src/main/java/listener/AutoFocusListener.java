package listener;

/**
 * Receives the result of one autofocus run.
 */
public interface AutoFocusListener {
    void onAutoFocus(boolean success);
}
