/*
 * Smoothly scrolls the builder's scroll view to the selected row, treating position as the row
 * height and reading the index when it runs; e.g. 48 × 2 scrolls to 96.
 */
package com.raltetix.rs.dialog;

/**
 * 선택된 아이템 위치로 스크롤한다.
 */
class ScrollRunnable implements Runnable {

	final OptionDialogBuilder builder;
	final int position;

	ScrollRunnable(OptionDialogBuilder builder, int position) {
		this.builder = builder;
		this.position = position;
	}

	@Override
	public void run() {
		OptionDialogBuilder.getScrollView(builder).smoothScrollTo(
				0, position * OptionDialogBuilder.getSelectedIndex(builder));
	}
}
