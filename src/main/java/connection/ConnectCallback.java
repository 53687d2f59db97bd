package connection;

import com.raltetix.rc.rcvp.core.ui.dialog.SimpleDialogBuilder;

/**
 * Outcome of an access-code connect (ConnectThread): onDialogDismissed once the session is
 * connected, then onComplete; onError with a formatted message when it fails. onDialogShown hands
 * a dialog to the screen. Called on the worker thread.
 */
public interface ConnectCallback {
    void onDialogShown(SimpleDialogBuilder dialog);

    void onDialogDismissed();

    void onError(String message);

    void onComplete();
}
