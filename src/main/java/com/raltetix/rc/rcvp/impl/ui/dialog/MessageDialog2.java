/*
 * Builds a plain message dialog on the d_message2 layout from a SimpleDialogBuilder, reached
 * through create(). The left button reports BUTTON_POSITIVE to the builder's negative listener.
 * The right button and a cancel both report BUTTON_NEGATIVE to its positive listener. Each button
 * click then dismisses the dialog.
 */
package com.raltetix.rc.rcvp.impl.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltetix.rc.rcvp.core.ui.dialog.SimpleDialogBuilder;
import com.raltetix.rtc.R;

public class MessageDialog2 extends DialogBase {
	private MessageDialog2(@NonNull Context context,
						   @NonNull SimpleDialogBuilder builder) {
		super(context, R.layout.d_message2);

		// 타이틀 설정
		if (TextUtils.isEmpty(builder.getTitle())) {
			ViewGroup titleContainer = findViewById(R.id.title_container);
			titleContainer.setVisibility(View.GONE);
		} else {
			TextView title = findViewById(R.id.title);
			title.setText(builder.getTitle());
		}

		// 메시지
		if (!TextUtils.isEmpty(builder.getMessage())) {
			TextView message = findViewById(R.id.message);
			message.setText(builder.getMessage());
		}

		// 부정 = 왼쪽 버튼을 왼쪽에 배치
		Button negative_button = findViewById(R.id.left);
		DialogInterface.OnClickListener negativeListener = builder.getNegativeListener();
		negative_button.setText(builder.getNegativeText());
		negative_button.setOnClickListener(new PositiveClickListener(this, negativeListener));

		Button pos_button = findViewById(R.id.right);
		if (builder.hasPositiveButton()) {
			DialogInterface.OnClickListener posListener = builder.getPositiveListener();
			pos_button.setText(builder.getPositiveText());
			pos_button.setOnClickListener(new NegativeClickListener2(this, posListener));
		} else {
			// Hiding the right button here also switches off the initial-focus step at the end of
			// the constructor, which checks its visibility.
			findViewById(R.id.divider_direct).setVisibility(View.GONE);
			pos_button.setVisibility(View.GONE);

			negative_button.setBackgroundResource(R.drawable.selector_support_fill_background);
		}

		// dialog can be canceled outside the touch
		setCancelable(builder.isCancelable());
		// The cancel listener is installed only when the dialog is cancelable and a non-null
		// positive listener exists, so CancelListener never holds a null listener.
		if (builder.isCancelable()) {
			if (builder.hasPositiveButton()) {
				DialogInterface.OnClickListener posListener = builder.getPositiveListener();
				if (posListener != null) {
					// if it is canceled by using back key, the callback method for cancel listener is called.
					setOnCancelListener(new CancelListener(this, posListener));
				}
			}
		}

		// callback when dialog is dismissed
		setOnDismissListener(builder.getDismissListener());

		// Compares the builder's icon resource id with BUTTON_NEGATIVE (-2); only that value, with
		// the right button still visible, gives the right button focus on show.
		if (builder.getIconResId() == DialogInterface.BUTTON_NEGATIVE
			&& pos_button.getVisibility() == View.VISIBLE) {
			// give the right button focus once the dialog is shown
			setOnShowListener(new FocusOnShowListener(this, pos_button));
		}
	}

	public static MessageDialog2 create(@NonNull Context context, @NonNull SimpleDialogBuilder builder) {
		return new MessageDialog2(context, builder);
	}
}
