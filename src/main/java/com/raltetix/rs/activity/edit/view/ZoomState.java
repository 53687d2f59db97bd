/*
 * Holds a zoom snapshot for a TouchImageView: a scale, a focus point and a scale type, set in the
 * constructor and exposed as public mutable fields.
 */
package com.raltetix.rs.activity.edit.view;

import android.widget.ImageView;

/**
 * 확대와 축소를 계산/저장한다, Matrix를 이용한다.
 */
class ZoomState {

	final TouchImageView view;
	public float scale;
	public float focusX;
	public float focusY;
	public ImageView.ScaleType scaleType;

	public ZoomState(TouchImageView view, float scale, float focusX, float focusY,
									 ImageView.ScaleType scaleType) {
		this.view = view;
		this.scale = scale;
		this.focusX = focusX;
		this.focusY = focusY;
		this.scaleType = scaleType;
	}
}
