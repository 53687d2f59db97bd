/*
 * On every touch, asks the parents of the given ScrollView not to intercept the event. It returns
 * false, so the touch still goes on to the touched view's normal handling.
 */
package com.raltetix.rs.activity.edit;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

class CheckoutScrollTouchListener implements View.OnTouchListener {
    final CheckoutActivity activity;
    final ScrollView scrollView;

    CheckoutScrollTouchListener(CheckoutActivity checkoutActivity, ScrollView scrollView2) {
        this.activity = checkoutActivity;
        this.scrollView = scrollView2;
    }

    public boolean onTouch(View v, MotionEvent motionEvent) {
        this.scrollView.requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
