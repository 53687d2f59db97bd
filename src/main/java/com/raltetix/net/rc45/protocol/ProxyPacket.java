package com.raltetix.net.rc45.protocol;

import java.nio.ByteBuffer;

/**
 * getSize must cover exactly the fields write emits, in the same order. With every field empty it
 * is 5 strings and 3 ints, so 32 bytes.
 */
class ProxyPacket extends Packet {

    String localHost;
    int localPort;
    String serverHost;
    int serverPort;
    String proxyHost;
    int proxyPort;
    String proxyUser;
    String proxyPassword;

    @Override
    int getSize() {
        return stringSize(localHost) + intSize(localPort) + stringSize(serverHost) + intSize(serverPort) + stringSize(proxyHost) + intSize(proxyPort) + stringSize(proxyUser) + stringSize(proxyPassword);
    }

    @Override
    void write(ByteBuffer buffer) {
        writeString(buffer, localHost);
        writeInt(buffer, localPort);
        writeString(buffer, serverHost);
        writeInt(buffer, serverPort);
        writeString(buffer, proxyHost);
        writeInt(buffer, proxyPort);
        writeString(buffer, proxyUser);
        writeString(buffer, proxyPassword);
    }

}
