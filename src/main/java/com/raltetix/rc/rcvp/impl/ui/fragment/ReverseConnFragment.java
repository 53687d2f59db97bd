/*
 * Shows the reverse-connection screen: the base class inflates its layout, and this hands the
 * ConnectViewModel to the generated binding so the layout can read it.
 */
package com.raltetix.rc.rcvp.impl.ui.fragment;

import com.raltetix.rc.rcvp.impl.ui.viewmodel.ConnectViewModel;
import com.raltetix.rtc.LayoutIds2;
import com.raltetix.rtc.databinding.FragmentReverseConnBinding;

public class ReverseConnFragment extends BindingFragment<FragmentReverseConnBinding, ConnectViewModel> {

    @Override
    protected int getLayoutId() {
        return LayoutIds2.fragmentReverseConn;
    }

    @Override
    protected void bindViewModel(FragmentReverseConnBinding binding, ConnectViewModel viewModel) {
        binding.setViewModel(viewModel);
    }
}
