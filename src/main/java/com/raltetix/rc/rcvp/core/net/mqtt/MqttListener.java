/*
 * Receives an MQTT subscription's connection changes and text messages.
 */
package com.raltetix.rc.rcvp.core.net.mqtt;

public interface MqttListener {

    void onConnected();

    void onConnectionLost(Throwable cause);

    void onMessage(String message);

}
