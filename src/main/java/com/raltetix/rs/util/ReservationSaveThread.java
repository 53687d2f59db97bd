/*
 * Background thread that sends one reservation request through the shared SupportGateway and
 * reports the outcome. An exception's formatted message goes to the Handler, and the callback
 * receives the boolean result with code 0.
 */
package com.raltetix.rs.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.raltetix.rs.net.web.SupportGateway;

import error.ErrorFormatter;
import logging.Logger;
import callback.ResultCallback;
import reservation.ReservationData;

class ReservationSaveThread extends Thread {


    final Activity activity;
    final ReservationData reservation;
    final String userId;
    final String reservationDate;
    final String reservationTime;
    final String memo;
    final Handler handler;
    final ResultCallback callback;

    ReservationSaveThread(Activity activity, ReservationData reservation, String userId, String reservationDate, String reservationTime, String memo, Handler handler, ResultCallback callback) {
        this.activity = activity;
        this.reservation = reservation;
        this.userId = userId;
        this.reservationDate = reservationDate;
        this.reservationTime = reservationTime;
        this.memo = memo;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Starts true, then is set from the gateway's answer, or forced to false by any exception.
        boolean result = true;
        try {
            result = SupportGateway.getInstance().requestReservation(activity, reservation, userId, reservationDate, reservationTime, memo);
        } catch (Exception e) {
            Logger.error(e.getMessage());
            result = false;
            if (handler != null) {
                Message msg = Message.obtain();
                msg.obj = ErrorFormatter.errorMessageOf(e);
                // Message.obj carries the formatted error text. It is handled on the Handler's own
                // thread, while the callback below runs on this worker thread.
                handler.sendMessage(msg);
            }
        } finally {
            Logger.info("sendReservationSave : " + result);
            if (callback != null) {
                // Runs in finally, so the callback fires for a success, a false result or an
                // exception alike.
                callback.onResult(0, result);
            }
        }
    }
}
