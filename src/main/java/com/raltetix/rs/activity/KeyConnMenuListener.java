/*
 * Contract for receiving a click on a key connection menu view.
 */
package com.raltetix.rs.activity;

import android.view.View;

public interface KeyConnMenuListener {
	
	public void onKeyConnMenuClick(View view);
}
