/*
 * An EditText whose measured height is replaced by a fixed 230 scaled to the display height, while
 * keeping the width its superclass measured. onMeasure runs the normal measure first and then
 * overrides only the height through getScaledHeight. That step looks up a system service on the
 * Context the constructors store.
 */
package com.raltetix.rs.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.EditText;

import com.raltetix.rs.strings.StringDecoder;
import com.raltetix.rs.text.TextDecoder;

public final class CusEditText extends EditText{
	private final int designWidth = 640;
	private final int designHeight = 480;

	private Context context = null;

	public CusEditText(final Context context) {
		super(context);
		setContext(context);
	}

	public CusEditText(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		setContext(context);
	}

	public void setContext(final Context context)
	{
		this.context = context;
	}

	private int dpToPx(final float dp)
	{
		final float scale = getResources().getDisplayMetrics().density;
		return (int)((dp * scale) + 0.5f);
	}

	// Scales a height given for a 640-pixel design to the current display height
	private int getScaledHeight(final int height)
	{
		final WindowManager mWm = (WindowManager)context.getSystemService(StringDecoder.decode(""));
		final Display display = mWm.getDefaultDisplay();
		final int displayHeight = display.getHeight();

		final float ratio = displayHeight  / (float)designWidth;
		// The cast truncates: a 1000-pixel display gives a ratio of 1.5625, so 230 becomes 359.375
		// and is returned as 359.
		final int returnHeight = (int)(height * ratio);

		return returnHeight;
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		// The superclass measure must run first so that getMeasuredWidth holds a width for the
		// parent's constraints; the height it picks is then discarded.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		final WindowManager mWm = (WindowManager)context.getSystemService(TextDecoder.decode(""));
		final Display display = mWm.getDefaultDisplay();

		final int finalWidth = getMeasuredWidth();
		final int finalHeight = getScaledHeight(230);
		setMeasuredDimension(finalWidth, finalHeight);

	}



}
