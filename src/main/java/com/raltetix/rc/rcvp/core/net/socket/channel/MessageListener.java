/*
 * Declares one method that takes a message string to show.
 */
package com.raltetix.rc.rcvp.core.net.socket.channel;

public interface MessageListener {
    public void showMessage(String message);
}
