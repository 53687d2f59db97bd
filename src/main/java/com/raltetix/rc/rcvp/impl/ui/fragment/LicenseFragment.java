/*
 * Shows the license screen: the base class inflates the license layout, and this hands the
 * AssetTextViewModel to the generated binding so the layout can display it.
 */
package com.raltetix.rc.rcvp.impl.ui.fragment;

import com.raltetix.rc.rcvp.impl.ui.viewmodel.AssetTextViewModel;
import com.raltetix.rtc.LayoutIds2;
import com.raltetix.rtc.databinding.FragmentLicenseBinding;

public class LicenseFragment extends BindingFragment<FragmentLicenseBinding, AssetTextViewModel> {

    @Override
    protected int getLayoutId() {
        return LayoutIds2.fragmentLicense;
    }

    @Override
    protected void bindViewModel(FragmentLicenseBinding binding, AssetTextViewModel viewModel) {
        binding.setViewModel(viewModel);
    }
}
