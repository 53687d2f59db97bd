package com.raltetix.rtc.generated.callback;

/**
 * Checked-change listener a binding hands to its compound buttons: forwards each change, with the
 * binding's source id, to the binding.
 */
public final class CheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final CheckedChangeCallbackListener mListener;
    final int mSourceId;

    public CheckedChangeListener(CheckedChangeCallbackListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        mListener._internalCallbackOnCheckedChanged(mSourceId , callbackArg_0, callbackArg_1);
    }
}
