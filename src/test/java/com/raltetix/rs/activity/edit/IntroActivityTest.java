package com.raltetix.rs.activity.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.raltetix.rs.preferences.ServerSettings;
import com.raltetix.rs.util.PermissionList;
import com.raltetix.util.permission.RuntimePermission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import appstate.AppState;

/** IntroActivity's routing once the permissions are granted: conncode extras, the exit request, the saved screen, then the reverse-connection setting; Close reopened from the recent screens routes through it. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    private Application app;

    @Before
    public void grantPermissions() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(RuntimePermission.toPermissionNamesFromArray(PermissionList.instance.getPermissions()));
        AppState.state = 0;
    }

    private Intent route(Intent launch) {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, launch).setup().get();
        return shadowOf(intro).getNextStartedActivity();
    }

    @Test
    public void conncodeGoesToAutoConnWithTheExtras() {
        Intent next = route(new Intent(app, IntroActivity.class).putExtra("conncode", "123456").putExtra("Update", true));
        assertEquals(AutoConnActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("123456", next.getStringExtra("conncode"));
        assertEquals(true, next.getBooleanExtra("Update", false));
    }

    @Test
    public void savedScreenElseReverseSettingPicksTheScreen() {
        AppState.state = 14;
        assertEquals(ReverseConnActivity.class.getName(), route(new Intent(app, IntroActivity.class)).getComponent().getClassName());
        AppState.state = 16;
        assertEquals(AutoConnActivity.class.getName(), route(new Intent(app, IntroActivity.class)).getComponent().getClassName());
        ServerSettings.getInstance().saveReverseConnConfig(true, false);
        try {
            assertEquals(ReverseConnActivity.class.getName(), route(new Intent(app, IntroActivity.class)).getComponent().getClassName());
        } finally {
            ServerSettings.getInstance().saveReverseConnConfig(false, false);
        }
    }

    @Test
    public void exitGoesToAutoConnWhichFinishesAtOnce() {
        Intent next = route(new Intent(app, IntroActivity.class).putExtra("exit", true));
        assertEquals(AutoConnActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<AutoConnActivity> autoConn = Robolectric.buildActivity(AutoConnActivity.class, next).create();
        assertTrue(autoConn.get().isFinishing());
        autoConn.destroy();
    }

    @Test
    public void closeReopenedFromRecentsGoesBackToIntro() {
        ActivityController<CloseActivity> close = Robolectric.buildActivity(CloseActivity.class,
                new Intent(app, CloseActivity.class).addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)).create();
        assertTrue(close.get().isFinishing());
        assertEquals(IntroActivity.class.getName(), shadowOf(close.get()).getNextStartedActivity().getComponent().getClassName());
        close.destroy();
    }
}
