/*
 * Dialog button callback that reports its stored code through the activity's onEventDelivery. It
 * ignores the dialog and which button fired, and it always passes zero as the key index.
 */
package com.raltetix.rs.activity;

import android.content.DialogInterface;

class FirstButtonListener implements DialogInterface.OnClickListener {
    final RCAbstractActivity activity;
    final int buttonId;

    FirstButtonListener(final RCAbstractActivity activity, final int buttonId) {
        this.activity = activity;
        this.buttonId = buttonId;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        activity.onEventDelivery(buttonId, 0);
    }
}
