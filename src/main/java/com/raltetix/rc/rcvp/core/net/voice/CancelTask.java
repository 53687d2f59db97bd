/*
 * Aborts a pending voice chat through the SIP thread: when a config is stored, it stops audio
 * routing, clears the config, refuses the request to the peer with sendVoiceChatResponse(false),
 * notifies the agreement listener and disconnects the SIP client.
 */
package com.raltetix.rc.rcvp.core.net.voice;

import logging.Logger;

import com.raltetix.rc.rcvp.core.net.socket.SocketManager;

/**
 * 설정이 저장되어 있는 경우에만 실행
 */

class CancelTask implements Runnable {
    final VoiceChatController controller;

    CancelTask(VoiceChatController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if(VoiceChatController.getConfig(controller) == null) {
            Logger.warn("Voice Chat is already canceled");
            return;
        }

        Logger.info("Cancel the Voice Chat");

        VoiceChatController.getAudioRouteManager(controller).stop();

        // Cleared before the SIP disconnect, so if AudioRouteCallback.onDisconnect runs afterwards
        // it returns early without sending a closed message.
        VoiceChatController.setConfig(controller, null);

        SocketManager.getInstance()
                .getCommandChannel()
                .sendVoiceChatResponse(false);

        if(VoiceChatController.getAgreementListener(controller) != null) {
            VoiceChatController.getAgreementListener(controller).onCancel();
        }

        VoiceChatController.getPortSip(controller).disconnect();
    }
}
