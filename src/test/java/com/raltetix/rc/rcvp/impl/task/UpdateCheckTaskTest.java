package com.raltetix.rc.rcvp.impl.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.raltetix.rs.activity.edit.AutoConnActivity;
import com.raltetix.rs.activity.edit.IntroActivity;
import com.raltetix.rs.preferences.ServerSettings;
import com.raltetix.rtc.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import appstate.AppState;
import stubserver.GatewayStub;

/**
 * The update check in the access-code screen's start queue, against the stub gateway's
 * WebRelay/Gate3011: an update for an older installed package shows the installer dialog, whose
 * button opens the browser on the update page with the list; with no update the queue goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTaskTest {
    private static final String HELPER = "com.raltetix.rtc.helper";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final GatewayStub gateway = new GatewayStub("127.0.0.1", 0);
    private Activity activity;

    @Before
    public void freshStart() throws Exception {
        gateway.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        AppState.state = 0;
        ServerSettings.getInstance().saveServerConfig(gateway.address(), false);
    }

    @After
    public void reset() {
        shadowOf(Looper.getMainLooper()).idle();
        ServerSettings.getInstance().saveServerConfig("app.helpdesk.example", true);
        gateway.close();
    }

    @Test
    public void anUpdateForAnOlderInstalledPackageShowsTheDialogAndInstallOpensTheUpdatePage() throws Exception {
        PackageInfo helper = new PackageInfo();
        helper.packageName = HELPER;
        helper.versionCode = 3;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(helper);
        File list = folder.newFile("update.json");
        // The app itself is listed at the version installed (290): only the helper needs updating.
        Files.write(list.toPath(), ("{\"StartPackageName\":\"com.raltetix.rtc\",\"StartClassName\":\"\",\"InstallFiles\":["
                + "{\"VersionCode\":290,\"VersionName\":\"7.6.2.290\",\"PackageName\":\"com.raltetix.rtc\",\"DownUrl\":\"rtc.apk\",\"MarketUri\":\"\"},"
                + "{\"VersionCode\":4,\"VersionName\":\"1.4\",\"PackageName\":\"" + HELPER + "\",\"DownUrl\":\"helper.apk\",\"MarketUri\":\"\"}]}")
                .getBytes(StandardCharsets.UTF_8));
        gateway.setUpdateFile(list);
        open();

        waitFor(() -> find(ShadowDialog.getLatestDialog(), activity.getString(R.string.updateDialogMessage)) != null);
        TextView install = ShadowDialog.getLatestDialog().findViewById(R.id.left);
        assertEquals(activity.getString(R.string.updateButtonInstall), install.getText().toString());
        install.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        Uri page = browser.getData();
        assertEquals("/relay/updating_android", page.getPath());
        JSONArray updates = new JSONArray(page.getQueryParameter("updateList"));
        assertEquals(1, updates.length());
        JSONObject item = updates.getJSONObject(0);
        assertEquals(HELPER, item.getString("packageName"));
        assertEquals("/download/helper.apk", item.getString("filePath"));
        assertTrue(item.getBoolean("isUpdateNeeded"));
        View progress = activity.findViewById(R.id.progress_layout);
        waitFor(() -> progress.getVisibility() == View.GONE);
    }

    @Test
    public void noUpdateLetsTheStartQueueGoOnWithoutAMessage() throws Exception {
        open();
        View progress = activity.findViewById(R.id.progress_layout);
        waitFor(() -> progress.getVisibility() == View.GONE);
        assertNull(find(ShadowDialog.getLatestDialog(), activity.getString(R.string.updateDialogMessage)));
        assertNull(shadowOf(activity).getNextStartedActivity());
        for (View shown : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
            assertTrue(shown.getId() != R.id.toastText && shown.getId() != R.id.alertText);
        }
    }

    /** Opens the access-code screen as Intro does and answers the start queue's mobile-data notice. */
    private void open() throws Exception {
        Intent next = shadowOf(Robolectric.buildActivity(IntroActivity.class).setup().get()).getNextStartedActivity();
        activity = Robolectric.buildActivity(AutoConnActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        find(ShadowDialog.getLatestDialog(), activity.getString(R.string.dialogButton)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) {
            dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        return found.isEmpty() ? null : found.get(0);
    }

    /** Lets the main looper run until the update thread's result has arrived (at most 10 s). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
