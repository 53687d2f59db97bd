/*
 * Builds the title, description and action for a permission prompt from the denied runtime
 * permissions that PermissionManager reports. refresh() recomputes the state and the two strings,
 * then notifies every binding. onActionClick() acts on the state the last refresh stored. Blocked
 * permissions lead to the app settings screen, and requestable ones to a runtime request tagged
 * with REQUEST_CODE.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import android.app.Activity;

import com.raltetix.rtc.ResourceIdsPrimary;
import com.raltetix.util.permission.PermissionHelper;
import com.raltetix.util.permission.PermissionManager;
import com.raltetix.util.permission.RuntimePermission;
import com.raltetix.util.permission.SpecialPermissionUtils;

import java.util.List;

public class PermissionViewModel extends BaseViewModel {

    /**
     * Request code given to the runtime permission request; a result handler compares against this
     * value.
     */
    public static final int REQUEST_CODE = 10;

    private static final int STATE_SETTINGS = 0;
    private static final int STATE_OVERLAY = 1;
    private static final int STATE_REQUEST = 2;
    private static final int STATE_DETAILS = 3;

    /**
     * Matches no case in onActionClick, so a click does nothing while no runtime permission is
     * denied.
     */
    private static final int NO_STATE = -1;

    private final Activity activity;

    private String title;
    private String description;

    /**
     * Written only by updateState, from the constants above.
     */
    private int state;

    public PermissionViewModel(Activity activity) {
        this.activity = activity;
    }

    private void updateState() {
        PermissionManager manager = PermissionManager.getInstance();

        // Blocking is checked only among the denied permissions, and any blocked one selects the
        // details state. For example, two denied with one blocked gives STATE_DETAILS.
        if (manager.hasDeniedRuntimePermissions(getActivity())) {
            List<RuntimePermission> item = manager.getDeniedRuntimePermissions(getActivity());
            boolean blocked = PermissionHelper.hasBlockedPermissionIn(getActivity(), item);
            if (blocked) {
                state = STATE_DETAILS;
                title = activity.getResources().getString(ResourceIdsPrimary.permissionBlockedTitle);
                description = activity.getResources().getString(ResourceIdsPrimary.permissionBlockedDescription);
            } else {
                state = STATE_REQUEST;
                title = activity.getResources().getString(ResourceIdsPrimary.permissionRequestTitle);
                description = activity.getResources().getString(ResourceIdsPrimary.permissionRequestDescription);
            }
        } else {
            // After this branch the getters return empty strings; before any refresh both return
            // null.
            state = NO_STATE;
            title = "";
            description = "";
        }

        // notifyChange updates every bindable property, since state, title and description change
        // together.
        notifyChange();
    }

    public void onActionClick() {
        switch (state) {
            case STATE_DETAILS:
                PermissionHelper.openAppSettings(getActivity());
                break;
            case STATE_REQUEST:
                Activity activity = getActivity();
                // The denied list is read again at click time, so permissions granted since the
                // last refresh are not requested.
                List<RuntimePermission> permissions = PermissionManager.getInstance().getDeniedRuntimePermissions(activity);
                PermissionHelper.requestPermissionsFromList(activity, permissions, REQUEST_CODE);
                break;
            case STATE_OVERLAY:
                SpecialPermissionUtils.openWriteSettingsScreen(getActivity());
                break;
            case STATE_SETTINGS:
                SpecialPermissionUtils.openOverlaySettings(getActivity());
                break;
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public void refresh() {
        updateState();
    }
}
