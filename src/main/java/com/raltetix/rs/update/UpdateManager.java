package com.raltetix.rs.update;

import android.app.Activity;

import com.raltetix.rc.rcvp.impl.task.UpdateChecker;
import com.raltetix.rc.updater.lib.Installer;

import kotlin.Unit;
import update.UpdateObserver;

/**
 * Update check of the window screens. It runs the same relay update check as the connect screens
 * and reports -1 (error), 0 (nothing to install) or 1 (an installer is ready) to the observer;
 * installUpdate then runs the installer the last check found.
 */
public class UpdateManager {

    private static Installer installer = null;

    public static void checkForUpdate(Activity activity, final UpdateObserver observer) {
        new UpdateChecker().checkForUpdate(activity, found -> {
            installer = found;
            observer.onUpdateState(1);
            return Unit.INSTANCE;
        }, intent -> {
            observer.onUpdateState(0);
            return Unit.INSTANCE;
        }, error -> {
            observer.onUpdateState(-1);
            return Unit.INSTANCE;
        });
    }

    public static void installUpdate() {
        installer.install(intent -> Unit.INSTANCE);
    }
}
