/*
 * Stores the connection state listener from the SIP thread, where StartVoiceChatTask and
 * DisconnectTask read it; passing null removes it.
 */
package com.raltetix.rc.rcvp.core.net.voice;

class SetStateListenerTask implements Runnable{
    final VoiceChatController controller;
    final ConnectionStateListener stateListener;

    SetStateListenerTask(VoiceChatController controller, ConnectionStateListener stateListener) {
        this.controller = controller;
        this.stateListener = stateListener;
    }

    @Override
    public void run() {
        VoiceChatController.setStateListener(controller, stateListener);
    }
}
