package com.raltetix.rc.rcvp.impl.ui.dialog;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltetix.rc.rcvp.core.ui.dialog.CustomDialogBuilder;
import com.raltetix.rc.rcvp.core.util.MainThread;

/**
 * Reads the body text on whatever thread it runs on, then hands the view update to the main
 * thread.
 */
class DialogTextRunnable implements Runnable {
	final AnimatedMessageDialog dialog;
	final CustomDialogBuilder source;
	final TextView textView;
	final AnimationDrawable animation;
	final ImageView iconView;

	DialogTextRunnable(AnimatedMessageDialog dialog, CustomDialogBuilder source, TextView textView, AnimationDrawable animation, ImageView iconView) {
		this.dialog = dialog;
		this.source = source;
		this.textView = textView;
		this.animation = animation;
		this.iconView = iconView;
	}

	@Override
	public void run() {
		CharSequence text = source.getContentView().getText();

		// Views may only be touched on the main thread, so the update is posted rather than done
		// here.
		MainThread.post(new UpdateTextRunnable(this, text));
	}
}
