package com.raltetix.net.rc45.protocol;

import android.text.TextUtils;

import java.nio.ByteBuffer;

abstract class Packet {

    /**
     * Every int takes 4 bytes whatever its value.
     */
    int intSize(int value){
        return 4;
    }

    // 4-byte length prefix followed by the UTF-8 bytes
    int stringSize(String value){
        return intSize(0) + (TextUtils.isEmpty(value) ? 0 : value.getBytes(Rc45Client.CHARSET).length);
    }

    void writeInt(ByteBuffer buffer, int value){
        buffer.putInt(value);
    }

    /**
     * Null and "" are both written as length 0, so a reader cannot tell them apart. The prefix
     * counts UTF-8 bytes, not characters.
     */
    void writeString(ByteBuffer buffer, String value){
        if(TextUtils.isEmpty(value)){
            buffer.putInt(0);
        }else{
            byte[] bytes = value.getBytes(Rc45Client.CHARSET);
            buffer.putInt(bytes.length);
            buffer.put(bytes);
        }
    }

    abstract int getSize();

    abstract void write(ByteBuffer buffer);
}
