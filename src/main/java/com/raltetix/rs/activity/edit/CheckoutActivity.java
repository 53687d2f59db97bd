/*
 * Shows the checkout summary built by BookingActivity. It reads four intent extras: the window
 * name, the joined date line, the content text and an item count. The count is formatted with the
 * itemCountFormat string. Both the checkout button (through CheckoutClickListener and
 * openAutoConn) and the back key go to AutoConnActivity, clearing the activities above it and
 * finishing this one. The content text scrolls by itself inside the enclosing ScrollView.
 */
package com.raltetix.rs.activity.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.ScrollView;
import android.widget.TextView;

import com.raltetix.rs.activity.RCAbstractActivity;
import com.raltetix.rtc.DrawableIds;
import com.raltetix.rtc.LayoutIds2;
import com.raltetix.rtc.ResourceIdsPrimary;

import appstate.AppState;
import logging.Logger;

public class CheckoutActivity extends RCAbstractActivity {

    /**
     * Keys shared with BookingActivity, which fills all four before starting this screen.
     */
    public static final String EXTRA_WINDOW_INFO = "WINDOWINFO";
    public static final String EXTRA_WINDOW_DATE = "WINDOWDATE";
    public static final String EXTRA_WINDOW_CONTENT = "WINDOWCONTENT";
    public static final String EXTRA_WINDOW_ITEM = "WINDOWITEM";

    /**
     * Package-level static entry point so the click listener can reach the private start method.
     */
    static void openAutoConn(CheckoutActivity activity) {
        activity.startAutoConnActivity();
    }

    private void startAutoConnActivity() {
        Logger.info("start IntroActivity");
        Intent intent = new Intent(this, AutoConnActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Title
        String title = getString(ResourceIdsPrimary.checkoutTitle);
        updateTitle(title, false, false);

        TextView checkoutInfo = findViewById(DrawableIds.checkoutWindowInfo);
        TextView checkoutDate = findViewById(DrawableIds.checkoutWindowDate);
        TextView checkoutContent = findViewById(DrawableIds.checkoutWindowContent);
        TextView checkoutItem = findViewById(DrawableIds.checkoutItemCount);

        Intent intent = getIntent();
        String windowItemFormat = getString(ResourceIdsPrimary.itemCountFormat);
        String windowInfo = intent.getStringExtra(EXTRA_WINDOW_INFO);
        String windowDate = intent.getStringExtra(EXTRA_WINDOW_DATE);
        String windowContent = intent.getStringExtra(EXTRA_WINDOW_CONTENT);
        // The integer is substituted into itemCountFormat with String.format; if the extra is
        // absent, 0 is used.
        String windowItem = String.format(windowItemFormat, intent.getIntExtra(EXTRA_WINDOW_ITEM, 0));

        checkoutInfo.setText(windowInfo);
        checkoutDate.setText(windowDate);

        checkoutContent.setText(windowContent);
        checkoutItem.setText(windowItem);

        findViewById(DrawableIds.checkoutButton).setOnClickListener(new CheckoutClickListener(this));

        // Add scroll
        checkoutContent.setMovementMethod(new ScrollingMovementMethod());
        ScrollView scrollView = findViewById(DrawableIds.checkoutScrollView);
        checkoutContent.setOnTouchListener(new CheckoutScrollTouchListener(this, scrollView));
    }

    @Override
    public void onBackPressed() {
        // The base behaviour runs first, then AutoConnActivity starts with CLEAR_TOP and this
        // activity finishes.
        super.onBackPressed();
        startAutoConnActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views.
        setContentView(LayoutIds2.activityCheckout);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Publishes 6 in the global AppState.state while this screen is in front.
        AppState.state = 6;
    }

    @Override
    protected void initExtraViews() {

    }
}
