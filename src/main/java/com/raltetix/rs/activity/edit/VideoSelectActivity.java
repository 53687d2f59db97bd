/*
 * Lets the user pick device videos from a grid, record a new one or play a checked one, and
 * returns the picked paths to the caller. Thumbnails are loaded by VideoThumbnailLoader, an
 * AsyncTask started on the first resume, after a load that was cut short, and after each capture
 * result. The adapter, the listeners and the loader share this activity's lists, thumbnail map,
 * resolver and views through the static accessors. The right title button returns the checked
 * paths with result code 2001, and the left one cancels. A capture appends the newest MediaStore
 * video to tempListArray before the next load.
 */
package com.raltetix.rs.activity.edit;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.raltetix.rs.activity.RCAbstractActivity;
import com.raltetix.rtc.DimenIds;
import com.raltetix.rtc.DrawableIds;
import com.raltetix.rtc.LayoutIds2;
import com.raltetix.rtc.ResourceIdsPrimary;

import logging.Logger;
import appstate.AppState;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoSelectActivity extends RCAbstractActivity {

    public final int mode = 1;

    public static final int REQUEST_VIDEO_CAPTURE = 2000;
    /**
     * Sent to the camera as a byte count: 20 * 1024 * 1024 = 20971520, computed in long arithmetic
     * because the constant is a long.
     */
    public static final long MAX_FILE_SIZE_MB = 20;
    /**
     * Result extra key that holds the checked paths.
     */
    public static final String EXTRA_VIDEO_PATHS = "video";

    /**
     * Suffixes matched case-insensitively by isVideoFile.
     */
    private final String[] videoExtensions = new String[] {
        "mp4", "wmv", "mkv", "3gp", "avi"
    };

    /**
     * Read and replaced by helpers through getVideoPaths and setVideoPaths.
     */
    private ArrayList<String> selectedItems;
    /**
     * Thumbnails keyed by Integer, read and replaced by helpers through the accessors.
     */
    private HashMap<Integer,Bitmap> thumbnailCache;

    /**
     * True when the next onResume should start a thumbnail load; onCreate sets it, and so does
     * onPause when it cancels a load.
     */
    private boolean isFirst = true;
    private VideoSelectAdapter adapter;
    private GridView gridView;
    private TextView countText;
    private TextView totalText;

    private Button okButton;
    private Button cancelButton;

    private ContentResolver cResolver;
    private VideoThumbnailLoader loadTask;

    /**
     * Static, so the last confirmed selection outlives this activity and is shared by every
     * instance.
     */
    public static ArrayList<String> selectedVideos = new ArrayList<>();
    /**
     * Snapshot of the checked paths taken by launchCamera or playSelectedVideo, plus any captured
     * video added in onActivityResult.
     */
    private ArrayList<String> tempListArray;

    // Accessors used by the adapter, the check listener and the loader task of this activity.
    static ArrayList getVideoPaths(VideoSelectActivity activity) {
        return activity.selectedItems;
    }

    static void setVideoPaths(VideoSelectActivity activity, ArrayList list) {
        activity.selectedItems = list;
    }

    static HashMap getThumbnails(VideoSelectActivity activity) {
        return activity.thumbnailCache;
    }

    static void setThumbnails(VideoSelectActivity activity, HashMap map) {
        activity.thumbnailCache = map;
    }

    static ContentResolver getResolver(VideoSelectActivity activity) {
        return activity.cResolver;
    }

    static ArrayList getSelectedPaths(VideoSelectActivity activity) {
        return activity.tempListArray;
    }

    static void setSelectedPaths(VideoSelectActivity activity, ArrayList list) {
        activity.tempListArray = list;
    }

    static VideoSelectAdapter getVideoAdapter(VideoSelectActivity activity) {
        return activity.adapter;
    }

    static void setVideoAdapter(VideoSelectActivity activity, VideoSelectAdapter adapter) {
        activity.adapter = adapter;
    }

    static GridView getGridView(VideoSelectActivity activity) {
        return activity.gridView;
    }

    static TextView getCountView(VideoSelectActivity activity) {
        return activity.countText;
    }

    static Button getSendButton(VideoSelectActivity activity) {
        return activity.okButton;
    }

    static Button getSkipButton(VideoSelectActivity activity) {
        return activity.cancelButton;
    }

    /**
     * Opens the first checked video in an external player.
     */
    static void cancelSelection(VideoSelectActivity activity) {
        activity.playSelectedVideo();
    }

    /**
     * Starts video capture, but only when no item is checked.
     */
    static void submitSelection(VideoSelectActivity activity) {
        activity.launchCamera();
    }

    @Override
    public void ButtonTitleLeftImage(View v) {
        super.ButtonTitleLeftImage(v);
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void ButtonTitleRightImage(View v) {
        setHelperEnabled(true);
        // 체크된 항목들의 경로를 결과로 돌려준다.
        selectedVideos = adapter.getCheckedPaths();
        Logger.info("Selected Items: "+selectedVideos.toString());

        Intent intent = new Intent();
        // ArrayList<String> resolves to the Serializable overload of putExtra.
        intent.putExtra(EXTRA_VIDEO_PATHS, selectedVideos);

        // Callers receive 2001 for a confirmed selection; the left title button gives
        // RESULT_CANCELED instead.
        setResult(2001, intent);
        finish();
    }

    /**
     * 가장 최근에 저장된 동영상의 경로를 돌려준다.
     */
    public String queryLastVideoPath() {
        String uri = null;
        String[] projections = {MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns._ID };
        // Sorting by _ID in descending order puts the row with the highest ID first, and only that
        // row is read; with no rows the result stays null.
        Cursor mCursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI , projections, null, null, MediaStore.Video.VideoColumns._ID+ " DESC");
        if(mCursor.moveToFirst()) {
            uri = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA));
        }
        Logger.info("Uri : "+uri);
        mCursor.close();
        return uri;
    }

    /**
     * video촬영 action을 호출한다.
     */
    private void launchCamera() {
        tempListArray = adapter.getCheckedPaths();
        Logger.info("tempListArray Selected Items: "+tempListArray.toString());

        // Capture starts only when nothing is checked; with one or more items checked, the call
        // only refreshes tempListArray.
        if ( tempListArray != null &&  tempListArray.size() < 1 ) {
            Intent myIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // Quality 1 requests high quality, and the duration limit is in seconds, so recording
            // stops at 10 s or at the 20 MB size limit.
            myIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            //This is to limit the recoding duration.
            myIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
            myIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, MAX_FILE_SIZE_MB*1024*1024);
            try {
                startActivityForResult(myIntent, REQUEST_VIDEO_CAPTURE);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    /**
     * 선택된 첫 번째 동영상을 재생한다.
     */
    private void playSelectedVideo() {
        tempListArray = adapter.getCheckedPaths();
        Logger.info("tempListArray Selected Items: "+tempListArray.toString());

        if ( tempListArray != null &&  tempListArray.size() > 0 ) {
            try {
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                viewIntent.setDataAndType(Uri.parse("file://" + tempListArray.get(0)), "video/*");
                startActivity(viewIntent);
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }
    }

    public boolean isVideoFile(String path) {
        for(String extension : videoExtensions) {
            // The test is a suffix match on the lower-cased path, so clip.MP4 matches; no dot is
            // checked, so any name ending in those letters also matches.
            if(path.toLowerCase().endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void initViews() {
        super.initViews();

        updateTitle(getResources().getString(ResourceIdsPrimary.videoSelectTitle), true, true);
        setLeftImageResource(DimenIds.videoTitleLeftIcon);
        setRightImageResource(DimenIds.videoTitleRightIcon);

        gridView = findViewById(DrawableIds.videoGrid);

        countText = findViewById(DrawableIds.videoCountText);
        totalText = findViewById(DrawableIds.videoTotalText);

        totalText.setText("1");

        // The left button (okButton) plays the first checked video, and the right one
        // (cancelButton) starts capture.
        okButton = findViewById(DrawableIds.videoLeftButton);
        okButton.setOnClickListener(new VideoSelectCancelClickListener(this));

        cancelButton = findViewById(DrawableIds.videoRightButton);
        cancelButton.setBackgroundResource(DimenIds.videoButtonBackground);
        cancelButton.setOnClickListener(new VideoSelectSubmitClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any canceled result, including a canceled capture, leaves the lists untouched and starts
        // no load.
        if (resultCode  == RESULT_CANCELED) {
            return;
        }
        if (requestCode == VideoSelectActivity.REQUEST_VIDEO_CAPTURE ) {


            setHelperEnabled(true);

            // Treats the capture as the newest MediaStore video and appends its path to the
            // checked paths.
            String uri = queryLastVideoPath();
            // Falls back to the current checks when no snapshot has been stored.
            if(tempListArray == null) {
                tempListArray = adapter.getCheckedPaths();
            }
            if(uri != null) {
                tempListArray.add(uri);
            }

            // A fresh loader is created each time, because an AsyncTask instance cannot be
            // executed twice.
            loadTask = new VideoThumbnailLoader(this);
            loadTask.execute();
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.videoSelectLayout);
        initViews();

        cResolver = getContentResolver();
        // Makes the first onResume start the thumbnail load.
        isFirst = true;
    }

    @Override
    protected void initExtraViews() {
        // empty
    }


    @Override
    protected void onPause() {
        // loadTask is first assigned in onResume, which runs before any onPause.
        // A load cut short here is started again by the next onResume.
        if (loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            // cancel(true) may interrupt the running background work.
            loadTask.cancel(true);
            isFirst = true;
        }
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        AppState.state = 8;

        // Thumbnails load on the first resume, and again after onPause cut a load short. Other
        // resumes do not reload; a capture result does.
        if (isFirst) {
            setHelperEnabled(true);
            isFirst = false;
            loadTask = new VideoThumbnailLoader(this);
            loadTask.execute();
        }
    }
}
