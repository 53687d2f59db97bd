/*
 * Builds, shows and hides the toolbar's popup menu. bind() must run first: it finds the container
 * and an optional overlay under a parent view, and every other instance method uses the container.
 * populate() fills the container with one inflated row per MenuItem, and the static factories
 * supply the four standard items. show() and hide() play animations that are loaded on first use,
 * and the hide listener sets the container to GONE when its animation ends. Touching the overlay
 * hides the menu through ToolbarMenuTouchListener.
 */
package com.raltetix.rc.rcvp.impl.ui.util;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.raltetix.rtc.AnimIds;
import com.raltetix.rtc.DimenIds;
import com.raltetix.rtc.DrawableIds;
import com.raltetix.rtc.LayoutIds2;
import com.raltetix.rtc.ResourceIdsPrimary;
import com.raltetix.rtc.StringIds;

import java.util.List;

import logging.Logger;

public class PopupMenuLayout {

    /**
     * Touch target that closes the menu. The layout may not contain it, so the methods that change
     * it check for null first.
     */
    @Nullable
    private View overlay;
    @Nullable
    private LinearLayout container;

    // Menu Animation
    private Animation showAnimation = null;
    private Animation hideAnimation = null;

    public PopupMenuLayout() {
    }

    /**
     * Package-level accessors that give helper classes such as MenuHideAnimationListener access to
     * the views.
     */
    static LinearLayout getContainer(PopupMenuLayout menu) {
        return menu.container;
    }

    static View getOverlay(PopupMenuLayout menu) {
        return menu.overlay;
    }

    /**
     * Each factory pairs fixed resource ids with a listener that opens one screen and finishes the
     * given activity.
     */
    public static MenuItem createAboutItem(Activity activity) {
        return new MenuItem(DrawableIds.menu_about, DimenIds.ic_menu_about, ResourceIdsPrimary.title_about, new AboutMenuClickListener(activity));
    }

    public static MenuItem createAutoConnItem(Activity activity) {
        return new MenuItem(DrawableIds.menu_auto_conn, DimenIds.ic_menu_auto_conn, ResourceIdsPrimary.title_auto_conn, new AutoConnMenuClickListener(activity));
    }

    public static MenuItem createSettingItem(Activity activity) {
        return new MenuItem(DrawableIds.menu_setting, DimenIds.ic_menu_setting, ResourceIdsPrimary.title_setting, new SettingMenuClickListener(activity));
    }

    public static MenuItem createWindowIntroItem(Activity activity) {
        return new MenuItem(DrawableIds.menu_window_intro, DimenIds.ic_menu_window_intro, ResourceIdsPrimary.title_window_intro, new WindowIntroMenuClickListener(activity));
    }

    /**
     * 메뉴를 닫는다.
     *
     * @param context activity context
     */
    public void hide(Context context) {
        Logger.debug("Hide Menu Layout");
        if (hideAnimation == null) {
            hideAnimation = AnimationUtils.loadAnimation(context, AnimIds.menu_hide);
            hideAnimation.setAnimationListener(new MenuHideAnimationListener(this));
        }

        // The overlay is hidden at once. The container disappears only when
        // MenuHideAnimationListener sees the animation end.
        container.startAnimation(hideAnimation);
        if (null != overlay) {
            overlay.setVisibility(View.GONE);
        }
    }

    /**
     * 레이아웃을 바인딩 한다.
     *
     * @param parent 부모 view
     */
    public void bind(View parent) {
        // 빈공간을 눌렀을 때 메뉴를 닫아주는 view
        overlay = parent.findViewById(DrawableIds.menu_overlay);
        // When the overlay is present, any touch on it hides the menu.
        if (null != overlay) {
            overlay.setOnTouchListener(new ToolbarMenuTouchListener(this));
        }

        // Menu Container Layout
        container = parent.findViewById(DrawableIds.menu_container);
    }

    /**
     * 메뉴가 보이는지 확인한다.
     *
     * @return true=보임 false=감춤
     */
    public boolean isShown() {
        // Reads the container's visibility. The container stays VISIBLE during the hide animation,
        // so this returns true until that animation ends.
        return container.getVisibility() == View.VISIBLE;
    }

    /**
     * 메뉴를 설정한다.
     *
     * @param activity activity
     * @param list     menu item list
     */
    public void populate(Activity activity, List<MenuItem> list) {
        // Old rows are cleared first, so a repeated call replaces the items instead of adding to
        // them.
        container.removeAllViews();

        // A null or empty list hides both views and returns before the activity is used, which is
        // why callers may pass null for the activity here.
        if (list == null || list.isEmpty()) {
            container.setVisibility(View.GONE);
            if (null != overlay) {
                overlay.setVisibility(View.GONE);
            }
            return;
        }

        final LayoutInflater inflater = activity.getLayoutInflater();
        // Looked up once and shared by every divider.
        final int strokeColor = activity.getResources().getColor(StringIds.menu_divider);
        for (int i = 0; i < list.size(); i++) {
            final MenuItem item = list.get(i);

            // Inflated with the container as root but not attached, so the layout params resolve
            // against it. The addView call below attaches the row.
            final View itemView = inflater.inflate(LayoutIds2.menu_item, container, false);
            final ImageView iconView = itemView.findViewById(DrawableIds.menu_item_icon);
            iconView.setImageResource(item.iconRes);
            final TextView titleView = itemView.findViewById(DrawableIds.menu_item_title);
            titleView.setText(item.titleRes);

            itemView.setId(item.id);
            itemView.setFocusable(true);
            itemView.setClickable(true);
            itemView.setOnClickListener(item.listener);

            final LinearLayout.LayoutParams containerLayoutParams =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            container.addView(itemView, containerLayoutParams);

            // A 1-pixel divider follows every row except the last. For three items the container
            // gets five children: row, divider, row, divider, row.
            if (i + 1 < list.size()) {
                final View strokeView = new View(activity);
                strokeView.setBackgroundColor(strokeColor);

                final LinearLayout.LayoutParams strokeLayoutParams =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
                container.addView(strokeView, strokeLayoutParams);

            } else {
                // The last row gets its own background and zero top and bottom padding. Both side
                // paddings are set from the row's current left padding.
                int left = itemView.getPaddingLeft();
                int right = itemView.getPaddingLeft();

                itemView.setBackgroundResource(DimenIds.bg_menu_item_last);
                itemView.setPadding(left, 0, right, 0);
            }
        }
    }

    /**
     * 메뉴를 연다.
     *
     * @param context activity context
     */
    public void show(Context context) {
        // With no rows there is nothing to show. After an empty populate() the container has no
        // children, so this returns without animating.
        if (container.getChildCount() <= 0) {
            return;
        }

        Logger.debug("Show Menu Layout");
        if (showAnimation == null) {
            showAnimation = AnimationUtils.loadAnimation(context, AnimIds.menu_show);
            showAnimation.setAnimationListener(new MenuShowAnimationListener(this));
        }

        // The container is made visible before the animation starts, because an animation on a
        // GONE view would not be seen.
        container.setVisibility(View.VISIBLE);
        container.startAnimation(showAnimation);
    }

    /**
     * 메뉴를 열거나 닫는다.
     *
     * @param context activity context
     */
    public void toggle(Context context) {
        // The choice follows the current visibility. A tap during the hide animation, while the
        // container is still VISIBLE, therefore restarts hide instead of showing the menu.
        if (container.getVisibility() == View.VISIBLE) {
            hide(context);
        } else {
            show(context);
        }
    }
}
