/*
 * Base activity that supplies a shared title bar, an animated drop-down menu with four navigation
 * buttons, dialogs and a status notification. initViews looks up the views and attaches the
 * listener classes, and the title, menu and image methods then dereference those views. The menu
 * opens and closes from the right title image or the hardware menu key. It closes through a hide
 * animation followed by a delayed HideMenuTask. List dialogs are built by ListDialogTask through
 * package-level static accessors, and the single tracked option dialog is dismissed in onStop.
 */
package com.raltetix.rs.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.raltetix.rc.rcvp.core.ui.activity.RCActivity;
import com.raltetix.rc.rcvp.core.ui.dialog.SimpleDialogBuilder;
import com.raltetix.rc.rcvp.impl.ui.util.ProgressLayout;
import com.raltetix.rs.activity.edit.AboutActivity;
import com.raltetix.rs.activity.edit.AutoConnActivity;
import com.raltetix.rs.activity.edit.IntroActivity;
import com.raltetix.rs.activity.edit.SettingActivity;
import com.raltetix.rs.activity.edit.WindowIntroActivity;
import com.raltetix.rs.dialog.OptionDialog;
import com.raltetix.rs.dialog.OptionDialogBuilder;
import com.raltetix.rs.util.PrefStore;
import com.raltetix.rtc.AnimIds;
import com.raltetix.rtc.DimenIds;
import com.raltetix.rtc.ResourceIdsPrimary;
import com.raltetix.rtc.ViewIds;
import appstate.AppState;
import logging.Logger;

import java.util.ArrayList;

/**
 * RC의 모든 액티비티 클래스는 이 클래스를 상속받아 구현하도록 한다.
 */
public abstract class RCAbstractActivity extends RCActivity {
    public final static int FLAG_ZERO = 0;
    public final static int FLAG_ONE = 1;
    public final static int DEFAULT_ZERO = 0;
    public final static int DEFAULT_ONE = 1;
    /**
     * A fixed id with no tag means each showNotification call replaces the earlier notification
     * instead of adding another.
     */
    public static final int NOTIFICATION_ID = 1000;
    /**
     * The builder at notification time and the channel created on Android O and later share this
     * id, so the notification is posted to that channel.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "notification";
    private static final String NOTIFICATION_CHANNEL_NAME = "Notifications";
    /**
     * Stays null until onCreate runs, so getUtil returns null before then.
     */
    protected PrefStore util = null;
    @Deprecated
    public final ProgressLayout uiHelper = new ProgressLayout();
    private ImageView leftImage = null;
    private ImageView rightImage = null;
    private View titleButton = null;
    private TextView titleText = null;
    /**
     * Protected so HideMenuTask in this package can set it to GONE after the hide animation.
     */
    protected ViewGroup menuLayout = null;
    protected View menuBackdrop = null;
    /**
     * The one option dialog this activity tracks. ListDialogTask replaces it through setDialog,
     * and onStop dismisses it and clears it.
     */
    private OptionDialog dialog2 = null;
    /**
     * Public button fields stay null when the inflated layout lacks the id; setClickListeners
     * skips null ones.
     */
    public ViewGroup aboutButton = null;
    /**
     * 버튼 - 자동 연결
     */
    public ViewGroup autoConnButton = null;
    /**
     * 버튼 - 창 소개
     */
    public ViewGroup windowIntroButton = null;
    public ViewGroup settingButton = null;

    /**
     * Each view is checked for null because a subclass layout may omit any of them. It must run
     * after the findViewById calls in initViews.
     */
    private void setClickListeners() {
        // Intent를 생성하여, 특정 click 이벤트 처리시 화면 전환을 위해 Listener 설정
        if (aboutButton != null)
            aboutButton.setOnClickListener(new AboutClickListener(this));

        if (autoConnButton != null)
            autoConnButton.setOnClickListener(new AutoConnClickListener(this));

        if (windowIntroButton != null)
            windowIntroButton.setOnClickListener(new WindowIntroClickListener(this));

        if (settingButton != null)
            settingButton.setOnClickListener(new SettingClickListener(this));

        if (menuBackdrop != null)
            menuBackdrop.setOnTouchListener(new MenuTouchListener(this));
    }

    /**
     * Sets only the title, items and item states. ListDialogTask adds labels and the selection
     * afterwards.
     */
    private OptionDialogBuilder buildDialog(String title, ArrayList<String> items, ArrayList<Integer> itemsStates) {
        OptionDialogBuilder optionDialogBuilder = new OptionDialogBuilder(this);
        optionDialogBuilder.setItems(items);
        optionDialogBuilder.setItemStates(itemsStates);
        optionDialogBuilder.setTitle(title);

        return optionDialogBuilder;
    }

    /**
     * Without a menu layout this does nothing. Otherwise only VISIBLE counts as open, so an
     * INVISIBLE or GONE menu is shown.
     */
    private void toggleMenu() {
        if (menuLayout == null)
            return;
        if (menuLayout.getVisibility() == View.VISIBLE) {
            setMenuVisible(false);
        } else {
            setMenuVisible(true);
        }
    }

    protected abstract void initExtraViews();

    /**
     * These static accessors let ListDialogTask read and replace the private dialog field and
     * reach the private builder method.
     */
    static OptionDialog getDialog(RCAbstractActivity activity) {
        return activity.dialog2;
    }

    static void setDialog(RCAbstractActivity activity, OptionDialog dialog) {
        activity.dialog2 = dialog;
    }

    static OptionDialogBuilder createDialogFor(RCAbstractActivity activity, String title, ArrayList items, ArrayList itemsStates) {
        return activity.buildDialog(title, items, itemsStates);
    }

    /**
     * Single-button alert that passes false for canceledOnTouchOutside, so the dialog stays
     * cancelable.
     */
    @Deprecated
    public void showAlert(final String title,
                          final String message,
                          final String confirmLabel,
                          final int respnseCode) {
        showCancelableAlert(title, message, confirmLabel, respnseCode, false);
    }

    /**
     * Two-button alert that passes false for canceledOnTouchOutside, so the dialog stays
     * cancelable.
     */
    @Deprecated
    public void showAlertWithTwoButtons(final String title,
                                        final String message,
                                        final String confirmLabel,
                                        final int codeA,
                                        final String cancelLabel,
                                        final int codeB) {
        showAlertDialog(title, message, confirmLabel, codeA, cancelLabel, codeB, false);
    }

    public void ButtonTitleLeftImage(View v) {
        Logger.info("Left Title Image");
    }

    /**
     * The right title image is the on-screen way to open or close the menu.
     */
    public void ButtonTitleRightImage(View v) {
        Logger.info("Right Title Image");
        toggleMenu();
    }

    @Deprecated
    public void showAlertDialog(final String title,
                                final String message,
                                final String positiveLabel,
                                final int positiveCode,
                                final String negativeLabel,
                                final int negativeCode,
                                final boolean canceledOnTouchOutside) {
        // Each button delivers its own code through onEventDelivery when clicked.
        SimpleDialogBuilder dialog = new SimpleDialogBuilder(this);
        dialog.setTitleText(title);
        dialog.setMessageText(message);

        dialog.setNegativeButtonText(positiveLabel, new FirstButtonListener(this, positiveCode));
        dialog.setPositiveButtonText(negativeLabel, new SecondButtonListener(this, negativeCode));
        // setCancelable receives the negation: true makes the dialog non-cancelable, and false
        // keeps it cancelable.
        dialog.setCancelable(!canceledOnTouchOutside);
        showSimpleDialog(dialog);

    }

    @Deprecated
    protected void showCancelableAlert(final String title,
                                       final String message,
                                       final String cancelLabel,
                                       final int respnseCode,
                                       final boolean canceledOnTouchOutside) {
        SimpleDialogBuilder dialog = new SimpleDialogBuilder(this);
        dialog.setTitleText(title);
        dialog.setMessageText(message);
        dialog.setNegativeButtonText(cancelLabel, new SingleButtonListener(this, respnseCode));

        // Same negation as in showAlertDialog: passing true makes the alert non-cancelable.
        dialog.setCancelable(!canceledOnTouchOutside);
        showSimpleDialog(dialog);
    }

    /**
     * Shows a list dialog that has a confirm button and a cancel button.
     *
     * @param title         dialog title
     * @param items         list entries
     * @param currentOption index of selection
     * @param confirmLabel  confirm button text
     * @param responseCode  code delivered with the confirm button
     * @param cancelLabel   cancel button text
     */
    protected void showListDialog(final String title,
                                  final ArrayList<String> items,
                                  final int currentOption,
                                  final String confirmLabel,
                                  final int responseCode,
                                  final String cancelLabel) {
        // Passes null item states, so no per-item state is given to the builder.
        showListDialogOnUiThread(title, items, null, currentOption, confirmLabel, responseCode, cancelLabel);
    }

    protected void showListDialogOnUiThread(final String title,
                                            final ArrayList<String> items,
                                            final ArrayList<Integer> selectedItem,
                                            final int currentOption,
                                            final String confirmLabel,
                                            final int responseCode,
                                            final String cancelLabel) {
        // Posting through runOnUiThread lets callers use this from any thread. The argument order
        // here fills ListDialogTask's subtitle, subtitleIcon and body slots, with currentOption
        // last.
        runOnUiThread(new ListDialogTask(this, title, items, selectedItem, confirmLabel, responseCode, cancelLabel, currentOption));
    }

    /**
     * Assumes initViews found both the menu layout and the backdrop. toggleMenu checks only the
     * layout, and this method dereferences both.
     */
    public void setMenuVisible(boolean isShow) {
        Logger.debug("show menu Animation");
        if (isShow) {
            menuLayout.setVisibility(View.VISIBLE);
            menuBackdrop.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(this, AnimIds.menuShow);
            menuLayout.startAnimation(anim);
        } else {
            // The layout stays visible while the hide animation plays.
            Animation anim = AnimationUtils.loadAnimation(this, AnimIds.menuHide);
            menuLayout.startAnimation(anim);
            // Hide the menu layout once the hide animation has had time to run.
            final Handler h = new Handler();

            h.postDelayed(new HideMenuTask(this), 300);
            // The backdrop goes at once, without animation, so it no longer takes touches while
            // the menu slides away.
            menuBackdrop.setVisibility(View.GONE);
        }
    }

    public void showNotification(String ticker, String title, String text) {
        // Tapping the notification opens IntroActivity; CLEAR_TOP finishes the activities above an
        // existing IntroActivity instance.
        Intent intent = new Intent(this, IntroActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Below Android M no flag is passed, so the PendingIntent flags stay 0.
        int immu = 0;
        // FLAG_IMMUTABLE is only set from Android M on.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            immu = PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pintent = PendingIntent.getActivity(this, FLAG_ZERO, intent, immu);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        // Auto-cancel removes the notification once it is tapped.
        builder.setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(DimenIds.notificationIcon)
                .setTicker(ticker).setAutoCancel(true)
                .setContentIntent(pintent);

        Notification n = builder.build();

        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // A channel is required on Android O and later. Creating one with the same id on every
        // call is allowed and does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
        }

        nm.notify(NOTIFICATION_ID, n);
    }

    @Deprecated
    public void setHelperEnabled(boolean b) {
        if (b) {
            uiHelper.showProgress(this);
        } else {
            uiHelper.hideProgress(this);
        }
    }

    /**
     * The default only logs. FirstButtonListener, SecondButtonListener and SingleButtonListener
     * all call it with their stored code and a key index of 0, so subclasses override it to react.
     */
    @Deprecated
    public void onEventDelivery(final int whichEvent, int calleeKeyIndex) {
        Logger.info("eventDelivery()  eventID : " + whichEvent);
    }


    /**
     * Finishes, then blocks the calling thread for 200 ms before killing its own process. An
     * interrupt only prints the trace, and the kill still happens.
     */
    public void exitApp() {
        finish();
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Process.killProcess(Process.myPid());
    }

    public PrefStore getUtil() {
        return util;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate so the activity is initialized before PrefStore receives
        // it.
        util = new PrefStore(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press toggles, because held-key repeats have a nonzero count and fall
        // through to super. For the first press, returning false reports the key as unhandled and
        // skips super.
        if (keyCode == KeyEvent.KEYCODE_MENU
                && event.getRepeatCount() == 0) {
            toggleMenu();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * findViewById returns null for ids missing from the layout, so any of these fields can be
     * null. The description setters and setClickListeners check for that, but updateTitle and the
     * resource setters do not.
     */
    protected void initViews() {
        uiHelper.bindProgress(this);

        titleText = findViewById(ViewIds.titleText);
        leftImage = findViewById(ViewIds.leftImage);
        titleButton = findViewById(ViewIds.titleButton);
        rightImage = findViewById(ViewIds.rightImage);
        menuLayout = findViewById(ViewIds.menuLayout);
        menuBackdrop = findViewById(ViewIds.menuBackdrop);
        aboutButton = findViewById(ViewIds.aboutButton);
        autoConnButton = findViewById(ViewIds.autoConnButton);
        windowIntroButton = findViewById(ViewIds.windowIntroButton);
        settingButton = findViewById(ViewIds.settingButton);

        setLeftImageDescription();
        setRightImageDescription();

        // Intent를 생성하여, 특정 click 이벤트 처리시 화면 전환을 위해 Listener 설정
        setClickListeners();
    }

    @Override
    protected void onStop() {
        // Dismissing and clearing here keeps the dialog from outliving the visible activity, and
        // the next ListDialogTask finds nothing to dismiss.
        if (dialog2 != null) {
            dialog2.dismiss();
            dialog2 = null;
        }

        super.onStop();
    }

    /**
     * Each menu navigation starts the target screen and then finishes this one, so it leaves the
     * back stack.
     */
    public void onSettingClick(View v) {
        startActivity(new Intent(this, SettingActivity.class));
        finish();
    }

    public void onAboutClick(View v) {
        // The current AppState.state is stored in AboutActivity's static nextScreen before that
        // screen starts.
        AboutActivity.nextScreen = AppState.state;
        startActivity(new Intent(this, AboutActivity.class));
        finish();
    }

    public void onAutoConnClick(View v) {
        startActivity(new Intent(this, AutoConnActivity.class));
        finish();
    }

    public void onWindowIntroClick(View v) {
        startActivity(new Intent(this, WindowIntroActivity.class));
        finish();
    }

    /**
     * Resolves the string resource and then applies the same rules as updateTitle.
     */
    public void updateTitleRes(int strTitle, boolean enableMenu, boolean restoreBt) {
        updateTitle(getString(strTitle), enableMenu, restoreBt);
    }

    /**
     * A null or empty title leaves the existing text and its visibility unchanged. The menu flag
     * makes the title button clickable and shows the left image. The restore flag shows the right
     * image or makes it INVISIBLE, which keeps its layout space.
     */
    public void updateTitle(String strTitle, boolean enableMenu, boolean restoreBt) {
        if (!TextUtils.isEmpty(strTitle)) {
            titleText.setText(strTitle);
            titleText.setVisibility(View.VISIBLE);
        }

        if (enableMenu) {
            titleButton.setClickable(true);
            leftImage.setVisibility(View.VISIBLE);
        } else {
            titleButton.setClickable(false);
            leftImage.setVisibility(View.GONE);
        }

        if (restoreBt) {
            rightImage.setVisibility(View.VISIBLE);
        } else {
            rightImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * No null check here, so the left image must exist in the layout.
     */
    protected void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    protected void setLeftImageDescription() {
        if (leftImage != null) {
            leftImage.setContentDescription(getString(ResourceIdsPrimary.leftImageDescription));
        }
    }

    /**
     * No null check here, so the right image must exist in the layout.
     */
    protected void setRightImageResource(int resId) {
        rightImage.setImageResource(resId);
    }

    protected void setRightImageDescription() {
        if (rightImage != null) {
            rightImage.setContentDescription(getString(ResourceIdsPrimary.rightImageDescription));
        }
    }
}
