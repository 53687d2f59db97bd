/*
 * Passes MqttListener events from one subscriber to the owning MqttReverseTask. Connect events are
 * tagged with the server URL this adapter was created for, so onSubscribed knows which server
 * answered.
 */
package com.raltetix.rc.rcvp.impl.task;

import com.raltetix.rc.rcvp.core.net.mqtt.MqttListener;

class MqttCallbackAdapter implements MqttListener {

    final MqttReverseTask owner;
    final String serverUrl;

    MqttCallbackAdapter(MqttReverseTask owner, String serverUrl) {
        this.owner = owner;
        this.serverUrl = serverUrl;
    }

    @Override
    public void onConnected() {
        owner.onSubscribed(serverUrl);
    }

    @Override
    public void onConnectionLost(Throwable error) {
        // A lost connection is reported through the same onError hook that failed subscribes use.
        owner.onError(error);
    }

    @Override
    public void onMessage(String message) {
        owner.onMessage(message);
    }
}
