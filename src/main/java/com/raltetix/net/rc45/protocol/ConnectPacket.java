package com.raltetix.net.rc45.protocol;

import java.nio.ByteBuffer;

/**
 * Field order in write is the wire order. With every string empty the size is 11 ints plus 7
 * length prefixes, so 72 bytes.
 */
class ConnectPacket extends Packet {

    static final int TYPE_HELLO = 1001;
    static final int TYPE_CONNECT = 1002;
    int messageType;
    String userName;
    String deviceName;
    String vendor;
    int clientVersion;
    int protocolVersion;
    String serverHost;
    int serverPort;
    int timeout;
    String proxyHost;
    String proxyUser;
    int retryCount;
    String token;
    int sequenceNumber;
    int pingInterval;
    int windowSize;
    int connectionFlags;
    int requestId;

    @Override
    int getSize() {
        return intSize(messageType) + stringSize(userName) + stringSize(deviceName) + stringSize(vendor) + intSize(clientVersion) + intSize(protocolVersion) + stringSize(serverHost) + intSize(serverPort) + intSize(timeout) + stringSize(proxyHost) + stringSize(proxyUser) + intSize(retryCount) + stringSize(token) + intSize(sequenceNumber) + intSize(pingInterval) +
                intSize(windowSize) + intSize(connectionFlags) + intSize(requestId);
    }

    @Override
    void write(ByteBuffer buffer) {
        writeInt(buffer, messageType);
        writeString(buffer, userName);
        writeString(buffer, deviceName);
        writeString(buffer, vendor);
        writeInt(buffer, clientVersion);
        writeInt(buffer, protocolVersion);
        writeString(buffer, serverHost);
        writeInt(buffer, serverPort);
        writeInt(buffer, timeout);
        writeString(buffer, proxyHost);
        writeString(buffer, proxyUser);
        writeInt(buffer, retryCount);
        writeString(buffer, token);
        writeInt(buffer, sequenceNumber);
        writeInt(buffer, pingInterval);
        writeInt(buffer, windowSize);
        writeInt(buffer, connectionFlags);
        writeInt(buffer, requestId);
    }
}
