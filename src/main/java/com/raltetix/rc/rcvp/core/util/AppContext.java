/*
 * Holds one process-wide application Context reached through getInstance; getContext and
 * getResources throw IllegalStateException until init has been called.
 */
package com.raltetix.rc.rcvp.core.util;

import android.content.Context;
import android.content.res.Resources;

public class AppContext {

    private Context context;

    private AppContext() {
    }

    AppContext(UtilityHolder marker) {
    }

    public static AppContext getInstance() {
        return InstanceHolder.getInstance();
    }

    public Context getContext() {
        Context context = this.context;
        if (context == null) {
            throw new IllegalStateException("Application Context is not initialized.");
        }
        return context;
    }

    public Resources getResources() {
        Context context = this.context;
        if (context == null) {
            throw new IllegalStateException("Application Context is not initialized.");
        }
        return context.getResources();
    }

    public void init(Context context) {
        // Keeps the application context, not the one passed in, so an Activity or Service given
        // here is not held on to.
        this.context = context.getApplicationContext();
    }

}
