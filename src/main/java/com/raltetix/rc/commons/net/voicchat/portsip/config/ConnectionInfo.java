package com.raltetix.rc.commons.net.voicchat.portsip.config;

public class ConnectionInfo {

    public final AccountConfig account;
    public final ServerAddress server;
    public final ClientSettings settings;
    public final int count;

    private ConnectionInfo(ClientConfigBuilder builder) {
        this.account = builder.account;
        this.server = builder.server;
        this.settings = builder.settings;
        this.count = builder.count;
    }

    /**
     * Valid only when account and server are present and pass their own checks, and settings is
     * non-null; count is never checked.
     */
    public boolean isValid(){
        if (account == null || !account.isValid()) return false;
        if (server == null || !server.isValid()) return false;
        if(settings == null) return false;
        return true;
    }

    /**
     * Shallow copy: the new instance shares the same account, server and settings objects as
     * conInfo.
     */
    public ConnectionInfo(ConnectionInfo conInfo){
        this.account = conInfo.account;
        this.server = conInfo.server;
        this.settings = conInfo.settings;
        this.count = conInfo.count;
    }
}
