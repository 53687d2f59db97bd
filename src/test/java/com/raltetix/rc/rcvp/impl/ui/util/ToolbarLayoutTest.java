package com.raltetix.rc.rcvp.impl.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.raltetix.rs.activity.edit.AboutActivity;
import com.raltetix.rs.activity.edit.AutoConnActivity;
import com.raltetix.rtc.DrawableIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The toolbar menu shows the items of the screen's flags, and an item starts its screen; a layout may leave out the overlay. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarLayoutTest {

    @Test
    public void connectScreenMenuShowsSettingAndAboutAndAboutOpensAbout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        AutoConnActivity screen = Robolectric.buildActivity(AutoConnActivity.class).setup().get();

        // AutoConn's flags are SETTING | ABOUT
        screen.findViewById(DrawableIds.toolbar_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View menu = screen.findViewById(DrawableIds.menu_container);
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(DrawableIds.menu_overlay).getVisibility());
        assertNotNull(menu.findViewById(DrawableIds.menu_setting));
        assertNull(menu.findViewById(DrawableIds.menu_auto_conn));
        assertNull(menu.findViewById(DrawableIds.menu_window_intro));

        menu.findViewById(DrawableIds.menu_about).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, AboutActivity.nextScreen);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aMenuLayoutWithoutTheOverlayStillHidesAndEmpties() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(app);
        LinearLayout container = new LinearLayout(app);
        container.setId(DrawableIds.menu_container);
        parent.addView(container);
        PopupMenuLayout menu = new PopupMenuLayout();
        menu.bind(parent);
        menu.hide(app);
        menu.populate(null, Collections.emptyList());
        assertEquals(View.GONE, container.getVisibility());
    }
}
