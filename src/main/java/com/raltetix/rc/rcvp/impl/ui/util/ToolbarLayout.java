/*
 * Drives a toolbar made of a back button, an icon, a title, a menu button, a close button and a
 * popup menu. bind() finds those views under a parent view and binds the PopupMenuLayout it owns.
 * configure() then turns a set of FLAG_* bits into back and menu behaviour and the list of menu
 * rows. The menu helpers pass their calls to the PopupMenuLayout, while the title and visibility
 * setters change the bound views directly. configure() and the title setters log a warning and
 * return if called before bind().
 */
package com.raltetix.rc.rcvp.impl.ui.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.raltetix.rtc.DrawableIds;

import java.util.ArrayList;

import logging.Logger;

public class ToolbarLayout {

    /**
     * None Show
     */
    public static final int FLAG_NONE = 0x00000000;

    /**
     * Back Icon Show
     */
    public static final int FLAG_BACK = 0x00000001;

    /**
     * Setting Menu Show
     */
    public static final int FLAG_SETTING = 0x00000002;

    /**
     * About Menu Show
     */
    public static final int FLAG_ABOUT = 0x00000004;

    /**
     * AutoConnect Menu Show
     */
    public static final int FLAG_AUTO_CONN = 0x00000008;

    /**
     * Intro Menu Show
     */
    public static final int FLAG_WINDOW_INTRO = 0x00000010;

    /**
     * None Mode
     */
    public static final int MODE_NONE = 0x0000;

    /**
     * Back Mode
     */
    public static final int MODE_BACK_ONLY = 0x0001;

    /**
     * Menu Mode
     */
    public static final int MODE_MENU = 0x0002;

    /**
     * Back 버튼
     */
    private View backContainer;
    @Nullable
    private View backButton;

    /**
     * 아이콘, 타이틀
     */
    private ImageView iconView;
    @Nullable
    private TextView titleView;

    /**
     * Menu View
     */
    @Nullable
    private View menuButton;
    /**
     * setBackListener() keeps this button and the back container in opposite visibility.
     */
    @Nullable
    private View menuCloseButton;
    /**
     * Created with the toolbar, so the object exists before bind() calls its bind().
     */
    @Nullable
    private PopupMenuLayout menuLayout = new PopupMenuLayout();

    public ToolbarLayout() {
    }

    /**
     * Accessor that MenuToggleClickListener uses to reach the popup menu.
     */
    static PopupMenuLayout getMenuLayout(ToolbarLayout toolbar) {
        return toolbar.menuLayout;
    }

    /**
     * Needs bind() to have found the back views and the close button. A listener shows the back
     * container and hides the close button; null does the reverse, so exactly one of the two is
     * visible.
     */
    private void setBackListener(@Nullable View.OnClickListener listener) {
        if (listener != null) {
            backContainer.setVisibility(View.VISIBLE);
            backButton.setFocusable(true);
            backButton.setClickable(true);
            backButton.setOnClickListener(listener);

            menuCloseButton.setVisibility(View.GONE);
        } else {
            backButton.setOnClickListener(null);
            backButton.setClickable(false);
            backButton.setFocusable(false);
            backContainer.setVisibility(View.GONE);
            menuCloseButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A listener makes the menu button visible and tappable. Null removes the listener and hides
     * the button.
     */
    private void setMenuListener(@Nullable View.OnClickListener listener) {
        if (listener != null) {
            menuButton.setVisibility(View.VISIBLE);
            menuButton.setFocusable(true);
            menuButton.setClickable(true);
            menuButton.setOnClickListener(listener);
        } else {
            menuButton.setOnClickListener(null);
            menuButton.setClickable(false);
            menuButton.setFocusable(false);
            menuButton.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the call to PopupMenuLayout.hide, which needs bind() to have set the menu container.
     */
    public void hideMenu(@NonNull Context context) {
        if (menuLayout == null) {
            Logger.warn("ToolbarLayout is not initialized");
            return;
        }
        menuLayout.hide(context);
    }

    /**
     * 레이아웃을 바인딩 한다.
     *
     * @param parent 부모 view
     */
    public void bind(@NonNull View parent) {
        // Close Button
        menuCloseButton = parent.findViewById(DrawableIds.toolbar_close);

        // Back, Title Layout
        iconView = parent.findViewById(DrawableIds.toolbar_icon);
        titleView = parent.findViewById(DrawableIds.toolbar_title);

        // Back Button
        backButton = parent.findViewById(DrawableIds.toolbar_back);
        backContainer = parent.findViewById(DrawableIds.toolbar_back_container);

        // Menu Button, Menu Container Layout
        menuButton = parent.findViewById(DrawableIds.toolbar_menu);
        // The popup menu is bound against the same parent, so its overlay and container must sit
        // under this view too.
        menuLayout.bind(parent);
    }

    /**
     * 메뉴가 보이는지 확인한다.
     *
     * @return true=보임 false=감춤
     */
    public boolean isMenuShown() {
        // Returns true while the hide animation runs, because the container stays VISIBLE until it
        // ends.
        if (menuLayout == null) {
            Logger.warn("ToolbarLayout is not initialized");
            return false;
        }

        return menuLayout.isShown();
    }

    /**
     * 모드와 플래그 설정
     *
     * @param activity activity
     * @param flag     FLAG_* 조합
     */
    public void configure(@NonNull Activity activity, int flag) {
        // Before bind() these views are null, so configuration is skipped with a warning.
        if ((backButton == null) || (backContainer == null) || (menuButton == null) || (menuLayout == null)) {
            Logger.warn("ToolbarLayout is not initialized");
            return;
        }

        // FLAG_NONE hides both the back and menu buttons and empties the menu. Passing null is
        // allowed here because populate() returns before it uses the activity.
        if (flag == FLAG_NONE) {
            setBackListener(null);
            setMenuListener(null);
            menuLayout.populate(null, null);
            return;
        }
        // The back button is shown whenever the FLAG_BACK bit is set, whatever other bits come
        // with it.
        final View.OnClickListener backClickListener = ((flag & FLAG_BACK) != 0)
                ? new BackClickListener(this, activity)
                : null;
        setBackListener(backClickListener);

        // A flag of exactly FLAG_BACK means no menu. If other bits are also set, the code goes on
        // to build the menu.
        if (flag == FLAG_BACK) {
            setMenuListener(null);
            menuLayout.populate(null, null);
            return;
        }

        // Items are added in a fixed order (Setting, About, AutoConn, WindowIntro), whatever the
        // bit order. For FLAG_BACK | FLAG_ABOUT (0x05), the list holds only the About item.
        final ArrayList<MenuItem> itemList = new ArrayList<>();
        if ((flag & FLAG_SETTING) != 0) {
            itemList.add(PopupMenuLayout.createSettingItem(activity));
        }
        if ((flag & FLAG_ABOUT) != 0) {
            itemList.add(PopupMenuLayout.createAboutItem(activity));
        }
        if ((flag & FLAG_AUTO_CONN) != 0) {
            itemList.add(PopupMenuLayout.createAutoConnItem(activity));
        }
        if ((flag & FLAG_WINDOW_INTRO) != 0) {
            itemList.add(PopupMenuLayout.createWindowIntroItem(activity));
        }

        // The menu button is enabled even if no menu bit matched, as with a flag of 0x20. With an
        // empty list the container has no children and show() returns at once, so taps do nothing.
        menuLayout.populate(activity, itemList);
        final View.OnClickListener menuClickListener = new MenuToggleClickListener(this);
        setMenuListener(menuClickListener);
    }

    /**
     * 타이틀 바 문자 설정
     *
     * @param resId string resource
     */
    public void setTitleRes(@StringRes int resId) {
        if (titleView == null) {
            Logger.warn("ToolbarLayout is not initialized");
            return;
        }
        titleView.setText(resId);
    }

    /**
     * 타이틀 바 문자 설정
     *
     * @param value 문자열
     */
    public void setTitle(CharSequence value) {
        if (titleView == null) {
            Logger.warn("ToolbarLayout is not initialized");
            return;
        }
        titleView.setText(value);
    }

    /**
     * 보이는 부분 설정
     *
     * @param flag
     *            1: 아이콘 표시, 2: 타이틀 숨김
     */
    public void setVisibleItems(int flag) {
        // Zero leaves visibility unchanged. Bit 1 (the FLAG_BACK value) shows the icon, and its
        // absence hides it. Bit 2 (the FLAG_SETTING value) hides the title, and nothing here shows
        // the title again.
        if (flag == 0) {
            return;
        }
        if ((flag & FLAG_BACK) != 0) {
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }

        if ((flag & FLAG_SETTING) != 0) {
            titleView.setVisibility(View.GONE);
        }
    }

    /**
     * 메뉴를 연다.
     *
     * @param context activity context
     */
    public void showMenu(@NonNull Context context) {
        // The menu opens only if populate() left rows in the container.
        if (menuLayout == null) {
            Logger.warn("ToolbarLayout is not initialized");
            return;
        }
        menuLayout.show(context);
    }

    /**
     * Field initialisers run before this body, so menuLayout already exists when bind() uses it.
     */
    public ToolbarLayout(@NonNull View parent) {
        bind(parent);
    }
}
