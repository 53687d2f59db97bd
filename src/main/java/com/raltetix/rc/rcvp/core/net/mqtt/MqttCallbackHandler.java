/*
 * Forwards Paho client events to the owning MqttSubscriber's listener: connect completion, a lost
 * connection with its cause, and each message payload as a string; delivery confirmations are
 * ignored.
 */
package com.raltetix.rc.rcvp.core.net.mqtt;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import logging.Logger;

class MqttCallbackHandler implements MqttCallbackExtended {
    final MqttSubscriber owner;

    MqttCallbackHandler(MqttSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        Logger.info("connectComplete() :: " + serverURI + ", " + reconnect);
        MqttSubscriber.getListener(owner).onConnected();
    }

    @Override
    public void connectionLost(Throwable cause) {
        Logger.warn("connectionLost() :: " + cause.getMessage());
        Logger.trace(String.valueOf(cause));

        MqttSubscriber.getListener(owner).onConnectionLost(cause);
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        // MqttMessage.toString() gives the payload as text, so listeners receive the message body,
        // not the topic.
        Logger.info("messageArrived() :: " + message.toString());
        MqttSubscriber.getListener(owner).onMessage(message.toString());
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }
}
