/*
 * Screen shown during a support session with buttons for chat, a phone-call request and closing,
 * plus a chronometer showing how long the session has run. onCreate wires the three buttons to one
 * shared click listener, disables chat when the configuration turns it off, and starts the timer.
 * onNewIntent restarts the timer so a reused instance shows the right elapsed time. Back sends the
 * user to the home screen instead of closing, a long back press is swallowed, and onStop finishes
 * the activity. The private actions start the agent service in chat mode, close the session or
 * exit the process, or send a phone-call request event.
 */
package com.raltetix.rs.activity.edit;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;

import com.raltetix.config.AppConfig;
import com.raltetix.rs.activity.RCAbstractActivity;
import com.raltetix.rs.engine.event.EventTracker;
import com.raltetix.rs.engine.session.core.SessionManager;
import com.raltetix.rs.util.Logger;
import com.raltetix.rs.service.AgentService;
import com.raltetix.rs.service.SupportService;
import com.raltetix.rtc.rsup.R;

@SuppressWarnings({ "unused" })
public class UserActionActivity extends RCAbstractActivity {
 
	/**
	 * Chatting 이 곧 call 한다는 flag 값을 설정하기 위함.
	 */
	public static boolean callingChat;
    
	// One listener instance, built with this activity, is shared by all three buttons.
	View.OnClickListener clickListener = new UserActionClickListener(this);
	
	/**
	 * 사용자 버튼 이벤트 구분 설정
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
	    setTag("UserActionActivity");
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.useraction);
		
		findViewById(R.id.chatting).setOnClickListener(clickListener);
		// The chat button keeps its listener but is disabled when chat is turned off in the
		// configuration.
		if(!AppConfig.chatEnabled)
		((Button)findViewById(R.id.chatting)).setEnabled(false);
		
		startTimer();
		
		findViewById(R.id.phonerequest).setOnClickListener(clickListener);
		findViewById(R.id.close).setOnClickListener(clickListener);
	}
			
	/**
	 * 이미 시작한 시간부터 계산해서 보여준다.
	 */
	private void startTimer() {
		
		Chronometer rstime = (Chronometer)findViewById(R.id.rstime);
		// Converts the wall-clock session start into the chronometer's elapsed-realtime base: if
		// the session began 90000 ms ago, the base is the current elapsed time minus 90000, so the
		// display starts at 1:30.
		long firsttime = SystemClock.elapsedRealtime() - (System.currentTimeMillis() -  SupportService.startTime); 
		
		rstime.setBase(firsttime);
		rstime.start();
	}
	
	/**
	 * 채팅을 실행한다.
	 */
	private void callChatting() {

		Logger.info(logTag, "callChatting");
		
		UserActionActivity.callingChat = true;
		
		Intent agentServiceIntent = new Intent(this, AgentService.class);
    agentServiceIntent.putExtra("type", "chat");
    agentServiceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startService(agentServiceIntent);
		finish();
	}

	/**
	 * 화면을 종료시키기위한 thread를 실행시킨다.
	 */
	private void closePage() {

		// The package restart is requested first. With no session open, all notifications are
		// cleared and the process exits. With a session open, it is closed on a background thread
		// and the screen finishes.
		ActivityManager manager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
		manager.restartPackage(getPackageName());
		if (!SessionManager.sessionOpened) { 
		    Logger.info(logTag, "closePage exit");
		    NotificationManager noti = (NotificationManager)getSystemService(
                      Context.NOTIFICATION_SERVICE);
		    noti.cancelAll();
            System.exit(0);
		} else {
		    Logger.info(logTag, "closePage closeSession Thread");
		    new CloseSessionThread(this).start();
		}
		
		finish();
	}
	
	/**
	 * Agent와 전화 요청 이벤트를 전달한다.
	 */
	private void requestPhoneCall() {
		
		Logger.info(logTag, "requestPhoneCall");
		
		// The event goes out only when a session manager instance exists.
		if (SessionManager.getInstance((Context) null) != null) {
			EventTracker localefsClientEvent = SessionManager.getInstance((Context) null).eventTracker;
			
			EventTracker.sendEvent(231, 60);
		}
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		
		Logger.info(logTag, "onNewIntent");
		// A relaunch reuses this instance, so the timer base is recomputed from the session start.
		startTimer();
	}
	
	/**
	 * <code>UserActionActivity</code> 상에서 back button click 불가되게 Overring<br>.
	 */
	@Override
	public void onBackPressed() {
		
		Logger.info(logTag, "onBackPressed");
		// Back does not finish the screen; it starts the home screen, and onStop then finishes
		// this activity.
		goHome();
	}

	 @Override
	 public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		 boolean isHandled = false;			// back 키 long press는 처리된 것으로 true를 return한다.
	    switch (keyCode) {
	        case KeyEvent.KEYCODE_BACK:
	        	Logger.info(logTag, "onKeyLongPress KEYCODE_BACK");
	        	isHandled = true;
	            break;
	        default:
	        	isHandled = super.onKeyLongPress(keyCode, event);
	            break;
	    }
	    return isHandled;
	} 
	
	@Override
	public final void goHome() {
		
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.addFlags(329252864);
		startActivity(intent);
	}
	
	@Override
	protected void onStop() {
	    
		// Finishing on every stop means the screen does not survive going to the background; a new
		// launch recreates it and restarts the timer.
		super.onStop();
        Logger.info(logTag, "onStop");
        finish();
	}
}
