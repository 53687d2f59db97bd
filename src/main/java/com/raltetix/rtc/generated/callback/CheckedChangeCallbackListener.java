package com.raltetix.rtc.generated.callback;

/**
 * Implemented by a binding that receives the changes of its CheckedChangeListeners.
 */
public interface CheckedChangeCallbackListener {
    void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1);
}
