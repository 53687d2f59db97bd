package com.raltetix.rs.activity.edit;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Load listener of a photo grid cell that shows the photo's MediaStore thumbnail.
 */
class UriImageLoadListener extends SimpleImageLoadingListener {
	final PhotoGridAdapter adapter;

	UriImageLoadListener(PhotoGridAdapter adapter) {
		this.adapter = adapter;
	}
}
