/*
 * Pager adapter that shows one TouchImageView per file path in imagePaths. instantiateItem builds
 * each page on demand by decoding its file and adding the view to the container. destroyItem
 * removes that view again. The view itself is the key object, which is why isViewFromObject
 * compares by identity.
 */
package com.raltetix.rs.activity.edit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.raltetix.rs.activity.edit.view.TouchImageView;

import java.util.ArrayList;

class ImagePagerAdapter extends PagerAdapter {
    ArrayList<String> imagePaths;

    public ImagePagerAdapter(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        TouchImageView imageView = new TouchImageView(container.getContext());

        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 2 keeps every second pixel in each direction. For example, a 4000x3000
        // photo decodes to 2000x1500, a quarter of the pixels.
        options.inSampleSize = 2;
        // decodeFile returns null for a missing or undecodable file.
        Bitmap original = BitmapFactory.decodeFile(imagePaths.get(position), options);

        imageView.setImageBitmap(original);

        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
