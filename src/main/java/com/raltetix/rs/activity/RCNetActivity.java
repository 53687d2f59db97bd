/*
 * Adds reconnect handling on top of RCAbstractActivity. On creation the activity registers itself
 * as the callback of the session and of the event source. Reconnect messages then show or hide an
 * overlay with an animated progress image, and flags track whether a reconnect is pending or
 * active. On exit the activity either finishes or, while the session is still connected, hands the
 * session a ConnectCallback instead.
 */
package com.raltetix.rs.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltetix.config.RuntimeOptions;
import com.raltetix.jni.RC45;
import com.raltetix.rs.codec.AppNameResolver;
import com.raltetix.rs.codec.Logger;
import com.raltetix.rs.common.TextDecoder;
import com.raltetix.rs.session.device.DeviceStrings;
import com.raltetix.rs.session.event.Callback;
import com.raltetix.rs.session.event.ReconnectState;
import com.raltetix.rtc.R;

public abstract class RCNetActivity extends RCAbstractActivity implements
		Callback {

	FrameLayout reconnectLayout;
	TextView waitText;
	/**
	 * Pending reconnect state
	 */
	public boolean pendingReconnect = false;
	
	public boolean reconnectShowing = false;

	protected Handler connectionHandler = new ConnectionHandler(this);
	
	/**
	 * Whether reconnect process is active
	 */
	public boolean reconnectActive = false;
	public Handler reconnectHandler = new ReconnectHandler(this);

	
	public Handler retryHandler = new RetryHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setWindowTitle(TextDecoder.decode(""));
		super.onCreate(savedInstanceState);
		
		// The session and the event source are checked separately, so either may be null without
		// the other losing this activity as its callback.
		if(RC45.getSession() != null) {
			RC45.getSession().setCallback(this);
		}
		if(RC45.eventSource != null) {
			RC45.eventSource.setCallback(this);
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		
		reconnectLayout = (FrameLayout) findViewById(R.id.reconnctLayout);
		waitText = (TextView) findViewById(R.id.tvWaitString);
		waitText.setText(getString(R.string.reconnect_state));
		
		reconnectLayout.setVisibility(View.INVISIBLE);
	}

	/**
	 * Hook for subclasses; does nothing here.
	 */
	protected void onReconnectReset() {	}

	/**
	 * Clear the pending reconnect flag
	 */
	protected void clearPendingReconnect() {
		pendingReconnect = false;
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		Logger.verbose(logTag, DeviceStrings.decode(""));
		super.onNewIntent(intent);
		
		// A new intent clears the pending flag only while reconnectShowing is false, whereas
		// onResume clears it every time.
		if(!reconnectShowing)  {
			clearPendingReconnect();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		pendingReconnect = false;
	}

	@Override
	public void onComplete() {
		Logger.debug(logTag, DeviceStrings.decode(""));
	}

	/**
	 * Resets both this activity's flag and the static ReconnectState flag before hiding the
	 * overlay.
	 */
	public void ButtonReconnectCancel(View view) {
		reconnectActive = false;
		ReconnectState.active = false;
		hideReconnectLayout();
	}

	protected void handleReconnectMessage(Message msg) {
		Logger.debug(logTag, TextDecoder.decode(""));	
		
		// Code 41 marks reconnect active, and any other code hides the overlay and marks it
		// inactive. The overlay and its animation appear only when
		// RuntimeOptions.reconnectUiEnabled is set, but the active flag is set either way.
		if (msg.what == 41) 
		{
			if (RuntimeOptions.reconnectUiEnabled) {
				reconnectLayout.setVisibility(View.VISIBLE);
				ImageView progressCircle = (ImageView) findViewById(R.id.progcircle_reconn);
				// The cast requires the image's drawable to be an AnimationDrawable.
				AnimationDrawable drawable = (AnimationDrawable) progressCircle
						.getDrawable();
				drawable.start();
			}
			reconnectActive = true;
		} else {
			reconnectLayout.setVisibility(View.INVISIBLE);
			reconnectActive = false;
		}
	}
	

	/**
	 * Hide reconnect layout
	 */
	protected void hideReconnectLayout() {
		reconnectLayout.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Starts the reconnect countdown thread.
	 */
	protected void startCountdown(int seconds) {
		new ReconnectCountdown(this, seconds).start();
	}

	/**
	 * Handle activity exiting for error code
	 */
    protected void handleExit(int errorCode) {
		// While connected, the activity does not finish here; the session's callback is replaced
		// by a ConnectCallback built with it. Otherwise it finishes and reports errorCode to
		// AppNameResolver.notifyExit.
		if(RC45.getSession() != null && RC45.isConnected()) {
			RC45.getSession().setCallback(new ConnectCallback(this));
		} else {
			finish();
			AppNameResolver.notifyExit(errorCode);
		}
	}
}
