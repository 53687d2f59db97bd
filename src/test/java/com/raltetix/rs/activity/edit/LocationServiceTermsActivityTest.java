package com.raltetix.rs.activity.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.raltetix.rs.preferences.ServerSettings;
import com.raltetix.rtc.DrawableIds;
import com.raltetix.rtc.ResourceIdsPrimary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;

/** The location-service terms screen falls back to the bundled terms when the server does not answer. */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTermsActivityTest {

    @Test
    public void showsTheBundledTermsWhenNoServerAnswers() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        ServerSettings.getInstance().saveServerConfig("127.0.0.1:" + closedPort, false);

        LocationServiceTermsActivity terms = Robolectric.buildActivity(LocationServiceTermsActivity.class).setup().get();
        String fallback = terms.getString(ResourceIdsPrimary.locationTermsDefault);
        ArrayList<View> found = new ArrayList<>();
        for (int i = 0; i < 100 && found.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            terms.getWindow().getDecorView().findViewsWithText(found, fallback, View.FIND_VIEWS_WITH_TEXT);
        }

        assertFalse("fallback terms not shown", found.isEmpty());
        assertEquals(View.GONE, terms.findViewById(DrawableIds.progress_layout).getVisibility());
        assertFalse(terms.isFinishing());
    }
}
