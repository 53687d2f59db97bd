package com.raltetix.rc.commons.net.voicchat.portsip;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.portsip.PortSipEnumDefine;

import java.util.Set;

/**
 * Synchronization context for the voice communication client (PortSIP).
 * Client tasks run directly on the thread that owns the client,
 * and are posted to the main looper from any other thread.
 */
public class PortSipManager {
    private final static String connectKey = "M2ANDih1EQkFDMkU1OUM5MjQwREUxNUMyMTE3OTg1NzBFODREN0A5OUQ5OTBFNEVDQzk4QTREMjUwMTg4MzZGQkNENzVBNUA3RTk3QTQ0MTg2MEU2ODgwODAyNjc1QzZEOTc1OTVFQkBCNEUyQTE4NDE4QjBFRUU1RjIyMzAwRjcwQUY0NDAyRA";

    /**
     * State machine tracking connection status (idle, connecting, connected, disconnecting)
     */
    final ClientStateMachine stateMachine = new ClientStateMachine();

    /**
     * Underlying SIP client instance
     */
    SipClient portSip;

    /**
     * Thread ID of the thread that owns the SIP client
     */
    private long threadId;

    /**
     * Handler on the main looper executing the client tasks.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Task for connecting to server, stored for reconnection attempts
     */
    Runnable connectTask = new ConnectAttemptTask(this);

    /**
     * Pending connection attempt, cleared once registered or given up
     */
    ConnectionInfoProvider connectionInfo;

    @Deprecated
    private PortSipManager(int maxSessionCount, boolean isConference) {
    }

    @Deprecated
    private PortSipManager(Handler handler, int maxSessionCount, boolean isConference) {
    }


    /**
     * Runs an {@link AnswerCallTask} on the client thread.
     *
     * @param sessionId    Session ID
     * @param callerNumber Number of the caller
     */
    final void scheduleLineOp(long sessionId, String callerNumber) {
        runOnSipThread(new AnswerCallTask(this, callerNumber, sessionId));
    }


    @Deprecated
    private void handleBatchEvent(Context context) {
    }

    /**
     * Creates the client on the main looper and waits until it is ready.
     *
     * @param context         Android context
     * @param maxSessionCount Maximum number of concurrent call sessions
     * @param isConference    Whether conference mode is enabled
     */
    public PortSipManager(Context context, int maxSessionCount, boolean isConference) {
        initialize(context, maxSessionCount, isConference);
    }

    /**
     * Blocks until the posted task has run on the main looper. Calling this from the main thread
     * would block that looper, and the task could never run.
     */
    private void initialize(Context context, int maxSessionCount, boolean isConference) {
        // result of SipClient creation
        BlockingResult<SipClient> portSipResult = new BlockingResult<>();

        // information of the thread where SipClient was created
        BlockingResult<Long> threadIdResult = new BlockingResult<>();

        // create SipClient on the main looper
        mainHandler.post(new CreateClientTask(
                this,
                portSipResult,
                context,
                maxSessionCount,
                isConference,
                threadIdResult));

        // block and wait until portsip is initialized
        portSip = portSipResult.get();
        // Uses -1 when no thread id was reported. Java thread ids are positive, so every task is
        // then posted to the main looper.
        threadId = threadIdResult.get() != null ? threadIdResult.get() : -1;

        // The state machine is set to idle only after the client exists, so no task sees a state
        // before it.
        stateMachine.toIdle();
    }

    /**
     * Runs a {@link RejectCallTask} on the client thread.
     *
     * @param sessionId Session ID
     */
    private void scheduleTick(long sessionId) {
        runOnSipThread(new RejectCallTask(this, sessionId));
    }

    /**
     * Runs a {@link HangupTask} on the client thread.
     *
     * @param sessionId Session ID
     */
    private void postTimeout(long sessionId) {
        runOnSipThread(new HangupTask(this, sessionId));
    }

    /**
     * Connects a line unless it is already connected.
     *
     * @param callInfo Line to connect
     */
    public void connectLine(String callInfo) {
        // The connection check happens when the task runs, not at call time.
        runOnSipThread(new LineConnectTask(this, callInfo));
    }

    /**
     * Connect to the server.
     *
     * @param context    Android context
     * @param request    Account configuration
     * @param servers    List of servers to try
     * @param properties Client configuration
     * @param listener   Connection result callback
     */
    public void connect(Context context, com.raltetix.rc.commons.net.voicchat.portsip.config.AccountConfig request, com.raltetix.rc.commons.net.voicchat.portsip.config.ServerAddress[] servers, com.raltetix.rc.commons.net.voicchat.portsip.config.ClientSettings properties, callback.ConnectListener listener) {
        // Returns before any attempt is made. Success or failure arrives only through the
        // listener.
        runOnSipThread(new ConnectTask(this, listener, context, request, servers, properties));
    }

    public void syncAudioDevices() {
        // Destroys the SIP client if the state machine permits moving to its default state.
        runOnSipThread(new CheckAndQueryTask(this));
    }

    /**
     * Disconnect from the server.
     */
    public void disconnect() {
        // Abandons a connect sequence in progress: clearing its provider makes any queued retry
        // fall back to idle.
        runOnSipThread(new DisconnectTask(this));
    }

    /**
     * Query the list of audio devices.
     */
    public Set<PortSipEnumDefine.AudioDevice> getAudioDevices() {
        // Calls the SIP client directly on the caller's thread, not through runOnSipThread.
        return portSip.getAudioDevices();
    }

    /**
     * Query the current state of the client.
     */
    public client.ClientState getState() {
        // Reads the state directly, so tasks still queued on the main looper are not yet
        // reflected.
        return stateMachine.getState();
    }

    /**
     * Choose and set the audio device.
     */
    public int selectAudioDevice(PortSipEnumDefine.AudioDevice device) {
        // Also calls the client directly on the caller's thread.
        return portSip.setAudioDevice(device);
    }

    /**
     * Runs the task inline on the thread that owns the client. Tasks from other threads are posted
     * and run later in post order, so their effects are not visible when this returns.
     */
    public void runOnSipThread(Runnable runnable) {
        if (threadId != Thread.currentThread().getId()) {
            mainHandler.post(runnable);
            return;
        }

        runnable.run();
    }

    /**
     * Enable or disable audio features.
     */
    public void setFeatures(boolean echoCancel, boolean noiseSuppress, boolean autoGain, boolean voiceActivity, boolean comfortNoise) {
        runOnSipThread(new SetFeaturesTask(this, echoCancel, noiseSuppress, autoGain, voiceActivity, comfortNoise));
    }

    /**
     * Set the call status callback listener.
     *
     * @param listener Callback to notify call status changes
     */
    public void notifyListener(listener.CallStatusListener listener) {
        // The new listener takes effect only when the task runs.
        runOnSipThread(new EventForwardTask(this, listener));
    }

    /**
     * Applies the client configuration.
     *
     * @param config New configuration to apply
     */
    public void applyConfig(com.raltetix.rc.commons.net.voicchat.portsip.config.ClientSettings config) {
        runOnSipThread(new ConfigApplyTask(this, config));
    }
}
