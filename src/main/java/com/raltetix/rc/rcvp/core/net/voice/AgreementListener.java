/*
 * Notified by ConnectTask on agreement and by the cancel or disconnect tasks.
 */
package com.raltetix.rc.rcvp.core.net.voice;

public interface AgreementListener {
    void onAgreed();
    void onCancel();
}
