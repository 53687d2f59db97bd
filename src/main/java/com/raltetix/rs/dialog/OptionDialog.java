/*
 * Sets up the option dialog window. Both constructors run init, which removes the title bar, sets
 * the option layout and stops touches outside the dialog from cancelling it.
 */
package com.raltetix.rs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.raltetix.rtc.LayoutIds2;

public class OptionDialog extends Dialog {

    public OptionDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    private void init(Context context){
        //remove title
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Content is set only after the no-title request, because Android rejects window feature
        // requests once content has been added.
        setContentView(LayoutIds2.option_dialog);
        //disable to cancel when the screen touched
        setCanceledOnTouchOutside(false);
    }

    public OptionDialog(Context context) {
        super(context);
        init(context);
    }
}
