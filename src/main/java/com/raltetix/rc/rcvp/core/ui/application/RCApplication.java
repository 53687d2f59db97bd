/*
 * Application subclass that sets up process-wide state in onCreate, in order: the logger tag, the
 * permission list in PermissionManager, AppContext initialized with this application, the
 * connection-state Observable in socketEvent, the error log and finally CrashHandler as the
 * default uncaught-exception handler. The other overrides just call super and log.
 */
package com.raltetix.rc.rcvp.core.ui.application;

import android.app.Application;
import android.content.res.Configuration;

import com.raltetix.rc.rcvp.core.net.socket.callback.ConnectionState;
import com.raltetix.rc.rcvp.core.util.AppContext;
import com.raltetix.rs.util.ErrorReporter;
import com.raltetix.rs.util.PermissionList;
import com.raltetix.util.permission.PermissionManager;

import logging.Logger;

import io.reactivex.rxjava3.core.Observable;

public class RCApplication extends Application {

    /**
     * Null until onCreate assigns it, so readers must run after application creation.
     */
    public Observable<ConnectionState> socketEvent;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Logger.verbose("onConfigurationChanged");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Logger.setTag("RemoteCall");
        Logger.verbose("onCreate");

        PermissionManager.getInstance().setPermissions(null, PermissionList.instance.getPermissions());
        AppContext.getInstance().init(this);
        socketEvent = ConnectionStateSource.observeConnectionStates();

        // The error log is set up before CrashHandler, which writes to it, is installed;
        // exceptions thrown earlier in onCreate do not reach CrashHandler.
        ErrorReporter.INSTANCE.initErrorLog(this);

        // Set up an exception handler to catch unhandled exceptions and save them to the error log.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        Logger.verbose("onLowMemory");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        Logger.verbose("onTerminate");
    }
}
