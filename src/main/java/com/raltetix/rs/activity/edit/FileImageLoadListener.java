package com.raltetix.rs.activity.edit;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Load listener of a photo grid cell that shows the photo file itself (no thumbnail).
 */
class FileImageLoadListener extends SimpleImageLoadingListener {
	final PhotoGridAdapter adapter;

	FileImageLoadListener(PhotoGridAdapter adapter) {
		this.adapter = adapter;
	}
}
