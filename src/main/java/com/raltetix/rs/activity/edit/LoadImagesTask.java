/*
 * Loads every image row from external media storage, oldest taken first, into the picker
 * activity's path list and thumbnail-URI map, then builds the grid adapter with the positions
 * whose path appears in the activity's temp selection list. The query runs on the background
 * thread in doInBackground. onPostExecute runs on the UI thread, attaches the adapter, scrolls to
 * the last matched position, and sets the count text and buttons. The temp list is seeded from the
 * static selectedItems when it is null and is set back to null after each run, so the next load
 * seeds it again.
 */
package com.raltetix.rs.activity.edit;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;

class LoadImagesTask extends AsyncTask<String, String, Integer> {
    final MultiPhotoSelectActivity activity;
    /**
     * Grid position of the last matched selected path, which is the highest since rows are scanned
     * in order; it stays 0 if nothing matched, so the grid then scrolls to the top.
     */
    int selectedIndex = 0;

    @Override
    protected Integer doInBackground(String... args) {
        queryImages(args);
        return null;
    }

    protected Integer queryImages(String... paramSources) {
        String[] CONTENT_PROJECTION = { MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATE_TAKEN };

        // Fresh collections are installed before the scan, so entries from an earlier load do not
        // carry over.
        MultiPhotoSelectActivity.setImagePaths(activity, new ArrayList<String>());
        MultiPhotoSelectActivity.setUriMap(activity, new HashMap<Integer, Uri>());
        Cursor cursor = activity.managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                CONTENT_PROJECTION, null, null, MediaStore.Images.Media.DATE_TAKEN + " ASC");

        // Counts only rows accepted as image files, so it indexes imagePaths and the URI map,
        // unlike the cursor position i; e.g. if row 1 is skipped, row 2 becomes item 1.
        int pickerItems = 0;
        int idIndex= cursor.getColumnIndex(MediaStore.Images.Media._ID);
        int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        ArrayList<Integer> selectedPositions = new ArrayList<Integer>();
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            String path = cursor.getString(dataIndex);
            if (activity.isImageFile(path)) {
                MultiPhotoSelectActivity.getImagePaths(activity).add(path);
                Cursor selectedImage = MediaStore.Images.Thumbnails.queryMiniThumbnail(MultiPhotoSelectActivity.getActivityContentResolver(activity), cursor.getInt(idIndex),
                        MediaStore.Images.Thumbnails.MICRO_KIND, null);
                selectedImage.moveToNext();

                // Rows without a micro thumbnail get no URI map entry, so the map keys can have
                // gaps.
                if (selectedImage.getCount() > 0) {
                    long id = selectedImage.getLong(0);

                    Uri selectedUri = ContentUris.withAppendedId(
                            MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, id);
                    MultiPhotoSelectActivity.getUriMap(activity).put(pickerItems, selectedUri);
                }
                if (MultiPhotoSelectActivity.getTempList(activity) == null)
                    MultiPhotoSelectActivity.setTempList(activity, new ArrayList<>(MultiPhotoSelectActivity.selectedItems));
                // Linear scan per image; a match records this item's grid position as preselected.
                for (int j = 0; j < MultiPhotoSelectActivity.getTempList(activity).size(); j++) {
                    if (path.equals(MultiPhotoSelectActivity.getTempList(activity).get(j))) {
                        selectedPositions.add(Integer.valueOf(pickerItems));
                        selectedIndex = pickerItems;
                        break;
                    }
                }

                logging.Logger.info("Array path => " + MultiPhotoSelectActivity.getImagePaths(activity).get(pickerItems));

                selectedImage.close();
                pickerItems++;
            }
        }
        MultiPhotoSelectActivity.setSelectionManager(activity, new PhotoGridAdapter(activity, activity.getActivity(),
                selectedPositions));

        return null;
    }
    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        MultiPhotoSelectActivity.getGridView(activity).setAdapter(MultiPhotoSelectActivity.getSelectionManager(activity));
        MultiPhotoSelectActivity.getGridView(activity).setSelection(selectedIndex);

        if (MultiPhotoSelectActivity.getTempList(activity) != null && MultiPhotoSelectActivity.getTempList(activity).size() != 0) {
            MultiPhotoSelectActivity.getSelectedCountText(activity).setText(MultiPhotoSelectActivity.getTempList(activity).size()+"");
            MultiPhotoSelectActivity.getLeftButton(activity).setEnabled(true);
            // With three or more selected the right button is disabled; one or two enable it.
            if (MultiPhotoSelectActivity.getTempList(activity).size() < 3) {
                MultiPhotoSelectActivity.getRightButton(activity).setEnabled(true);
            } else {
                MultiPhotoSelectActivity.getRightButton(activity).setEnabled(false);
            }
        } else {
            MultiPhotoSelectActivity.getSelectedCountText(activity).setText("0");
            MultiPhotoSelectActivity.getLeftButton(activity).setEnabled(false);
        }
        MultiPhotoSelectActivity.setTempList(activity, null);
        activity.setHelperEnabled(false);
    }

    LoadImagesTask(MultiPhotoSelectActivity app) {
        this.activity = app;
    }
}
