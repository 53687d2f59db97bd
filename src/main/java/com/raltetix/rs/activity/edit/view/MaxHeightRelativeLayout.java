/*
 * A RelativeLayout that caps its measured height at a pixel limit read from layout attributes,
 * shrinking only the size of the height spec and keeping its mode.
 */
package com.raltetix.rs.activity.edit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.raltetix.rtc.R;

public final class MaxHeightRelativeLayout extends RelativeLayout {
    
    /**
     * Zero or less disables the cap; only the attribute constructor sets it, so code-created
     * instances measure like a plain RelativeLayout.
     */
    int maxHeight = 0;

    public MaxHeightRelativeLayout(Context context) {
        super(context);
    }

    public MaxHeightRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MaxHeightLayout);
        this.maxHeight = a.getDimensionPixelSize(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // Example: a limit of 300 with a spec size of 500 gives a spec of 300 in the same mode,
        // while a spec size of 200 is left as is.
        if (maxHeight > 0 && maxHeight < size) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.getMode(heightMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
