/*
 * Owns one StateMachine built over three connections and wraps three of its channels, taken by
 * index, as the command, media and event channels. The manager registers itself as a listener, so
 * each transition flows through onStateChanged into CallbackDispatcher and then into the on* hooks
 * here. CONNECTING resets timers and channels and starts the encoder and camera. IDLE releases
 * them. CONNECTED records the time and sends the speakerphone state. connect blocks its caller
 * until a ConnectAttempt resolves, and the one instance is reached through SocketManagerHolder.
 */
package com.raltetix.rc.rcvp.core.net.socket;

import com.raltetix.net.rc45.ConnectionState;
import com.raltetix.net.rc45.ConnectionStateListener;
import com.raltetix.net.rc45.StateMachine;
import com.raltetix.net.rc45.model.Connection;
import com.raltetix.net.rc45.model.Request;
import com.raltetix.rc.rcvp.core.camera.DeviceCameraController;
import com.raltetix.rc.rcvp.core.media.MediaEncoder;
import com.raltetix.rc.rcvp.core.net.socket.callback.CallbackDispatcher;
import com.raltetix.rc.rcvp.core.net.socket.callback.ConnectionCallback;
import com.raltetix.rc.rcvp.core.net.socket.callback.SocketCallbacksKt;
import com.raltetix.rc.rcvp.core.net.socket.channel.ControlChannel;
import com.raltetix.rc.rcvp.core.net.socket.channel.DataChannel;
import com.raltetix.rc.rcvp.core.net.socket.channel.PictureChannel;
import com.raltetix.rc.rcvp.core.net.voice.VoiceChatController;
import com.raltetix.rc.rcvp.core.util.AnalyticsEvents;
import com.raltetix.rc.rcvp.core.util.BlockingValue;
import com.raltetix.rc.rcvp.core.util.CallStateMonitor;
import com.raltetix.rs.util.ErrorReporter;
import appstate.AppState;
import connection.ConnectionSpec;
import logging.Logger;

public class SocketManager implements ConnectionCallback {
    private final StateMachine stateMachine = new StateMachine();
    /**
     * Set on CONNECTING and set again on CONNECTED, so after a full connect it holds the moment
     * the connection came up, in epoch milliseconds.
     */
    private long connectTime;
    /**
     * Updated on CONNECTING, IDLE and DISCONNECTING, so it marks the most recent of those
     * transitions.
     */
    private long stateTime;
    private final CallStateMonitor callbackList = new CallStateMonitor();
    private final ControlChannel commandChannel;
    private final DataChannel mediaChannel;
    /**
     * True from resetTimers on each CONNECTING and false after stop or markStopped;
     * onReconnectFailed reads it to label the failure.
     */
    private boolean running;
    private final PictureChannel eventChannel;
    /**
     * Request of the current session, set by ConnectAttempt on CONNECTING and cleared on
     * DISCONNECTING; null before the first connect.
     */
    private Request state;

    
    /**
     * Besides resetting both timestamps, this resets all three channels, so getSentBytes counts
     * only the current session.
     */
    private void resetTimers() {
        
        this.connectTime = System.currentTimeMillis();
        this.stateTime = System.currentTimeMillis();
        this.commandChannel.reset();
        this.mediaChannel.reset();
        this.eventChannel.reset();
        this.running = true;
    }
    
    /**
     * Static and package-visible so that ConnectAttempt can set the private state field.
     */
    static void assignState(SocketManager manager, Request newState) {
        manager.state = newState;
    }
    
    SocketManager() {
        

        // Connections are set on the machine before the channels are fetched from it by index 0, 1
        // and 16.
        this.stateMachine.setConnections(new Connection[]{ConnectionSpec.COMMAND, ConnectionSpec.MEDIA, ConnectionSpec.EVENT});
        this.stateMachine.addListener(this);
        this.commandChannel = new ControlChannel(this.stateMachine.getChannel(0));
        this.mediaChannel = new DataChannel(this.stateMachine.getChannel(1));
        this.eventChannel = new PictureChannel(this.stateMachine.getChannel(16));
    }

    public static SocketManager getInstance() {
        
        return SocketManagerHolder.getInstance();
    }
    
    /**
     * Only clears the flag; unlike stop, it leaves the state machine running.
     */
    public synchronized void markStopped() {
        this.running = false;
    }
    
    public void removeEventListener(ConnectionStateListener listener) {
        this.stateMachine.removeListener(listener);
    }

    @Override
    public void unregisterCallback() {
        CallbackDispatcher.unregisterCallback(this);
    }
    
    @Override
    public void onStateChanged(ConnectionState oldState, ConnectionState newState) {
        CallbackDispatcher.dispatchStateChange(this, oldState, newState);
    }
    
    @Override
    public void onConnecting() {
        VoiceChatController voiceChat;
        // Resets timers and channel counters before the media components start for the new
        // session.
        resetTimers();
        voiceChat = VoiceChatController.getInstance();
        voiceChat.getClass();
        MediaEncoder.Companion.getInstance().start();
        DeviceCameraController.getInstance().initialize();
    }
    
    @Override
    public void onIdle() {
        
        this.stateTime = System.currentTimeMillis();
        // Undoes what onConnecting started; stop also calls this directly in relay mode.
        VoiceChatController.getInstance().release();
        DeviceCameraController.getInstance().release();
        MediaEncoder.Companion.getInstance().stop();
    }
    
    @Override
    public void onConnected() {
        
        // Reached only for CONNECTING to CONNECTED, because CallbackDispatcher routes a return
        // from RECONNECTING to onReconnectSucceeded, so a reconnect leaves connectTime unchanged.
        this.connectTime = System.currentTimeMillis();
        this.commandChannel.sendSpeakerphoneState();
    }
    
    @Override
    public void onReconnecting() {
        
    }
    
    @Override
    public void onReconnectFailed() {
        // The label is "Fail" while running is still true and "Cancel" once stop or markStopped
        // has cleared it.
        AnalyticsEvents.logEventWithLabel("Connect_Info", "Reconnect_Auto", this.running ? "Fail" : "Cancel");
        ErrorReporter.INSTANCE.reportError(String.valueOf(63903), "RC45 Error : ", "Failed to restore connection", ErrorReporter.INSTANCE.isEnabled());
        
    }
    
    @Override
    public void onReconnectSucceeded() {
        AnalyticsEvents.logEventWithLabel("Connect_Info", "Reconnect_Auto", "Success");
    }

    @Override
    public void onDisconnecting() {
        // Clearing state makes getConnectionState return null once the session starts to close.
        this.state = null;
        this.stateTime = System.currentTimeMillis();
    }
    
    public void addEventListener(ConnectionStateListener listener) {
        this.stateMachine.addListener(listener);
    }
    
    @Override
    public void registerCallback() {
        CallbackDispatcher.registerCallback(this);
    }

    
    /**
     * Returns false at once unless the machine is IDLE; for example, while CONNECTED it only logs
     * the state and returns false. Otherwise it registers a ConnectAttempt, starts the command
     * channel and waits on the BlockingValue. The result is true on CONNECTED and false on IDLE.
     */
    public boolean connect(String host, Request connectionState) {
        ConnectAttempt attempt;
        
        if (this.stateMachine.getState() != ConnectionState.IDLE) {
            StringBuilder sb = new StringBuilder();
            sb.append("Cannot start a socket connection :: state = ");
            sb.append(this.stateMachine.getState());
            Logger.d(sb.toString());
            return false;
        }
        BlockingValue waiter = new BlockingValue();
        attempt = new ConnectAttempt(this, connectionState, waiter);


        
        CallbackDispatcher.registerCallback(attempt);
        if (!this.commandChannel.connect(host, connectionState)) {
            // When the channel refuses to start, no transition will come, so this resolves the
            // waiter with false and unregisters the attempt; without it the get below would block.
            attempt.onIdle();
        }
        // blocks until the attempt reports success or failure
        return ((Boolean) waiter.get()).booleanValue();
    }
    
    public synchronized void stop() {
        
        // Cleared before the machine stops, so a reconnect failure raised during shutdown is
        // labelled "Cancel".
        this.running = false;
        this.stateMachine.stop();
        // The relay demo (RelayConnectTask) published its session without a channel: it ends the
        // same way, as a session's end.
        if (AppState.relayMode && getMachineState() == ConnectionState.IDLE) {
            // The flag is cleared before onIdle runs, so a second stop call does not repeat the
            // teardown or the DISCONNECTED event.
            AppState.relayMode = false;
            onIdle();
            // Emits the callback package's own ConnectionState, not the rc45 enum used by the
            // machine.
            SocketCallbacksKt.getStateEvent().onNext(com.raltetix.rc.rcvp.core.net.socket.callback.ConnectionState.DISCONNECTED);
        }
    }
    
    /**
     * Stops the machine but leaves running and relay mode untouched.
     */
    public synchronized void release() {
        
        this.stateMachine.stop();
    }
    
    public ConnectionState getMachineState() {
        return this.stateMachine.getState();
    }
    
    public ControlChannel getCommandChannel() {
        return this.commandChannel;
    }
    
    public PictureChannel getEventChannel() {
        return this.eventChannel;
    }
    
    public long getConnectTime() {
        return this.connectTime;
    }
    
    public long getStateTime() {
        return this.stateTime;
    }
    
    public Request getConnectionState() {
        return this.state;
    }
    
    public CallStateMonitor getCallbackList() {
        return this.callbackList;
    }
    
    public DataChannel getMediaChannel() {
        return this.mediaChannel;
    }
    
    /**
     * Sum of the bytes the three channels sent, e.g. 10 + 20 + 5 gives 35.
     */
    public long getSentBytes() {
        long sentBytes = this.commandChannel.getSentBytes();
        sentBytes += this.mediaChannel.getSentBytes();
        return sentBytes + this.eventChannel.getSentBytes();
    }
    
    public boolean isRunning() {
        return this.running;
    }

}
