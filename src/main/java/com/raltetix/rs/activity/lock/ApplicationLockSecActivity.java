/*
 * Full-screen lock screen whose behaviour is driven by the public static lockState. On each
 * resume, handleLockState runs, but only when the session manager, its event tracker and
 * sessionReady are all in place. For most states it runs one LockActions call. For the default
 * state it checks the saved reconnect info and finishes. On pause it reports a state-specific
 * event, then a closing 231/207 event, dismisses any dialog and finishes itself, and onStop puts
 * lockState back to the default. The most recently created instance is kept in a static field so
 * finishInstance can close it.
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
import com.raltetix.rs.action.LockActions;
import com.raltetix.rs.helper.ActionSender;
import com.raltetix.rs.remote.event.EventTracker;
import com.raltetix.rs.remote.session.manager.SessionManager;
import com.raltetix.rs.util.Logger;
import com.raltetix.rs.util.AppContextHolder;
import com.raltetix.rs.service.AgentService;
import com.raltetix.rtc.rsup.R;

public class ApplicationLockSecActivity extends RCAbstractActivity {

    /**
     * For states 1–4, resume only keeps the current layout, and pause resets ActionSender and
     * starts it again with the session info. States 5–8 each map to one LockActions call on
     * resume, and state 9 finishes and delivers the stored notification.
     */
    public final static int STATE_DEFAULT = 0;
    public final static int STATE_PERMIT_SUPPORT = 1;
    public final static int STATE_PERMIT_SUPPORT_ALT = 2;
    public final static int STATE_DENY = 3;
    public final static int STATE_DENY_ALT = 4;

    public final static int STATE_CLEAR_AGENT = 5;

    public final static int STATE_RESTART = 6;
    public final static int STATE_STOP = 7;
    public final static int STATE_HOLD = 8;
    public final static int STATE_FINISH_NOTIFY = 9;

    /**
     * Shared by all instances and read on every resume and pause; onStop resets it to
     * STATE_DEFAULT, so a value set before launch is used for one visible period only.
     */
    public static int lockState = 0;
    public static int pendingState = 0;

    /**
     * Static flag: true from the end of onPause until the next onResume, letting onStop skip a
     * second finish() when onPause already called it.
     */
    private static boolean pausedNormally = false;

    private final String logTag = "ApplicationLockActivity";

    /**
     * Most recently created instance, set in onCreate and used by finishInstance.
     */
    private static ApplicationLockSecActivity instance = null;
    private Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView; the get/set pair writes
        // the window's current attributes back unchanged.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setAttributes(params);
        setContentView(R.layout.applock);

        ApplicationLockSecActivity.instance = this;
    }

    /**
     * Puts the screen back to the default state, whose resume path only checks reconnect info and
     * finishes.
     */
    public static void resetLockState() {
        ApplicationLockSecActivity.lockState = STATE_DEFAULT;
    }

    private void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Does nothing if no instance has been created yet.
     */
    private static void finishInstance() {
        if(instance != null) {
            instance.finish();
        }
    }

    /**
     * Same window setup as onCreate: feature request, unchanged attribute write-back, then the
     * lock layout.
     */
    private void initWindow(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setAttributes(params);
        setContentView(R.layout.applock);
    }

    /**
     * Reloads the lock layout for states 0 and 5–9; for states 1–4 whatever layout is current is
     * left in place.
     */
    private void showLockLayout(){
        switch(lockState) {
            case STATE_DEFAULT:
            case STATE_CLEAR_AGENT:
            case STATE_RESTART:
            case STATE_STOP:
            case STATE_HOLD:
            case STATE_FINISH_NOTIFY:
                setContentView(R.layout.applock);
                break;

            case STATE_PERMIT_SUPPORT:
            case STATE_PERMIT_SUPPORT_ALT:
            case STATE_DENY:
            case STATE_DENY_ALT:
                break;
        }
    }

    /**
     * Works in two passes over lockState: the first reloads the lock layout for states 0 and 5–9,
     * the second performs the state's action. Example: with STATE_HOLD the layout is reset,
     * LockActions.holdLock(this) runs, and the activity stays open until paused; with STATE_DENY
     * both passes do nothing.
     */
    private void handleLockState(){
        switch(lockState) {
            case STATE_PERMIT_SUPPORT:
            case STATE_PERMIT_SUPPORT_ALT:
            case STATE_DENY:
            case STATE_DENY_ALT:
                break;

            case STATE_DEFAULT:
            case STATE_CLEAR_AGENT:
            case STATE_RESTART:
            case STATE_STOP:
            case STATE_HOLD:
            case STATE_FINISH_NOTIFY:
                setContentView(R.layout.applock);
                break;
        }

        switch(lockState) {
            case STATE_DEFAULT: {
                // Reconnect info counts as present only when both roomid and agentid are
                // non-empty, and missing keys read as empty strings. Example: roomid set but
                // agentid empty opens UserActionActivity before this screen closes.
                SharedPreferences pref = AppContextHolder.context.getSharedPreferences ("reconnect.info", Context.MODE_PRIVATE);
                String roomid = pref.getString("roomid", "");
                String agentid = pref.getString("agentid", "");
                boolean hasReconnectInfo = (roomid.length() > 0 && agentid.length() > 0);

                if (hasReconnectInfo == false) {
                    Logger.debug(logTag, "call UserActionActivity");
                    Intent previousIntent = new Intent(this, UserActionActivity.class);
                    startActivity(previousIntent);
                }

                // The default state always closes this screen, whether or not UserActionActivity
                // was opened.
                finish();
            }
            break;

            case STATE_CLEAR_AGENT:
                LockActions.clearAgent(this);
                // The cached agent info is cleared only after LockActions.clearAgent has been
                // given this activity.
                AgentService.agentInfo = null;
                break;

            case STATE_RESTART:
                LockActions.restartAgent(this);

                break;

            case STATE_STOP:
                LockActions.stopAgent(this);

                break;

            case STATE_HOLD:
                LockActions.holdLock(this);

                break;

            case STATE_FINISH_NOTIFY:
                // finish() only schedules closing, so the stored notifyInfo is still delivered;
                // clearing it afterwards means a later FINISH_NOTIFY resume passes null.
                finish();
                LockActions.finishNotify(this, AgentService.notifyInfo);
                AgentService.notifyInfo = null;
                break;

        }
    }

    /**
     * Same check as the default branch of handleLockState: opens UserActionActivity when either
     * stored value is empty, then finishes.
     */
    private void checkReconnectAndFinish() {
        SharedPreferences pref = AppContextHolder.context.getSharedPreferences ("reconnect.info", Context.MODE_PRIVATE);
        String roomid = pref.getString("roomid", "");
        String agentid = pref.getString("agentid", "");
        boolean hasReconnectInfo = (roomid.length() > 0 && agentid.length() > 0);

        if (hasReconnectInfo == false) {

            Logger.debug(logTag, "call UserActionActivity");
            Intent previousIntent = new Intent(this, UserActionActivity.class);
            startActivity(previousIntent);
        }

        finish();
    }

    @Override
    protected void onResume() {
        Logger.debug(logTag, "onResume start");

        super.onResume();

        // Cleared on each resume so onStop can tell whether onPause has already finished the
        // activity since then.
        pausedNormally = false;
        // onStop 에서는 상태정보를 초기화하고, onResume 에서는 사용하고 초기화 하지 않음.
        if(SessionManager.getInstance((Context) null) != null && SessionManager.getInstance((Context) null).eventTracker != null && SessionManager.sessionReady) {
            // Lock actions run only with a session manager that has an event tracker and a ready
            // session; otherwise the screen just shows the layout set in onCreate.
            handleLockState();
        }
    }

    /**
     * Static form of the same check: true only when both roomid and agentid are non-empty.
     */
    private static boolean hasReconnectInfo() {
        SharedPreferences pref = AppContextHolder.context.getSharedPreferences ("reconnect.info", Context.MODE_PRIVATE);
        String roomid = pref.getString("roomid", "");
        String agentid = pref.getString("agentid", "");

        return roomid.length() > 0 && agentid.length() > 0;
    }

    /**
     * Each runStateN helper performs the same action as the matching case of handleLockState,
     * without the layout reload.
     */
    private void runStateEight() {
        LockActions.holdLock(this);
    }

    private void runStateFive() {
        LockActions.clearAgent(this);
        AgentService.agentInfo = null;
    }

    private void runStateSix() {
        LockActions.restartAgent(this);
    }

    private void runStateSeven() {
        LockActions.stopAgent(this);

    }

    /**
     * As in handleLockState, finish() comes first, then the notification is delivered and the
     * stored info cleared.
     */
    private void runStateNine() {
        finish();
        LockActions.finishNotify(this, AgentService.notifyInfo);
        AgentService.notifyInfo = null;
    }

    /**
     * Builds a MAIN/HOME intent and starts it with the flag set given as an integer.
     */
    private void goHome() {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.addFlags(329252864);
        startActivity(i);
    }

    @Override
    protected void onApplyThemeResource(Resources.Theme theme, int resId, boolean first) {
        // Forces the borderless dialog style over the base theme each time a theme resource is
        // applied, since force is true.
        super.onApplyThemeResource(theme, resId, first);
        theme.applyStyle(R.style.Theme_BorderlessDialog, true);

        Logger.debug("ApplicationLockDialog", "onApplyThemeResource");
    }

    @Override
    public void onBackPressed() {
        // Back is routed to the reject button when the current layout has one; super.onBackPressed
        // is not called, so back never closes the activity directly.
        Button button = (Button) findViewById(R.id.reject);
        if(button != null)
            button.performClick();
        Logger.debug("ApplicationLockDialog", "onBackPressed");
    }

    // sends the session events that match the current lock state
    private static void reportLockEvent() {
        // Static form of onPause's reporting for the shared lockState: a state-specific event,
        // then the 231/207 event whenever a tracker exists.
        if(SessionManager.getInstance((Context) null) != null && SessionManager.getInstance((Context) null).eventTracker != null) {
            Logger.debugValue("ApplicationLockActivity", lockState);

            switch(lockState){
                case STATE_PERMIT_SUPPORT:
                case STATE_DENY: {
                    SessionManager.getInstance((Context) null).eventTracker.track(209, 53);
                    ActionSender.reset();
                    ActionSender.start(16, AgentService.sessionInfo);
                }
                break;

                case STATE_PERMIT_SUPPORT_ALT:
                case STATE_DENY_ALT: {
                    SessionManager.getInstance((Context) null).eventTracker.track(209, 55);
                    ActionSender.reset();
                    ActionSender.start(16, AgentService.sessionInfo);
                }
                break;

                case STATE_CLEAR_AGENT: {
                    SessionManager.getInstance((Context) null).eventTracker.track(209, 57);
                }
                break;

                case STATE_RESTART: {
                    SessionManager.getInstance((Context) null).eventTracker.track(212, 2);
                }						break;

                case STATE_STOP: {
                    SessionManager.getInstance((Context) null).eventTracker.track(213, 8);
                }
                break;

                case STATE_HOLD: {
                    SessionManager.getInstance((Context) null).eventTracker.track(231, 182);
                }
                break;

            }

            EventTracker eventTracker = SessionManager.getInstance((Context) null).eventTracker;
            eventTracker.track(231, 207);
        }
    }

    @Override
    protected void onPause() {
        Logger.debug(logTag, "onPause");

        super.onPause();

        // States 1 and 3 send one event and 2 and 4 another, and all four reset ActionSender and
        // restart it with the session info. States 5–8 each send their own event, while
        // STATE_DEFAULT and STATE_FINISH_NOTIFY add nothing before the final 231/207 event.
        if(SessionManager.getInstance((Context) null) != null && SessionManager.getInstance((Context) null).eventTracker != null) {
            Logger.debugValue(logTag, lockState);
            switch (lockState) {
                case STATE_PERMIT_SUPPORT:
                case STATE_DENY: {
                    SessionManager.getInstance((Context) null).eventTracker.track(209, 53);
                    ActionSender.reset();
                    ActionSender.start(16, AgentService.sessionInfo);
                }
                break;

                case STATE_PERMIT_SUPPORT_ALT:
                case STATE_DENY_ALT: {
                    SessionManager.getInstance((Context) null).eventTracker.track(209, 55);
                    ActionSender.reset();
                    ActionSender.start(16, AgentService.sessionInfo);
                }
                break;

                case STATE_CLEAR_AGENT: {
                    SessionManager.getInstance((Context) null).eventTracker.track(209, 57);
                }
                break;

                case STATE_RESTART: {
                    SessionManager.getInstance((Context) null).eventTracker.track(212, 2);
                }
                break;

                case STATE_STOP: {
                    SessionManager.getInstance((Context) null).eventTracker.track(213, 8);
                }
                break;

                case STATE_HOLD: {
                    SessionManager.getInstance((Context) null).eventTracker.track(231, 182);


                }
                break;

            }

            EventTracker eventTracker = SessionManager.getInstance((Context) null).eventTracker;
            eventTracker.track(231, 207);
        }

        // A shown dialog is dismissed before the activity finishes so it does not outlive its
        // window.
        if(dialog != null) {
            dialog.dismiss();
        }

        // The lock screen never survives a pause: it finishes here whatever the state.
        finish();
        // onStop no longer needs to finish this activity
        pausedNormally = true;
    }

    @Override
    public void onStop() {
        Logger.debug(logTag, "onStop");

        // Resetting here stops the next instance from reusing the state set for this showing.
        lockState = STATE_DEFAULT;

        // Finishes only if onPause has not already done so since the last resume.
        if (pausedNormally == false) {
            finish();
        }

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Logger.debug(logTag, "onDestroy");
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true only for ACTION_DOWN, claiming the start of each gesture; every other
        // action is reported as unhandled.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }

        return false;
    }
}
