/*
 * Begins the SIP connection for the config stored by ConnectTask, running through the SIP thread.
 * Without a config it reports the chat as closed to the peer and stops. Otherwise it fires the
 * state listener's onStart and hands the config to VoiceChatController.startConnection with an
 * AudioRouteCallback that handles the result.
 */
package com.raltetix.rc.rcvp.core.net.voice;

import logging.Logger;

import com.raltetix.rc.rcvp.core.net.socket.SocketManager;

/**
 * 설정이 전달된 후 메소드 일부를 사용
 */

class StartVoiceChatTask implements Runnable {
    final VoiceChatController controller;

    StartVoiceChatTask(VoiceChatController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // 미리 등록된 설정 정보가 없으면 실행할 수 없음
        if(VoiceChatController.getConfig(controller) == null) {
            Logger.warn("Cannot find a Voice Chat Config");

            SocketManager.getInstance()
                    .getCommandChannel()
                    .sendVoiceChatClosed();

            return;
        }

        if(VoiceChatController.getStateListener(controller) != null) {
            VoiceChatController.getStateListener(controller).onStart();
        }

        Logger.info("Connect the Voice Chat");

        VoiceChatController.startConnection(
                controller,
                VoiceChatController.getConfig(controller),
                new AudioRouteCallback(this));
    }
}
