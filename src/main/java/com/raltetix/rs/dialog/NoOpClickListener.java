package com.raltetix.rs.dialog;

import android.content.DialogInterface;

/**
 * DialogInterface.OnClickListener 구현체지만 별다른 매서드 구현하지 않는다.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {

	/**
	 * For dialog buttons that need a listener but no action.
	 */
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
	}
}
