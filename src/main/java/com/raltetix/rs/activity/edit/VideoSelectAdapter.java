/*
 * Grid adapter for the video picker. Each row shows the thumbnail that VideoSelectActivity holds
 * for its position, plus a check box whose state comes from checkedItems. Toggling a box goes
 * through the one shared VideoCheckChangeListener, which writes back into checkedItems.
 * getCheckedPaths turns those states into the list of chosen paths.
 */
package com.raltetix.rs.activity.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.raltetix.rtc.DrawableIds;
import com.raltetix.rtc.LayoutIds2;

import holder.ThumbnailViewHolder;

import java.util.ArrayList;

public class VideoSelectAdapter extends BaseAdapter {
    final VideoSelectActivity activity;
    /**
     * One listener serves every row and finds its row from the check box's tag.
     */
    CompoundButton.OnCheckedChangeListener checkListener = new VideoCheckChangeListener(this);
    Context context;
    LayoutInflater inflater = null;
    /**
     * Keyed by position in paths; a missing key reads as false.
     */
    SparseBooleanArray checkedItems;
    ArrayList<String> paths;

    public VideoSelectAdapter(VideoSelectActivity videoSelectActivity, Context context2, ArrayList arrayList, SparseBooleanArray sparseBooleanArray) {
        this.activity = videoSelectActivity;
        this.context = context2;
        this.inflater = LayoutInflater.from(context2);
        this.checkedItems = sparseBooleanArray;
        this.paths = arrayList;
    }

    /**
     * Walks only positions inside paths. For example, paths [a, b, c] with keys 0 and 2 set to
     * true gives [a, c].
     */
    public ArrayList<String> getCheckedPaths() {
        ArrayList<String> checkedPaths = new ArrayList<>();
        for (int i = 0; i < this.paths.size(); i++) {
            if (this.checkedItems.get(i)) {
                checkedPaths.add(this.paths.get(i));
            }
        }
        return checkedPaths;
    }

    public int getCount() {
        // Counts the activity's video list; VideoThumbnailLoader builds this adapter with that
        // same list as paths.
        return VideoSelectActivity.getVideoPaths(this.activity).size();
    }

    public Object getItem(int position) {
        // Items are not exposed through getItem; the position serves as the id.
        return null;
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ThumbnailViewHolder holder;
        View view = convertView;
        if (view == null) {
            // Inflated with a null parent, so the layout's root layout parameters are not applied.
            view = this.inflater.inflate(LayoutIds2.videoSelectItem, (ViewGroup) null);
            // The shown indicator marks the cell as a video.
            view.findViewById(DrawableIds.videoIndicator).setVisibility(View.VISIBLE);
            holder = new ThumbnailViewHolder();
            holder.thumbnail = view.findViewById(DrawableIds.thumbnailImage);
            holder.thumbnail.setImageBitmap((Bitmap) VideoSelectActivity.getThumbnails(this.activity).get(position));
            holder.checkBox = view.findViewById(DrawableIds.selectCheck);
            view.setTag(holder);
        } else {
            holder = (ThumbnailViewHolder) view.getTag();
            // A recycled view keeps its holder, so only the thumbnail is rebound here.
            holder.thumbnail.setImageBitmap((Bitmap) VideoSelectActivity.getThumbnails(this.activity).get(position));
        }
        // The tag must be set before setChecked, because the listener kept from an earlier bind
        // reads it when the state changes.
        holder.checkBox.setTag(Integer.valueOf(position));
        holder.checkBox.setChecked(this.checkedItems.get(position));
        holder.checkBox.setOnCheckedChangeListener(this.checkListener);
        return view;
    }
}
