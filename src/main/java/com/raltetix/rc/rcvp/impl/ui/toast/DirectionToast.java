/*
 * Builds a toast that shows an icon and a caption for one Direction. makeDirectionToast inflates
 * the direction layout, asks getDirectionInfo for the direction's icon and text resource ids, and
 * writes them into the layout's icon and text views. show then displays it through
 * ToastView.showFor for a fixed time. The private constructor leaves the factory as the only way
 * to get an instance.
 */
package com.raltetix.rc.rcvp.impl.ui.toast;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltetix.rc.rcvp.core.ui.toast.ToastView;
import com.raltetix.rtc.DimenIds;
import com.raltetix.rtc.DrawableIds;
import com.raltetix.rtc.LayoutIds2;
import com.raltetix.rtc.ResourceIdsPrimary;

public class DirectionToast extends ToastView {
    /**
     * Display time in milliseconds, so 3000 keeps the toast up for three seconds.
     */
    private static final int DURATION_MS = 3000;

    private DirectionToast(Context context) {
        super(context, LayoutIds2.toastDirection);
    }

    /**
     * Switching on a null dir throws NullPointerException, so a null from Direction.fromCode must
     * be filtered out before makeDirectionToast is called.
     */
    private DirectionInfo getDirectionInfo(Direction dir) {
        switch (dir) {
            case OK:
                return new DirectionInfo(this,DimenIds.iconOk, ResourceIdsPrimary.resourceIdDirectionOk);
            case MOVE_UP:
                return new DirectionInfo(this, DimenIds.iconMoveUp, ResourceIdsPrimary.resourceIdDirectionMoveUp);
            case MOVE_DOWN:
                return new DirectionInfo(this, DimenIds.iconMoveDown, ResourceIdsPrimary.resourceIdDirectionMoveDown);
            case MOVE_LEFT:
                return new DirectionInfo(this, DimenIds.iconMoveLeft, ResourceIdsPrimary.resourceIdDirectionMoveLeft);
            case MOVE_RIGHT:
                return new DirectionInfo(this, DimenIds.iconMoveRight, ResourceIdsPrimary.resourceIdDirectionMoveRight);
            case MOVE_UP_LEFT:
                return new DirectionInfo(this, DimenIds.iconMoveUpLeft, ResourceIdsPrimary.resourceIdDirectionMoveUpLeft);
            case MOVE_UP_RIGHT:
                return new DirectionInfo(this, DimenIds.iconMoveUpRight, ResourceIdsPrimary.resourceIdDirectionMoveUpRight);
            case MOVE_DOWN_LEFT:
                return new DirectionInfo(this, DimenIds.iconMoveDownLeft, ResourceIdsPrimary.resourceIdDirectionMoveDownLeft);
            case MOVE_DOWN_RIGHT:
                return new DirectionInfo(this, DimenIds.iconMoveDownRight, ResourceIdsPrimary.resourceIdDirectionMoveDownRight);
            case MOVE_FORWARD:
                return new DirectionInfo(this, DimenIds.iconMoveForward, ResourceIdsPrimary.resourceIdDirectionMoveForward);
            case MOVE_BACKWARD:
                return new DirectionInfo(this, DimenIds.iconMoveBackward, ResourceIdsPrimary.resourceIdDirectionMoveBackward);
            case ROTATION_UPWARD:
                return new DirectionInfo(this, DimenIds.iconRotationUpward, ResourceIdsPrimary.resourceIdDirectionRotationUpward);
            case ROTATION_BACKWARD:
                return new DirectionInfo(this, DimenIds.iconRotationBackward, ResourceIdsPrimary.resourceIdDirectionRotationBackward);
            default:
                // Reached only for a constant without a case above; every current Direction
                // constant has one.
                return null;
        }
    }

    public static DirectionToast makeDirectionToast(Context context, Direction dir) {
        DirectionToast result = new DirectionToast(context);
        View v = result.getView();
        DirectionInfo info = result.getDirectionInfo(dir);
        // Without info the toast is still returned, with the inflated layout left unchanged.
        if (info != null) {
            ImageView btnIcon = v.findViewById(DrawableIds.directionIcon);
            btnIcon.setImageResource(info.iconRes);
            TextView text = v.findViewById(DrawableIds.toastText);
            text.setText(info.textRes);
        } else {
            logging.Logger.d("Unknown Direction type = " + dir);
        }
        return result;
    }

    @Override
    public void show() {
        // Always uses the fixed duration, so callers cannot pick another one through show.
        super.showFor(DURATION_MS);
    }
}
