package com.raltetix.rs.activity.edit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltetix.rs.util.PermissionList;
import com.raltetix.util.permission.PermissionHelper;
import com.raltetix.util.permission.RuntimePermission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** The permission screen asks for the denied permissions, sends blocked ones to app settings, and returns to Intro; a block is cleared once granted. */
@RunWith(RobolectricTestRunner.class)
public class RequestPermissionActivityTest {

    @Test
    public void asksThenOpensAppSettingsWhenBlockedThenReturnsToIntroWhenGranted() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<RequestPermissionActivity> controller =
                Robolectric.buildActivity(RequestPermissionActivity.class, new Intent(app, RequestPermissionActivity.class)).setup();
        RequestPermissionActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup screen = (ViewGroup) activity.getFragment().getView();
        assertEquals("Permissions needed", ((TextView) screen.getChildAt(0)).getText().toString());

        screen.getChildAt(2).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(10, request.requestCode);
        String[] names = RuntimePermission.toPermissionNamesFromArray(PermissionList.instance.getPermissions());
        assertArrayEquals(names, request.requestedPermissions);
        shadowOf(activity).getNextStartedActivity(); // the system's permission dialog

        // Denied with "don't ask again" (no rationale): the action now opens the app's settings screen.
        int[] results = new int[names.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(10, names, results);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Permissions blocked", ((TextView) screen.getChildAt(0)).getText().toString());
        screen.getChildAt(2).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        shadowOf(app).grantPermissions(names);
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(10, names, results);
        assertEquals(IntroActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordedResultsClearTheBlockOfPermissionsGrantedSince() {
        Application app = RuntimeEnvironment.getApplication();
        RequestPermissionActivity activity = Robolectric.buildActivity(RequestPermissionActivity.class).setup().get();
        RuntimePermission[] permissions = PermissionList.instance.getPermissions();
        String[] names = RuntimePermission.toPermissionNamesFromArray(permissions);
        int[] results = new int[names.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        PermissionHelper.handleRequestResult(activity, names, results);
        assertTrue(PermissionHelper.isPermissionBlocked(activity, permissions[0]));

        shadowOf(app).grantPermissions(names);
        PermissionHelper.recordPermissionResults(activity, permissions);
        assertFalse(PermissionHelper.isPermissionBlocked(activity, permissions[0]));
    }
}
