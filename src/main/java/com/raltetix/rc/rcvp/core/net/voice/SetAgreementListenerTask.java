/*
 * Stores the agreement listener from the SIP thread, where ConnectTask, CancelTask and
 * DisconnectTask read it; passing null removes it.
 */
package com.raltetix.rc.rcvp.core.net.voice;

class SetAgreementListenerTask implements Runnable {
    final VoiceChatController controller;
    final AgreementListener agreementListener;

    SetAgreementListenerTask(VoiceChatController controller, AgreementListener agreementListener) {
        this.controller = controller;
        this.agreementListener = agreementListener;
    }

    @Override
    public void run() {
        VoiceChatController.setAgreementListener(controller, agreementListener);
    }
}
