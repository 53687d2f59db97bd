/*
 * Base activity that logs each lifecycle callback under the runtime subclass's simple name, tracks
 * at most one dialog, exposes lifecycle events as an RxJava stream and turns pauses into
 * foreground or background hooks. The show...Dialog methods post a task to the UI thread. That
 * task builds a Dialog from a builder and passes it to showDialog, which closes the tracked dialog
 * before showing and tracking the new one. onUserLeaveHint sets userLeaving and onResume clears
 * it. handlePause, run from onPause, calls a hook only when no leave hint came first.
 * Subscriptions added to disposables are disposed in onDestroy.
 */
package com.raltetix.rc.rcvp.core.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.raltetix.rc.rcvp.core.ui.dialog.AlertDialogBuilder;
import com.raltetix.rc.rcvp.core.ui.dialog.CustomDialogBuilder;
import com.raltetix.rc.rcvp.core.ui.dialog.SimpleDialogBuilder;
import com.raltetix.rc.rcvp.core.ui.toast.ToastView;
import com.raltetix.rc.rcvp.core.util.AnalyticsEvents;
import com.raltetix.rc.rcvp.core.util.MainThread;
import com.raltetix.rc.rcvp.core.util.PowerUtil;
import com.raltetix.rs.util.AppUtils;

import androidx.annotation.NonNull;
import logging.Logger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

public abstract class RCActivity extends FragmentActivity {

    /**
     * The one dialog tracked by showDialog; replaced on every showDialog call and set back to null
     * only by dismissDialogIfShown.
     */
    private Dialog dialog = null;
    /**
     * Filled on the first getActivityName call with the concrete subclass's simple name, not
     * RCActivity.
     */
    private String cachedName;

    /**
     * True from onUserLeaveHint until the next onResume; while set, handlePause fires neither
     * hook.
     */
    private boolean userLeaving = false;
    private Intent createLauncherIntent(String packageName,String activityName) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setClassName(packageName, activityName);
        return intent;
    }
    /**
     * Picks one home-screen activity among all that handle the HOME intent. A single candidate is
     * returned directly; otherwise the candidate from the package of the system's resolved default
     * wins. Example: candidates from packages A and B with B resolved as default returns B's
     * entry; if no package matches, the first candidate is returned.
     */
    private ResolveInfo findHomeLauncher() {
        Intent homeIntent = new Intent();
        homeIntent.setAction(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);

        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> homeList = packageManager.queryIntentActivities(homeIntent, PackageManager.MATCH_DEFAULT_ONLY);
        Logger.info("ResolveInfo List : " + homeList);
        if(homeList.size() == 1)
            return homeList.get(0);

        ResolveInfo defaultHome = packageManager.resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY);
        int N = homeList.size();
        for(int i = 0;i<N;i++) {
            // Matching is by package name only, so the first candidate from the default's package
            // is taken.
            if(homeList.get(i).activityInfo.packageName.equals(defaultHome.activityInfo.packageName))
                return homeList.get(i);
        }

        return homeList.get(0);
    }


	/*
	 * Observable which emits Lifecycle events of this activity.
	 */
    public final Observable<Lifecycle.Event> lifecycleEvents = Observable.create(this::bindLifecycleEvents);

	/*
	 * Holds subscriptions of this activity; they are released in {@link #onDestroy()}.
	 */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /*
	 * Emit Lifecycle observer callback parameter to the given emitter.
	 */
    private static void emitLifecycleEvent(ObservableEmitter emitter, LifecycleOwner owner, Lifecycle.Event event) {
        // The owner argument is ignored; only the event reaches the subscriber.
        emitter.onNext(event);
    }

    private void registerLifecycleObserver(LifecycleEventObserver observer) {
        getLifecycle().addObserver(observer);
    }

    private void unregisterLifecycleObserver(LifecycleEventObserver observer) {
        getLifecycle().removeObserver(observer);
    }

    private void unregisterObserverOnDispose(LifecycleEventObserver observer) throws Throwable {
        // Runs when the subscription is disposed, possibly off the main thread, so removal is
        // posted to the main thread like the registration in bindLifecycleEvents.
        MainThread.post(() -> unregisterLifecycleObserver(observer));
    }

    /*
     * Bind Lifecycle events to the given emitter.
     */
    private void bindLifecycleEvents(ObservableEmitter emitter) throws Throwable {
        // Attach Lifecycle events listener.
        final LifecycleEventObserver observer = (owner, event) -> emitLifecycleEvent(emitter, owner, event);
        // Runs once per subscriber, so each subscription gets its own observer, registered later
        // on the main thread rather than synchronously. When added, the lifecycle registry sends
        // the events that bring the observer up to the current state, so a late subscriber still
        // sees ON_CREATE and ON_START.
        MainThread.post(() -> registerLifecycleObserver(observer));
        // When the emitter is unsubscribed, remove the Lifecycle events listener.
        emitter.setCancellable(() -> unregisterObserverOnDispose(observer));
    }

    private void handlePause() {
        if (!userLeaving) {
            // Screen on counts as foreground, such as another activity covering this one; screen
            // off counts as background.
            if (PowerUtil.isScreenOn(this)) {
                onAppForeground();
            } else {
                onAppBackground();
            }
        }
    }

    /**
     * Empty hook for subclasses, called by handlePause on a pause with the screen on and no leave
     * hint.
     */
    protected void onAppForeground() {
        // do nothing
    }

    protected void onAppReady() {
        // do nothing
    }

    /**
     * Empty hook for subclasses, called by handlePause on a pause with the screen off and no leave
     * hint.
     */
    protected void onAppBackground() {
        // do nothing
    }

    /**
     * cancel() also fires the dialog's cancel listener; the reference is cleared either way, so
     * isDialogShowing returns false afterwards.
     */
    protected void dismissDialogIfShown() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.cancel();
            }
            dialog = null;
        }
    }

    public Activity getActivity() {
        return this;
    }

    public String getActivityName() {
        if (cachedName == null) {
            cachedName = getClass().getSimpleName();
        }

        return cachedName;
    }

    /**
     * Unlike dismissDialogIfShown, this dismisses without cancelling and keeps the reference; any
     * exception is logged rather than thrown.
     */
    protected void dismissDialogSafely() {
        try {
            if (dialog != null)
                dialog.dismiss();
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * Hide keyboard for the given {@link View}.
     *
     * @param view target view
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Checks if there is a {@link Dialog} is showing.
     *
     * @return If it is showing with returns {@code true}, otherwise returns {@code false}.
     */
    public boolean isDialogShowing() {
        if (dialog == null) {
            return false;
        }
        return dialog.isShowing();
    }

    protected boolean isLandscape() {
        // Checks the requested orientation, not the current configuration, so it is true only
        // after an exact SCREEN_ORIENTATION_LANDSCAPE request such as lockLandscape on a tablet.
        return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    /**
     * Launches the chosen home activity as an explicit intent in a new task; this activity is not
     * finished.
     */
    public void goToHomeScreen(){
        ResolveInfo homeInfo = findHomeLauncher();
        Logger.debug("Home Launcher : " + homeInfo.activityInfo.packageName);
        ActivityInfo aInfo = homeInfo.activityInfo;
        final Intent homeLauncherIntent = createLauncherIntent(aInfo.applicationInfo.packageName, aInfo.name);
        homeLauncherIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_FORWARD_RESULT | Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS |  Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        // A failed launch, such as a missing activity, is logged and swallowed.
        try {
            startActivity(homeLauncherIntent);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    protected void lockLandscape() {
        if(AppUtils.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * The old dialog is cancelled if showing, dismissed otherwise, then the new one is stored and
     * shown. It is stored before show(), so if show() throws BadTokenException, the exception is
     * only logged and that dialog stays tracked.
     */
    protected void showDialog(final Dialog dialog) {
        try {
            if (this.dialog != null) {
                if (this.dialog.isShowing()) {
                    this.dialog.cancel();
                } else {
                    this.dialog.dismiss();
                }
            }

            this.dialog = dialog;
            dialog.show();
            ToastView.showWithoutView();
        } catch (WindowManager.BadTokenException e) {
            Logger.error(e.getMessage());
        }
    }

    protected void showAlertDialog(final AlertDialogBuilder builder) {
        // runOnUiThread runs the task at once on the UI thread and posts it otherwise, so these
        // methods may be called from any thread.
        runOnUiThread(new ShowAlertDialogTask(this, builder));
    }

    public void showSimpleDialog(final SimpleDialogBuilder builder) {
        runOnUiThread(new ShowSimpleDialogTask(this, builder));
    }

    protected void showCustomDialog(final CustomDialogBuilder builder) {
        runOnUiThread(new ShowCustomDialogTask(this, builder));
    }

    @Override
    public void finish() {
        Logger.verbose(getActivityName() + "#finish()");
        super.finish();
    }

    @NonNull
    @Override
    public Intent getIntent() {
        final Intent intent = super.getIntent();
        // Callers never see null; a missing intent yields an empty Intent with no extras.
        return intent == null ? new Intent() : intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.verbose(getActivityName() + "#onActivityResult() :: request = " + requestCode + ", result = " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        Logger.verbose(getActivityName() + "#onBackPressed()");
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger.verbose(getActivityName() + "#onConfigurationChanged()");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.verbose(getActivityName() + "#onCreate()");

        lockLandscape();
    }

    @Override
    protected void onDestroy() {
        Logger.verbose(getActivityName() + "#onDestroy()");
        // Disposed before super.onDestroy; a disposed CompositeDisposable also disposes anything
        // added to it later.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Logger.verbose(getActivityName() + "#onNewIntent()");
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        Logger.verbose(getActivityName() + "#onPause()");
        // Runs before super.onPause and reads userLeaving, which Android sets via onUserLeaveHint
        // before onPause.
        handlePause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        Logger.verbose(getActivityName() + "#onResume()");
        userLeaving = false;
        super.onResume();
        AnalyticsEvents.logScreen(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Logger.verbose(getActivityName() + "#onSaveInstanceState()");
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        Logger.verbose(getActivityName() + "#onStart()");
        super.onStart();
    }

    @Override
    protected void onStop() {
        Logger.verbose(getActivityName() + "#onStop()");
        super.onStop();
    }

    @Override
    protected void onUserLeaveHint() {
        Logger.verbose(getActivityName() + "#onUserLeaveHint()");
        userLeaving = true;
        super.onUserLeaveHint();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Logger.verbose(getActivityName() + "#onWindowFocusChanged() :: hasFocus = " + hasFocus);
        super.onWindowFocusChanged(hasFocus);
    }

}
