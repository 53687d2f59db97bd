package com.raltetix.net.rc45.model;

/**
 * One relay channel of the session, as ConnectionBuilder describes it: its port is the channel id,
 * its host the channel name and its ssl flag the channel's stream encryption.
 */
public class Connection {
    public final int channelId;
    public final String name;
    public final boolean streamEncryption;

    Connection(ConnectionBuilder builder) {
        channelId = builder.port;
        name = builder.host;
        streamEncryption = builder.sslEnabled;
    }
}
