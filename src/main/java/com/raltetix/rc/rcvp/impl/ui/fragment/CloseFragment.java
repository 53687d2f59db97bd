/*
 * Shows the close screen: the base class inflates the close layout, and this hands the
 * ReconnectViewModel to the generated binding so the layout can read it.
 */
package com.raltetix.rc.rcvp.impl.ui.fragment;

import com.raltetix.rc.rcvp.impl.ui.viewmodel.ReconnectViewModel;
import com.raltetix.rtc.LayoutIds2;
import com.raltetix.rtc.databinding.FragmentCloseBinding;

public class CloseFragment extends BindingFragment<FragmentCloseBinding, ReconnectViewModel> {

    @Override
    protected int getLayoutId() {
        return LayoutIds2.fragmentClose;
    }

    @Override
    protected void bindViewModel(FragmentCloseBinding binding, ReconnectViewModel viewModel) {
        binding.setViewModel(viewModel);
    }
}
