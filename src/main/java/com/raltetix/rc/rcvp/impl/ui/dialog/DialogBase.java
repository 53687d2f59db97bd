/*
 * Sets up a full-screen, title-less dialog whose given layout fills the window and which does not
 * cancel when touched outside.
 */
package com.raltetix.rc.rcvp.impl.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.raltetix.rtc.ResourceIdsSecondary;

abstract class DialogBase extends Dialog {
	DialogBase(@NonNull Context context, int dialogResId) {
		super(context, ResourceIdsSecondary.fullScreenDialogTheme);

		// requestFeature has to run before setContentView, or the platform throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);

		setContentView(dialogResId);

		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		setCanceledOnTouchOutside(false);
	}
}
