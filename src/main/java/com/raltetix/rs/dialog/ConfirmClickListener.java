/*
 * On confirm, passes the builder's request code and current selected index to the activity's
 * onEventDelivery, then dismisses the dialog.
 */
package com.raltetix.rs.dialog;

import android.view.View;

import com.raltetix.rs.activity.RCAbstractActivity;

/**
 * RCAbstractActivity의 onEventDelivery를 실행하고 Dialog를 종료한다.
 */
class ConfirmClickListener implements View.OnClickListener {

    final OptionDialogBuilder builder;
    final OptionDialog dialog;

    ConfirmClickListener(OptionDialogBuilder builder, OptionDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ((RCAbstractActivity) OptionDialogBuilder.getContext(builder)).onEventDelivery(
                OptionDialogBuilder.getRequestCode(builder), OptionDialogBuilder.getSelectedIndex(builder));
        // Dismissal comes after delivery; if the builder's context is not an RCAbstractActivity,
        // the cast throws first and the dialog stays open.
        dialog.dismiss();
    }
}
