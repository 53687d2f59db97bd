package com.raltetix.rc.rcvp.impl.task;

/**
 * Callbacks from RegisterDeviceTask, each given the task so one listener can serve several.
 */
public interface RegisterListener {

    void onSubscribed(RegisterDeviceTask task);

    void onError(RegisterDeviceTask task, String message);

    void onRegistered(RegisterDeviceTask task);
}
