/*
 * Backs a reconnect screen for a support session. retry runs a network check until a server is
 * reported ready, and from then on runs a server check against the gateway's current support
 * request id; both go through one TaskQueue on the main handler. Task callbacks write back through
 * the package-private static helpers. Failures count toward a retry limit, past which the fail
 * dialog gives way to a posted error step. The close-app and end-support choices set bindable
 * flags and log analytics events, and dispose stops the queue.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import logging.Logger;

import android.content.Context;

import androidx.databinding.Bindable;

import com.raltetix.rc.rcvp.core.ui.dialog.SimpleDialogBuilder;
import com.raltetix.rc.rcvp.core.util.AnalyticsEvents;
import com.raltetix.rc.rcvp.core.util.MainThread;
import com.raltetix.rc.rcvp.core.util.TaskQueue;
import com.raltetix.rc.rcvp.impl.task.NetworkCheckTask;
import com.raltetix.rc.rcvp.impl.task.ServerCheckTask;
import com.raltetix.rs.net.web.SupportGateway;
import com.raltetix.rs.util.AppUtils;
import com.raltetix.rtc.ResourceIdsPrimary;

import java.util.Calendar;
import java.util.Locale;

public class ReconnectViewModel extends BaseViewModel {
    /**
     * Failures compare the count before incrementing it, so counts 0 through 5 each show a dialog:
     * six dialogs, and the seventh failure posts the error step instead.
     */
    private static final int MAX_RETRY = 5;
    private TaskQueue taskRunner;

    /**
     * Display strings set by updateDataUsage and updateServiceTimes; they stay null until those
     * run.
     */
    private String startTime, endTime, serviceTime, dataUsage;

    private int reconnectCount = 0;
    private final Context context;

    private boolean closeApp, supportEnded, serverReady, failed;

    private final boolean autoReconnect, canShowEnd;

    public ReconnectViewModel(Context context, boolean autoReconnect, boolean canShowEnd) {
        this.context = context;
        this.autoReconnect = autoReconnect;
        this.canShowEnd = canShowEnd;
        taskRunner = new TaskQueue(MainThread.getHandler(), new ScreenLifecycleListener(this));
    }

    private void startServiceTask() {
        // The request id is read from the gateway singleton at enqueue time, so each retry uses
        // whatever id is current then.
        taskRunner.enqueue(new ServerCheckTask(context, SupportGateway.getInstance().supportRequestId, new SessionTaskCallback(this)));
    }

    private void showEndSupportDialog() {
        showDialog(new SimpleDialogBuilder(context).setTitleResId(ResourceIdsPrimary.resourceIdEndSupportTitleText).setMessageResId(ResourceIdsPrimary.resourceIdEndSupportMessageText).setNegativeButtonResId(ResourceIdsPrimary.resourceIdReconnectDialogOkText, new CancelDialogClickListener(this)));
    }

    private void showReconnectFailDialog(String message) {
        showDialog(new SimpleDialogBuilder(context).setTitleResId(ResourceIdsPrimary.resourceIdReconnectFailTitleText).setMessageText(message).setNegativeButtonResId(ResourceIdsPrimary.resourceIdReconnectDialogOkText, new ConfirmDialogClickListener(this)));
    }

    private void showNotice(String message) {
        showMessage(message);
    }

    /**
     * Package-private helpers through which callback classes in this package set state and start
     * flows.
     */
    static void setServerReady(ReconnectViewModel viewModel, boolean serverReady) {
        viewModel.serverReady = serverReady;
    }

    static void setFailed(ReconnectViewModel viewModel, boolean failed) {
        viewModel.failed = failed;
    }

    static void reconnectWith(ReconnectViewModel viewModel, String message) {
        viewModel.onReconnectFailed(message);
    }

    static void startService(ReconnectViewModel viewModel) {
        viewModel.startServiceTask();
    }

    static void displayMessage(ReconnectViewModel viewModel, String message) {
        viewModel.showMessage(message);
    }

    private String formatTime(long time) {
        return AppUtils.formatDateTime(time);
    }

    /**
     * Non-positive spans are logged and shown as 00:00:00. Otherwise hours and minutes come from
     * integer division, and seconds from a Calendar set to the span; for example, 3,723,000 ms
     * gives 01:02:03.
     */
    private String formatDuration(long lastTime, long endTime) {
        long duration = endTime - lastTime;

        if (duration <= 0) {
            Logger.d("Invalid Service Time [" + lastTime + " ~ " + endTime + "]");
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", 0, 0, 0);
        }

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(duration);

        int hours = (int) duration / 1000 / 60 / 60;
        int mins = (int) (duration / 1000 / 60 % 60);
        int sec = c.get(Calendar.SECOND);

        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, mins, sec);
    }

    private void onReconnectFailed(String message) {
        // Post-increment compares the old count, while Logger shows the new one; for example, the
        // third failure logs 3/5.
        if (reconnectCount++ <= MAX_RETRY) {
            Logger.d("Failed to reconnect :: " + reconnectCount + "/" + MAX_RETRY);
            showReconnectFailDialog(message);
        } else {
            Logger.d("Failed to reconnect :: change to Restart Layout");
            MainThread.post(new ErrorMessageRunnable(this, message));
        }
    }

    private void startRestartTask() {
        taskRunner.enqueue(new NetworkCheckTask(context, new ProxySessionCallback(this)));
    }

    @Bindable
    public boolean canRetry() {
        // False when auto reconnect is off, or once six failures have pushed the count to 6.
        return autoReconnect && reconnectCount <= MAX_RETRY;
    }

    public void dispose() {
        taskRunner.stop();
    }

    public void onCloseApp() {
        closeApp = true;
        notifyPropertyChanged(9);
        AnalyticsEvents.logEvent("End_Support", "CloseApp");
    }

    public void onEndSupport() {
        supportEnded = true;
        notifyPropertyChanged(20);
        AnalyticsEvents.logEvent("End_Support", "NewSupport");
    }

    public void onServiceEnd() {
        // The end dialog needs both flags; otherwise the call does nothing.
        if (autoReconnect && canShowEnd) {
            showEndSupportDialog();
        }
    }

    public void retry() {
        // Until setServerReady stores true, a retry starts over with a network check; after that
        // it goes straight to the server check.
        if (!serverReady) {
            startRestartTask();
        } else {
            startServiceTask();
        }
    }

    public void updateDataUsage(long sentBytes) {
        dataUsage = AppUtils.formatMegabytes(sentBytes);
    }

    /**
     * Both timestamps are formatted by AppUtils and the duration comes from their difference; no
     * property change is raised here, so these values must be set before the layout reads them.
     */
    public void updateServiceTimes(long lastTime, long endTime) {
        startTime = formatTime(lastTime);
        this.endTime = formatTime(endTime);
        this.serviceTime = formatDuration(lastTime, endTime);
    }

    public String getDataUsage() {
        return dataUsage;
    }

    public String getEndTime() {
        return endTime;
    }

    @Bindable
    public boolean isCloseApp() {
        return closeApp;
    }

    @Bindable
    public boolean isFailed() {
        return failed;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    @Bindable
    public boolean isSupportEnded() {
        return supportEnded;
    }

    public String getStartTime() {
        return startTime;
    }
}
