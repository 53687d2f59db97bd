package com.raltetix.rc.commons.net.voicchat.portsip.config;

public class ConnectionInfo {

    public final AccountConfig account;
    public final ServerAddress serverAddress;
    public final ClientSettings options;
    public final int transport;

    ConnectionInfo(ConfigBuilder builder) {
        this.account = builder.account;
        this.serverAddress = builder.serverAddress;
        this.options = builder.options;
        this.transport = builder.transport;
    }

    /**
     * Valid only when account and server are present and pass their own checks, and options is
     * non-null; transport is never checked.
     */
    public boolean isValid(){
        if (account == null || !account.isValid()) return false;
        if (serverAddress == null || !serverAddress.isValid()) return false;
        if(options == null) return false;
        return true;
    }

    /**
     * Shallow copy: the new instance shares the same account, server and options objects as
     * conInfo.
     */
    public ConnectionInfo(ConnectionInfo conInfo){
        this.account = conInfo.account;
        this.serverAddress = conInfo.serverAddress;
        this.options = conInfo.options;
        this.transport = conInfo.transport;
    }
}
