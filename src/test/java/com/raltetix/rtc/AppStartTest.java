package com.raltetix.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.raltetix.rc.rcvp.core.ui.application.RCApplication;
import com.raltetix.rs.activity.edit.IntroActivity;
import com.raltetix.rs.activity.edit.RequestPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts: the manifest's Application is created, and the launcher activity routes on. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsAndIntroRoutesToThePermissionScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof RCApplication);

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();

        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(RequestPermissionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
