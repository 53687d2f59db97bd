package com.raltetix.rs.activity.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.raltetix.rs.preferences.ServerSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appstate.AppState;

/** The deep link and the RCVP action: they save the server setting and hand the access code to Intro. */
@RunWith(RobolectricTestRunner.class)
public class UrlSchemeActivityTest {

    @After
    public void defaultSettings() {
        ServerSettings.getInstance().saveServerConfig("app.helpdesk.example", true);
        AppState.useCompanyKey = false;
    }

    private static Intent open(Intent launch) {
        UrlSchemeActivity activity = Robolectric.buildActivity(UrlSchemeActivity.class, launch).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void deepLinkSavesTheServerAndForwardsTheAccessCode() {
        Intent next = open(new Intent(Intent.ACTION_VIEW,
                Uri.parse("rcvp://open?serveraddress=localhost:8080&ssl=false&accesscode=123456")));

        assertEquals("localhost:8080", ServerSettings.getInstance().getServerAddress());
        assertFalse(ServerSettings.getInstance().isSsl());
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("123456", next.getStringExtra("conncode"));
        assertTrue(next.getBooleanExtra("Update", false));
    }

    @Test
    public void rcvpActionConfiguresTheServerOfTheLaunchingApp() {
        Intent next = open(new Intent("com.raltetix.rtc.RCVP_ACTION")
                .putExtra(AppState.EXTRA_COMPANY_KEY, "company")
                .putExtra(AppState.EXTRA_SERVER_ADDRESS, "localhost")
                .putExtra(AppState.EXTRA_SERVER_PORT, 8443)
                .putExtra(AppState.EXTRA_USE_SSL, true));

        assertTrue(AppState.isRcvpLaunch);
        assertTrue(AppState.useCompanyKey);
        assertEquals("localhost:8443", ServerSettings.getInstance().getServerAddress());
        assertTrue(ServerSettings.getInstance().isSsl());
        assertEquals("company", next.getStringExtra(AppState.EXTRA_COMPANY_KEY));
    }
}
