package com.raltetix.net.rc45.model;

/**
 * Collects settings for an immutable Request.
 */
public class RequestBuilder {

    boolean useEncryption;
    boolean useCompression;
    connection.HostAddress server;
    String deviceName;
    connection.HostAddress proxy;
    /**
     * Null means no proxy credentials. ConnectRequest then leaves the proxy host, port, user and
     * password empty.
     */
    connection.DeviceSettings proxyAuth = null;
    boolean keepAlive;

    public RequestBuilder(){

    }

    public Request build() {
        return new Request(this);
    }

    /**
     * Copies field by field. The address and settings objects are shared with the source request,
     * not duplicated.
     */
    public RequestBuilder(Request request) {
        useEncryption = request.useEncryption;
        useCompression = request.useCompression;
        server = request.server;
        deviceName = request.deviceName;
        proxy = request.proxy;
        proxyAuth = request.proxyAuth;
        keepAlive = request.keepAlive;
    }

    public RequestBuilder withCompression(boolean compress) {
        useCompression = compress;
        return this;
    }

    public RequestBuilder withEncryption(boolean encrypt) {
        useEncryption = encrypt;
        return this;
    }

    public RequestBuilder withKeepAlive(boolean alive) {
        keepAlive = alive;
        return this;
    }

    /**
     * This and withProxyAuth set the same field, so the last call wins. The same holds for each
     * withServer/withServerAddress and withProxy/withProxyAddress pair.
     */
    public RequestBuilder withProxyAuthDetails(String host, int port, String user, String password) {
        proxyAuth = new connection.DeviceSettings(host, port, user, password);
        return this;
    }

    public RequestBuilder withProxyAuth(connection.DeviceSettings auth) {
        proxyAuth = auth;
        return this;
    }

    public RequestBuilder withServer(String host, int port) {
        server = new connection.HostAddress(host, port);
        return this;
    }

    public RequestBuilder withServerAddress(connection.HostAddress address) {
        server = address;
        return this;
    }

    public RequestBuilder withDeviceName(String name) {
        deviceName = name;
        return this;
    }

    public RequestBuilder withProxy(String host, int port) {
        proxy = new connection.HostAddress(host, port);
        return this;
    }

    public RequestBuilder withProxyAddress(connection.HostAddress address) {
        proxy = address;
        return this;
    }
}
