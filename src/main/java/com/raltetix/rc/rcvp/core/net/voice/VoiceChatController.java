/*
 * Fronts the PortSip voice chat client. Each public state-changing method wraps its work in a task
 * object and passes it to runOnSipThread, so the config and listener fields are read and written
 * by task code, not by callers. Those tasks reach the private fields through package-level static
 * getters and setters. A stored config marks a chat as requested or active: ConnectTask sets it,
 * StartVoiceChatTask needs it, and CancelTask, DisconnectTask and ReleaseTask clear it. Audio
 * device queries, device selection and feature setup go straight to the PortSip manager on the
 * caller's thread.
 */
package com.raltetix.rc.rcvp.core.net.voice;

import com.portsip.PortSipEnumDefine;
import com.raltetix.rc.commons.net.voicchat.portsip.PortSipManager;
import com.raltetix.rc.commons.net.voicchat.portsip.config.ConnectionInfo;
import com.raltetix.rc.commons.net.voicchat.portsip.config.ServerAddress;
import com.raltetix.rc.rcvp.core.util.AppContext;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Set;

import client.ClientState;
import androidx.annotation.NonNull;
import callback.ConnectListener;

public class VoiceChatController {
    private static final int QUEUE_SIZE = 20;

    private final PortSipManager portSip;
    private final BluetoothHeadsetMonitor audioRouteManager;

    /**
     * Non-null only from ConnectTask until the next cancel, disconnect, release or
     * AudioRouteCallback disconnect.
     */
    private ConnectionInfo config;

    private AgreementListener agreementListener;
    private ConnectionStateListener stateListener;

    public static void setInstance(VoiceChatController controller) {
        VoiceChatHolder.setInstance(controller);
    }

    static AgreementListener getAgreementListener(VoiceChatController from) {
        return from.agreementListener;
    }

    static ConnectionStateListener getStateListener(VoiceChatController from) {
        return from.stateListener;
    }

    static ConnectionInfo getConfig(VoiceChatController from) {
        return from.config;
    }

    static PortSipManager getPortSip(VoiceChatController from) {
        return from.portSip;
    }

    static BluetoothHeadsetMonitor getAudioRouteManager(VoiceChatController from) {
        return from.audioRouteManager;
    }

    static void setAgreementListener(VoiceChatController to, AgreementListener listener) {
        to.agreementListener = listener;
    }

    static void setStateListener(VoiceChatController to, ConnectionStateListener listener) {
        to.stateListener = listener;
    }

    static void setConfig(VoiceChatController to, ConnectionInfo config) {
        to.config = config;
    }

    static void startConnection(VoiceChatController controller, ConnectionInfo config, ConnectListener connectListener) {
        controller.initPortSip(config, connectListener);
    }

    private void initPortSip(ConnectionInfo config, ConnectListener connectListener) {
        // The config must be non-null, since its fields are read directly; StartVoiceChatTask
        // checks this before calling. Only the config's single serverAddress is passed, wrapped in
        // a one-element array.
        portSip.connect(AppContext.getInstance().getContext(), config.account, new ServerAddress[] {config.serverAddress}, config.options, connectListener);
    }

    /**
     * Package-private, so instances come from VoiceChatHolder or getInstance.
     */
    VoiceChatController() {
        audioRouteManager = new BluetoothHeadsetMonitor();
        portSip = new PortSipManager(
                AppContext.getInstance().getContext(), QUEUE_SIZE, false);
    }

    public static VoiceChatController getInstance() {
        // While the SIP client is in its default state, a new instance is built on a scheduler thread and published
        if (VoiceChatHolder.getInstance().portSip.getState() == ClientState.DEFAULT) {
            // blockingGet makes the caller wait for construction, and every call made while the
            // state stays DEFAULT builds and publishes another controller.
            return Single.fromCallable(VoiceChatController::new)
                    .subscribeOn(Schedulers.single())
                    .doOnSuccess(VoiceChatHolder::setInstance)
                    .blockingGet();
        }

        // Once the held instance's SIP client has left DEFAULT, that same instance is returned on
        // every call.
        return VoiceChatHolder.getInstance();
    }

    private static void publishInstance(VoiceChatController controller) throws Throwable {
        VoiceChatHolder.setInstance(controller);
    }

    /**
     * CancelTask does nothing when no config is stored.
     */
    public void cancel() {
        portSip.runOnSipThread(new CancelTask(this));
    }

    public void configureAudio(boolean audio, boolean inCallControlState, boolean speaker, boolean bluetooth, boolean wired) {
        portSip.setFeatures(audio, inCallControlState, speaker, bluetooth, wired);
    }

    public void onReset() {}

    public void disconnect() {
        portSip.runOnSipThread(new DisconnectTask(this));
    }

    public Set<PortSipEnumDefine.AudioDevice> getAvailableDevices() {
        return portSip.getAudioDevices();
    }

    /**
     * ReleaseTask also drops both listeners, so they must be registered again after a release.
     */
    public void release() {
        portSip.runOnSipThread(new ReleaseTask(this));
    }

    /**
     * ConnectTask stores this config, then either asks the agreement listener or starts the chat
     * directly.
     */
    public void connect(ConnectionInfo config) {
        portSip.runOnSipThread(new ConnectTask(this, config));
    }

    /**
     * Selects the device on the caller's thread, unlike the routing done through runOnSipThread by
     * AudioRouteCallback; the int result comes straight from PortSipManager.
     */
    public int setAudioDevice(@NonNull PortSipEnumDefine.AudioDevice device) {
        return portSip.selectAudioDevice(device);
    }

    public void registerAgreementListener(AgreementListener listener) {
        portSip.runOnSipThread(new SetAgreementListenerTask(this, listener));
    }

    public void registerStateListener(ConnectionStateListener listener) {
        portSip.runOnSipThread(new SetStateListenerTask(this, listener));
    }

    public void startVoiceChat() {
        portSip.runOnSipThread(new StartVoiceChatTask(this));
    }
}
