package com.raltetix.rs.activity.edit;

import android.view.View;
import android.widget.LinearLayout;

import com.raltetix.rtc.R;

final class SettingLayoutCallback implements com.raltetix.rs.activity.view.LayoutListener
{
    final SettingActivity activity;

    SettingLayoutCallback(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLayoutReady()
    {
        if (!com.raltetix.rs.codec.AppNameResolver.isBranded(activity.context))
        {
            LinearLayout layout = (LinearLayout) activity.findViewById(R.id.btn_layout);
            android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) layout.getLayoutParams();
            params.topMargin = activity.getResources().getDimensionPixelSize(R.dimen.setting_save_btn_margin_vertical);
            params.bottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.setting_save_btn_margin_vertical);
            layout.setLayoutParams(params);

            activity.findViewById(R.id.powered_bottom_layout).setVisibility(View.VISIBLE);
        }
    }
}
