/*
 * Adjusts the setting screen's layout as the soft keyboard appears and disappears. The constructor
 * creates a SoftKeyboardDetectorView that calls back on show and hide. When the keyboard shows,
 * the content view gets the collapsed top and bottom margin and the bottom view is hidden; when it
 * hides, the expanded margin and the visible bottom view return. getDetectorView exposes the
 * detector, and the views it changes are looked up on first use.
 */
package com.raltetix.rs.activity.edit;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.raltetix.rs.activity.view.SoftKeyboardDetectorView;
import com.raltetix.rtc.DrawableIds;
import com.raltetix.rtc.ResourceIds;

class KeyboardMarginController
{
    final SettingActivity activity;
    private View contentView;
    private View bottomView;
    private final int expandedMargin;
    private final int collapsedMargin;
    private final SoftKeyboardDetectorView keyboardDetector;
    
    KeyboardMarginController(final SettingActivity activity, final Activity context) {
        super();
        this.activity = activity;
        // Both margins are read once, in pixels, from dimension resources.
        this.expandedMargin = activity.getResources().getDimensionPixelSize(ResourceIds.expandedMargin);
        this.collapsedMargin = activity.getResources().getDimensionPixelSize(ResourceIds.collapsedMargin);
        final SoftKeyboardDetectorView keyboardDetector = new SoftKeyboardDetectorView(context, null);
        keyboardDetector.setOnKeyboardHiddenListener(() -> this.showExpanded());
        keyboardDetector.setOnKeyboardShownListener(() -> this.showCollapsed());
        this.keyboardDetector = keyboardDetector;
    }
    
    private View getKeyboardDetector() {
        return this.keyboardDetector;
    }
    
    private void showExpanded() {
        setContentMargin(this.expandedMargin);
        setBottomVisibility(View.VISIBLE);
    }
    
    private void showCollapsed() {
        setContentMargin(this.collapsedMargin);
        // The bottom view gives up its layout space while the keyboard is up.
        setBottomVisibility(View.GONE);
    }
    
    private void setBottomVisibility(final int visibility) {
        // The found view is cached; while the lookup fails, it is tried again on each keyboard
        // change.
        if (this.bottomView == null) {
            this.bottomView = this.activity.findViewById(DrawableIds.bottomView);
        }
        if (this.bottomView != null) {
            this.bottomView.setVisibility(visibility);
        }
    }
    
    private void setContentMargin(final int margin) {
        // The content view sits inside the fragment's view, which may not exist yet. In that case
        // the margins are left alone and the lookup is tried again next time.
        if (this.contentView == null) {
            final View rootView = this.activity.getFragment().getView();
            if (rootView != null) {
                this.contentView = rootView.findViewById(DrawableIds.contentView);
            }
        }
        if (this.contentView != null) {
            // The cast requires the parent to use margin layout params, and setLayoutParams makes
            // the new margins take effect.
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)this.contentView.getLayoutParams();
            layoutParams.topMargin = margin;
            layoutParams.bottomMargin = margin;
            this.contentView.setLayoutParams(layoutParams);
        }
    }
    
    static View getDetectorView(final KeyboardMarginController editWindowKeyboardMarginHelper) {
        return editWindowKeyboardMarginHelper.getKeyboardDetector();
    }
}
