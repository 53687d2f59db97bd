/*
 * A ScrollView that takes focus for itself only when its first child is taller than it and so can
 * scroll.
 */
package com.raltetix.rc.rcvp.core.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class RScrollView extends ScrollView {
    public RScrollView(Context context) {
        super(context);
    }

    public RScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 자식 뷰가 스크롤 뷰보다 길 때만 Focus를 가질 수 있게 함.
     */
    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        var child = getChildAt(0);
        // Only the first child is checked. When it is missing or fits, the view becomes
        // non-focusable and returns true, which ends the request without passing it to
        // descendants; when it is taller, the view stays focusable and returns false.
        var canScroll = child != null && child.getHeight() > getHeight();
        setFocusable(canScroll);
        return !canScroll;
    }
}
