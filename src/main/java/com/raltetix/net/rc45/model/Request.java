package com.raltetix.net.rc45.model;

/**
 * The fields cannot be reassigned, but the referenced address and settings objects are the same
 * ones the builder held.
 */
public class Request {

    public final boolean useEncryption;
    public final boolean useCompression;
    public final connection.HostAddress server;
    public final String deviceName;
    public final connection.HostAddress proxy;
    public final connection.DeviceSettings proxyAuth;
    public final boolean keepAlive;

    /**
     * Package-private, so outside code obtains instances through RequestBuilder.build().
     */
    Request(RequestBuilder builder) {
        useEncryption = builder.useEncryption;
        useCompression = builder.useCompression;
        server = builder.server;
        deviceName = builder.deviceName;
        proxy = builder.proxy;
        proxyAuth = builder.proxyAuth;
        keepAlive = builder.keepAlive;
    }
}
