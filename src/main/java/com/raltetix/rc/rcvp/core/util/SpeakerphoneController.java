/*
 * Switches the call speakerphone through AudioManager and sets the voice-call volume along with
 * it. While the speaker is on, the volume is one below maximum; when it turns off, the volume
 * saved before switching is restored. syncState compares the cached flag with the real speaker
 * state and re-applies the real state when they differ.
 */
package com.raltetix.rc.rcvp.core.util;

import android.content.Context;
import android.media.AudioManager;

class SpeakerphoneController {

    private final AudioManager audioManager;

    private final int maxVolume;

    private boolean speakerphoneActive;

    private int savedVolume;

    SpeakerphoneController(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // For example, a stream maximum of 7 gives a speaker volume of 6.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL) - 1;
        syncState();
    }

    private void applyVolume(boolean speakerphoneOn, int old, int maxVolume) {
        audioManager.setSpeakerphoneOn(speakerphoneOn);
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, speakerphoneOn ? maxVolume : old, 0);
    }

    private synchronized void setSpeakerphone(boolean speakerphoneOn) {
        rememberVolume(speakerphoneOn);
        applyVolume(speakerphoneOn, savedVolume, maxVolume);
    }

    private void rememberVolume(boolean speakerphoneOn) {
        // The volume is captured only while the speaker is off, so enabling twice keeps the
        // pre-speaker volume instead of overwriting it with the speaker level.
        if (!speakerphoneActive) {
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        }
        speakerphoneActive = speakerphoneOn;
    }

    boolean syncState() {
        boolean updateState = this.speakerphoneActive;
        boolean isSpeakerphoneOn = audioManager.isSpeakerphoneOn();
        if (updateState != isSpeakerphoneOn) {
            this.speakerphoneActive = isSpeakerphoneOn ? enableSpeaker() : disableSpeaker();
        }
        return this.speakerphoneActive;
    }

    boolean disableSpeaker() {
        setSpeakerphone(false);
        return speakerphoneActive;
    }

    boolean enableSpeaker() {
        setSpeakerphone(true);
        return speakerphoneActive;
    }

}
