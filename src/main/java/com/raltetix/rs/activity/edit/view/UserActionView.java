/*
 * Content view that fills itself from the useractionview layout when created from XML.
 */
package com.raltetix.rs.activity.edit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.raltetix.rtc.R;

public final class UserActionView extends RSContentsView {

	public UserActionView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public void initView(final Context context) {

		final LayoutInflater mInflater = LayoutInflater.from(context);

		// attachToRoot true places the layout's views directly under this view as children.
		mInflater.inflate(R.layout.useractionview, this, true);
	}

}
