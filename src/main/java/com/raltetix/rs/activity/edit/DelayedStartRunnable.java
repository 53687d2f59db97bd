/*
 * When run, starts the connection with mode 2 through the holder's activity chain.
 */
package com.raltetix.rs.activity.edit;

final class DelayedStartRunnable implements Runnable {

	final ConnectHolder holder;
	
	DelayedStartRunnable(ConnectHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public void run() {
		holder.activity.activity.startConnection(2);
	}
	
}
