/*
 * Default uncaught-exception handler installed by RCApplication.onCreate. For any thread's
 * uncaught throwable, it records the throwable with Firebase Crashlytics, prints the stack trace
 * and writes a crash entry through ErrorReporter. It then kills the process.
 */
package com.raltetix.rc.rcvp.core.ui.application;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.raltetix.rs.util.ErrorReporter;

import logging.Logger;

class CrashHandler implements java.lang.Thread.UncaughtExceptionHandler {

    final RCApplication app;

    CrashHandler(final RCApplication app) {
        this.app = app;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Logger.info("uncaughtException");

        // firebase crashlytics
        FirebaseCrashlytics.getInstance().recordException(ex);

        ex.printStackTrace();

        // Save our exception to the error log.
        ErrorReporter erInstance = ErrorReporter.INSTANCE;
        // The code argument is the string "60000", and the last argument passes the reporter's own
        // enabled flag.
        erInstance.reportError(String.valueOf(60000), "App crashed: " + ex.getMessage(),
                android.util.Log.getStackTraceString(ex), erInstance.isEnabled());

        // Kill our process.
        android.os.Process.killProcess(android.os.Process.myPid());
        // Exit status 10 applies only if the process is still alive after killProcess.
        System.exit(10);
    }

}
