package com.raltetix.net.rc45.protocol;

import java.nio.ByteBuffer;

/**
 * The connect packet is written first and then the proxy packet. getSize adds both so the caller
 * can allocate exactly.
 */
class ConnectRequest {

    private final ConnectPacket connectPacket;
    private final ProxyPacket proxyPacket;

    ConnectRequest(int requestId, String userName, com.raltetix.net.rc45.model.Request request) {
        this.connectPacket = buildConnectPacket(requestId, userName, request);
        this.proxyPacket = buildProxyPacket(request);
    }

    private ProxyPacket buildProxyPacket(com.raltetix.net.rc45.model.Request request) {
        ProxyPacket packet = new ProxyPacket();
        connection.HostAddress proxy = request.proxy;
        if(proxy != null){
            // The proxy address goes into the proxy packet's server fields. The auth settings fill
            // its proxy fields.
            packet.serverHost = proxy.host;
            packet.serverPort = proxy.port;
        }
        connection.DeviceSettings proxyAuth = request.proxyAuth;
        if(proxyAuth != null){
            packet.proxyHost = proxyAuth.host;
            packet.proxyPort = proxyAuth.port;
            packet.proxyUser = proxyAuth.user;
            packet.proxyPassword = proxyAuth.password;
        }
        return packet;
    }

    private ConnectPacket buildConnectPacket(int requestId, String userName, com.raltetix.net.rc45.model.Request request) {
        ConnectPacket packet = new ConnectPacket();
        packet.messageType = ConnectPacket.TYPE_CONNECT;
        packet.userName = userName;
        packet.deviceName = request.deviceName;
        // Fields not set here keep their defaults, so they are written as 0 or as empty strings.
        packet.vendor = "ExampleVendor";
        connection.HostAddress server = request.server;
        if (server != null) {
            packet.serverHost = server.host;
            packet.serverPort = server.port;
        }
        // Encryption gives 4, otherwise 1. Compression adds bit 2, so encrypted and compressed is
        // 6 and plain with compression is 3.
        packet.connectionFlags = request.useEncryption ? 4 : 1;
        if (request.useCompression) {
            packet.connectionFlags |= 0x2;
        }
        packet.requestId = requestId;
        return packet;
    }

    int getSize() {
        return connectPacket.getSize() + proxyPacket.getSize();
    }

    void write(ByteBuffer buffer) {
        connectPacket.write(buffer);
        proxyPacket.write(buffer);
    }
}
