/*
 * Builds a full-screen message dialog from an AlertDialogBuilder: an optional title, the message,
 * a subtitle, and two labelled checkboxes with their own icons that must both be checked before
 * confirm is enabled. Tapping a row toggles its box, and the checked-change listeners refresh that
 * box's icon and the confirm state. A second button appears only when the builder has a positive
 * button; otherwise its divider is hidden too and confirm takes a single-button background.
 */
package com.raltetix.rc.rcvp.impl.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltetix.rc.rcvp.core.ui.dialog.AlertDialogBuilder;
import com.raltetix.rtc.DimenIds;
import com.raltetix.rtc.DrawableIds;
import com.raltetix.rtc.LayoutIds2;

public class MessageDialog extends DialogBase {
	/**
	 * Gives the package's checked-change listeners access to the private icon binding.
	 */
	static void updateIcon(final CheckBox check, ImageView icon) {
		bindCheckIcon(check, icon);
	}

	private MessageDialog(@NonNull Context context, @NonNull AlertDialogBuilder builder) {
		super(context, LayoutIds2.messageDialog);

		// A null or empty title hides the whole title layout, not just its text.
		if (!TextUtils.isEmpty(builder.getTitle())) {
			((TextView) findViewById(DrawableIds.dialogTitle)).setText(builder.getTitle());
		} else {
			((ViewGroup) findViewById(DrawableIds.dialogTitleLayout)).setVisibility(View.GONE);
		}

		TextView description = findViewById(DrawableIds.dialogDescription);

		description.setText(builder.getMessage());

		// Spannable messages get LinkMovementMethod so that clickable spans in them respond to
		// taps.
		if (builder.getMessage() instanceof Spannable) {
			description.setMovementMethod(LinkMovementMethod.getInstance());
		}

		final View syncCheckRow = findViewById(DrawableIds.syncCheckRow);
		final CheckBox syncCheck = findViewById(DrawableIds.syncCheck);
		final ImageView syncIcon = findViewById(DrawableIds.syncIcon);

		syncCheckRow.setOnClickListener(new CheckBoxToggleListener(this, syncCheck));

		syncCheck.setText(builder.getHeaderText());
		// Sets the icon from the box's starting state; later changes go through the listeners set
		// near the end.
		bindCheckIcon(syncCheck, syncIcon);

		TextView additionalMessage = findViewById(DrawableIds.additionalMessage);

		additionalMessage.setText(builder.getSubtitle());

		final View warningCheckRow = findViewById(DrawableIds.warningCheckRow);
		final CheckBox warningCheck = findViewById(DrawableIds.warningCheck);
		final ImageView warningIcon = findViewById(DrawableIds.warningIcon);

		warningCheckRow.setOnClickListener(new CheckBoxRowToggleListener(this, warningCheck));

		warningCheck.setText(builder.getFooterText());
		bindCheckIcon(warningCheck, warningIcon);

		// Confirm shows the builder's negative text and listener, and starts enabled only if both
		// boxes begin checked.
		Button confirmBtn = findViewById(DrawableIds.confirmButton);
		DialogInterface.OnClickListener listener = builder.getNegativeListener();

		confirmBtn.setText(builder.getNegativeText());
		confirmBtn.setEnabled(syncCheck.isChecked() && warningCheck.isChecked());
		confirmBtn.setOnClickListener(new ConfirmClickListener(this, listener));

		Button cancelBtn = findViewById(DrawableIds.cancelButton);

		if (builder.hasPositiveButton()) {
			DialogInterface.OnClickListener listener2 = builder.getPositiveListener();

			cancelBtn.setText(builder.getPositiveText());
			cancelBtn.setOnClickListener(new NegativeClickListener(this, listener2));
		} else {
			findViewById(DrawableIds.buttonDivider).setVisibility(View.GONE);
			cancelBtn.setVisibility(View.GONE);

			confirmBtn.setBackgroundResource(DimenIds.singleButtonBackground);
		}

		// confirm is enabled only while both boxes are checked
		syncCheck.setOnCheckedChangeListener(new FirstCheckChangeListener(this, syncCheck, syncIcon, confirmBtn, warningCheck));
		// Each listener holds both boxes, so a change to either one recomputes the shared confirm
		// state.
		warningCheck.setOnCheckedChangeListener(new SecondCheckChangeListener(this, warningCheck, warningIcon, confirmBtn, syncCheck));

		setCancelable(builder.isCancelable());

		// A cancel reaches the positive listener only when the dialog is cancelable, has a
		// positive button, and that listener is non-null.
		if (builder.isCancelable() && builder.hasPositiveButton()) {
			DialogInterface.OnClickListener listener2 = builder.getPositiveListener();

			if (listener2 != null) {
				setOnCancelListener(new CancelClickListener(this, listener2));
			}
		}

		setOnDismissListener(builder.getDismissListener());
	}

	public static MessageDialog create(@NonNull Context context, @NonNull AlertDialogBuilder builder) {
		return new MessageDialog(context, builder);
	}

	private static void bindCheckIcon(CheckBox syncCheck, ImageView syncIcon) {
		boolean checked = syncCheck.isChecked();

		syncIcon.setImageResource(checked ? DimenIds.checkOn : DimenIds.checkOff);
	}
}
