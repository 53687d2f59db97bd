/*
 * Collects labels, items, per-item states and a request code; create() then builds an OptionDialog
 * with one radio row per item. create() works out the first selection, greys out rows whose state
 * is 0, caps the scroll area at maxVisibleItems rows and scrolls to the selected row. The
 * package-level listeners share this builder's fields through its static accessors. Row taps and
 * Confirm read or set selectedIndex and send it with requestCode to the activity, while Cancel and
 * Back dismiss. setItems must be called before create(), since the arrays are sized from items.
 */
package com.raltetix.rs.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.raltetix.rs.util.AppUtils;
import com.raltetix.rtc.DimenIds;
import com.raltetix.rtc.DrawableIds;
import com.raltetix.rtc.LayoutIds2;
import com.raltetix.rtc.ResourceIds;
import com.raltetix.rtc.ResourceIdsSecondary;
import com.raltetix.rtc.StringIds;

import java.util.ArrayList;

/**
 * Option Dialog를 만드는 Builder pattern 구현체
 */
public class OptionDialogBuilder {

	/**
	 * The number of rows shown before scrolling; create() raises it to 6 on tablets and never
	 * lowers it, so a reused builder keeps 6.
	 */
	private int maxVisibleItems = 5;
	private final int visibleItemsLimit = 6;
	/**
	 * The checked row's index, shared with the listeners; -1 means no state was 1.
	 */
	private int selectedIndex = 0;

	private Context context;
	private ArrayList<String> items;
	/**
	 * Parallel to items: 1 marks the first selection and 0 a disabled row; any other value leaves
	 * a normal, unselected row.
	 */
	private ArrayList<Integer> itemStates;
	/**
	 * One radio image per row, filled in create(); its enabled flag marks the checked row.
	 */
	private ImageView[] radioButtons;
	private TextView cancelText;
	private TextView confirmText;
	private ViewGroup cancelLayout;
	private ViewGroup confirmLayout;
	private String title;
	private String cancelLabel;
	private String confirmLabel;
	private int requestCode;
	private ScrollView scrollView;
	private ViewGroup itemContainer;

	public OptionDialogBuilder(Context context) {
		this.context = context;
	}

	public ViewGroup getCancelLayout() {
		return cancelLayout;
	}

	public ViewGroup getConfirmLayout() {
		return confirmLayout;
	}

	public OptionDialogBuilder setItemStates(ArrayList<Integer> itemStates) {
		this.itemStates = itemStates;
		return this;
	}

	public OptionDialogBuilder setItems(ArrayList<String> items) {
		this.items = items;
		return this;
	}

	public OptionDialogBuilder setCancelLabel(String cancelLabel) {
		this.cancelLabel = cancelLabel;
		return this;
	}

	/**
	 * The request code goes back with the selected index whenever a row or Confirm is clicked.
	 */
	public OptionDialogBuilder setConfirmLabelAndRequestCode(String confirmLabel, int requestCode) {
		this.confirmLabel = confirmLabel;
		this.requestCode = requestCode;
		return this;
	}

	public OptionDialogBuilder setTitleResource(int stringId) {
		this.title = (String) context.getText(stringId);
		return this;
	}

	public OptionDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}


	/**
	 * These static accessors let the listener classes in this package read and change this
	 * builder's state.
	 */
	static ImageView[] getRadioButtons(OptionDialogBuilder builder) {
		return builder.radioButtons;
	}

	static Context getContext(OptionDialogBuilder builder) {
		return builder.context;
	}

	static ViewGroup getCancelLayout(OptionDialogBuilder builder) {
		return builder.cancelLayout;
	}

	static int getRequestCode(OptionDialogBuilder builder) {
		return builder.requestCode;
	}

	static ScrollView getScrollView(OptionDialogBuilder builder) {
		return builder.scrollView;
	}

	static int getSelectedIndex(OptionDialogBuilder builder) {
		return builder.selectedIndex;
	}

	static void setSelectedIndex(OptionDialogBuilder builder, int selectedIndex) {
		builder.selectedIndex = selectedIndex;
	}

	/*********************************************
	 * create views
	 *********************************************/
	public OptionDialog create(int selectIndex) {
		final OptionDialog dialog = new OptionDialog(this.context, ResourceIdsSecondary.option_dialog_theme);
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		/** 아이템을 추가하기 위한 초기 설정 */
		scrollView = dialog.findViewById(DrawableIds.item_scroll);
		itemContainer = dialog.findViewById(DrawableIds.item_container);
		// Sized from items, so an empty list gives a dialog with no rows and a zero-height scroll
		// area.
		radioButtons = new ImageView[items.size()];

		if (AppUtils.isTablet(context)) {
			maxVisibleItems = 6;
		}

		// A negative selectIndex asks create() to derive the selection: the first row whose state
		// is 1, or row 0 when no states were set.
		selectedIndex = selectIndex;
		if(selectedIndex < 0){
			if(itemStates != null){

				for(int i = 0 ; i < itemStates.size(); i++){
					// Each state is unboxed for the comparison, so a null entry throws
					// NullPointerException.
					if(itemStates.get(i) == 1){
						selectedIndex = i;
						break;
					}else{
						// If the last state is reached without a 1, the selection is -1; e.g. [0,
						// 2, 0] gives -1 and [0, 1, 1] gives 1. An empty state list skips the loop
						// and keeps the negative value passed in.
						if(i == itemStates.size()-1){
							selectedIndex = -1;
						}
					}
				}
			}else{
				selectedIndex = 0;
			}
		}

		/** 아이템 추가 */
		for (int i = 0; i < items.size(); i++) {
			String text = items.get(i);

			View rowView = inflater.inflate(LayoutIds2.option_item, null);
			TextView textView = rowView.findViewById(DrawableIds.item_text);
			textView.setText(text);
			radioButtons[i] = rowView.findViewById(DrawableIds.item_radio);
			// Only the radio at selectedIndex is enabled; a selection of -1 or past the end leaves
			// every radio disabled.
			if (selectedIndex == i) {
				radioButtons[i].setEnabled(true);

			} else {
				radioButtons[i].setEnabled(false);
			}

			// setClickable(false) below must follow this call, because setOnClickListener makes
			// the row clickable again.
			rowView.setOnClickListener(new ItemSelectListener(this, dialog));

			// 비활성 아이템은 선택할 수 없게 표시
			if(itemStates != null){
				// State 0 greys the radio, text and background and blocks clicks; such a row can
				// still start checked if selectIndex names it.
				if(itemStates.get(i) == 0){
					radioButtons[i].setImageResource(DimenIds.radio_disabled);
					radioButtons[i].setClickable(false);

					textView.setTextColor(context.getResources().getColor(StringIds.disabled_text_color));
					textView.setClickable(false);

					rowView.setBackgroundColor(context.getResources().getColor(StringIds.disabled_background_color));
					rowView.setClickable(false);
				}
			}

			itemContainer.addView(rowView);
			if (i == items.size() - 1) {
				View footerDiv = rowView.findViewById(DrawableIds.item_divider);
				footerDiv.setVisibility(View.GONE); // 맨끝 구분선은 제거
			}
		}

		// 아이템 추가완료
		// 아이템 사이즈를 통해 스크롤 사이즈 조정
		int itemSize = (int) context.getResources().getDimension(ResourceIds.option_item_height);
		// Height is rows shown times row height; e.g. 3 items of 48 px give 144, and 10 items on a
		// phone are capped at 5 × 48 = 240.
		if (items.size() < maxVisibleItems) {
			// 아이템이 maxVisibleItems 보다 작을때는 아이템 개수 만큼만 사이즈를 계산
			scrollView.getLayoutParams().height = items.size() * itemSize;
		} else {
			// 아이템이 maxVisibleItems 이상일때는 maxVisibleItems 만큼만 보이게 한다
			scrollView.getLayoutParams().height = maxVisibleItems * itemSize;
		}

		// Scroll이 되어야 할 상황인경우
		if (selectedIndex > 0) {
			// Skipped for index 0 or -1; posting defers the scroll, which uses itemSize times the
			// selected index as read when it runs.
			scrollView.post(new ScrollRunnable(this, itemSize));
		}

		// The confirm and cancel views are looked up only here, so the static getCancelLayout
		// returns null until create() has run.
		confirmLayout = dialog.findViewById(DrawableIds.confirm_layout);
		confirmText = dialog.findViewById(DrawableIds.confirm_text);
		confirmText.setText(confirmLabel);
		confirmLayout.setOnClickListener(new ConfirmClickListener(this, dialog));

		cancelLayout = dialog.findViewById(DrawableIds.cancel_layout);
		cancelText = dialog.findViewById(DrawableIds.cancel_text);
		cancelText.setText(cancelLabel);
		cancelLayout.setOnClickListener(new CancelClickListener(this, dialog));

		TextView titleText = dialog.findViewById(DrawableIds.title_text);
		titleText.setText(title);

		// Back is routed to the cancel layout's click, which dismisses the dialog.
		dialog.setOnKeyListener(new BackKeyListener(this));

		return dialog;
	}
}
