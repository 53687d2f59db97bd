/*
 * Shows the settings screen: the base class inflates the settings layout, and this hands the
 * SettingsViewModel to the generated binding so the layout can read it.
 */
package com.raltetix.rc.rcvp.impl.ui.fragment;

import com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel;
import com.raltetix.rtc.LayoutIds2;
import com.raltetix.rtc.databinding.FragmentSettingBinding;

public class SettingFragment extends BindingFragment<FragmentSettingBinding, SettingsViewModel> {

    @Override
    protected int getLayoutId() {
        return LayoutIds2.fragmentSetting;
    }

    @Override
    protected void bindViewModel(FragmentSettingBinding binding, SettingsViewModel viewModel) {
        binding.setViewModel(viewModel);
    }
}
