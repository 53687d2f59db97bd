/*
 * Wraps a Paho MqttClient for one topic. connectWithWill builds a fresh client with in-memory
 * persistence, fixed credentials and timeouts, and an optional last-will message. subscribe then
 * listens on the topic, and events reach the MqttListener through MqttCallbackHandler. disconnect
 * unsubscribes, disconnects and closes. Calls go connect, subscribe, disconnect, and subscribe
 * does nothing before a connection is up.
 */
package com.raltetix.rc.rcvp.core.net.mqtt;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;

import logging.Logger;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttSubscriber {

    private static final String userName = "90MpdA516uPP79ldh6SNow==-R9SqEAHmNh7Sy5VQ685G7Q==";
    /**
     * In seconds, as Paho's connect options take them.
     */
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

    /**
     * Static accessor so MqttCallbackHandler in this package can reach the private listener.
     */
    static MqttListener getListener(MqttSubscriber subscriber) {
        return subscriber.listener;
    }

    public void connect() throws MqttException {
        connectWithWill(null);
    }

    public void connectWithWill(MqttWill will) throws MqttException {
        // Already connected means nothing to do; a disconnected client left over is closed first,
        // and a close failure is only logged.
        if (client != null && client.isConnected()) {
            return;
        }

        if (client != null) {
            try {
                client.close();
            } catch (MqttException e) {
                Logger.info("close() :: " + e);
            }
        }

        Logger.info("subscribe() :: " + serverUri + ", " + topic);
        // A new random client ID per connect, with in-flight state kept only in memory.
        client = new MqttClient(serverUri, MqttClient.generateClientId(), new MemoryPersistence());
        client.setCallback(new MqttCallbackHandler(this));
        // Blocking calls wait at most 30 seconds; the value is in milliseconds.
        client.setTimeToWait(30000L);

        MqttConnectOptions options = new MqttConnectOptions();
        options.setMqttVersion(3);
        options.setUserName(userName);
        options.setConnectionTimeout(connectionTimeout);
        options.setKeepAliveInterval(keepAliveInterval);

        if (password != null) {
            options.setPassword(password.toCharArray());
        }

        if (will != null) {
            // The will is published at QoS 0 and not retained if the connection drops without a
            // clean disconnect.
            options.setWill(
                    will.getTopic(), will.getPayloadBytes(),
                    0, false
            );
        }

        client.connect(options);
    }

    public boolean isConnected() {
        return client != null && client.isConnected();
    }

    public void subscribe() throws MqttException {
        if (client != null && client.isConnected()) {
            client.subscribe(topic);
        }
    }

    /**
     * client is closed and set to null even if a call below throws, so the next connect starts fresh.
     */
    public void disconnect() throws MqttException {
        if (client == null) {
            return;
        }

        Logger.info("unsubscribe()");

        try {
            client.unsubscribe(topic);
        } finally {
            try {
                client.disconnect();
            } finally {
                try {
                    client.close();
                } catch (MqttException e) {
                    Logger.info("close() :: " + e);
                } finally {
                    client = null;
                }
            }
        }
    }

}
