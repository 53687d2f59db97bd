/*
 * On every touch, asks the given ScrollView and its ancestors not to intercept the current
 * gesture, so the touched view keeps receiving it. Returning false leaves the event to the view's
 * own handling.
 */
package com.raltetix.rs.activity.edit;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

class ScrollTouchListener implements View.OnTouchListener
{
    final WindowRequestActivity activity;
    final ScrollView scrollView;
    
    ScrollTouchListener(final WindowRequestActivity activity, final ScrollView scrollView) {
        super();
        this.activity = activity;
        this.scrollView = scrollView;
    }
    
    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        this.scrollView.requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
