/*
 * Starts the window request for the step in the message's what. First it stores that value as the
 * activity's state, stops any running web query and copies both input fields into the static
 * savedInputA and savedInputB. Steps 20 and 21 send a request with the selected item's windowKey
 * and index, and steps 30 and 31 start a retry with the same values. Step 50 sends the selected
 * item with both saved inputs. BookingRequestHandler later reads savedInputA and savedInputB for
 * the reservation.
 */
package com.raltetix.rs.activity.edit;

import android.os.Handler;
import android.os.Message;

import com.raltetix.rs.util.AppUtils;

import logging.Logger;

class WindowRequestHandler extends Handler
{
    final WindowRequestActivity activity;
    
    WindowRequestHandler(final WindowRequestActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(final Message msg) {
        Logger.info("webRequrestHandler  msg.what : " + msg.what);
        WindowRequestActivity.setState(this.activity, msg.what);
        AppUtils.stopWebQueryThread();
        WindowRequestActivity.savedInputA = WindowRequestActivity.getInputA(this.activity).getText().toString();
        WindowRequestActivity.savedInputB = WindowRequestActivity.getInputB(this.activity).getText().toString();
        // When the count is exactly 3, step 30 sends the item and inputs like step 50 instead of
        // retrying; step 31 still retries.
        if (WindowRequestActivity.getState(this.activity) == 30 && WindowRequestActivity.getCount(this.activity) == 3) {
            // Every branch indexes the items array with the selected index, so that index must be
            // in range.
            AppUtils.startSendRequest(this.activity.getActivity(), WindowRequestActivity.getHelper(this.activity), WindowRequestActivity.getHandler(this.activity), WindowRequestActivity.getItems(this.activity)[WindowRequestActivity.getSelectedIndex(this.activity)], WindowRequestActivity.savedInputA, WindowRequestActivity.savedInputB);
        }
        else {
            switch (WindowRequestActivity.getState(this.activity)) {
                case 20:
                case 21: {
                    AppUtils.startRequestWithCode(this.activity.getActivity(), WindowRequestActivity.getHelper(this.activity), WindowRequestActivity.getHandler(this.activity), WindowRequestActivity.getItems(this.activity)[WindowRequestActivity.getSelectedIndex(this.activity)].windowKey, WindowRequestActivity.getSelectedIndex(this.activity));
                    break;
                }
                case 30:
                case 31: {
                    AppUtils.startRetryThread(this.activity.getActivity(), WindowRequestActivity.getHelper(this.activity), WindowRequestActivity.getHandler(this.activity), WindowRequestActivity.getItems(this.activity)[WindowRequestActivity.getSelectedIndex(this.activity)].windowKey, WindowRequestActivity.getSelectedIndex(this.activity));
                    break;
                }
                case 50: {
                    AppUtils.startSendRequest(this.activity.getActivity(), WindowRequestActivity.getHelper(this.activity), WindowRequestActivity.getHandler(this.activity), WindowRequestActivity.getItems(this.activity)[WindowRequestActivity.getSelectedIndex(this.activity)], WindowRequestActivity.savedInputA, WindowRequestActivity.savedInputB);
                    break;
                }
            }
        }
    }
}
