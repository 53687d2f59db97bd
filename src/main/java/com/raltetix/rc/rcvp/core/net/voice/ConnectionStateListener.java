/*
 * Told by StartVoiceChatTask when connecting begins, and by teardown paths on stop.
 */
package com.raltetix.rc.rcvp.core.net.voice;

public interface ConnectionStateListener {
    void onStart();
    void onStop();
}
