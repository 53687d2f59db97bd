/*
 * Builds alert-style toasts. The constructor inflates the alert layout through ToastView, and both
 * factories fill its alert text view, one from a string resource id and one from given text. They
 * return the toast without showing it, so the caller decides when to call show.
 */
package com.raltetix.rc.rcvp.impl.ui.toast;

import android.content.Context;
import android.widget.TextView;

import com.raltetix.rc.rcvp.core.ui.toast.ToastView;
import com.raltetix.rtc.DrawableIds;
import com.raltetix.rtc.LayoutIds2;

public class AlertToast extends ToastView {

    public AlertToast(Context context) {
        super(context, LayoutIds2.toastAlert);
    }

    public static ToastView makeResourceToast(Context context, int res) {
        ToastView toast = new AlertToast(context);
        TextView t = toast.getView().findViewById(DrawableIds.alertText);
        t.setText(res);

        return toast;
    }
    public static ToastView makeTextToast(Context context, CharSequence c) {
        ToastView toast = new AlertToast(context);
        TextView t = toast.getView().findViewById(DrawableIds.alertText);
        t.setText(c);

        return toast;
    }
}
