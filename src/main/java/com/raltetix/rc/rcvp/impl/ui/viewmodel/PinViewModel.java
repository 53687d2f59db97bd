/*
 * Drives the PIN screen. It keeps a grouped digit buffer for display and runs the confirm dialog,
 * update check, unregister and login tasks through one TaskQueue built on the main-thread handler.
 * A BehaviorSubject holds a progress flag: retry requests raise it through a throttled stream,
 * progressFlow lowers it, and startPinLogin reads it to choose the task. start must run before
 * refreshConnection, which uses the update check task that start creates.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import android.app.Activity;
import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.raltetix.net.rc45.ConnectionState;
import com.raltetix.rc.rcvp.core.net.socket.SocketManager;
import com.raltetix.rc.rcvp.core.util.MainThread;
import com.raltetix.rc.rcvp.core.util.ResultListener;
import com.raltetix.rc.rcvp.core.util.TaskQueue;
import com.raltetix.rc.rcvp.impl.task.AccessCodeTask;
import com.raltetix.rc.rcvp.impl.task.ConfirmDialogTask;
import com.raltetix.rc.rcvp.impl.task.RelayConnectTask;
import com.raltetix.rc.rcvp.impl.task.TaskHost;
import com.raltetix.rc.rcvp.impl.task.UnregisterDeviceTask;
import com.raltetix.rc.rcvp.impl.task.UpdateCheckTask;
import com.raltetix.rs.preferences.PreferenceStore;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class PinViewModel extends BaseViewModel {
    /**
     * Full display length including the separator: six digits plus one space, e.g. "123 456".
     */
    private static final int PIN_LENGTH = 7;

    private static final int GROUP_INDEX = 3;
    private final StringBuilder pin = new StringBuilder();

    private final PreferenceStore preferences;

    private TaskQueue taskRunner;
    private UnregisterDeviceTask pinTask;
    private UpdateCheckTask sessionTask;
    private boolean waiting;

    private final PublishSubject<Object> retrySubject = PublishSubject.create();
    private String errorText;
    /**
     * It starts as false, so a subscriber always receives a current value at once; progress
     * exposes it read-only.
     */
    private final BehaviorSubject<Boolean> progressSubject = BehaviorSubject.createDefault(false);
    public final Observable<Boolean> progress = progressSubject.hide();
    /**
     * Each subscription takes the current flag, succeeds with it and then pushes false. For
     * example, if the flag is true, the subscriber gets true and the subject is then false.
     */
    public final Single<Boolean> progressFlow = progress
            .take(1L)
            .singleOrError().doOnSuccess(this::hideProgress);
    private final Activity activity;

    public PinViewModel(Activity activity) {
        this.activity = activity;
        preferences = new PreferenceStore(activity);
        taskRunner = new TaskQueue(MainThread.getHandler(), new PollLifecycleListener(this));
        // This subscription lives in disposables, which BaseViewModel disposes when the screen's
        // callback is removed.
        disposables.add(withRetry(retrySubject, 6).doOnNext(this::showProgress).subscribe());
    }

    private static Boolean isPinValid(String pin, Boolean isRelay) throws Throwable {
        // True only when the flag is true and the code is exactly "000000"; a false flag gives
        // false for any code.
        return isRelay && pin.equals("000000");
    }

    private ResultListener buildTask(String pin, TaskHost callbacks, Boolean isRelay) throws Throwable {
        // Gives a relay task when the check passed. Otherwise it gives an access code task that
        // also receives errorText, which is "" after start.
        return isRelay ? new RelayConnectTask(pin, callbacks) : new AccessCodeTask(pin, errorText, callbacks);
    }

    private void hideProgress(Boolean ready) throws Throwable {
        progressSubject.onNext(false);
    }

    private void showProgress(Object value) throws Throwable {
        progressSubject.onNext(true);
    }

    private static ObservableSource retryDelay(Observable attempts, int maxRetries, Object throwable) throws Throwable {
        // For each retry request, this subscribes to the same subject again, takes the next
        // maxRetries - 1 requests and emits only the last of them. It gives up if three seconds
        // pass first. With maxRetries 6, five more requests within three seconds yield one
        // emission.
        return attempts
                .take(maxRetries - 1)
                .takeLast(1)
                .takeUntil(Observable.timer(3L, TimeUnit.SECONDS));
    }

    private static Observable<Object> withRetry(Observable<Object> source, int maxRetries) {
        return source
                .flatMap(value -> retryDelay(source, maxRetries, value))
                .throttleFirst(4L, TimeUnit.SECONDS);
    }

    private void runPinTask() {
        if (pinTask == null) {
            pinTask = new UnregisterDeviceTask(activity, preferences.getDeviceId(), preferences.getDeviceCode(), new PinTaskObserver(this));
        }
        taskRunner.enqueue(pinTask);
    }

    static Activity getActivity(PinViewModel viewModel) {
        return viewModel.activity;
    }

    static PreferenceStore getPreferences(PinViewModel viewModel) {
        return viewModel.preferences;
    }

    static void setWaiting(PinViewModel viewModel, boolean isWaiting) {
        viewModel.waiting = isWaiting;
    }

    private static Observable<Boolean> withValidPin(Observable<Boolean> stateFlow, String pin) {
        return stateFlow
                .map(relayEnabled -> isPinValid(pin, relayEnabled));
    }

    private void startPinAuth() {
        taskRunner.enqueue(new ConfirmDialogTask(new PinTaskCallback(this)));
    }

    private void startLoginTask(boolean useCellular) {
        if (sessionTask == null) {
            sessionTask = new UpdateCheckTask(new PinTaskListener(this), useCellular);
            taskRunner.enqueue(sessionTask);
        } else if (!sessionTask.isChecked()) {
            taskRunner.enqueue(sessionTask);
        }
    }

    private void startPinLogin(String pin) {
        PinTaskCallbacks callbacks = new PinTaskCallbacks(this);
        // take(1) on the BehaviorSubject reads the progress value at subscribe time, so that value
        // picks the task type. Exactly one task is built and enqueued, and the stream then
        // completes.
        disposables.add(withValidPin(progress, pin)
                .take(1L)
                .map(isRelayActive -> buildTask(pin, callbacks, isRelayActive))
                .subscribe(taskRunner::enqueue, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));
    }
    public void cancelTasks() {
        taskRunner.stop();
    }

    public void refreshConnection() {
        ConnectionState machineState = SocketManager.getInstance().getMachineState();
        // While the socket is connected or reconnecting, nothing is enqueued; the screen is only
        // put into the waiting state.
        if (machineState == ConnectionState.CONNECTED || machineState == ConnectionState.RECONNECTING) {
            waiting = true;
            notifyPropertyChanged(10);
        } else {
            // sessionTask is dereferenced without a null check, so start must have run first.
            if (!sessionTask.isChecked()) {
                taskRunner.enqueue(sessionTask);
            }
            if (preferences.isDeviceRegistered()) {
                runPinTask();
            }
        }
    }

    public void start(boolean useCellular, String deviceCode) {
        // With errorText empty, isSubmittable depends on the PIN length alone.
        errorText = "";
        // Enqueue order: confirm dialog, update check, then unregister if the device is
        // registered, and a login only for a non-empty device code.
        startPinAuth();
        startLoginTask(useCellular);
        if (preferences.isDeviceRegistered()) {
            runPinTask();
        }
        if (!TextUtils.isEmpty(deviceCode)) {
            startPinLogin(deviceCode);
        }
    }

    public void requestRetry() {
        retrySubject.onNext(0);
    }

    public void appendDigit(String text) {
        // A full buffer ignores further input. Lengths assume one character per call: "123" plus
        // "4" becomes "123 4", length 5.
        if (pin.length() >= PIN_LENGTH) {
            return;
        }
        // separator between the first group of digits and the rest
        if (pin.length() == GROUP_INDEX) {
            pin.append(" ");
        }
        pin.append(text);
        // Reaching full length and entering the first character each send an extra notification,
        // on top of the one sent on every change.
        if (pin.length() == PIN_LENGTH) {
            notifyPropertyChanged(2);
        } else if (pin.length() == 1) {
            notifyPropertyChanged(1);
        }
        notifyPropertyChanged(3);
    }

    public void clear() {
        if (pin.length() <= 0) {
            return;
        }
        // Captured before the reset, because the full-length notification is sent only when the
        // buffer was full.
        boolean deletable = pin.length() == PIN_LENGTH;
        pin.setLength(0);
        if (deletable) {
            notifyPropertyChanged(2);
        }
        notifyPropertyChanged(1);
        notifyPropertyChanged(3);
    }

    public void submit() {
        // Spaces are stripped, so "123 456" is submitted as "123456".
        startPinLogin(pin.toString().replaceAll("\\p{Space}", ""));
    }

    public void deleteDigit() {
        int index = pin.length();
        if (index <= 0) {
            return;
        }
        boolean deletable = pin.length() == PIN_LENGTH;
        // At length 5, "123 4" loses two characters and becomes "123", with no trailing space.
        // Otherwise one character goes, e.g. "123 456" becomes "123 45".
        boolean middle = pin.length() == 5;
        // right after the separator, remove the digit together with the separator
        pin.delete(index - (middle ? 2 : 1), index);
        if (deletable) {
            notifyPropertyChanged(2);
        } else if (pin.length() <= 0) {
            notifyPropertyChanged(1);
        }
        notifyPropertyChanged(3);
    }

    @Bindable
    public String getPin() {
        return pin.toString();
    }

    @Bindable
    public boolean isPinEmpty() {
        return pin.length() <= 0;
    }

    @Bindable
    public boolean isSubmittable() {
        // True when errorText is non-empty or when all seven characters are filled. errorText is
        // null before start, which also counts as empty.
        return !TextUtils.isEmpty(errorText) || pin.length() == PIN_LENGTH;
    }

    @Bindable
    public boolean isWaiting() {
        return waiting;
    }
}
