/*
 * Holds a last-will topic and text payload for MqttSubscriber, which sends the payload as UTF-8
 * bytes.
 */
package com.raltetix.rc.rcvp.core.net.mqtt;

import java.io.UnsupportedEncodingException;

import logging.Logger;

public class MqttWill {

    private final String topic;
    private final String payload;

    public MqttWill(String topic, String payload) {
        this.topic = topic;
        this.payload = payload;
    }

    public String getTopic() {
        return topic;
    }

    public String getPayload() {
        return payload;
    }

    /**
     * A null payload returns null; Java requires UTF-8 support, so the catch only satisfies the
     * checked exception.
     */
    public byte[] getPayloadBytes() {
        try {
            if (payload != null) {
                return payload.getBytes("UTF-8");
            }
        } catch (UnsupportedEncodingException ignored) {
            Logger.warn("Failed to get will payload :: " + ignored.getMessage());
        }
        return null;
    }

}
