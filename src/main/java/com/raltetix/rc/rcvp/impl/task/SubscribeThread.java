/*
 * Runs the subscribe for a MqttReverseTask off the caller's thread: it chooses the topic, tries
 * the servers, and completes the callback in finally whatever the outcome, including a thrown
 * exception.
 */
package com.raltetix.rc.rcvp.impl.task;

import com.raltetix.rc.rcvp.core.util.SimpleCallback;

class SubscribeThread extends Thread {

    final MqttReverseTask owner;
    final SimpleCallback callback;

    SubscribeThread(MqttReverseTask owner, SimpleCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // If cancel ran before this thread started, nothing connects and only the callback
            // completes.
            if (!MqttReverseTask.isStopped(owner)) {
                String topic;
                // A null or empty topic falls back to one built from the device number: "1234"
                // gives "SERVICES/RC/1234/REVERSE_SUPPORT".
                if (MqttReverseTask.getTopic(owner) == null || MqttReverseTask.getTopic(owner).isEmpty()) {
                    topic = "SERVICES/RC/" + MqttReverseTask.getDeviceNumber(owner) + "/REVERSE_SUPPORT";
                } else {
                    topic = MqttReverseTask.getTopic(owner);
                }
                MqttReverseTask.connectServers(owner, MqttReverseTask.getServers(owner), topic, MqttReverseTask.getUsername(owner));
                // cancel() may have run during the connect, before the client was stored.
                // Disconnecting again here closes that client.
                if (MqttReverseTask.isStopped(owner)) {
                    MqttReverseTask.unsubscribeInternal(owner);
                }
            }
        } finally {
            callback.onComplete();
        }
    }
}
