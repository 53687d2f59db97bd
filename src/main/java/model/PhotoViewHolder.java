package model;

import android.net.Uri;
import android.widget.CheckBox;
import android.widget.ImageView;

/**
 * Views of one photo grid cell, kept in the cell's tag. uri is the cell's thumbnail, or null when
 * the photo has none and the file itself is shown.
 */
public class PhotoViewHolder {
    public ImageView imageView;
    public CheckBox checkBox;
    public Uri uri;
}
