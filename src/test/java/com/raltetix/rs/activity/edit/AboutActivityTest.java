package com.raltetix.rs.activity.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.raltetix.rtc.DrawableIds;
import com.raltetix.rtc.ResourceIdsPrimary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** About -> its licence link -> License (the text of assets/license.txt) -> back to About, and About's back target. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private static View viewWithText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no view shows: " + text, found.isEmpty());
        return found.get(0);
    }

    private static Intent tapBack(Activity activity) {
        activity.findViewById(DrawableIds.toolbar_back).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void licenseLinkOpensTheLicenseTextAndBackReturnsToAbout() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        viewWithText(about, "7.6.2.290");

        viewWithText(about, about.getString(ResourceIdsPrimary.aboutLinkText)).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(LicenseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(about.isFinishing());

        LicenseActivity license = Robolectric.buildActivity(LicenseActivity.class, next).setup().get();
        try (InputStream in = license.getAssets().open("license.txt")) {
            viewWithText(license, new String(in.readAllBytes(), StandardCharsets.UTF_8).trim());
        }
        assertEquals(AboutActivity.class.getName(), tapBack(license).getComponent().getClassName());
    }

    @Test
    public void backGoesToTheScreenThatOpenedAbout() {
        AboutActivity.nextScreen = 2;
        Intent back = tapBack(Robolectric.buildActivity(AboutActivity.class).setup().get());
        assertEquals(WindowIntroActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("stay_option", false));

        AboutActivity.nextScreen = 3;
        back = tapBack(Robolectric.buildActivity(AboutActivity.class).setup().get());
        assertEquals(WindowRequestActivity.class.getName(), back.getComponent().getClassName());

        AboutActivity.nextScreen = 1;
        back = tapBack(Robolectric.buildActivity(AboutActivity.class).setup().get());
        assertEquals(AutoConnActivity.class.getName(), back.getComponent().getClassName());
    }
}
