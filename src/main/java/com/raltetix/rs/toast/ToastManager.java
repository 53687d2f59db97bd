/*
 * Manages one shared toast and its timed display. A static toast and anchor view are set through
 * setToast or attachView, and the singleton instance owns a CountDownTimer. showFor replaces any
 * running timer with a ToastTimer ticking every second, while hide and the static dismissAll
 * cancel both the toast and the timer and clear the showing flag.
 */
package com.raltetix.rs.toast;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

public class ToastManager implements ToastCallback {
	protected static ToastManager instance = new ToastManager();
	private static final int DEFAULT_DURATION_MS = 5000;
	private static final int TICK_INTERVAL_MS = 1000;
	private CountDownTimer timer = null;
	static Toast toast = null;
	static View anchorView = null;
	
	static boolean showing = false;
	
	protected static void setToast(Toast toast) {
		ToastManager.toast = toast;
	}
	
	protected static void attachView(View anchor, Context context) {
		anchorView = anchor;
		// An existing toast is kept; one is created from the context only when none is set yet.
		if(toast == null) {
			toast = new Toast(context);
		}
	}

	@Override
	public void showDefault() {
		showFor(DEFAULT_DURATION_MS);
	}
	
	@Override
	public void showFor(int durationMs) {
		// Without a toast, nothing happens and no timer starts.
		if(toast != null) {
			if(timer != null) {
				timer.cancel();
				timer = null;
			}
			// CountDownTimer.start returns the timer itself, so the running timer is kept for
			// later cancelling. For example, showDefault runs it for 5000 ms with a tick every
			// 1000 ms.
			timer = new ToastTimer(this, durationMs, TICK_INTERVAL_MS).start();
		}
	}
	
	@Override
	public void hide() {
		if(toast != null) {
			toast.cancel();
		}
		if(timer != null) {
			timer.cancel();
			timer = null;
		}
		
		showing = false;
	}
	
	public static void dismissAll() {
		if(toast != null) {
			toast.cancel();
		}
		if(instance != null && instance.timer != null) {
			instance.timer.cancel();
			instance.timer = null;
		}
		
		showing = false;
	}
	
	public static boolean isShowing() {
		return showing;
	}
	
	public static View getAnchorView() {
		return anchorView;
	}
}
