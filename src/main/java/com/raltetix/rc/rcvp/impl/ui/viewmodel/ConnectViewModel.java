/*
 * View model for the connect screen. It drives background tasks through one TaskQueue and reacts
 * to their results through this package's listener classes, which post to the MainThread handler
 * and reach private state through the static access methods. connect() enqueues the confirm-dialog
 * task and the update check; updateConnection then picks login, unregister or a status check from
 * two flags: the server's register-device setting and the stored registered state. The busy flag
 * gates most starts: suspend sets it and may launch a session, while resume clears it and re-runs
 * updateConnection.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.TextUtils;

import androidx.databinding.Bindable;

import app.ui.TimeLabelFormatter;
import com.raltetix.net.rc45.ConnectionState;
import com.raltetix.rc.rcvp.core.net.socket.SocketManager;
import com.raltetix.rc.rcvp.core.util.MainThread;
import com.raltetix.rc.rcvp.core.util.TaskQueue;
import com.raltetix.rc.rcvp.impl.task.AccessCodeTask;
import com.raltetix.rc.rcvp.impl.task.ConfirmDialogTask;
import com.raltetix.rc.rcvp.impl.task.RegisterDeviceTask;
import com.raltetix.rc.rcvp.impl.task.ReverseCodeTask;
import com.raltetix.rc.rcvp.impl.task.ReverseConnectTask;
import com.raltetix.rc.rcvp.impl.task.SessionTask;
import com.raltetix.rc.rcvp.impl.task.UnregisterDeviceTask;
import com.raltetix.rc.rcvp.impl.task.UpdateCheckTask;
import com.raltetix.rc.rcvp.impl.task.ZViewerWaitTask;
import com.raltetix.rs.preferences.PreferenceStore;
import com.raltetix.rs.preferences.ServerSettings;

import java.util.ArrayList;

public class ConnectViewModel extends BaseViewModel {

    /**
     * Delay in ms before a RetryRunnable posted by scheduleStatus runs.
     */
    private static final int RETRY_DELAY_MS = 500;
    private static final int CONNECT_TIMEOUT_MS = 300000;

    private final TimeLabelFormatter formatter;
    private final ServerSettings settings;
    private final PreferenceStore preferences;
    /**
     * Device id read once at construction and passed to the session, status, login, registration,
     * wait and unregister tasks.
     */
    private final String serverKey;
    private final Activity activity;

    /**
     * Each task field holds the latest task of its kind, or null. AuthListener clears authTask and
     * CheckCancelTask clears searchTask.
     */
    private UpdateCheckTask pollTask;
    private RegisterDeviceTask authTask;
    private ZViewerWaitTask searchTask;
    private AccessCodeTask checkTask;

    private TaskQueue scheduler;

    /**
     * True between suspend and resume. While it is set, status checks are skipped, and wait-task
     * subscriptions start a session instead of updating the screen.
     */
    private boolean busy;
    private boolean connected;

    /**
     * Device code shown as the address. It is set here only when registration is enabled and
     * stored, and later by AuthListener on subscribe.
     */
    private String address;
    /**
     * Access code set by SearchCompleteTask. suspend consumes it by starting an urgent session.
     */
    private String pendingMessage;
    /**
     * Time on the elapsedRealtime clock that the remaining-time label counts down to.
     */
    private long deadline;

    /**
     * Messages added by error handlers and shown, then emptied, in
     * ConnectLifecycleListener.onResume. ArrayList is not synchronized, so callers reach it only
     * from posted runnables.
     */
    private ArrayList<String> messageQueue = new ArrayList<>();

    /**
     * Set by AuthListener on its first registration error; while it is true, later registration
     * errors are not queued.
     */
    private boolean pending;

    public ConnectViewModel(Activity activity) {
        this.activity = activity;
        this.settings = ServerSettings.getInstance();
        this.preferences = new PreferenceStore(activity);
        this.formatter = new TimeLabelFormatter(activity.getResources());
        this.serverKey = preferences.getDeviceId();
        // Registration enabled and stored gives the stored device code; if either is false the
        // address is null, so canReconnect stays false until AuthListener sets a code.
        this.address = (settings.isRegDeviceEnabled() && preferences.isDeviceRegistered()) ? this.preferences.getDeviceCode() : null;
        this.scheduler = new TaskQueue(mainHandler(), new ConnectLifecycleListener(this));
    }

    // Package-private accessors used by the listener and runnable classes of this package.

    static void accessStartTaskNow(ConnectViewModel viewModel, String code) {
        viewModel.startTask(code, true);
    }

    static void accessStartTask(ConnectViewModel viewModel, String code, boolean urgent) {
        viewModel.startTask(code, urgent);
    }

    /**
     * Ignores its argument and returns the same handler as mainHandler().
     */
    static Handler accessMainHandler(ConnectViewModel viewModel) {
        return MainThread.getHandler();
    }

    static void accessCheckStatus(ConnectViewModel viewModel) {
        viewModel.startStatusCheck(0);
    }

    static void accessStartStatusCheck(ConnectViewModel viewModel, int delayMs) {
        viewModel.startStatusCheck(delayMs);
    }

    static void accessStartAuth(ConnectViewModel viewModel, String[] statusUrls, String code, String deviceKey, String byteKey) {
        viewModel.startAuth(statusUrls, code, deviceKey, byteKey);
    }

    static void accessStartSearch(ConnectViewModel viewModel, String[] urls, String deviceKey, String displayKey, String query, long deadline, int info) {
        viewModel.startSearch(urls, deviceKey, displayKey, query, deadline, info);
    }

    static void accessSuspend(ConnectViewModel viewModel) {
        viewModel.suspend();
    }

    static void accessStartServerCheck(ConnectViewModel viewModel) {
        viewModel.startServerCheck();
    }

    static Activity accessActivity(ConnectViewModel viewModel) {
        return viewModel.activity;
    }

    static String accessAddress(ConnectViewModel viewModel) {
        return viewModel.address;
    }

    static boolean accessPending(ConnectViewModel viewModel) {
        return viewModel.pending;
    }

    static ArrayList<String> accessMessageQueue(ConnectViewModel viewModel) {
        return viewModel.messageQueue;
    }

    static boolean accessBusy(ConnectViewModel viewModel) {
        return viewModel.busy;
    }

    static String accessPendingMessage(ConnectViewModel viewModel) {
        return viewModel.pendingMessage;
    }

    static long accessDeadline(ConnectViewModel viewModel) {
        return viewModel.deadline;
    }

    static PreferenceStore accessPreferences(ConnectViewModel viewModel) {
        return viewModel.preferences;
    }

    static ServerSettings accessSettings(ConnectViewModel viewModel) {
        return viewModel.settings;
    }

    static ZViewerWaitTask accessSearchTask(ConnectViewModel viewModel) {
        return viewModel.searchTask;
    }

    static void accessSetCheckTask(ConnectViewModel viewModel, AccessCodeTask task) {
        viewModel.checkTask = task;
    }

    static void accessSetAddress(ConnectViewModel viewModel, String address) {
        viewModel.address = address;
    }

    static void accessSetPending(ConnectViewModel viewModel, boolean pending) {
        viewModel.pending = pending;
    }

    static void accessSetConnected(ConnectViewModel viewModel, boolean connected) {
        viewModel.connected = connected;
    }

    static void accessSetPendingMessage(ConnectViewModel viewModel, String message) {
        viewModel.pendingMessage = message;
    }

    static void accessSetDeadline(ConnectViewModel viewModel, long deadline) {
        viewModel.deadline = deadline;
    }

    static void accessSetAuthTask(ConnectViewModel viewModel, RegisterDeviceTask task) {
        viewModel.authTask = task;
    }

    static void accessSetSearchTask(ConnectViewModel viewModel, ZViewerWaitTask task) {
        viewModel.searchTask = task;
    }

    static void accessScheduleStatus(ConnectViewModel viewModel, int retryCount, String message) {
        viewModel.scheduleStatus(retryCount, message);
    }

    static void accessStartCheck(ConnectViewModel viewModel, String query) {
        viewModel.startCheck(query);
    }

    private void startPolling() {
        // Each call enqueues a new ConfirmDialogTask with its own ConnectTaskCallback.
        scheduler.enqueue(new ConfirmDialogTask(new ConnectTaskCallback(this)));
    }

    private void scheduleStatus(int retryCount, String message) {
        Handler handler = mainHandler();
        // RetryRunnable receives the retry count and message unchanged and runs after
        // RETRY_DELAY_MS, 500 ms.
        handler.postDelayed(new RetryRunnable(this, retryCount, message), RETRY_DELAY_MS);
    }

    private void startPollTask(boolean isWifi) {
        // The update check is created once. Later calls re-enqueue the same instance only while
        // isChecked() is false, and their isWifi argument is not used.
        UpdateCheckTask current = pollTask;
        if (current == null) {
            pollTask = new UpdateCheckTask(new ConnectTaskListener(this), isWifi);
            scheduler.enqueue(pollTask);
        } else if (!current.isChecked()) {
            scheduler.enqueue(pollTask);
        }
    }

    private void startCheck(String query) {
        // While checkTask is non-null, suspend returns at once.
        checkTask = new AccessCodeTask(query, new ConnectTaskAdapter(this));
        scheduler.enqueue(checkTask);
    }

    private void startTaskNow(String code) {
        startTask(code, true);
    }

    /**
     * If the wait task has no live connection, this call only cancels it and returns without
     * enqueuing a session; otherwise, or once no wait task is left, the session is enqueued.
     */
    private void startTask(String code, boolean urgent) {
        if (searchTask != null && searchTask.isDisconnected()) {
            searchTask.cancel();
            searchTask = null;
            return;
        }

        // CheckListener handles the session's result: success cancels the wait task, and an error
        // queues the message and suspends.
        scheduler.enqueue(new SessionTask(activity, code, serverKey, urgent, new CheckListener(this)));
    }

    private Handler mainHandler() {
        return MainThread.getHandler();
    }

    private boolean isReady() {
        return settings.isRegDeviceEnabled() && preferences.isDeviceRegistered();
    }

    /**
     * Decision over registration enabled E and device registered R. E and not R starts the login
     * task. Not E and R starts the unregister task. Both or neither runs a status check, preceded
     * by an urgent session for the wait task's device key when a wait task exists.
     */
    private void updateConnection() {
        if (settings.isRegDeviceEnabled() && !preferences.isDeviceRegistered()) {
            startLogin();
        } else if (!settings.isRegDeviceEnabled() && preferences.isDeviceRegistered()) {
            startServerCheck();
        } else {
            if (searchTask != null) {
                startTaskNow(searchTask.getDeviceKey());
                checkStatus();
            } else {
                checkStatus();
            }
        }
    }

    private void checkStatus() {
        startStatusCheck(0);
    }

    private void startStatusCheck(int delayMs) {
        // No status check is enqueued while busy; resume re-runs updateConnection after clearing
        // busy.
        if (busy) {
            return;
        }

        // delayMs goes to TaskCallbackAdapter, not to the queue. address may be null when no
        // device code is stored.
        scheduler.enqueue(new ReverseCodeTask(activity, serverKey, address, new TaskCallbackAdapter(this, delayMs)));
    }

    private void startLogin() {
        scheduler.enqueue(new ReverseConnectTask(activity, serverKey, new ConnectViewModelCallback(this)));
    }

    private void startAuth(String[] statusUrls, String code, String deviceKey, String byteKey) {
        // AuthListener is given code, which it stores as the address on subscribe. authTask is
        // kept so suspend and AuthListener can cancel it.
        authTask = new RegisterDeviceTask(statusUrls, serverKey, deviceKey, byteKey, new AuthListener(this, code));
        scheduler.enqueue(authTask);
    }

    private void startSearch(String[] urls, String deviceKey, String displayKey, String query, long deadline, int info) {
        // Only one wait task is kept: the previous one is cancelled before it is replaced.
        if (searchTask != null) {
            searchTask.cancel();
        }

        // SearchListener receives deviceKey as its query, so a busy view model later starts a
        // session with that key. The query argument here goes only to the wait task.
        searchTask = new ZViewerWaitTask(urls, serverKey, deviceKey, displayKey, query, new SearchListener(this, deviceKey, deadline, info));
        scheduler.enqueue(searchTask);
    }

    private void suspend() {
        // Repeated calls from cancel, onStop and the error handlers do nothing once busy is set,
        // so the work below runs once per suspend/resume cycle.
        if (busy || checkTask != null) {
            return;
        }

        busy = true;
        notifyPropertyChanged(21);
        if (authTask != null) {
            authTask.cancel();
            authTask = null;
        }
        // A non-empty pending code goes to startTaskNow and is cleared either way, and the wait
        // task's key is not tried after it.
        if (!TextUtils.isEmpty(pendingMessage)) {
            startTaskNow(pendingMessage);
            pendingMessage = null;
            notifyPropertyChanged(22);
            return;
        }
        if (searchTask != null) {
            // With no pending code, an urgent session uses the wait task's device key; startTask
            // may instead cancel a disconnected wait task.
            startTaskNow(searchTask.getDeviceKey());
        }
    }

    private void startServerCheck() {
        // The unregister task is given the stored device code.
        scheduler.enqueue(new UnregisterDeviceTask(activity, serverKey, preferences.getDeviceCode(), new ConnectTaskObserver(this)));
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public int getResourceInt(String key, int fallback) {
        return formatter.getDigitIcon(key, fallback);
    }

    @Bindable
    public String getPendingMessage() {
        return pendingMessage;
    }

    public int getResourceIntByName(String name, int id) {
        return formatter.getDigitLabel(name, id);
    }

    @Bindable
    public Spannable getRemainingTimeText() {
        // Negative once the deadline has passed; the formatter gets the value as is. For example,
        // deadline 10000 and now 4000 gives 6000 ms.
        long remaining = deadline - SystemClock.elapsedRealtime();
        return formatter.buildDurationText(remaining);
    }

    @Bindable
    public boolean isActionEnabled() {
        // False only when registration is enabled but the device is not yet stored as registered.
        return !settings.isRegDeviceEnabled() || isReady();
    }

    @Bindable
    public boolean hasPending() {
        return pending;
    }

    @Bindable
    public boolean canReconnect() {
        // True after AuthListener sets an address on subscribe but before completion marks the
        // device registered.
        return settings.isRegDeviceEnabled() && !TextUtils.isEmpty(address) && !preferences.isDeviceRegistered();
    }

    @Bindable
    public boolean isConnected() {
        return connected;
    }

    @Bindable
    public boolean isBusy() {
        return busy;
    }

    public void cancel() {
        // suspend runs before the queue's stopped flag is set to false.
        suspend();
        scheduler.setStopped(false);
    }

    public void onResume() {
        ConnectionState mode = SocketManager.getInstance().getMachineState();
        // Only CONNECTED or RECONNECTING sets connected; this method never clears it.
        if (mode == ConnectionState.CONNECTED || mode == ConnectionState.RECONNECTING) {
            connected = true;
            notifyPropertyChanged(10);
        }
        // As in startPollTask, the update check is re-enqueued until it reports checked.
        if (!pollTask.isChecked()) {
            scheduler.enqueue(pollTask);
        }
        resume();
    }

    public void connect(boolean isWifi) {
        // The three steps are enqueued in this order on the same queue.
        startPolling();
        startPollTask(isWifi);
        updateConnection();
    }

    public void onStop() {
        suspend();
    }

    public void resume() {
        // Acts only after a suspend: it clears busy, notifies, and re-runs updateConnection. A
        // second call does nothing.
        if (!busy) {
            return;
        }

        busy = false;
        notifyPropertyChanged(21);
        updateConnection();
    }
}
