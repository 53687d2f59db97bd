/*
 * A ViewPager whose scroll check asks a TouchImageView child whether it can still pan
 * horizontally, passing the negated drag delta, so the pager only takes the swipe once the image
 * cannot move further that way; other views use the default check.
 */
package com.raltetix.rs.activity.edit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ExtendedViewPager extends ViewPager {
    public ExtendedViewPager(Context context) {
        super(context);
    }

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof TouchImageView) {
            // let a zoomed image pan before the pager takes the swipe
            return ((TouchImageView)v).canPanHorizontally(-dx);
        } else {
            return super.canScroll(v, checkV, dx, x, y);
        }
    }
}
