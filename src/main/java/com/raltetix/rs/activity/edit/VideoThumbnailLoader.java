/*
 * Background task that builds the video picker's data. doInBackground queries the media store for
 * videos, oldest first. It keeps those the activity accepts as video files that also have a micro
 * thumbnail, filling the activity's path list and thumbnail map under one shared index. It marks
 * as checked every kept video whose path is in the previously selected list. onPostExecute then
 * installs the new adapter, scrolls to the last marked entry, sets the count and buttons from the
 * selected list, and clears that list.
 */
package com.raltetix.rs.activity.edit;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.HashMap;

import logging.Logger;

class VideoThumbnailLoader extends AsyncTask<String, Integer, Integer> {
    final VideoSelectActivity activity;
    /**
     * Index among kept videos of the last selected match; stays 0 when none matched.
     */
    int selectedIndex = 0;

    @Override
    protected Integer doInBackground(String... params) {
        String[] proj = {
                MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns._ID
        };

        // A fresh list and map are set before querying, so the indices of this run start at 0.
        VideoSelectActivity.setVideoPaths(activity, new ArrayList());
        VideoSelectActivity.setThumbnails(activity, new HashMap());

        Cursor cursor = this.activity.managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj, null, null, MediaStore.Video.Media.DATE_TAKEN + " ASC");
        int columnIndex = cursor.getColumnIndex(proj[0]);
        int columnThumbid = cursor.getColumnIndex(proj[1]);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        SparseBooleanArray checkboxstates = new SparseBooleanArray();
        // i counts kept videos while j walks cursor rows, so skipped rows leave no gap. For
        // example, rows 0 to 3 with row 1 rejected give keys 0, 1 and 2 for rows 0, 2 and 3.
        int i = 0;
        for (int j = 0; j < cursor.getCount(); j++) {
            cursor.moveToPosition(j);
            String path = cursor.getString(columnIndex);
            Bitmap bitmaps = MediaStore.Video.Thumbnails.getThumbnail(VideoSelectActivity.getResolver(this.activity), cursor.getInt(columnThumbid), MediaStore.Images.Thumbnails.MICRO_KIND, options);
            if (this.activity.isVideoFile(path) && bitmaps != null) {
                VideoSelectActivity.getThumbnails(this.activity).put(i, bitmaps);
                VideoSelectActivity.getVideoPaths(this.activity).add(path);
                // Filled once from the static selectedVideos on the first kept video, then reused
                // for the rest of the loop. It stays null when no video was kept.
                if (VideoSelectActivity.getSelectedPaths(this.activity) == null) {
                    VideoSelectActivity.setSelectedPaths(this.activity, new ArrayList<>(VideoSelectActivity.selectedVideos));
                }

                // Mark the entry as checked if it was selected before
                int k = 0;
                // Stops at the first match, so a path listed twice still marks its entry once.
                while (true) {
                    if (k >= VideoSelectActivity.getSelectedPaths(this.activity).size()) {
                        break;
                    } else if (path.equals(VideoSelectActivity.getSelectedPaths(this.activity).get(k))) {
                        checkboxstates.put(i, true);
                        // Later matches overwrite this, so the grid scrolls to the last selected
                        // video.
                        this.selectedIndex = i;
                        break;
                    } else {
                        k++;
                    }
                }

                Logger.debug("Array path => " + VideoSelectActivity.getVideoPaths(this.activity).get(i));
                i++;
            }
        }
        // The path list passed here is the activity's own list, so the adapter and the activity
        // share it.
        VideoSelectActivity.setVideoAdapter(this.activity, new VideoSelectAdapter(this.activity, this.activity.getActivity(), VideoSelectActivity.getVideoPaths(this.activity), checkboxstates));
        return null;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);

        VideoSelectActivity.getGridView(this.activity).setAdapter(VideoSelectActivity.getVideoAdapter(this.activity));
        VideoSelectActivity.getGridView(this.activity).setSelection(this.selectedIndex);

        // The count shown comes from the selected list, not from the checked states.
        if (VideoSelectActivity.getSelectedPaths(this.activity) == null || VideoSelectActivity.getSelectedPaths(this.activity).size() == 0) {
            VideoSelectActivity.getCountView(this.activity).setText("0");
            VideoSelectActivity.getSendButton(this.activity).setEnabled(false);
            VideoSelectActivity.getSkipButton(this.activity).setEnabled(true);
        } else {
            VideoSelectActivity.getCountView(this.activity).setText(VideoSelectActivity.getSelectedPaths(this.activity).size() + "");
            VideoSelectActivity.getSendButton(this.activity).setEnabled(true);
            VideoSelectActivity.getSkipButton(this.activity).setEnabled(false);
        }
        // Cleared after use, so the next load falls back to selectedVideos.
        VideoSelectActivity.setSelectedPaths(this.activity, null);
        this.activity.setHelperEnabled(false);
    }

    VideoThumbnailLoader(VideoSelectActivity videoSelectActivity) {
        this.activity = videoSelectActivity;
    }
}
