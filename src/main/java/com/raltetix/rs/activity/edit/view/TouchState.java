package com.raltetix.rs.activity.edit.view;

/**
 * 드래그, 줌 등 터치된 이미지를 어떤 동작을 했는지 구분한다.
 */
enum TouchState {
	/**
	 * Touch drags are handled only in NONE, DRAG and FLING.
	 */
	NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM
}
