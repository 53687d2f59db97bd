/*
 * Forwards every click on its view to the held PinViewModel's requestRetry; AccessCodeFragment
 * attaches one to the host activity's demo button.
 */
package com.raltetix.rc.rcvp.impl.ui.fragment;

import android.view.View;

import com.raltetix.rc.rcvp.impl.ui.viewmodel.PinViewModel;

public final class ViewModelClickListener implements View.OnClickListener {
    public final PinViewModel viewModel;

    public ViewModelClickListener(PinViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        viewModel.requestRetry();
    }
}
