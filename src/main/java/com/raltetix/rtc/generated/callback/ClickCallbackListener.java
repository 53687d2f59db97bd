package com.raltetix.rtc.generated.callback;

/**
 * Implemented by a binding that receives the clicks of its ClickCallbacks.
 */
public interface ClickCallbackListener {
    void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
}
