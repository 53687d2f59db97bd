package com.raltetix.rs.activity.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.raltetix.rs.preferences.ServerSettings;
import com.raltetix.rtc.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import appstate.AppState;

/**
 * What the connect-screen tests share: a fresh start with the permissions granted and the server
 * setting on a closed port of this machine (no gateway yet), the start queue's mobile-data notice
 * (Robolectric's network is mobile data), toasts and clicks. The toasts pass through one
 * ToastController for the whole process, on the main looper: a test that ends with a toast or
 * dialog still queued there (Robolectric drops the queue between tests) stalls it for the rest of
 * its sandbox, so these tests run in a sandbox of their own.
 */
final class ConnectScreens {

    static void freshStartWithoutServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        AppState.state = 0;
        try (ServerSocket socket = new ServerSocket(0)) {
            ServerSettings.getInstance().saveServerConfig("127.0.0.1:" + socket.getLocalPort(), false);
        }
    }

    /** ServerSettings is one cached instance for the whole run: back to the defaults. */
    static void defaultSettings() {
        ServerSettings.getInstance().saveServerConfig("app.helpdesk.example", true);
        ServerSettings.getInstance().saveReverseConnConfig(false, false);
    }

    /** The screen's progress overlay stays while its start queue runs: the notice, then the server tasks. */
    static void passStartQueue(Activity screen) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        View progress = screen.findViewById(R.id.progress_layout);
        assertEquals(View.VISIBLE, progress.getVisibility());
        View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(find(notice, screen.getString(R.string.dialogMessage)).isShown());
        click(notice, screen.getString(R.string.dialogButton));
        waitFor(() -> progress.getVisibility() == View.GONE);
    }

    static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** Whether a view with this text shows (a hidden one is not found). */
    static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty() && found.get(0).isShown();
    }

    static void click(View root, String text) {
        find(root, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the newest toast over the screen, or null. */
    static String toastText(Activity screen) {
        String text = null;
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(screen.getWindowManager())).getViews()) {
            if (view.getId() == R.id.alertText || view.getId() == R.id.toastText) {
                text = ((TextView) view).getText().toString();
            }
        }
        return text;
    }

    /** Lets the main looper run until the worker thread's result has arrived (at most 10 s). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private ConnectScreens() {
    }
}
