/*
 * Tears the controller down through the SIP thread with no config check and no message to the
 * peer: it stops audio routing, drops the config and both listeners, disconnects the SIP client
 * and resyncs its audio devices.
 */
package com.raltetix.rc.rcvp.core.net.voice;

import logging.Logger;

class ReleaseTask implements Runnable {
    final VoiceChatController controller;

    ReleaseTask(VoiceChatController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        Logger.info("Release the Voice Chat");

        VoiceChatController.getAudioRouteManager(controller).stop();

        VoiceChatController.setConfig(controller, null);
        VoiceChatController.setAgreementListener(controller, null);
        VoiceChatController.setStateListener(controller, null);

        VoiceChatController.getPortSip(controller).disconnect();
        VoiceChatController.getPortSip(controller).syncAudioDevices();
    }
}
