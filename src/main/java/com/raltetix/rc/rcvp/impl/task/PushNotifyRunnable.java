/*
 * Saves the push server for the owner's device number through ReverseDeviceApi.
 * MqttReverseTask.notifyServer runs it on its own thread.
 */
package com.raltetix.rc.rcvp.impl.task;

import com.raltetix.rs.net.web.ReverseDeviceApi;

import logging.Logger;

class PushNotifyRunnable implements Runnable {

    final MqttReverseTask owner;
    /**
     * notifyServer passes the server URL into this field.
     */
    final String eventName;
    final String eventData;

    PushNotifyRunnable(MqttReverseTask owner, String eventName, String eventData) {
        this.owner = owner;
        this.eventName = eventName;
        this.eventData = eventData;
    }

    @Override
    public void run() {
        try {
            ReverseDeviceApi.savePushServer(MqttReverseTask.getDeviceNumber(owner), eventName, eventData);
        } catch (Exception e) {
            Logger.error("Failed to notify connected push server :: " + e.getMessage());
            Logger.exception(e);
        }
    }
}
