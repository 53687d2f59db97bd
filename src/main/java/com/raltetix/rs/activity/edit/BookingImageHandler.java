/*
 * Scales the activity's video thumbnail to fit its image view, keeping the aspect ratio, and shows
 * it as a circular bitmap. Landscape images are fit to the view's height; square and portrait ones
 * are fit to its width. The message's contents are ignored, so any message redraws from the
 * activity's current thumbnail.
 */
package com.raltetix.rs.activity.edit;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import logging.Logger;

class BookingImageHandler extends Handler
{
    final BookingActivity activity;
    
    BookingImageHandler(final BookingActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(final Message msg) {
        if (BookingActivity.getVideoThumbnail(this.activity) == null) {
            return;
        }
        final int width = BookingActivity.getVideoThumbnail(this.activity).getWidth();
        final int height = BookingActivity.getVideoThumbnail(this.activity).getHeight();
        Bitmap thumbnail;
        if (width > height) {
            // Example: a 1920x1080 thumbnail and a view 200 px tall give ratio 200/1080 ≈ 0.185
            // and width (int)(1920 × 0.185…) = 355.
            final float ratio = BookingActivity.getVideoThumbnailView(this.activity).getHeight() / (float)height;
            final int newWidth = (int)(width * ratio);
            // A view not yet laid out has size 0, which gives a size of 0 here; returning avoids
            // createScaledBitmap, which rejects sizes that are not positive.
            if (newWidth <= 0) {
                return;
            }
            Logger.d("width : " + newWidth + " imageWidth : " + width + " imageHeight : " + height);
            thumbnail = Bitmap.createScaledBitmap(BookingActivity.getVideoThumbnail(this.activity), newWidth, BookingActivity.getVideoThumbnailView(this.activity).getHeight(), true);
        }
        else {
            final float ratio = BookingActivity.getVideoThumbnailView(this.activity).getWidth() / (float)width;
            final int newHeight = (int)(height * ratio);
            if (newHeight <= 0) {
                return;
            }
            thumbnail = Bitmap.createScaledBitmap(BookingActivity.getVideoThumbnail(this.activity), BookingActivity.getVideoThumbnailView(this.activity).getWidth(), newHeight, true);
        }
        final Bitmap circularThumbnail = this.activity.toCircularBitmap(thumbnail);
        BookingActivity.getVideoThumbnailView(this.activity).setImageBitmap(circularThumbnail);
    }
}
