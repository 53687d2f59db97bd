package com.raltetix.rc.commons.net.voicchat.portsip;

/**
 * Passes the five audio processing flags in the same order as the constructor. Swapping two
 * arguments silently switches a different feature.
 */
class SetFeaturesTask implements Runnable {
    final boolean echoCancel;
    final boolean noiseSuppress;
    final boolean autoGain;
    final boolean voiceActivity;
    final boolean comfortNoise;
    final ClientContext manager;

    SetFeaturesTask(ClientContext manager, boolean echoCancel, boolean noiseSuppress, boolean autoGain, boolean voiceActivity, boolean comfortNoise) {
        this.manager = manager;
        this.echoCancel = echoCancel;
        this.noiseSuppress = noiseSuppress;
        this.autoGain = autoGain;
        this.voiceActivity = voiceActivity;
        this.comfortNoise = comfortNoise;
    }

    @Override
    public void run() {
        manager.portSip.setAudioProcessing(echoCancel, noiseSuppress, autoGain, voiceActivity, comfortNoise);
    }
}
