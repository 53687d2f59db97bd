/*
 * Ends a pending or active voice chat through the SIP thread when a config is stored. It notifies
 * the peer, stops audio routing, fires both listeners' cancel and stop callbacks and disconnects
 * the SIP client; only then does it clear the config.
 */
package com.raltetix.rc.rcvp.core.net.voice;

import logging.Logger;

import com.raltetix.rc.rcvp.core.net.socket.SocketManager;

/**
 * 설정이 저장된 경우에만 실행
 */

class DisconnectTask implements Runnable {
    final VoiceChatController controller;

    DisconnectTask(VoiceChatController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if(VoiceChatController.getConfig(controller) == null) {
            Logger.warn("Voice Chat is already disconnected");
            return;
        }

        Logger.info("Disconnect the Voice Chat");

        SocketManager.getInstance().getCommandChannel().sendVoiceChatDisconnect();

        VoiceChatController.getAudioRouteManager(controller).stop();

        if(VoiceChatController.getAgreementListener(controller) != null) {
            VoiceChatController.getAgreementListener(controller).onCancel();
        }

        if(VoiceChatController.getStateListener(controller) != null) {
            VoiceChatController.getStateListener(controller).onStop();
        }

        VoiceChatController.getPortSip(controller).disconnect();

        // Unlike in CancelTask, the config is cleared after the SIP disconnect, so it is still set
        // if AudioRouteCallback.onDisconnect runs during that call.
        VoiceChatController.setConfig(controller, null);
    }
}
