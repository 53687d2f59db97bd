/*
 * Holds one popup menu row in final fields: its view id, icon and title resources, and the click
 * listener that PopupMenuLayout attaches to the inflated row.
 */
package com.raltetix.rc.rcvp.impl.ui.util;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public class MenuItem {

    /**
     * populate() assigns this value to the inflated row with setId.
     */
    public final int id;

    @DrawableRes
    public final int iconRes;

    @StringRes
    public final int titleRes;

    @NonNull
    public final View.OnClickListener listener;

    public MenuItem(int id, @DrawableRes int iconRes, @StringRes int titleRes, @NonNull View.OnClickListener listener) {
        this.id = id;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.listener = listener;
    }
}
