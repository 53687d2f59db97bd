package connection;

import com.raltetix.rc.rcvp.core.ui.dialog.SimpleDialogBuilder;

/**
 * Outcome of an access-code connect (ConnectThread): onDialogDismissed once the session is
 * connected; onError with a formatted message when it fails; onComplete when the connect is
 * rejected (StandBy cancels and rejects its request). onDialogShown hands a dialog to the screen.
 * Called on the worker thread.
 */
public interface ConnectCallback {
    void onDialogShown(SimpleDialogBuilder dialog);

    void onDialogDismissed();

    void onError(String message);

    void onComplete();
}
