/*
 * Base for D-pad focus maps: subclasses bind views through bindKeyListener and answer, for each
 * direction, which view takes focus next.
 */
package com.raltetix.rc.rcvp.impl.ui.focus;

import android.view.View;

import androidx.annotation.IdRes;

public abstract class FocusNavigator {
    private View.OnKeyListener keyListener;

    protected abstract View findLeftFocus(View v);
    protected abstract View findRightFocus(View v);
    protected abstract View findUpFocus(View v);
    protected abstract View findDownFocus(View v);

    public abstract void bindPrimaryViews(View hostView);
    public abstract void bindSecondaryViews(View hostView);

    /**
     * Returns null without binding when hostView lacks the id; the one shared listener is created
     * lazily on the first view found.
     */
    protected View bindKeyListener(View hostView, @IdRes int viewId) {
        View view = hostView.findViewById(viewId);
        if (view != null) {
            if(null == keyListener)
            keyListener = new KeyNavigationListener(this);
            view.setOnKeyListener(keyListener);
        }

        return view;
    }

    /**
     * Drops only the navigator's reference; views already bound keep their listener, and a later
     * bind creates a new one.
     */
    public void release() {
        keyListener = null;
    }
}
