/*
 * Handles a tap on an option row. It makes that row's radio image the only enabled one and records
 * the row's position as the builder's selected index. It then sends the request code and index to
 * the activity and closes the dialog, so one tap both selects and confirms.
 */
package com.raltetix.rs.dialog;

import android.view.View;
import android.widget.ImageView;

import com.raltetix.rs.activity.RCAbstractActivity;
import com.raltetix.rtc.DrawableIds;

/**
 * OptionDialogBuilder의 아이템을 선택했을때 이벤트 처리
 * RCAbstractActivity's(무조건)의 onEventDelivery 실행
 *
 */
class ItemSelectListener implements View.OnClickListener {

	final OptionDialogBuilder builder;
	final OptionDialog dialog;

	ItemSelectListener(OptionDialogBuilder builder, OptionDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		ImageView selectRadio = v.findViewById(DrawableIds.item_radio);

		// The enabled flag is the checked mark; tapping the row already checked skips the update
		// and delivers the stored index.
		if (!selectRadio.isEnabled()) {
			for (int i = 0; i < OptionDialogBuilder.getRadioButtons(builder).length; i++) {
				OptionDialogBuilder.getRadioButtons(builder)[i].setEnabled(false);
			}
			selectRadio.setEnabled(true);

			// The row position is found by scanning for the one enabled radio, because the
			// listener is not given its index.
			for (int i = 0; i < OptionDialogBuilder.getRadioButtons(builder).length; i++) {
				if (OptionDialogBuilder.getRadioButtons(builder)[i].isEnabled()) {
					OptionDialogBuilder.setSelectedIndex(builder, i);
					break;
				}
			}
		}

		((RCAbstractActivity) OptionDialogBuilder.getContext(builder)).onEventDelivery(
				OptionDialogBuilder.getRequestCode(builder), OptionDialogBuilder.getSelectedIndex(builder));

		dialog.dismiss();
	}
}
