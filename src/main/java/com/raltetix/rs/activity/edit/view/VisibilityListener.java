/*
 * Callback interface taking one boolean flag when visibility changes.
 */
package com.raltetix.rs.activity.edit.view;

public interface VisibilityListener {

	void onVisibilityChanged(boolean bshow);
}
