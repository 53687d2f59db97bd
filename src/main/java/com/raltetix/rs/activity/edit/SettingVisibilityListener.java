/*
 * Mirrors a visibility change onto a layout. When not visible the layout uses GONE, so it also
 * gives up its space in the parent.
 */
package com.raltetix.rs.activity.edit;

import android.view.View;
import android.widget.LinearLayout;

import com.raltetix.rs.activity.edit.view.VisibilityListener;

final class SettingVisibilityListener implements VisibilityListener {

	final SettingActivity activity;
	final LinearLayout layout;
	
	SettingVisibilityListener(SettingActivity activity, LinearLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}
	
	@Override
	public void onVisibilityChanged(boolean visible) {
		layout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

}
