/*
 * Shows the location-service terms screen: the base class inflates its layout, and this hands the
 * AppNameViewModel to the generated binding so the layout's expressions can read it.
 */
package com.raltetix.rc.rcvp.impl.ui.fragment;

import com.raltetix.rc.rcvp.impl.ui.viewmodel.AppNameViewModel;
import com.raltetix.rtc.LayoutIds2;
import com.raltetix.rtc.databinding.FragmentLocationServiceTermsBinding;

public class LocationServiceTermsFragment extends BindingFragment<FragmentLocationServiceTermsBinding, AppNameViewModel> {

    @Override
    protected int getLayoutId() {
        return LayoutIds2.fragmentLocationServiceTerms;
    }

    @Override
    protected void bindViewModel(FragmentLocationServiceTermsBinding binding, AppNameViewModel viewModel) {
        binding.setViewModel(viewModel);
    }
}
