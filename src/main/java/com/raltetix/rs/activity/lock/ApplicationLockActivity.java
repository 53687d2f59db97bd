/*
 * Borderless lock screen whose behaviour is driven by the public static currentState. On resume,
 * once a session manager, its event tracker and the ready flag are all present, dispatchState
 * shows the layout and runs the action for that state. Those actions include releasing the lock
 * handler, applying lock, unlock or exit actions, or finishing with an exit. On pause it reports
 * the state as events, dismisses any dialog and finishes, so each showing lasts one foreground
 * period; onStop then resets the state to none. A static instance reference lets finishInstance
 * close the screen from elsewhere.
 */
package com.raltetix.rs.activity.lock;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.raltetix.rs.activity.RCAbstractActivity;
import com.raltetix.rs.activity.edit.UserActionActivity;
import com.raltetix.rs.action.ActionSender;
import com.raltetix.rs.engine.event.EventTracker;
import com.raltetix.rs.engine.session.core.SessionManager;
import com.raltetix.rs.lock.LockActions;
import com.raltetix.rs.util.AppContextHolder;
import com.raltetix.rs.util.Logger;
import com.raltetix.rs.service.AgentService;
import com.raltetix.rtc.rsup.R;

public class ApplicationLockActivity extends RCAbstractActivity {

	/**
	 * State codes stored in currentState; dispatchState acts on none, close, session, lock, unlock
	 * and exit, while the pause events also cover reconnect, request, reject and accept.
	 */
	public static final int STATE_NONE = 0;

	public static final int STATE_RECONNECT = 1;
	public static final int STATE_REQUEST = 2;
	public static final int STATE_REJECT = 3;
	public static final int STATE_ACCEPT = 4;
	public static final int STATE_CLOSE = 5;
	public static final int STATE_SESSION = 6;
	public static final int STATE_LOCK = 7;
	public static final int STATE_UNLOCK = 8;
	public static final int STATE_EXIT = 9;
	
	// finishInstance()에서 종료할 현재 instance
	private static ApplicationLockActivity instance;

	/**
	 * Reset to STATE_NONE by resetState and by onStop.
	 */
	public static int currentState = STATE_NONE;
	public static int previousState = STATE_NONE;
	
	// onPause에서 이미 finish 되었는지 표시
	private static boolean paused = false;

	/**
	 * Dismissed in onPause if set.
	 */
	private Dialog dialog;

  private final String tag = "ApplicationLockActivity";
  
	@Override
	public void onCreate(Bundle savedInstanceState) {
	  
		super.onCreate(savedInstanceState);
		// Called after super.onCreate but before setContentView, which the platform requires for
		// window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		getWindow().setAttributes(layoutParams);
		setContentView(R.layout.applock);
    // Keeps the most recently created instance so finishInstance can finish it.
    instance = this;

	}

	public static void resetState() {
		currentState = STATE_NONE;
	}

	private void setDialog(Dialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Does nothing when no instance has been created yet.
	 */
	public static void finishInstance() {
		if (instance != null) {
			instance.finish();
		}
	}
	
	private void setupWindow() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		getWindow().setAttributes(layoutParams);
		setContentView(R.layout.applock);
	}

	/**
	 * Every listed state maps to the same applock layout; reconnect, request, reject and accept
	 * fall to default and keep the current content.
	 */
	private void applyStateLayout() {
		switch (currentState) {
		case STATE_NONE:
			setContentView(R.layout.applock);
			break;
		case STATE_LOCK:
			setContentView(R.layout.applock);
			break;
		case STATE_UNLOCK:
			setContentView(R.layout.applock);
			break;
		case STATE_EXIT:
			setContentView(R.layout.applock);
			break;
		case STATE_SESSION:
			setContentView(R.layout.applock);
			break;
		case STATE_CLOSE:
			setContentView(R.layout.applock);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 현재 상태에 맞는 layout을 적용하고 상태별 동작을 수행한다.
	 */
	private void dispatchState() {
		// The first switch sets the layout exactly as applyStateLayout does, and the second runs
		// the state's action.
		int state = currentState;
		switch (currentState) {
		case STATE_NONE:
			setContentView(R.layout.applock);
			break;
		case STATE_LOCK:
			setContentView(R.layout.applock);
			break;
		case STATE_UNLOCK:
			setContentView(R.layout.applock);
			break;
		case STATE_EXIT:
			setContentView(R.layout.applock);
			break;
		case STATE_SESSION:
			setContentView(R.layout.applock);
			break;
		case STATE_CLOSE:
			setContentView(R.layout.applock);
			break;
		default:
			break;
		}

		switch (currentState) {
		
		case ApplicationLockActivity.STATE_NONE: {
        // Reconnect info counts only when both roomid and agentid are non-empty in the private
        // preferences file; with roomid set but agentid empty, the user action screen is started,
        // and either way this screen finishes.
        SharedPreferences reconnectInfo = AppContextHolder.appContext.getSharedPreferences("reconnect.info", Context.MODE_PRIVATE);
        String roomID = reconnectInfo.getString("roomid", "");
        String agentID = reconnectInfo.getString("agentid", "");

        boolean isReconnect = (roomID.length() > 0 && agentID.length() > 0) ? true : false;
        if (!isReconnect) {
            Logger.info("ApplicationLockActivity", "call UserActionActivity");
				startActivity(new Intent(ApplicationLockActivity.this,UserActionActivity.class));
			} 
			finish();
   }
      break;
		
		case ApplicationLockActivity.STATE_CLOSE: {
		    // Close releases the lock and clears the agent service's static handler reference.
		    LockActions.release( this );
			AgentService.lockHandler = null;
		}
			break;
		
		case ApplicationLockActivity.STATE_SESSION: {
		    // The actions follow the code, not the state names: session applies unlock, lock
		    // applies exit, and unlock applies lock.
		    LockActions.applyUnlock( this );
		}
			break;

		case ApplicationLockActivity.STATE_LOCK: {
		    LockActions.applyExit( this );
		}
			break;

		case ApplicationLockActivity.STATE_UNLOCK: {
			LockActions.applyLock( this );
		}
    break;
			
		case ApplicationLockActivity.STATE_EXIT: {
			// Finish is requested before the exit action runs; the stored start intent is passed
			// to it and then cleared so it is not passed again.
			finish(); 
			LockActions.exit( this , AgentService.startServiceIntent );
			AgentService.startServiceIntent = null;
		}
			break;
			
		default:
			break;
		}
	}

	/**
	 * Same reconnect check and finish as the STATE_NONE branch of dispatchState.
	 */
	private void handleReconnect() {

	    SharedPreferences reconnectInfo = AppContextHolder.appContext.getSharedPreferences("reconnect.info", Context.MODE_PRIVATE);
	    String roomID = reconnectInfo.getString("roomid", "");
      String agentID = reconnectInfo.getString("agentid", "");

      boolean isReconnect = (roomID.length() > 0 && agentID.length() > 0) ? true : false;
      if (!isReconnect) {
          Logger.info("ApplicationLockActivity", "call UserActionActivity");
        startActivity(new Intent(ApplicationLockActivity.this,UserActionActivity.class));
      } 
      finish();	  
	}
	
	@Override
	protected void onResume() {
		Logger.info("ApplicationLockActivity", "onResume start");
		super.onResume();
		
		// Cleared on each resume so onStop can tell whether this showing was already finished by
		// onPause.
		paused = false;

		// session이 준비된 경우에만 상태를 처리한다.
		if (SessionManager.getInstance((Context) null) != null
				&& SessionManager.getInstance((Context) null).eventTracker != null
				&& SessionManager.ready) {
			dispatchState();
		}
	}

	/**
	 * Returns true only when both stored values are non-empty.
	 */
	private static boolean hasReconnectInfo() {

	  SharedPreferences reconnectInfo = AppContextHolder.appContext.getSharedPreferences("reconnect.info", Context.MODE_PRIVATE);
      String roomID = reconnectInfo.getString("roomid", "");
      String agentID = reconnectInfo.getString("agentid", "");

      boolean isReconnect = (roomID.length() > 0 && agentID.length() > 0) ? true : false;
      return isReconnect;
	}	
	
	/**
	 * This and the following helpers wrap the individual actions that dispatchState performs
	 * inline.
	 */
	private void showLockPage() {

	      LockActions.applyLock( this );

	}
	
	private void releaseAgent() {
	    
	    LockActions.release( this );
	    AgentService.lockHandler = null;
	}	
	
	private void showUnlockPage() {

	    LockActions.applyUnlock( this );
	}

	private void showExitPage() {
	    LockActions.applyExit( this );
	}

	private void finishAndExit() {
	    finish();
	    LockActions.exit( this , AgentService.startServiceIntent );
	    AgentService.startServiceIntent = null;
	}
	
	/**
	 * Starts the home screen through the MAIN/HOME intent with the same raw flag value as the
	 * other home helpers.
	 */
	private void launchHome() {
		
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.addFlags(329252864);
		startActivity(intent);
	}

	@Override
	protected void onApplyThemeResource(Resources.Theme theme,
			int resid, boolean first) {
		super.onApplyThemeResource(theme, resid, first);
		// The borderless dialog style is layered on top of each theme the framework applies,
		// overriding matching attributes.
		theme.applyStyle(R.style.Theme_BorderlessDialog, true);
		Logger.info("ApplicationLockDialog", "onApplyThemeResource");
	}

	@Override
	public void onBackPressed() {
		// Back acts as a tap on the reject button when the current layout has one; otherwise
		// nothing happens, since super.onBackPressed is not called.
		Button reject = (Button) (findViewById(R.id.reject));
		if (reject != null) {
			reject.performClick();
		}
		Logger.info("ApplicationLockDialog", "onBackPressed");
	}

	private void sendPauseEvents() {

		// Events are sent only if a session manager with an event tracker exists; unlike onResume,
		// the ready flag is not checked.
		if (SessionManager.getInstance((Context) null) != null
				&& SessionManager.getInstance((Context) null).eventTracker != null) {
			Logger.debugValue("ApplicationLockActivity", currentState);
			// Reconnect and reject share one event, and request and accept share another; all four
			// then send the same action to the chat target, and unlock also sends the user home.
			switch (currentState) {
			case STATE_RECONNECT:
			case STATE_REJECT: {
				EventTracker tracker = SessionManager.getInstance((Context) null).eventTracker;
				EventTracker.sendEvent(209, 53);
				ActionSender.prepare();
				ActionSender.send(16, AgentService.chatTarget);
				break;
			}
			case STATE_REQUEST:
			case STATE_ACCEPT: {
				EventTracker tracker = SessionManager.getInstance((Context) null).eventTracker;
				EventTracker.sendEvent(209, 55);
				ActionSender.prepare();
				ActionSender.send(16, AgentService.chatTarget);
				break;
			}
			case STATE_CLOSE: {
				EventTracker tracker = SessionManager.getInstance((Context) null).eventTracker;
				EventTracker.sendEvent(209, 57);
				break;
			}
			case STATE_SESSION: {
				EventTracker tracker = SessionManager.getInstance((Context) null).eventTracker;
				EventTracker.sendEvent(212, 2);
				break;
			}
			case STATE_LOCK: {
				EventTracker tracker = SessionManager.getInstance((Context) null).eventTracker;
				EventTracker.sendEvent(213, 8);
				break;
			}
			case STATE_UNLOCK: {
				EventTracker tracker = SessionManager.getInstance((Context) null).eventTracker;
				EventTracker.sendEvent(231, 182);
				goHome();
				break;
			}
			default:
				break;
			}
			// After any state-specific event, one further event is sent for every state, including
			// none and exit.
			EventTracker tracker = SessionManager.getInstance((Context) null).eventTracker;
			EventTracker.sendEvent(231, 207);
		}
	}
	
	/**
	 * 앱이 pause된 상태를 알리기 위해서 event를 전송한다.
	 */
	@Override
	protected void onPause() {
		Logger.info("ApplicationLockActivity", "onPause");
		super.onPause();
		// Events use currentState before onStop resets it to none.
		sendPauseEvents();
		if(dialog != null)
			dialog.dismiss();
		// The screen finishes on every pause, and paused records this so onStop does not finish it
		// a second time.
		finish();
		paused = true;
	}

	@Override
	public void onStop() {
		Logger.info("ApplicationLockActivity", "onStop");
		// State is reset on every stop, so a later showing starts from none unless currentState is
		// set again.
		currentState = STATE_NONE;
		if(!paused){
			finish();
		}
		super.onStop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN is consumed; every other touch action returns false and so counts as
		// unhandled.
		switch (event.getAction()) {
		default:
			return false;
		case MotionEvent.ACTION_DOWN:
			return true;
		}
	}
}
