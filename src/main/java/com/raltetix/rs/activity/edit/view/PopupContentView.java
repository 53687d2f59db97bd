/*
 * A RelativeLayout whose height is held to the smaller of the parent's offered size and the
 * popupcontentview_maxheight dimension resource.
 */
package com.raltetix.rs.activity.edit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.raltetix.rtc.R;

public final class PopupContentView extends RelativeLayout {
	public PopupContentView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public void init(final Context context) {
	}

	protected int getMaxHeight() {
		return getResources().getDimensionPixelSize(R.dimen.popupcontentview_maxheight);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
		final int measureHeightSpec = MeasureSpec.getSize(heightMeasureSpec);
		// Example: parent EXACTLY 800 with a resource value of 500 becomes AT_MOST 500, and parent
		// EXACTLY 300 becomes AT_MOST 300.
		final int heightSize = Math.min(measureHeightSpec, getMaxHeight());
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);
		// A parent size of 0 passes spec 0, which is UNSPECIFIED with size 0, instead of AT_MOST
		// 0.
		super.onMeasure(widthMeasureSpec, (0 == measureHeightSpec) ? 0 : heightMeasureSpec);
	}
}
