/*
 * Shows the image paths handed over under MultiPhotoSelectActivity.IMAGES_KEY as swipeable pages,
 * with a title bar whose left button closes the screen.
 */
package com.raltetix.rs.activity.edit;

import android.os.Bundle;
import android.view.View;

import com.raltetix.rs.activity.RCAbstractActivity;
import com.raltetix.rs.activity.edit.view.ExtendedViewPager;
import com.raltetix.rtc.DrawableIds;
import com.raltetix.rtc.LayoutIds2;

import java.util.ArrayList;

public class ImageSliderActivity extends RCAbstractActivity {

	@Override
	protected void initExtraViews() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds2.imageSliderLayout);
		initViews();
	}

	@Override
	protected void initViews() {
		super.initViews();

		// The list goes straight to ImagePagerAdapter, and MultiPhotoSelectActivity opens this
		// screen only when at least one path is selected.
		ArrayList<String> listArray = getIntent().getStringArrayListExtra(
				MultiPhotoSelectActivity.IMAGES_KEY);

		updateTitle(null, true, false);

		ExtendedViewPager vp = findViewById(DrawableIds.imagePager);
		vp.setAdapter(new ImagePagerAdapter(listArray));
	}

	@Override
	public void ButtonTitleLeftImage(View view) {
		super.ButtonTitleLeftImage(view);
		finish();
	}
}
