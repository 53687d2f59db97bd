/*
 * Entry screen for choosing a service window. onCreate clears the saved request inputs and the
 * photo and video selections, then builds the views and checks the network. Offline, it shows an
 * alert whose button exits the app. On mobile data it asks for confirmation first; otherwise it
 * calls checkUpdateThenContinue, which either starts an update check or sends DEFAULT_STATE to
 * updateHandler. Dialog and alert buttons come back through onEventDelivery using the EVENT_
 * codes. The chosen index is saved under pref_window_key in onPause, the key that
 * WindowRequestActivity reads.
 */
package com.raltetix.rs.activity.edit;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.raltetix.rc.rcvp.core.util.NetworkUtils;
import com.raltetix.rs.activity.RCAbstractActivity;
import com.raltetix.rs.preferences.ServerSettings;
import com.raltetix.rs.update.UpdateManager;
import com.raltetix.rtc.ColorIds;
import com.raltetix.rtc.DrawableIds;
import com.raltetix.rtc.LayoutIds2;
import com.raltetix.rtc.StringIds;

import java.util.ArrayList;

import appstate.AppState;
import logging.Logger;
import reservation.ReservationData;

public class WindowIntroActivity extends RCAbstractActivity {

	private static final String TAG = "WindowIntroActivity";
	
	public static final String EXTRA_STAY_OPTION = "stay_option";
	
	/**
	 * Event ids handled in onEventDelivery; several of them are the button ids of the alerts and
	 * the list dialog shown by this class.
	 */
	public static final int EVENT_BACK_UPDATE = 1001;
	public static final int EVENT_UPDATE_CHECK = 1002;
	public static final int EVENT_CONNECT = 1004;
	public static final int EVENT_ITEM_SELECTED = 1008;
	public static final int EVENT_UPDATE_DONE = 1012;
	public static final int EVENT_RETRY = 1013;
	
	/**
	 * DEFAULT_STATE is both the message sent to updateHandler and the value that finish puts back
	 * into state.
	 */
	private static final int DEFAULT_STATE = 10;
	private static final int STATE_ONE = 1;
	private static final int STATE_TWO = 2;
	private static final int STATE_THREE = 3;
	
	private int state = DEFAULT_STATE;
	
	private Button confirmButton = null;
	private TextView statusText = null;
	private ViewGroup container = null;
	
	private ReservationData[] items = null;
	
	private Handler handler = null;
	
	/**
	 * -1 means no window has been picked. EVENT_ITEM_SELECTED sets this field, and onPause stores
	 * any other value.
	 */
	public int selectedIndex = -1;
	
	/**
	 * EXTRA_STAY_OPTION 인텐트 값. WindowRequestActivity 에서 돌아올 때 true 로 지정된다.
	 * */
	private boolean stayOption = false;
	
	private WindowIntroGatewayObserver updater = null;
	
	/**
	 * These static accessors and invoke methods let other classes in this package read and change
	 * private fields and run private steps.
	 */
	static Button getConfirmButton(WindowIntroActivity activity) {
		return activity.confirmButton;
	}
	
	static Handler getHandler(WindowIntroActivity activity) {
		return activity.handler;
	}
	
	static WindowIntroGatewayObserver getUpdater(WindowIntroActivity activity) {
		return activity.updater;
	}
	
	static int getState(WindowIntroActivity activity) {
		return activity.state;
	}
	
	static boolean isStayOption(WindowIntroActivity activity) {
		return activity.stayOption;
	}
	
	static Handler getUpdateHandler(WindowIntroActivity activity) {
		return activity.updateHandler;
	}
	
	static ReservationData[] getItems(WindowIntroActivity activity) {
		return activity.items;
	}
	
	static void setState(WindowIntroActivity activity, int state) {
		activity.state = state;
	}
	
	static void setItems(WindowIntroActivity activity, ReservationData[] items) {
		activity.items = items;
	}
	
	static void invokeCheckSelection(WindowIntroActivity activity) {
		activity.openRequestWindow();
	}
	
	static void invokeShowItemPicker(WindowIntroActivity activity) {
		activity.showWindowList();
	}
	
	/**
	 * When an update is needed, the update check and its observer take over the next step;
	 * otherwise DEFAULT_STATE goes straight to updateHandler, as it does for EVENT_RETRY.
	 */
	public void checkUpdateThenContinue(){
		if (needsUpdate()) {
			UpdateManager.checkForUpdate(this, new UpdateStateObserver(this));
			return;
		}
		updateHandler.sendEmptyMessage(DEFAULT_STATE);
	}
	
	// 창 목록이 있으면 요청 화면으로 이동하고, 없으면 알림을 띄운다.
	private void openRequestWindow() {
		if (items != null && items.length > 0) {
			startRequestWindow();
			return;
		}
		showAlert(getString(StringIds.notice_title), getString(StringIds.check_input_message), getString(StringIds.ok_button), 1000);
	}
	
	private void showWindowList() {
		// This relies on items being set. Names follow the order of items, so the index the dialog
		// returns with EVENT_ITEM_SELECTED indexes items directly; selectedIndex pre-selects the
		// current choice, or none when it is -1.
		ArrayList<String> names = new ArrayList<String>();
		for (int i = 0; i < items.length; i++) {
			names.add(items[i].windowName);
		}
		showListDialog(getString(StringIds.window_list_title), names, selectedIndex, getString(StringIds.select_button), EVENT_ITEM_SELECTED, getString(StringIds.cancel_button));
	}
	
	private void startAutoConnect() {
		
		Logger.info("start IntroActivity");
		Intent intent = new Intent(this, AutoConnActivity.class);
		// CLEAR_TOP together with finish removes this screen once the auto-connect screen starts.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
	
    private void startRequestWindow() {

        Logger.info("start IntroActivity");
        Intent intent = new Intent(this, WindowRequestActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

	/**
	 * Field initialisers run when the activity is constructed, before onCreate, so
	 * checkUpdateThenContinue can already send to this handler.
	 */
	private Handler updateHandler = new WindowIntroResponseHandler(this);	
	
	public Handler eventHandler = new WindowIntroWebHandler(this); 
	
	@Override
	protected void initExtraViews() {
	}

	@Override
	public void finish() {
		// After this reset, getUpdater and getHandler return null for any holder of this activity
		// that calls them later.
		state = DEFAULT_STATE;
		updater = null;
		handler = null;
		super.finish();
	}

	public Handler mainHandler = new WindowIntroDialogHandler(this);

	@Override
	public void onEventDelivery(int _eventID, int _data) {
		super.onEventDelivery(_eventID, _data);
		switch(_eventID) {
    	case EVENT_CONNECT:{
    		startAutoConnect();
    		break;
    	}
    	
    	case EVENT_ITEM_SELECTED:{
    		// The index is stored even when negative or when items is empty; the label, colour and
    		// button change only for a non-negative index with items present. For example, a
    		// returned 2 shows items[2].windowName and enables confirm.
    		selectedIndex = _data;
    		if(items != null && items.length > 0 && selectedIndex>=0) {
    			statusText.setText(items[selectedIndex].windowName);
    			statusText.setTextColor(getResources().getColor(ColorIds.selected_text));
    			confirmButton.setEnabled(true);
    		}
    		break;
    	}	
    	
    	case EVENT_UPDATE_CHECK: {
    		
    		checkUpdateThenContinue();
    		break;
    		
    	}
    	case EVENT_UPDATE_DONE: {
    		UpdateManager.installUpdate();
    		break;
    	}
    	case EVENT_RETRY:{
    		// A retry resends DEFAULT_STATE, the same message checkUpdateThenContinue sends when
    		// no update is needed.
    		updateHandler.sendEmptyMessage(DEFAULT_STATE);
    		break;
    	}
    	case EVENT_BACK_UPDATE: { 
    		goBack();
    		break;
    	}
    	default:
    		Logger.debug(" No Event Number : " + _eventID);
    		
    	}
	}

	
	private void goBack() {
		exitApp();
	}

	@Override
	protected void initViews() {
		super.initViews();
		updateTitle(null, false, true);
		
		confirmButton = findViewById(DrawableIds.confirm_button);
		// Confirm starts disabled; in this class, only EVENT_ITEM_SELECTED with a valid index
		// enables it.
		confirmButton.setEnabled(false);
		confirmButton.setOnClickListener(new WindowIntroClickListener(this));
		statusText = findViewById(DrawableIds.window_name_text);
		
		statusText.setHintTextColor(getResources().getColor(ColorIds.hint_text));

		container = findViewById(DrawableIds.window_select_layout);
		container.setOnClickListener(new WindowIntroOkClickListener(this));
		settingButton.setVisibility(View.VISIBLE);
		autoConnButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// AppState.state is set to 0 on back and to 2 in onResume.
		AppState.state = 0;
		goBack();
	}

	@Override
	public void onConfigurationChanged(Configuration _newConfig) {
		super.onConfigurationChanged(_newConfig);
	}

	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(LayoutIds2.activity_window_intro);
		
		// Resetting these statics starts a fresh request, because WindowRequestActivity refills
		// its inputs from savedInputA and savedInputB.
		selectedIndex = -1;
		WindowRequestActivity.savedInputA = null;
		WindowRequestActivity.savedInputB = null;
		MultiPhotoSelectActivity.selectedItems = new ArrayList<String>();
		VideoSelectActivity.selectedVideos = new ArrayList<String>();
		
		initViews();
		setHelperEnabled(true);
		
		// stayOption and the two observers are set before the network checks, so they exist even
		// when onCreate returns early.
		stayOption = getIntent().getBooleanExtra(EXTRA_STAY_OPTION, false);
		updater = new WindowIntroGatewayObserver(this);
		handler = new WindowIntroErrorHandler(this);

		if (false == NetworkUtils.isConnected((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))) {
			// The alert's button sends EVENT_BACK_UPDATE, which ends in exitApp through goBack.
			showAlert(null, getString(StringIds.network_unavailable_message), getString(StringIds.ok_button), EVENT_BACK_UPDATE);
			return;
		}
		
		if(NetworkUtils.isMobileConnected(NetworkUtils.getConnectivityManager(this).getActiveNetworkInfo())) {		
			// On mobile data, the update check waits for the user; the alert's button sends
			// EVENT_UPDATE_CHECK, which calls checkUpdateThenContinue.
			showCancelableAlert(getString(StringIds.mobile_network_title), getString(StringIds.mobile_network_message), getString(StringIds.ok_button), EVENT_UPDATE_CHECK, true);
			return;
		}
		
		checkUpdateThenContinue();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// With no pick, the previous value under pref_window_key is kept;
		// WindowRequestActivity.initViews reads that key as its selectedIndex.
		if (selectedIndex != -1) {
			getUtil().putInt("pref_window_key", selectedIndex);
		}
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppState.state = 2;
	}

	public boolean needsUpdate() {
		
		// With auto update off, the answer is false. Otherwise the Update extra decides and reads
		// false when the key is absent, while an intent with no extras at all counts as true. For
		// example, extras without an Update key return false.
		if(!ServerSettings.getInstance().isAutoUpdate()) {
			return false;
		}
		
		Bundle extras = getIntent().getExtras();
		if(extras != null) {
			return 	extras.getBoolean("Update");
		}
		
		return true;
	}
}
