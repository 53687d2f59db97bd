/*
 * Shows a waiting screen while a booking request is pending, and routes the user onward when the
 * request resolves. onCreate inflates the layout, reads the selected booking entry, starts the
 * helper animation and then calls init(). init() arms a max-wait timer and posts the first request
 * step to the request handler. Helper classes in this package reach the private state through the
 * static accessors, and move the flow on by calling startViewer, startStandBy or onConnectCancel,
 * or through the event codes handled in onEventDelivery. The exits start the next activity with
 * CLEAR_TOP and then finish; finish also drops the pending max-wait message.
 */
package com.raltetix.rs.activity.edit;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltetix.rs.activity.edit.PreviewActivity;
import com.raltetix.rs.activity.RCAbstractActivity;
import com.raltetix.rs.net.web.SupportGateway;
import com.raltetix.rs.util.AppUtils;
import com.raltetix.rtc.DrawableIds;
import com.raltetix.rtc.LayoutIds2;
import com.raltetix.rtc.ResourceIds;
import com.raltetix.rtc.ResourceIdsPrimary;

import logging.Logger;
import connection.ConnectCallback;
import reservation.ReservationData;
import appstate.AppState;

public class StandByActivity extends RCAbstractActivity {

    /**
     * Event codes handled in onEventDelivery: 1001 opens the booking screen and 1002 cancels the
     * connection.
     */
    public static final int EVENT_START_BOOKING = 1001;
    public static final int EVENT_CONNECT_CANCEL = 1002;
    /**
     * Steps posted as message what-codes to the request handler; the state field holds the next
     * one.
     */
    private static final int MSG_START = 60;
    private static final int MSG_WAIT = 70;
    private static final int MSG_STOP = 80;
    private static final int MSG_REJECT = 90;

    // true while this activity is paused
    public static boolean isPaused = false;

    /**
     * Starts at MSG_START, so init() posts the start step first; helpers change it through
     * setState.
     */
    private int state = MSG_START;

    /**
     * Set through setConnected; when it is true, onResume goes straight to the preview screen.
     */
    private boolean connected = false;

    private String titleText2 = null;
    private String subtitleText = null;

    private ReservationData bookingInfo = null;

    private TextView statusText = null;

    private Button cancelButton = null;
    private Button confirmButton = null;

    /**
     * Created at the end of onCreate and cleared in finish; the package accessor getRequestHandler
     * returns this field.
     */
    private Handler errorHandler = null;

    /**
     * Created after init() in onCreate and cleared in finish, so helpers can find it null.
     */
    private StandByGatewayObserver gatewayObserver = null;

    private Handler requestHandler = new StandByRequestHandler(this);
    public Handler eventHandler = new StandByResponseHandler(this);

    /**
     * Receives the what-0 message posted by init() once the max wait has elapsed; finish removes
     * that message.
     */
    private Handler maxWaitHandler = new StandByMaxWaitHandler(this);

    /**
     * Accessors for the helper handlers and listeners of this package. The state is the request
     * handler's current step (60 poll, 70 connect, 80 cancel, 90 reject).
     */
    static int getState(StandByActivity activity) {
        return activity.state;
    }

    static void setState(StandByActivity activity, int state) {
        activity.state = state;
    }

    static StandByGatewayObserver getRequestListener(StandByActivity activity) {
        return activity.gatewayObserver;
    }

    /**
     * Returns errorHandler, not requestHandler.
     */
    static Handler getRequestHandler(StandByActivity activity) {
        return activity.errorHandler;
    }

    static ReservationData getRequestInfo(StandByActivity activity) {
        return activity.bookingInfo;
    }

    /**
     * Returns the left button field cancelButton, whose listener is StandByStartClickListener.
     */
    static Button getStartButton(StandByActivity activity) {
        return activity.cancelButton;
    }

    /**
     * Returns the right button field confirmButton, whose listener is StandByCancelClickListener.
     */
    static Button getCancelButton(StandByActivity activity) {
        return activity.confirmButton;
    }

    static TextView getStatusText(StandByActivity activity) {
        return activity.statusText;
    }

    static ConnectCallback getResponseCallback(StandByActivity activity) {
        return activity.connectCallback;
    }

    /**
     * Returns requestHandler, the handler that receives the MSG_* steps.
     */
    static Handler getEventHandler(StandByActivity activity) {
        return activity.requestHandler;
    }

    static boolean isTaskRunning(StandByActivity activity) {
        return activity.connected;
    }

    static void setConnected(StandByActivity activity, boolean connected) {
        activity.connected = connected;
    }

    static void startViewer(StandByActivity activity) {
        activity.startPreview();
    }

    static void startStandBy(StandByActivity activity) {
        activity.startBooking();
    }

    private void startBooking() {
        Logger.info("start BookingActivity");

        AppUtils.stopWebQueryThread();
        requestHandler.sendEmptyMessage(MSG_STOP);

        Intent intent = new Intent(this, BookingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        finish();
    }

    private void startPreview() {
        Intent intent = new Intent(this, PreviewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        finish();
    }

    private void startIntro() {
        Intent intent = new Intent(this, WindowIntroActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("stay_option", true);
        startActivity(intent);

        finish();
    }

    private void init() {

        Logger.debug("init()");

        getIntent().getExtras();


        titleText2 = WindowRequestActivity.savedInputA;
        subtitleText = WindowRequestActivity.savedInputB;

        // wait for the longer of the two times, in minutes
        ReservationData booking = bookingInfo;
        int maxMinutes = booking.waitMinute > booking.connectTryMaxMinute ? booking.waitMinute : booking.connectTryMaxMinute;
        // For example, waitMinute 5 and connectTryMaxMinute 10 give 10 minutes, so the message
        // fires after 10 * 60 * 1000 = 600000 ms.
        maxWaitHandler.sendEmptyMessageDelayed(0, maxMinutes * 60 * 1000);

        // The message is queued rather than handled inline, so the first step runs after this call
        // returns; on a fresh activity the state is MSG_START.
        requestHandler.sendEmptyMessage(state);
    }

    /**
     * helper 애니메이션을 시작하거나 멈춘다.
     */
    @Override
    public void setHelperEnabled(boolean enabled) {

        // helper 파티클 효과 동시 온오프
        ImageView iv = findViewById(DrawableIds.helperImage);
        // The cast requires the helper image's drawable to be an AnimationDrawable, and the layout
        // must be set before this runs.
        AnimationDrawable animation = (AnimationDrawable) iv.getDrawable();

        if (enabled) {
            animation.start();
        } else {
            animation.stop();
        }
    }

    public void onConnectCancel() {
        Logger.debug("connectCancel");
        // remove web query thread
        AppUtils.stopWebQueryThread();
        requestHandler.sendEmptyMessage(MSG_STOP);

        startIntro();
    }

    public void onConnectReject() {
        Logger.debug("connectReject");
        // remove web query thread

        AppUtils.stopWebQueryThread();
        // Both messages go to the same queue, so the handler receives MSG_STOP before MSG_REJECT.
        requestHandler.sendEmptyMessage(MSG_STOP);

        // to send reject
        requestHandler.sendEmptyMessage(MSG_REJECT);

        startIntro();
    }


    @Override
    public void finish() {
        super.finish();

        // Helpers that read these fields see null after finishing, and removing what-0 keeps the
        // max-wait handler from firing for a finished screen.
        gatewayObserver = null;
        errorHandler = null;

        maxWaitHandler.removeMessages(0);
    }

    @Override
    public void onEventDelivery(int event, int param0) {
        super.onEventDelivery(event, param0);

        switch (event) {
            case EVENT_START_BOOKING:
                startBooking();
                break;
            case EVENT_CONNECT_CANCEL:
                onConnectCancel();
                break;
            default:
                Logger.info(" No Event Number : " + event);
                break;
        }
    }


    @Override
    protected void initViews() {
        super.initViews();
        updateTitle(null, false, false);

        // pref_window_key must hold a valid index into the array returned by getWindows, because
        // the entry is read without a range check.
        bookingInfo = SupportGateway.getInstance().getWindows(this)[getUtil().getInt("pref_window_key", -1)];

        statusText = findViewById(DrawableIds.standByStatusText);
        statusText.setText(ResourceIdsPrimary.standByMessage);

        cancelButton = findViewById(DrawableIds.standByLeftButton);
        cancelButton.setOnClickListener(new StandByStartClickListener(this));

        confirmButton = findViewById(DrawableIds.standByRightButton);
        confirmButton.setOnClickListener(new StandByCancelClickListener(this));

        // When reservation is not possible, only the right button is shown, widened to the
        // standByButtonWidth dimension in pixels.
        if (bookingInfo.reservationPossible == 0) {
            cancelButton.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = confirmButton.getLayoutParams();
            params.width = getResources().getDimensionPixelSize(ResourceIds.standByButtonWidth);
            confirmButton.setLayoutParams(params);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored, so the wait cannot be left that way.
        Logger.warn("onBackPressed - No Action");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds2.standByLayout);
        // initViews must run before init(), which reads the bookingInfo set there.
        initViews();

        setHelperEnabled(true);

        // start init
        init();

        gatewayObserver = new StandByGatewayObserver(this);
        errorHandler = new StandByErrorHandler(this);
    }

    @Override
    protected void initExtraViews() {
        // empty
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        AppState.state = 4;

        // A connection flagged while the screen was away opens the preview as soon as the screen
        // returns.
        if (connected) {
            startPreview();
        }
    }

    private final ConnectCallback connectCallback = new StandByConnectCallback(this);
}
