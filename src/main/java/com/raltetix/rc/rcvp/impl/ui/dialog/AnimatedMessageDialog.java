/*
 * Builds a two-button message dialog on the d_message3 layout, reached through create(), and its
 * progress image starts animating inside the constructor. The constructor reads its settings once
 * from a CustomDialogBuilder. When the builder has a content view, a background thread running
 * DialogTextRunnable is handed the dialog, the builder, the message view, the running animation
 * and the progress image. The left button, the optional right button, cancel and dismiss each
 * forward to listeners taken from the builder.
 */
package com.raltetix.rc.rcvp.impl.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltetix.rc.rcvp.core.ui.dialog.CustomDialogBuilder;
import com.raltetix.rtc.R;

public class AnimatedMessageDialog extends DialogBase {
	private AnimatedMessageDialog(@NonNull Context context,
								  @NonNull CustomDialogBuilder builder) {
		super(context, R.layout.d_message3);

		// A null or empty title hides the whole title container, not just the text view.
		if (TextUtils.isEmpty(builder.getTitle())) {
			ViewGroup titleContainer = findViewById(R.id.title_container);
			titleContainer.setVisibility(View.GONE);
		} else {
			TextView title = findViewById(R.id.title);
			title.setText(builder.getTitle());
		}

		// message
		// default 로 progress 가 보여짐.
		ImageView progress = findViewById(R.id.progress);
		// The cast requires the layout's progress image to hold an AnimationDrawable; any other
		// drawable makes the constructor throw ClassCastException.
		AnimationDrawable animation = (AnimationDrawable) progress.getDrawable();
		animation.start();

		// 메시지를 가져옴
		if (builder.getContentView() != null) {
			// The message view is looked up and handed on only when a content view exists;
			// otherwise no thread starts and nothing in this class stops the animation.
			TextView message = findViewById(R.id.message);

			Thread differentThread = new Thread(new DialogTextRunnable(this, builder, message, animation, progress));
			differentThread.start();
		}

		// 부정 = 왼쪽 버튼을 왼쪽에 배치
		Button negative_button = findViewById(R.id.left);
		DialogInterface.OnClickListener negativeListener = builder.getNegativeListener();
		negative_button.setText(builder.getNegativeText());
		negative_button.setOnClickListener(new PrimaryClickListener(this, negativeListener));

		Button pos_button = findViewById(R.id.right);
		if (builder.hasPositiveButton()) {
			DialogInterface.OnClickListener posListener = builder.getPositiveListener();
			pos_button.setText(builder.getPositiveText());
			pos_button.setOnClickListener(new SecondaryClickListener(this, posListener));
		} else {
			// Without a positive button, the divider and right button are hidden and the left
			// button takes the fill background.
			findViewById(R.id.divider_direct).setVisibility(View.GONE);
			pos_button.setVisibility(View.GONE);

			negative_button.setBackgroundResource(R.drawable.selector_support_fill_background);
		}

		// dialog can be canceled outside the touch
		setCancelable(builder.isCancelable());
		if (builder.isCancelable()) {
			if (builder.hasPositiveButton()) {
				DialogInterface.OnClickListener posListener = builder.getPositiveListener();
				if (posListener != null) {
					// if it is canceled by using back key, the callback method for cancel listener is called.
					setOnCancelListener(new CancelDialogListener(this, posListener));
				}
			}
		}

		// callback when dialog is dismissed
		setOnDismissListener(builder.getDismissListener());
	}

	public static AnimatedMessageDialog create(@NonNull Context context, @NonNull CustomDialogBuilder builder) {
		return new AnimatedMessageDialog(context, builder);
	}

}
