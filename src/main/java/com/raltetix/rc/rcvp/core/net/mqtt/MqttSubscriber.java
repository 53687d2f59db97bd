package com.raltetix.rc.rcvp.core.net.mqtt;

import com.raltetix.rc.rcvp.core.net.mqtt.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.m_2;

import logging.Logger;
import persistence.ClientPersistence;

/**
 * Handles one topic; each connect creates a new client, and disconnect drops it.
 */
public class MqttSubscriber {

    private static final String userName = "90MpdA516uPP79ldh6SNow==-R9SqEAHmNh7Sy5VQ685G7Q==";
    private static final int connectionTimeout = 30;
    private static final int keepAliveInterval = 20;
    private final String serverUri;
    private final String topic;
    private final MqttListener listener;
    private MqttClient client;
    private String password;

    public MqttSubscriber(String serverUri, String topic, String password, MqttListener listener) {
        this.serverUri = serverUri;
        this.topic = topic;
        this.listener = listener;
        this.password = password;
    }

    static MqttListener getListener(MqttSubscriber subscriber) {
        return subscriber.listener;
    }

    public void connect() throws MqttException {
        connectWithWill(null);
    }

    /**
     * Returns at once while connected; otherwise a new client replaces any earlier one.
     */
    public void connectWithWill(MqttWill will) throws MqttException {
        if (client != null && client.isConnected()) {
            return;
        }

        Logger.info("subscribe() :: " + serverUri + ", " + topic);
        client = new MqttClient(serverUri, m_2.c0(), new ClientPersistence());
        client.setCallback(new MqttCallbackHandler(this));
        // Blocking client operations wait at most 30 seconds.
        client.setTimeToWait(30000L);

        MqttConnectOptions options = new MqttConnectOptions();
        options.u(3);
        options.setUserName(userName);
        options.r(connectionTimeout);
        options.s(keepAliveInterval);

        // Without a password only the user name is sent.
        if (password != null) {
            options.setPassword(password.toCharArray());
        }

        if (will != null) {
            // QoS 0 and not retained: the will goes out at most once and is not kept for later
            // subscribers.
            options.setWill(
                    will.getTopic(), will.getPayloadBytes(),
                    0, false
            );
        }

        client.o(options);
    }

    public boolean isConnected() {
        return client != null && client.isConnected();
    }

    /**
     * Does nothing unless connected, so call it after connecting.
     */
    public void subscribe2() throws MqttException {
        if (client != null && client.isConnected()) {
            client.D(topic);
        }
    }

    /**
     * client is set to null even if either call below throws, so the next connect starts fresh.
     */
    public void disconnect() throws MqttException {
        if (client == null) {
            return;
        }

        Logger.info("unsubscribe()");

        try {
            client.q(topic);
        } finally {
            try {
                client.c();
            } finally {
                client = null;
            }
        }
    }

}
