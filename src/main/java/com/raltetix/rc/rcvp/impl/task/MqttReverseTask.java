/*
 * Base for tasks that subscribe to a topic on one of several MQTT servers over SSL. Messages,
 * errors and the server that connected are passed to the subclass hooks. register starts a
 * SubscribeThread, which tries the servers in order through subscribeAll; cancel sets stopped and
 * disconnects on an UnsubscribeThread. The client field is shared between these threads and is
 * only read or swapped inside synchronized(this). Package-level static accessors give the helper
 * classes access to the private state.
 */
package com.raltetix.rc.rcvp.impl.task;

import com.raltetix.rc.rcvp.core.net.mqtt.MqttSubscriber;
import com.raltetix.rc.rcvp.core.net.mqtt.MqttWill;
import com.raltetix.rc.rcvp.core.util.ResultListener;
import com.raltetix.rc.rcvp.core.util.SimpleCallback;

import logging.Logger;

import org.eclipse.paho.client.mqttv3.MqttException;

public abstract class MqttReverseTask implements ResultListener {

    /**
     * Null until a server connects and again after unsubscribe; guarded by this.
     */
    private MqttSubscriber client;
    private final String[] servers;
    private final String deviceNumber;
    private final MqttWill willMessage;
    private String username;
    private String topic;
    /**
     * Set only by cancel, and never set back to false in this class; register, SubscribeThread and
     * the retry loop in subscribeAll all check it.
     */
    private boolean stopped;

    public MqttReverseTask(String[] servers, String deviceNumber, MqttWill willMessage, String username, String topic) {
        this.servers = servers;
        this.deviceNumber = deviceNumber;
        this.willMessage = willMessage;
        this.username = username;
        this.topic = topic;
    }

    static String getDeviceNumber(MqttReverseTask task) {
        return task.deviceNumber;
    }

    static String[] getServers(MqttReverseTask task) {
        return task.servers;
    }

    static boolean isStopped(MqttReverseTask task) {
        return task.stopped;
    }

    static String getUsername(MqttReverseTask task) {
        return task.username;
    }

    static String getTopic(MqttReverseTask task) {
        return task.topic;
    }

    static void connectServers(MqttReverseTask task, String[] servers, String topic, String userName) {
        task.subscribeAll(servers, topic, userName);
    }

    static void unsubscribeInternal(MqttReverseTask task) {
        task.unsubscribe();
    }

    private MqttSubscriber connectServer(String serverUrl, String topic, String userName) throws MqttException {
        String address = "ssl://" + serverUrl;
        MqttSubscriber client = new MqttSubscriber(address, topic, userName, new MqttCallbackAdapter(this, serverUrl));
        // The will message is registered at connect time and may be null, as RegisterDeviceTask
        // passes none.
        client.connectWithWill(this.willMessage);
        client.subscribe();
        return client;
    }

    // Tries each server in turn until one connects; reports an error when the last one fails or the task was stopped.
    private void subscribeAll(String[] servers, String topic, String userName) {
        // A null server array counts as empty: the loop does not run, no error is reported and no
        // client is stored.
        int length = servers != null ? servers.length : 0;
        for (int i = 0; i < length; i++) {
            String serverUrl = servers[i];
            try {
                MqttSubscriber client = connectServer(serverUrl, topic, userName);
                // The client is stored under the lock so isDisconnected and unsubscribe on other
                // threads see it.
                synchronized (this) {
                    this.client = client;
                }
                return;
            } catch (MqttException e) {
                Logger.error("Failed to subscribe :: " + e.getMessage());
                Logger.exception(e);
                // With three servers, failures on index 0 and 1 move on to the next server, and a
                // failure on index 2 calls onError; once stopped is set, the next failure ends the
                // loop with onError.
                if (this.stopped || i >= length - 1) {
                    onError(e);
                    return;
                }
            }
        }
    }


    private void unsubscribe() {
        MqttSubscriber client;
        // The client is taken and cleared under the lock, so only one caller disconnects a given
        // client; the disconnect itself runs outside the lock.
        synchronized (this) {
            client = this.client;
            this.client = null;
        }
        if (client != null) {
            try {
                client.disconnect();
            } catch (MqttException e) {
                Logger.error("Failed to unsubscribe :: " + e.getMessage());
                Logger.exception(e);
            }
        }
    }

    @Override
    public void register(SimpleCallback callback) {
        // Already cancelled: the chain completes without starting a thread.
        if (this.stopped) {
            callback.onComplete();
            return;
        }
        new SubscribeThread(this, callback).start();
    }

    public boolean isDisconnected() {
        MqttSubscriber client;
        synchronized (this) {
            client = this.client;
        }
        // Returns true both when there is no client and when the stored client has lost its
        // connection.
        return client == null || !client.isConnected();
    }

    protected void notifyServer(String serverUrl, String eventData) {
        // Each notification runs on its own new thread; PushNotifyRunnable only logs failures, so
        // the caller never learns of them.
        Thread thread = new Thread(new PushNotifyRunnable(this, serverUrl, eventData));
        thread.start();
    }

    public void cancel() {
        // stopped is set before the disconnect thread starts, so SubscribeThread's later check can
        // still close a client that is stored after this point.
        this.stopped = true;
        new UnsubscribeThread(this).start();
    }

    protected abstract void onMessage(String message);

    protected abstract void onError(Throwable error);

    protected abstract void onSubscribed(String serverUrl);
}
