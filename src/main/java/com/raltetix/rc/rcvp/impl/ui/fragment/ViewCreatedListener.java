/*
 * Receives a BindingFragment's inflated root view once it exists.
 */
package com.raltetix.rc.rcvp.impl.ui.fragment;

import android.view.View;

public interface ViewCreatedListener {
    void onViewCreated(View view);
}
