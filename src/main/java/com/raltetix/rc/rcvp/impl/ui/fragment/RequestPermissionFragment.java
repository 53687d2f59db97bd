/*
 * Shows the permission request screen: the base class inflates its layout, and this hands the
 * PermissionViewModel to the generated binding so the layout's expressions can read it.
 */
package com.raltetix.rc.rcvp.impl.ui.fragment;

import com.raltetix.rc.rcvp.impl.ui.viewmodel.PermissionViewModel;
import com.raltetix.rtc.LayoutIds2;
import com.raltetix.rtc.databinding.FragmentRequestPermissionBinding;

public class RequestPermissionFragment extends BindingFragment<FragmentRequestPermissionBinding, PermissionViewModel> {

    @Override
    protected int getLayoutId() {
        return LayoutIds2.fragmentRequestPermission;
    }

    @Override
    protected void bindViewModel(FragmentRequestPermissionBinding binding, PermissionViewModel viewModel) {
        binding.setViewModel(viewModel);
    }
}
