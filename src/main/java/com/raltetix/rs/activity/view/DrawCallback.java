/*
 * Callback with one method, onDrawRequested, signalling that a draw was requested.
 */
package com.raltetix.rs.activity.view;

public interface DrawCallback {
	public void onDrawRequested();
}
