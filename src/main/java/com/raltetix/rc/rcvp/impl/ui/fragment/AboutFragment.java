/*
 * Shows the about screen: the base class inflates the about layout, and this hands the
 * UnderlineViewModel to the generated binding so the layout can read it.
 */
package com.raltetix.rc.rcvp.impl.ui.fragment;

import com.raltetix.rc.rcvp.impl.ui.viewmodel.UnderlineViewModel;
import com.raltetix.rtc.LayoutIds2;
import com.raltetix.rtc.databinding.FragmentAboutBinding;

public class AboutFragment extends BindingFragment<FragmentAboutBinding, UnderlineViewModel> {

    @Override
    protected int getLayoutId() {
        return LayoutIds2.fragmentAbout;
    }

    @Override
    protected void bindViewModel(FragmentAboutBinding binding, UnderlineViewModel viewModel) {
        binding.setViewModel(viewModel);
    }
}
