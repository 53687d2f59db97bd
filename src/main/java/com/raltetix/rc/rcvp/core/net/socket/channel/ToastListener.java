/*
 * Declares one method that takes a Direction and an on/off flag.
 */
package com.raltetix.rc.rcvp.core.net.socket.channel;

import com.raltetix.rc.rcvp.impl.ui.toast.Direction;

public interface ToastListener {
    public void showToast(Direction direction, boolean isOn);
}
