package com.raltetix.rs.activity.edit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.raltetix.rs.activity.edit.view.RCToggleButton;
import com.raltetix.rs.preferences.PreferenceStore;
import com.raltetix.rs.preferences.ServerSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The Settings screen: edits go through the data binding into SettingsViewModel, Save writes them
 * with ServerSettings and returns to the connect screen. Edit fields in layout order: server
 * address, proxy host, port, user, password; toggles: SSL, auto update, proxy, reverse connection,
 * device registration.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** ServerSettings is one cached instance for the whole run: each test starts and ends on the defaults. */
    @Before
    @After
    public void defaultSettings() {
        ServerSettings settings = ServerSettings.getInstance();
        settings.saveServerConfig("app.helpdesk.example", true);
        settings.saveProxyConfig(false, "", 8080, "", "");
        settings.saveReverseConnConfig(false, false);
    }

    @Test
    public void saveStoresTheEditsAndReturnsToTheConnectScreen() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        List<EditText> edits = views(root, EditText.class);
        List<RCToggleButton> toggles = views(root, RCToggleButton.class);

        edits.get(0).setText("gateway.test:8443");
        toggles.get(0).performClick();
        toggles.get(2).performClick();
        edits.get(1).setText("proxy.test");
        edits.get(2).setText("3128");
        click(root, "Save");

        SharedPreferences prefs = activity.getSharedPreferences("setting", 0);
        assertEquals("gateway.test:8443", prefs.getString("address", null));
        assertFalse(prefs.getBoolean("ssl", true));
        assertTrue(prefs.getBoolean("enable_proxy_config", false));
        assertEquals("proxy.test", prefs.getString("proxy_server_address", null));
        assertEquals(3128, prefs.getInt("proxy_server_port", 0));
        assertTrue(shownInAWindow(activity, "Settings saved."));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AutoConnActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyAddressAndBadPortKeepTheSavedValues() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        List<EditText> edits = views(root, EditText.class);
        List<RCToggleButton> toggles = views(root, RCToggleButton.class);

        edits.get(0).setText("  ");
        toggles.get(0).performClick();
        toggles.get(2).performClick();
        edits.get(2).setText("31a8");
        click(root, "Save");

        SharedPreferences prefs = activity.getSharedPreferences("setting", 0);
        assertEquals("app.helpdesk.example", prefs.getString("address", null));
        assertTrue(prefs.getBoolean("ssl", false));
        assertEquals(8080, prefs.getInt("proxy_server_port", 0));
        assertTrue(logged("Failed to set server configs :: Server address is invalid"));
        assertTrue(logged("Proxy server port is invalid :: port = 31a8"));

        // A view model saves once; a port too long for a number is refused on a new screen.
        View again = Robolectric.buildActivity(SettingActivity.class).setup().get().getWindow().getDecorView();
        views(again, EditText.class).get(2).setText("99999999999");
        click(again, "Save");
        assertEquals(8080, prefs.getInt("proxy_server_port", 0));
        assertTrue(logged("Proxy server port is invalid :: port = 99999999999"));
    }

    @Test
    public void registeredDeviceConfirmsTurningReverseOffAndTheAddressChange() {
        Application app = RuntimeEnvironment.getApplication();
        ServerSettings.getInstance().saveReverseConnConfig(true, true);
        new PreferenceStore(app).saveRegistration(app, "1234", true);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        RCToggleButton reverseConn = views(root, RCToggleButton.class).get(3);

        reverseConn.performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Turn off");
        assertFalse(reverseConn.isToggled());
        views(root, EditText.class).get(0).setText("gateway.new");
        click(root, "Save");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");

        SharedPreferences prefs = activity.getSharedPreferences("setting", 0);
        assertEquals("gateway.new", prefs.getString("address", null));
        assertFalse(prefs.getBoolean("reverse_conn_enabled", true));
        assertFalse(prefs.getBoolean("reg_device_enabled", true));
        assertFalse(new PreferenceStore(app).isDeviceRegistered());
        assertEquals(AutoConnActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void click(View root, String text) {
        for (TextView view : views(root, TextView.class)) {
            if (view.isShown() && text.contentEquals(view.getText())) {
                view.performClick();
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        fail("No \"" + text + "\" shown");
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogs().stream().anyMatch(item -> message.equals(item.msg));
    }

    private static boolean shownInAWindow(SettingActivity activity, String text) {
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
            if (views(window, TextView.class).stream().anyMatch(view -> text.contentEquals(view.getText()))) {
                return true;
            }
        }
        return false;
    }

    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
