package com.raltetix.rc.commons.net.voicchat.portsip.config;

/**
 * Builds a ConnectionInfo from the account, the server, the audio settings and the transport
 * (the connect phase).
 */
public class ConfigBuilder {
    AccountConfig account;
    ServerAddress serverAddress;
    ClientSettings options;
    int transport;

    public ConfigBuilder setAccount(AccountConfig account) {
        this.account = account;
        return this;
    }

    public ConfigBuilder setServer(ServerAddress serverAddress) {
        this.serverAddress = serverAddress;
        return this;
    }

    public ConfigBuilder setAudioConfig(ClientSettings options) {
        this.options = options;
        return this;
    }

    public ConfigBuilder setPhase(int transport) {
        this.transport = transport;
        return this;
    }

    public ConnectionInfo build() {
        return new ConnectionInfo(this);
    }
}
