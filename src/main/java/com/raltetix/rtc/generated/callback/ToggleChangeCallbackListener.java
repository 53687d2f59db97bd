package com.raltetix.rtc.generated.callback;

/**
 * Implemented by a binding that receives the toggles of its ToggleChangeCallbacks.
 */
public interface ToggleChangeCallbackListener {
    void _internalCallbackOnToggleChange(int sourceId , boolean callbackArg_0);
}
