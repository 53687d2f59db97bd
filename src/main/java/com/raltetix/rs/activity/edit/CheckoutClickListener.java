/*
 * Handles the checkout click. In library mode it exits the app and resets AppState.runMode to 0;
 * otherwise it calls CheckoutActivity.openAutoConn for the activity.
 */
package com.raltetix.rs.activity.edit;

import android.view.View;

import logging.Logger;
import appstate.AppState;

class CheckoutClickListener implements View.OnClickListener {
    final CheckoutActivity activity;

    CheckoutClickListener(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    public void onClick(View v) {
        Logger.debug("CoreVariables.isLibraryMode : " + AppState.isLibraryMode);
        if (AppState.isLibraryMode) {
            this.activity.exitApp();
            AppState.runMode = 0;
            // Without this return, library mode would also reach openAutoConn.
            return;
        }
        CheckoutActivity.openAutoConn(this.activity);
    }
}
