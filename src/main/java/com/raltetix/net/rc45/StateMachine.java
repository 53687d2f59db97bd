package com.raltetix.net.rc45;

import com.raltetix.net.rc45.channel.Channel;
import com.raltetix.net.rc45.model.Connection;

/**
 * Holds the session's channels, one per connection. The session's state is that of the first
 * connection's channel (the command channel), and the machine's listeners listen to that channel.
 * A channel that starts disconnecting takes the others down with it, and each channel is released
 * back to IDLE once it is disconnected.
 */
public class StateMachine {
    private Channel[] channels = new Channel[0];

    public void setConnections(Connection[] connections) {
        Channel[] created = new Channel[connections.length];
        for (int i = 0; i < connections.length; i++) {
            Connection connection = connections[i];
            Channel channel = new Channel(connection.channelId, connection.name, connection.streamEncryption);
            channel.addStateListener((oldState, newState) -> onChannelStateChanged(channel, newState));
            created[i] = channel;
        }
        channels = created;
    }

    private void onChannelStateChanged(Channel channel, ConnectionState newState) {
        if (newState == ConnectionState.DISCONNECTING) {
            stop();
        } else if (newState == ConnectionState.DISCONNECTED) {
            channel.release();
        }
    }

    public Channel getChannel(int channelId) {
        for (Channel channel : channels) {
            if (channel.getChannelId() == channelId) {
                return channel;
            }
        }
        return null;
    }

    public void addListener(ConnectionStateListener listener) {
        channels[0].addStateListener(listener);
    }

    public void removeListener(ConnectionStateListener listener) {
        channels[0].removeStateListener(listener);
    }

    public ConnectionState getState() {
        return channels[0].getState();
    }

    public void stop() {
        for (Channel channel : channels) {
            channel.startDisconnection();
        }
    }
}
