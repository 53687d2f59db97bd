package com.raltetix.rtc.generated.callback;

/**
 * Toggle listener a binding hands to its RCToggleButtons: forwards each toggle, with the
 * binding's source id, to the binding.
 */
public final class ToggleChangeCallback implements com.raltetix.rs.activity.edit.view.ToggleChangeHandler {
    final ToggleChangeCallbackListener mListener;
    final int mSourceId;

    public ToggleChangeCallback(ToggleChangeCallbackListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onToggle(boolean callbackArg_0) {
        mListener._internalCallbackOnToggleChange(mSourceId , callbackArg_0);
    }
}
