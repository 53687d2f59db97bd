/*
 * Reacts to the outcome of the SIP connection started by StartVoiceChatTask, reading and clearing
 * the owning controller's config through VoiceChatController's static accessors. On connect it
 * starts the audio route monitor, which picks the speaker or Bluetooth, and reports acceptance
 * over the command channel. On disconnect it reports closure and tells the state listener to stop.
 * A null config means the chat was already stopped, so the callback only drops the connection or
 * logs.
 */
package com.raltetix.rc.rcvp.core.net.voice;

import android.bluetooth.BluetoothProfile;

import com.portsip.PortSipEnumDefine;
import com.raltetix.rc.commons.net.voicchat.portsip.config.ConnectionInfo;
import com.raltetix.rc.rcvp.core.net.socket.SocketManager;

import kotlin.Unit;

import logging.Logger;

import callback.ConnectListener;

class AudioRouteCallback implements ConnectListener {
    final StartVoiceChatTask owner;

    AudioRouteCallback(StartVoiceChatTask owner) {
        this.owner = owner;
    }

    private void routeToSpeaker() {
        VoiceChatController.getPortSip(owner.controller).selectAudioDevice(PortSipEnumDefine.AudioDevice.SPEAKER_PHONE);
    }

    private void routeToSpeakerAsync() {
        VoiceChatController.getPortSip(owner.controller).runOnSipThread(this::routeToSpeaker);
    }

    /**
     * Routes to the speaker when the profile lists no connected devices, and to Bluetooth
     * otherwise.
     */
    private void routeByBluetoothProfile(BluetoothProfile profile) {
        if(profile.getConnectedDevices().isEmpty()) {
            VoiceChatController.getPortSip(owner.controller).selectAudioDevice(PortSipEnumDefine.AudioDevice.SPEAKER_PHONE);

        } else {
            VoiceChatController.getPortSip(owner.controller).selectAudioDevice(PortSipEnumDefine.AudioDevice.BLUETOOTH);
        }
    }

    private Unit onBluetoothProfile(BluetoothProfile profile) {
        // The route is chosen through runOnSipThread, the same path the controller's tasks use.
        VoiceChatController.getPortSip(owner.controller).runOnSipThread(() -> {
            routeByBluetoothProfile(profile);
        });
        return null;
    }

    @Override
    public void onConnect(ConnectionInfo config) {
        // Config is null when the chat was cancelled or disconnected before the connection
        // finished, so the new SIP connection is dropped instead of announced.
        if (VoiceChatController.getConfig(owner.controller) == null) {
            Logger.warn("Voice Chat is already disconnected");
            VoiceChatController.getPortSip(owner.controller).disconnect();

            // 연결 완료가 안됐는데 사용자가 강제로 중지한 경우

        } else {
            VoiceChatController
                    .getAudioRouteManager(owner.controller)
                    .start(this::routeToSpeakerAsync, this::onBluetoothProfile);

            SocketManager.getInstance()
                    .getCommandChannel()
                    .sendVoiceChatResponse(true);
        }
    }

    @Override
    public void onDisconnect() {
        if(VoiceChatController.getConfig(owner.controller) == null) {
            Logger.warn("Voice Chat is already disconnected");
            return;
        }

        SocketManager.getInstance().getCommandChannel().sendVoiceChatClosed();

        // With config cleared, later cancel and disconnect tasks return early.
        VoiceChatController.setConfig(owner.controller, null);

        if(VoiceChatController.getStateListener(owner.controller) != null) {
            VoiceChatController.getStateListener(owner.controller).onStop();
        }
    }
}
