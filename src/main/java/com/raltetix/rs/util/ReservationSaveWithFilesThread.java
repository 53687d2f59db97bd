/*
 * Background thread that uploads the given files for one user through SupportGateway.uploadFiles.
 * It reports the outcome the same way as the reservation save thread: formatted exception text to
 * the Handler, and the boolean result with code 0 to the callback.
 */
package com.raltetix.rs.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.raltetix.rs.net.web.SupportGateway;

import java.io.File;
import java.util.ArrayList;

import error.ErrorFormatter;
import logging.Logger;
import callback.ResultCallback;

class ReservationSaveWithFilesThread extends Thread {
    final Activity activity;
    final String userId;
    final ArrayList<File> files;
    final Handler handler;
    final ResultCallback callback;

    ReservationSaveWithFilesThread(Activity activity, String userId, ArrayList<File> files, Handler handler, ResultCallback callback) {
        this.activity = activity;
        this.userId = userId;
        this.files = files;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        boolean result = true;
        try {
            result = SupportGateway.getInstance().uploadFiles(activity, userId, files);
        } catch (Exception e) {
            Logger.error(e.getMessage());
            // Any exception counts as failure, and the Handler gets the error text before the
            // callback is told false.
            result = false;
            if (handler != null) {
                Message msg = Message.obtain();
                msg.obj = ErrorFormatter.errorMessageOf(e);
                handler.sendMessage(msg);
            }
        } finally {
            Logger.info("sendReservationSave : " + result);
            if (callback != null) {
                // Called from finally, on this worker thread, for both outcomes.
                callback.onResult(0, result);
            }
        }
    }
}
