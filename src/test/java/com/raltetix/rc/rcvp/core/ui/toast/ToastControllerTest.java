package com.raltetix.rc.rcvp.core.ui.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.raltetix.rs.activity.edit.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

/**
 * A screen's toast shows over the screen and is taken away (on the UI thread) when its time is up.
 * Runs in a sandbox of its own (native graphics): ToastController lives for the whole process, and a
 * main-looper task that an earlier test left unrun (Robolectric drops them between tests) stalls it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToastControllerTest {

    @Test
    public void screenToastShowsAndGoesAwayAfterItsTime() {
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ShadowWindowManagerImpl windows = Shadow.extract(screen.getWindowManager());

        screen.showToast("Saved");
        shadowOf(Looper.getMainLooper()).idle();
        List<View> shown = windows.getViews();
        View toast = shown.get(shown.size() - 1);
        assertEquals("Saved", ((TextView) toast).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(windows.getViews().contains(toast));
    }
}
