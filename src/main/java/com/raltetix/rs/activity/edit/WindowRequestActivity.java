/*
 * Request form for the window picked on the intro screen. initViews loads the window list from
 * SupportGateway and the index stored under pref_window_key, and reads the view-only extra. It
 * also restores both inputs from static fields that onPause fills. Submitting validates the
 * required input, then either finishes in view-only mode or posts DEFAULT_STATE or STATE_ONE to
 * eventHandler. The static invoke methods expose showResult, showError, startStandBy and
 * startBooking to other classes in the package. Alert buttons come back through onEventDelivery,
 * which books, retries with STATE_FOUR, returns to the intro or exits.
 */
package com.raltetix.rs.activity.edit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.raltetix.rs.activity.RCAbstractActivity;
import com.raltetix.rs.net.web.SupportGateway;
import com.raltetix.rtc.DimenIds;
import com.raltetix.rtc.DrawableIds;
import com.raltetix.rtc.LayoutIds2;
import com.raltetix.rtc.ResourceIds;
import com.raltetix.rtc.StringIds;

import appstate.AppState;
import logging.Logger;
import reservation.ReservationData;

public class WindowRequestActivity extends RCAbstractActivity {
private static final String TAG = "WindowRequestActivity";
	
	/**
	 * When true, confirm only finishes, the title switches to the view title, cancel is hidden,
	 * and back finishes instead of returning to the intro.
	 */
	public static final String EXTRA_VIEW_OPTION = "view_option";
	
	/**
	 * Event ids handled in onEventDelivery; EVENT_BOOKING and EVENT_RETRY_RESULT are the button
	 * ids of the alerts from showResult.
	 */
	public static final int EVENT_CONNECT = 1001;
	public static final int EVENT_BACK_INTRO = 1004;
	public static final int EVENT_BOOKING = 1009;
	public static final int EVENT_RETRY_RESULT = 1010;
	public static final int EVENT_STANDBY = 1013;
	
	/**
	 * Message ids posted to eventHandler: DEFAULT_STATE from confirm, STATE_ONE from requestJoin,
	 * and STATE_FOUR from showResult and retry. STATE_TWO is also the value finish leaves in
	 * state.
	 */
	private static final int DEFAULT_STATE = 20;
	private static final int STATE_ONE = 21;
	private static final int STATE_TWO = 30;
	private static final int STATE_THREE = 31;
	private static final int STATE_FOUR = 50;
	
	/**
	 * windowStatus codes handled by showResult. Codes 4 to 6 are written as literals below.
	 */
	private static final int RESULT_ONE = 1;
	private static final int RESULT_TWO = 2;
	private static final int RESULT_THREE = 3;
	
	private int state = DEFAULT_STATE;
	
	/**
	 * Static so typed text outlives this screen: onPause writes them, initViews reads them back,
	 * and WindowIntroActivity.onCreate clears them.
	 */
	public static String savedInputA = null;
	public static String savedInputB = null;
	
	private Button confirmButton = null;
	private Button cancelButton = null;
	private EditText inputA = null;;
	private EditText inputB = null;
	
	private int count = 0;
	
	private ReservationData[] items = null;
	private Handler handler = null;
	/**
	 * Index into items read from pref_window_key, or -1 when nothing was stored.
	 */
	private int selectedIndex = -1;
	
	private boolean viewOnly = false;
	
	/**
	 * Created in onCreate after initViews and set to null again in finish.
	 */
	private WindowConnectObserver helper = null;
	
	public Handler mainHandler = new WindowResponseHandler(this);
	
	private Handler eventHandler = new WindowRequestHandler(this); 
	
	/**
	 * Static accessors and invoke methods give other classes in this package access to private
	 * fields and steps.
	 */
	static int getCount(WindowRequestActivity activity) {
		return activity.count;
	}
	
	static Handler getHandler(WindowRequestActivity activity) {
		return activity.handler;
	}
	
	static EditText getInputB(WindowRequestActivity activity) {
		return activity.inputB;
	}
	
	static EditText getInputA(WindowRequestActivity activity) {
		return activity.inputA;
	}
	
	static WindowConnectObserver getHelper(WindowRequestActivity activity) {
		return activity.helper;
	}
	
	static int getSelectedIndex(WindowRequestActivity activity) {
		return activity.selectedIndex;
	}
	
	static int getState(WindowRequestActivity activity) {
		return activity.state;
	}
	
	static Handler getEventHandler(WindowRequestActivity activity) {
		return activity.eventHandler;
	}
	
	static ReservationData[] getItems(WindowRequestActivity activity) {
		return activity.items;
	}
	
	static void setState(WindowRequestActivity activity, int state) {
		activity.state = state;
	}
	
	static void invokeRequestJoin(WindowRequestActivity activity) {
		activity.requestJoin();
	}
	
	static void callConfirmOrFinish(WindowRequestActivity activity) {
		activity.confirmOrFinish();
	}
	
	static void invokeShowResult(WindowRequestActivity activity) {
		activity.showResult();
	}
	
	static void invokeShowError(WindowRequestActivity activity, int retCode) {
		activity.showError(retCode);
	}
	
	static void invokeStartStandBy(WindowRequestActivity activity) {
		activity.startStandBy();
	}
	
	static void invokeStartBooking(WindowRequestActivity activity) {
		activity.startBooking();
	}
	
	@Override
	protected void initExtraViews() {
	}

	/**
	 * 지정화면 확인 버튼 클릭 이벤트 처리.
	 * viewOnly가 true이면 finish(), 아니면 DEFAULT_STATE 메시지를 보낸다.
	 */
	private void confirmOrFinish() {
		if(!validateInput()) return; // 값이 잘못 들어가면 처리하지 않고 리턴해 버린다.
		
		if(viewOnly) {
			finish();
		}else {
			setHelperEnabled(true);
			eventHandler.sendEmptyMessage(DEFAULT_STATE);
		}
	}
	
	private void startIntro() {

		Logger.info("start IntroActivity");
		Intent intent = new Intent(this, IntroActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
	
	private void requestJoin() {
		if(!validateInput()) return; // 값이 잘못 들어가면 처리하지 않고 리턴해 버린다.
		
		setHelperEnabled(true);
		eventHandler.sendEmptyMessage(STATE_ONE);
	}

	private boolean validateInput(){
		// Only inputA is checked, so inputB may be left empty; a failed check shows the notice
		// alert and makes every caller stop.
		String sId = inputA.getText().toString();
		if (sId == null || sId.equals("")) {
			showAlert(getString(StringIds.notice_title), getString(StringIds.check_input_message), getString(StringIds.ok_button), 1000);
			return false;
		}
		
		return true;
	}
	
	private void goBack() {
		exitApp();
	}

	private void showResult(){
		Logger.verbose("resultAvailable : " + items[selectedIndex].windowStatus);
		// The status picks the alert. Statuses 1 and 6 show the wait message when waitMinute is
		// above 0, and otherwise post STATE_FOUR. Statuses 2 and 5 show the unavailable message,
		// and 3 and 4 show the closed message. A booking button appears when reservationPossible
		// is 1, except for statuses 5 and 6. Any other status shows nothing. For example, status 1
		// with waitMinute 7, waitNumber 3 and reservationPossible 1 formats 7 and 3 into the
		// message, with buttons for booking and continue.
		switch (items[selectedIndex].windowStatus) {
		case RESULT_ONE:{
			int sWaitingTime = items[selectedIndex].waitMinute;
			
			// A positive waitMinute shows the wait message with waitMinute and waitNumber. Zero or
			// less goes straight to STATE_FOUR. reservationPossible 1 adds a booking button.
			if (sWaitingTime > 0) {
				/* 예약 시 */
				String sMsg = String.format(getString(StringIds.waiting_time_format), 
						items[selectedIndex].waitMinute, items[selectedIndex].waitNumber);
				if(items[selectedIndex].reservationPossible == 1) {
					showAlertWithTwoButtons(getString(StringIds.notice_title), sMsg, 
							getString(StringIds.booking_button), EVENT_BOOKING, 
							getString(StringIds.continue_button), EVENT_RETRY_RESULT);
				}else {
					showAlertWithTwoButtons(getString(StringIds.notice_title), sMsg, 
							getString(StringIds.dismiss_button), 1000, 
							getString(StringIds.continue_button), EVENT_RETRY_RESULT);
				}
			} else {
				eventHandler.sendEmptyMessage(STATE_FOUR);
			}
			break;
		}
		case RESULT_TWO: {
			if(items[selectedIndex].reservationPossible == 1) {
				showAlertWithTwoButtons(getString(StringIds.notice_title), 
						getString(StringIds.support_unavailable_message), 
						getString(StringIds.booking_button), EVENT_BOOKING, 
						getString(StringIds.ok_button), 1000);
			}else {
				showAlert(getString(StringIds.notice_title), 
						getString(StringIds.support_unavailable_message), 
						getString(StringIds.ok_button), 1000);
			}
			break;
		}
		case RESULT_THREE: {
			if(items[selectedIndex].reservationPossible == 1) {
				showAlertWithTwoButtons(getString(StringIds.notice_title), 
						getString(StringIds.support_closed_message), 
						getString(StringIds.booking_button), EVENT_BOOKING, 
						getString(StringIds.ok_button), 1000);
			}else {
				showAlert(getString(StringIds.notice_title), 
						getString(StringIds.support_closed_message), 
						getString(StringIds.ok_button), 1000);
			}
			break;
		}
		case 4: {
			if(items[selectedIndex].reservationPossible == 1) {
				showAlertWithTwoButtons(getString(StringIds.notice_title), getString(StringIds.support_closed_message), 
						getString(StringIds.booking_button), EVENT_BOOKING, 
						getString(StringIds.ok_button), 1000);
			}else {
				showAlert(getString(StringIds.notice_title), getString(StringIds.support_closed_message), 
						getString(StringIds.ok_button), 1000);
			}
			break;
		}
		case 5: {
			showAlert(getString(StringIds.notice_title), 
					getString(StringIds.support_unavailable_message), 
					getString(StringIds.ok_button), 1000);
			break;
		}
		case 6: {
			/* 예약 시 */
			if (items[selectedIndex].waitMinute > 0) {
				String sMsg = String.format(getString(StringIds.waiting_time_format), 
						items[selectedIndex].waitMinute, items[selectedIndex].waitNumber);
				
				showAlertWithTwoButtons(getString(StringIds.notice_title), sMsg, 
						getString(StringIds.dismiss_button), 1000, 
						getString(StringIds.continue_button), EVENT_RETRY_RESULT);
			} else {
				eventHandler.sendEmptyMessage(STATE_FOUR);
			}
			break;
		}
		}
	}
	
	private void showError(int retCode) {
		String sMsg = null;
		
		// Each known code fills its own format with the code itself; for example, 806 goes into
		// error_806_format. Any other code is logged and still shows the alert, with an empty
		// message.
		switch(retCode) {
		case 409 :
			sMsg = String.format(getString(StringIds.error_409_format), retCode);
			break;
		case 806 :
			sMsg = String.format(getString(StringIds.error_806_format), retCode);
			break;
		case 901 :
			sMsg = String.format(getString(StringIds.error_901_format), retCode);
			break;
		case 999 :
			sMsg = String.format(getString(StringIds.error_999_format), retCode);
			break;
		default :
			Logger.debug("Ignore error retCode : " + retCode);
			sMsg = "";
			break;
		}
		showAlert(getString(StringIds.notice_title), sMsg, getString(StringIds.ok_button), 1000);
	}
	
	private void startStandBy(){
		Logger.info("start StandByActivity");
		Intent intent = new Intent(this, StandByActivity.class);
		// setFlags replaces the intent's flags where startIntro uses addFlags; on a fresh intent
		// both leave only CLEAR_TOP.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		this.finish();
	}
	
	private void startBooking() {
		Logger.info("start BookingActivity");
		// With an empty inputA, booking stops with the same notice alert and this screen stays
		// open.
		if(validateInput()) {
			Intent intent = new Intent(this, BookingActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}else {
			return;
		}
	}

	@Override
	public void  ButtonTitleLeftImage(View v) {
		// The left title image returns to the intro with the stay option set, the same path back
		// takes outside view-only mode.
		super.ButtonTitleLeftImage(v);
		startIntroWithStay();
	}

	private void startIntroWithStay() {
		Logger.info("start WindowIntroActivity");
		Intent intent = new Intent(this, WindowIntroActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// WindowIntroActivity.onCreate reads this extra into its stayOption field.
		intent.putExtra(WindowIntroActivity.EXTRA_STAY_OPTION, true);
		startActivity(intent);
		finish();
	}
	
	@Override
	public void finish() {
		// After this, getHelper and getHandler return null for any holder of this activity that
		// calls them later.
		state = STATE_TWO;
		helper = null;
		handler = null;
		super.finish();
	}

	@Override
	public void onEventDelivery(int _eventID, int _data) {
		super.onEventDelivery(_eventID, _data);
		switch(_eventID) {
		case EVENT_CONNECT:{
			goBack();
			break;
		}
		case EVENT_BOOKING:{
			startBooking();
			break;
		}
			
		case EVENT_BACK_INTRO:{
			startIntro();
			break;
		}		
		case EVENT_RETRY_RESULT: {
			// Continue on the wait alert posts STATE_FOUR, the same message showResult posts when
			// there is no wait.
			eventHandler.sendEmptyMessage(STATE_FOUR);
			break;
		}
		default: 
			Logger.debug(" No Event Number : " + _eventID);
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		items = SupportGateway.getInstance().getWindows(this);
		// The stored index comes from WindowIntroActivity.onPause, and -1 when the key is absent.
		selectedIndex = getUtil().getInt("pref_window_key", -1);
		
		
		// viewOnly must be read before the cancel-button check below, whose short-circuit skips
		// items[selectedIndex] in view-only mode.
		viewOnly = getIntent().getBooleanExtra(EXTRA_VIEW_OPTION, false);
		if(viewOnly) {
			updateTitle(getResources().getString(StringIds.view_title), false, false);	
		}else {
			updateTitle(getResources().getString(StringIds.request_title), false, true);
		}
		
		confirmButton = findViewById(DrawableIds.request_button);
		confirmButton.setOnClickListener(new RequestButtonListener(this));
		
		cancelButton = findViewById(DrawableIds.cancel_button);
		cancelButton.setOnClickListener(new WindowRequestClickListener(this));
		
		// Outside view-only mode, a valid stored index into items is required here. View-only mode
		// or reservationPossible 0 uses a single button: cancel is hidden, the width is set in landscape
		// and the top margin in portrait.
		if(viewOnly || items[selectedIndex].reservationPossible == 0) {
			cancelButton.setVisibility(View.GONE);	
			confirmButton.setBackgroundResource(DimenIds.single_button_background);
			if(isLandscape()) {
				ViewGroup.LayoutParams params = confirmButton.getLayoutParams();
				params.width = getResources().getDimensionPixelSize(ResourceIds.single_button_width);
				confirmButton.setLayoutParams(params);
			}else {
				LinearLayout.LayoutParams params = null;
				View ll = findViewById(DrawableIds.button_layout);
				params = (LinearLayout.LayoutParams)ll.getLayoutParams();
				params.topMargin = getResources().getDimensionPixelSize(ResourceIds.button_layout_top_margin);
				ll.setLayoutParams(params);
				
			}
		}
		
		inputA = findViewById(DrawableIds.required_input);
		
		// A null saved value means a fresh request, so inputA is cleared; in that case inputB is
		// left as it is.
		if(savedInputA != null) {
			inputA.setText(savedInputA);
		}else {
			inputA.setText("");
		}
		
		inputB = findViewById(DrawableIds.optional_input);
		if(savedInputB != null) {
			inputB.setText(savedInputB);
		}
		ScrollView scrollView = findViewById(DrawableIds.scroll_view); 
		inputB.setOnTouchListener(new ScrollTouchListener(this, scrollView));

		settingButton.setVisibility(View.VISIBLE);
		autoConnButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if(viewOnly) {
			finish();
		}else {
			startIntroWithStay();	
		}
	}

	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(LayoutIds2.activity_window_request);
		
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
		
		// initViews runs while helper and handler are still null; both are created right after it
		// and cleared again in finish.
		initViews();
		helper = new WindowConnectObserver(this);
		handler = new ErrorHandler(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saved on every pause, including the one before finish, so coming back refills both
		// fields until WindowIntroActivity.onCreate clears them.
		savedInputA = inputA.getText().toString();
		savedInputB = inputB.getText().toString();	
	}

	@Override
	protected void onResume() {
		super.onResume();
		// AppState.state is 3 while this screen is resumed, and 2 on the intro screen.
		AppState.state = 3;
		System.gc();
	}

}
