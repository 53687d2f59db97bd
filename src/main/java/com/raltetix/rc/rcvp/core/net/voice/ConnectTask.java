/*
 * Stores a new connection config through the SIP thread. It then asks the agreement listener for
 * consent or, with no listener registered, starts the voice chat at once.
 */
package com.raltetix.rc.rcvp.core.net.voice;

import com.raltetix.rc.commons.net.voicchat.portsip.config.ConnectionInfo;

import logging.Logger;

import client.ClientState;

class ConnectTask implements Runnable {
    final VoiceChatController controller;
    final ConnectionInfo config;

    ConnectTask(VoiceChatController controller, ConnectionInfo config) {
        this.controller = controller;
        this.config = config;
    }

    @Override
    public void run() {
        // A stored config means an earlier chat exists; the SIP client is disconnected only while
        // connecting or connected, and the new config then replaces the old one.
        if(VoiceChatController.getConfig(controller) != null) {
            ClientState state = VoiceChatController.getPortSip(controller).getState();
            Logger.warn("Voice Chat is already connecting ["+state+"]");

            if(state == ClientState.CONNECTING || state == ClientState.CONNECTED) {
                VoiceChatController.getPortSip(controller).disconnect();
            }
        }

        VoiceChatController.setConfig(controller, config);

        if(VoiceChatController.getAgreementListener(controller) != null) {
            VoiceChatController.getAgreementListener(controller).onAgreed();
        } else {
            Logger.warn("Cannot find a agreement listener");
            // startVoiceChat posts a StartVoiceChatTask, which needs the config stored above.
            controller.startVoiceChat();
        }
    }
}
