package com.raltetix.rc.commons.net.voicchat.portsip;

/**
 * Passes the five audio processing flags to the SIP client, each to the feature it names
 * (setAudioProcessing takes VAD, AEC, ANS, AGC, CNG).
 */
class SetFeaturesTask implements Runnable {
    final boolean echoCancel;
    final boolean noiseSuppress;
    final boolean autoGain;
    final boolean voiceActivity;
    final boolean comfortNoise;
    final PortSipManager manager;

    SetFeaturesTask(PortSipManager manager, boolean echoCancel, boolean noiseSuppress, boolean autoGain, boolean voiceActivity, boolean comfortNoise) {
        this.manager = manager;
        this.echoCancel = echoCancel;
        this.noiseSuppress = noiseSuppress;
        this.autoGain = autoGain;
        this.voiceActivity = voiceActivity;
        this.comfortNoise = comfortNoise;
    }

    @Override
    public void run() {
        manager.portSip.setAudioProcessing(voiceActivity, echoCancel, noiseSuppress, autoGain, comfortNoise);
    }
}
