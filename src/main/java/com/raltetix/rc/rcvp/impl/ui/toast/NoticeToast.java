/*
 * Builds notice-style toasts on the notice layout. Each factory fills the layout's toast text
 * view, from a string resource id or from given text, and returns the toast without showing it.
 * AccessCodeFragment uses the text variant for its demo-mode message.
 */
package com.raltetix.rc.rcvp.impl.ui.toast;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.raltetix.rc.rcvp.core.ui.toast.ToastView;
import com.raltetix.rtc.DrawableIds;
import com.raltetix.rtc.LayoutIds2;

public class NoticeToast extends ToastView {

    public NoticeToast(Context context) {
        super(context, LayoutIds2.toastNotice);
    }

    public static ToastView makeResourceToast(Context context, int res) {
        ToastView toast = new NoticeToast(context);
        View v = toast.getView();
        TextView t = v.findViewById(DrawableIds.toastText);
        t.setText(res);

        return toast;
    }
    public static ToastView makeTextToast(Context context, CharSequence c) {
        ToastView toast = new NoticeToast(context);
        View v = toast.getView();
        TextView t = v.findViewById(DrawableIds.toastText);
        t.setText(c);

        return toast;
    }
}
