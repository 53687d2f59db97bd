package com.raltetix.rs.activity.edit.view;

/**
 * TouchImageView의 변화를 관찰하는 콜백
 */
public interface OnMatrixChangedListener {

	/**
	 * Called on every touch event, pinch step and fling frame.
	 */
	public abstract void onMatrixChanged();
}
