/*
 * Immutable pair of a button label and its click listener, created by the dialog builders' button
 * setters; either may be null.
 */
package com.raltetix.rc.rcvp.core.ui.dialog;

import android.content.DialogInterface;

class ButtonInfo {

    final CharSequence text;
    final DialogInterface.OnClickListener listener;

    ButtonInfo(CharSequence text, DialogInterface.OnClickListener listener) {
        this.text = text;
        this.listener = listener;
    }
}
