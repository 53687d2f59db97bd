/*
 * Base RelativeLayout for content views that keeps its creating Context and gives subclasses the
 * contentview_maxwidth and contentview_maxheight dimension resources in pixels.
 */
package com.raltetix.rs.activity.edit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.raltetix.rtc.R;

/**
 * @desc Contents를 보여주는 뷰 를 위한  프레임워크
 */
public class RSContentsView extends RelativeLayout {

	/**
	 * Set by both constructors before subclass constructor code runs, so subclasses may use it
	 * during their own setup.
	 */
	protected Context context;

	public RSContentsView(final Context c) {
		super(c);
		setContext(c);
	}

	public RSContentsView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		setContext(context);
	}

	private void setContext(final Context c) {
		context = c;
	}

	protected int getMaxWidth() {
		return context.getResources().getDimensionPixelSize(R.dimen.contentview_maxwidth);

	}

	protected int getMaxHeight() {
		return context.getResources().getDimensionPixelSize(R.dimen.contentview_maxheight);
	}
}
