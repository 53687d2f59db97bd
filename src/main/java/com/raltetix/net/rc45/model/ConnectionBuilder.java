package com.raltetix.net.rc45.model;

/**
 * Mutable settings holder handed whole to Connection on build(); each with* setter returns this so
 * calls can be chained.
 */
public class ConnectionBuilder {

    String host;
    int port;
    boolean sslEnabled;
    boolean proxyEnabled;

    /**
     * Port comes first and address second; withPort and withHost can overwrite either later.
     */
    public ConnectionBuilder(int NetworkPort, String NetworkAddress) {
        port = NetworkPort;
        host = NetworkAddress;
    }

    public Connection build() {
        return new Connection(this);
    }

    public ConnectionBuilder withProxyEnabled(boolean enabled) {
        proxyEnabled = enabled;
        return this;
    }

    public ConnectionBuilder withHost(String host) {
        this.host = host;
        return this;
    }

    public ConnectionBuilder withPort(int port) {
        this.port = port;
        return this;
    }

    public ConnectionBuilder withSsl(boolean useSsl) {
        sslEnabled = useSsl;
        return this;
    }
}
