package holder;

import android.widget.CheckBox;
import android.widget.ImageView;

/**
 * Views of one video grid cell, kept in the cell's tag.
 */
public class ThumbnailViewHolder {
    public ImageView thumbnail;
    public CheckBox checkBox;
}
