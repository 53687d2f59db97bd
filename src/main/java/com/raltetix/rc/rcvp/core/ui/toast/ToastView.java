/*
 * Inflates a layout once and hands it, with a display time, to the shared ToastController; show
 * uses 5000 as that time.
 */
package com.raltetix.rc.rcvp.core.ui.toast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.raltetix.rc.rcvp.core.util.AppContext;

import java.lang.ref.WeakReference;

public class ToastView {
    private static final int DEFAULT_DURATION = 5000;

    private final WeakReference<Context> contextRef;
    private final View view;

    /**
     * The layout is inflated without a parent, and the context is held weakly, so showFor passes
     * null once that context has been collected.
     */
    protected ToastView(Context context, int layout) {
        view = LayoutInflater.from(context)
                .inflate(layout, null);
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Sends empty content, a null view with zero duration, through the app-wide context instead of
     * a held one.
     */
    public static void showWithoutView() {
        ToastController.INSTANCE.show(AppContext.getInstance().getContext(), new ToastContent(null, 0));
    }

    public View getView() {
        return view;
    }

    public void show() {
        showFor(DEFAULT_DURATION);
    }

    public void showFor(int duration) {
        ToastController.INSTANCE.show(contextRef.get(),
                new ToastContent(view, duration));
    }
}
