/*
 * Holds the shared VoiceChatController in a static field that is filled when the class initializes
 * and replaced through setInstance.
 */
package com.raltetix.rc.rcvp.core.net.voice;

import java.util.concurrent.atomic.AtomicReference;

class VoiceChatHolder {
    /**
     * createInstance runs during class initialization, so the first access to VoiceChatHolder
     * builds a controller on the thread making that access.
     */
    private static VoiceChatController instance = createInstance();

    private VoiceChatHolder() {}

    static VoiceChatController getInstance() {
        return instance;
    }

    static void setInstance(VoiceChatController instance) {
        VoiceChatHolder.instance = instance;
    }

    private static VoiceChatController createInstance() {
        AtomicReference<VoiceChatController> reference = new AtomicReference<>();

        Thread thread = new Thread(() -> storeNewInstance(reference));

        try {
            // run() executes the factory on the calling thread
            thread.run();
            // The thread was never started, so join returns at once and the reference already
            // holds the controller built by run.
            thread.join();

        } catch (Exception ignored) {
        }

        return reference.get();
    }

    private static void storeNewInstance(AtomicReference reference) {
        reference.set(new VoiceChatController());
    }
}
