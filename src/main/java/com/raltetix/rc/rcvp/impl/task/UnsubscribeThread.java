package com.raltetix.rc.rcvp.impl.task;

/**
 * Disconnects on its own thread, so cancel() returns without waiting.
 */
class UnsubscribeThread extends Thread {

    final MqttReverseTask owner;

    UnsubscribeThread(MqttReverseTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MqttReverseTask.unsubscribeInternal(owner);
    }
}
