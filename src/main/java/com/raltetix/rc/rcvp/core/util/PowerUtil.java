/*
 * Reports whether the device is interactive. It uses isInteractive on Lollipop and later, and the
 * deprecated isScreenOn below that.
 */
package com.raltetix.rc.rcvp.core.util;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

public class PowerUtil {

    @SuppressWarnings("deprecation")
    public static boolean isScreenOn(Context context) {

        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            return powerManager.isInteractive();

        return powerManager.isScreenOn();
    }
}
