/*
 * Shows a grid of device photos to select from, with MAX_SELECT_COUNT displayed as the limit. The
 * user can view the picks in ImageSliderActivity, add a new photo from the camera, and return the
 * chosen paths to the caller. The grid is loaded by LoadImagesTask, started from onResume and
 * again after each capture, and helper classes reach the activity's private state through the
 * static accessors. A capture runs through callbacks in this order: captureImage starts the
 * camera, onActivityResult connects a MediaScannerConnection, onMediaScannerConnected scans
 * captureFile, and onScanCompleted appends the newest MediaStore image to the selection and
 * reloads the grid.
 */
package com.raltetix.rs.activity.edit;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.raltetix.rs.activity.RCAbstractActivity;
import com.raltetix.rs.util.AppUtils;
import com.raltetix.rtc.DimenIds;
import com.raltetix.rtc.DrawableIds;
import com.raltetix.rtc.LayoutIds2;
import com.raltetix.rtc.ResourceIdsPrimary;
import com.raltetix.rtc.StringIds;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import kotlin.io.FilesKt;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import logging.Logger;
import appstate.AppState;

public class MultiPhotoSelectActivity extends RCAbstractActivity implements MediaScannerConnection.MediaScannerConnectionClient {

	/**
	 * Shown in maxCountLabel; captureImage applies the same limit of three as a literal.
	 */
	public static final int MAX_SELECT_COUNT = 3;

	public static final long DEFAULT_DELAY = 5;

	/**
	 * Suffixes accepted by isImageFile, matched against the lowercased path.
	 */
	private final String[] imageExtensions = { "jpg", "png", "jpeg" };

	/**
	 * Intent extra key for path lists, used both to open ImageSliderActivity and for the result
	 * the confirm button returns.
	 */
	public static final String IMAGES_KEY = "images";

	private ImageLoader imageLoader = null;
	private LoadImagesTask loadImagesTask = null;
	private DisplayImageOptions displayOptions;

	/**
	 * Set in onCreate, and again in onPause when a load is cancelled. Cleared in onResume when a
	 * load starts, so coming back after a complete load does not reload the grid.
	 */
	private boolean needsImageLoad = true;

	private ArrayList<String> imagePaths = null;
	/**
	 * Static, so it outlives this activity. It holds the last confirmed selection and seeds
	 * selectedImages in onScanCompleted when neither that list nor the adapter exists.
	 */
	public static ArrayList<String> selectedItems = new ArrayList<>();
	/**
	 * Working selection: refreshed from the adapter before viewing or capturing, restored from
	 * saved state and cleared in finish.
	 */
	private ArrayList<String> selectedImages = null;

	private HashMap<Integer, Uri> uriMap = null;

	private ContentResolver contentResolver = null;

	private PhotoGridAdapter selectionManager;
	private GridView gridView;

	private Button leftButton = null;
	private Button rightButton = null;


	private TextView selectedCountText = null;  // 선택된 사진 갯수.
	private TextView maxCountLabel = null; // 최대 선택 가능 한 사진 갯수

	public static final int REQUEST_CAPTURE = 2010;
	/**
	 * File the camera writes to. It survives recreation through onSaveInstanceState and is read by
	 * onMediaScannerConnected, which needs it to be non-null.
	 */
	private File captureFile = null;
	private MediaScannerConnection scannerConnection = null;

	// Accessors used by the helper classes of this activity.
	static ArrayList<String> getImagePaths(MultiPhotoSelectActivity activity) {
		return activity.imagePaths;
	}

	static Button getLeftButton(MultiPhotoSelectActivity activity) {
		return activity.leftButton;
	}

	static Button getRightButton(MultiPhotoSelectActivity activity) {
		return activity.rightButton;
	}

	static ContentResolver getActivityContentResolver(MultiPhotoSelectActivity activity) {
		return activity.contentResolver;
	}

	static GridView getGridView(MultiPhotoSelectActivity activity) {
		return activity.gridView;
	}

	static PhotoGridAdapter getSelectionManager(MultiPhotoSelectActivity activity) {
		return activity.selectionManager;
	}

	static ImageLoader getImageLoader(MultiPhotoSelectActivity activity) {
		return activity.imageLoader;
	}

	static DisplayImageOptions getDisplayOptions(MultiPhotoSelectActivity activity) {
		return activity.displayOptions;
	}

	static ArrayList getTempList(MultiPhotoSelectActivity activity) {
		return activity.selectedImages;
	}

	static HashMap getUriMap(MultiPhotoSelectActivity activity) {
		return activity.uriMap;
	}

	static TextView getSelectedCountText(MultiPhotoSelectActivity activity) {
		return activity.selectedCountText;
	}

	static void setImagePaths(MultiPhotoSelectActivity activity, ArrayList list) {
		activity.imagePaths = list;
	}

	static void setSelectionManager(MultiPhotoSelectActivity activity, PhotoGridAdapter adapter) {
		activity.selectionManager = adapter;
	}

	static void setTempList(MultiPhotoSelectActivity activity, ArrayList list) {
		activity.selectedImages = list;
	}

	static void setUriMap(MultiPhotoSelectActivity activity, HashMap map) {
		activity.uriMap = map;
	}

	static void handleSelectClick(MultiPhotoSelectActivity activity) {
		activity.openImageSlider();
	}

	static void handleConfirmClick(MultiPhotoSelectActivity activity) {
		activity.captureImage();
	}

	/**
	 * 사진 보기
	 */
	private void openImageSlider() {

		// Read from the adapter each time, so the slider shows the current picks; when nothing is
		// selected, nothing opens.
		selectedImages = selectionManager.getSelectedPaths();
		Logger.verbose("tempListArray Selected Items: " + selectedImages.toString());

		if (selectedImages != null && selectedImages.size() > 0) {
			Intent intent = new Intent(this, ImageSliderActivity.class);
			intent.putExtra(IMAGES_KEY, selectedImages);
			startActivity(intent);
		}
	} // end of openImageSlider

	/**
	 * 사진찍기
	 */
	private void captureImage() {

		selectedImages = selectionManager.getSelectedPaths();
		Logger.verbose("tempListArray Selected Items: " + selectedImages.toString());

		// The camera opens only when fewer than three photos are selected; with two selected, the
		// capture supplies the third.
		if (selectedImages != null && selectedImages.size() < 3) {

			// The name holds month, day, hour, minute and second but no year, so two captures in
			// the same second produce the same path.
			String fileName = new SimpleDateFormat("MMdd_HHmmss").format(new Date()); //촬영시간.
			captureFile = new File(AppUtils.getPhotoDirectory() + fileName + ".jpg");

			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));

			// When no camera app can handle the intent, startActivityForResult throws; the error
			// is logged and the screen stays as it is.
			try {
				startActivityForResult(intent, REQUEST_CAPTURE);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	} // end of captureImage


	/**
	 * 이미지 선택 취소 버튼
	 */
	@Override
	public void ButtonTitleLeftImage(View view) {
		super.ButtonTitleLeftImage(view);
		setResult(RESULT_CANCELED);
		finish();
	}

	/**
	 * 이미지 선택 완료 버튼
	 */
	@Override
	public void ButtonTitleRightImage(View view) {

		// The confirmed list is also kept in the static selectedItems, and it is returned with
		// result code 2000 under IMAGES_KEY rather than with RESULT_OK.
		selectedItems = selectionManager.getSelectedPaths();
		Logger.verbose("Selected Items: " + selectedItems.toString());

		Intent intent = new Intent();
		intent.putExtra(MultiPhotoSelectActivity.IMAGES_KEY, selectedItems);

		setResult(2000, intent);
		finish();
	}

	/**
	 * 이미지 가져오기
	 */
	public String queryLatestImagePath() {
		// Reads the image table newest-first by _ID and returns the DATA path of the top row, or
		// null when the table is empty.
		String[] projection = { MediaStore.Images.Media.DATA,
				MediaStore.Images.Media._ID, MediaStore.Images.Media.SIZE };
		ContentResolver cr = contentResolver;
		Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		String selection = null;

		Cursor imageCursor = cr.query(baseUri, projection, selection, null,
				MediaStore.Images.Media._ID + " DESC");
		int idIndex = imageCursor
				.getColumnIndex(MediaStore.Images.Media._ID);
		int dataIndex = imageCursor.getColumnIndex(MediaStore.Images.Media.DATA);
		int sizeIndex = imageCursor.getColumnIndex(MediaStore.Images.Media.SIZE);

		String imageUri = null;
		int lastSize = 0;
		// On an empty cursor lastSize stays 0, moveToNext then fails, and the duplicate check is
		// skipped.
		if (imageCursor.moveToFirst()) {
			imageUri = imageCursor.getString(dataIndex);
			lastSize = imageCursor.getInt(sizeIndex);
			Logger.verbose("Uri : " + imageUri);
		}

		// 바로 다음 항목의 크기와 내용이 같으면 중복으로 보고 파일과 항목을 삭제.
		if (imageCursor.moveToNext() && lastSize == imageCursor.getInt(sizeIndex)
				&& hasSameContent(imageUri, imageCursor.getString(dataIndex))) {
			// Only the second-newest row is compared, by size and then by its file's bytes. Its
			// file is deleted first, then its MediaStore row by _ID.
			String path = imageCursor.getString(dataIndex);
			Uri url = Uri.parse(path);
			File delete = new File(url.getPath());
			// The boolean that delete returns is ignored, so the MediaStore row is removed even
			// when the file is already gone.
			delete.delete();
			int id = imageCursor.getInt(idIndex);

			String[] selectionArgs = new String[] {Integer.toString(id)};

			// 중복되는 파일을 contentProvider에 삭제 요청.
			cr.delete(baseUri, MediaStore.Images.Media._ID + "=?", selectionArgs);
			Logger.verbose("delete same File Uri : " + path);
		}

		imageCursor.close();

		return imageUri;
	}

	/**
	 * False when either file can't be read.
	 */
	private static boolean hasSameContent(String pathA, String pathB) {
		// Both files are read whole into memory and compared byte by byte; two 3 MB photos mean
		// about 6 MB read.
		try {
			return Arrays.equals(FilesKt.readBytes(new File(Uri.parse(pathA).getPath())),
					FilesKt.readBytes(new File(Uri.parse(pathB).getPath())));
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * For example, "IMG.JPEG" lowercases to "img.jpeg" and matches "jpeg", while "clip.mp4"
	 * matches none and returns false.
	 */
	public boolean isImageFile(String path) {
		for (String extension : imageExtensions) {
			if (path.toLowerCase().endsWith(extension)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void finish() {
		// Drops the capture file and the working selection, so onSaveInstanceState, which saves
		// only when captureFile is set, stores nothing afterwards.
		captureFile = null;
		selectedImages = null;
		super.finish();
	} // end of finish

	@Override
	protected void initExtraViews()
	{
	}

	@Override
	protected void initViews() {
		super.initViews();

		Resources resource = getResources();
		String txt = resource.getString(ResourceIdsPrimary.photoSelectTitle);
		updateTitle(txt, true, true);

		setLeftImageResource(DimenIds.titleLeftImage);
		setRightImageResource(DimenIds.titleRightImage);

		ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(
				getApplicationContext());
		// Thread.NORM_PRIORITY is 5, so the pool gets 3 loader threads, while the threads'
		// priority is set to 5.
		configBuilder.threadPoolSize(
				Thread.NORM_PRIORITY - 2);
		configBuilder.threadPriority(5);
		// A memory cache of 1,500,000 bytes for bitmaps, keeping only one size of each image.
		configBuilder.memoryCacheSize(1500000);
		configBuilder.denyCacheImageMultipleSizesInMemory();
		configBuilder.diskCacheFileNameGenerator(new imagecache.ImageCacheNamer());
		ImageLoaderConfiguration config = configBuilder.build();

		DisplayImageOptions.Builder displayBuilder = new DisplayImageOptions.Builder();
		// The same placeholder is shown while an image loads and for an empty URI.
		displayBuilder.showStubImage(StringIds.photoPlaceholder);
		displayBuilder.showImageForEmptyUri(StringIds.photoPlaceholder);
		displayBuilder.cacheInMemory();
		displayBuilder.cacheOnDisk(true);
		displayBuilder.considerExifParams(true);
		displayOptions = displayBuilder.build();

		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);

		contentResolver = getContentResolver();

		gridView = findViewById(DrawableIds.photoGrid);

		selectedCountText = findViewById(DrawableIds.selectedCountText); //선택된 이미지 갯수 표시.
		maxCountLabel = findViewById(DrawableIds.maxCountText); //선택할 수 있는 최대 이미지 갯수 표시.
		maxCountLabel.setText(String.valueOf(MAX_SELECT_COUNT));

		leftButton = findViewById(DrawableIds.leftButton);
		leftButton.setOnClickListener(new MultiPhotoSelectClickListener(this));

		rightButton = findViewById(DrawableIds.rightButton);
		rightButton.setOnClickListener(new MultiPhotoConfirmClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Restored before initViews, so a camera result that arrives after recreation still finds
		// captureFile and the earlier working selection.
		if (savedInstanceState != null) {
			String imageFilePath = savedInstanceState.getString("imageFile");
			if (imageFilePath != null) {
				captureFile = new File(imageFilePath);
			}

			selectedImages = savedInstanceState.getStringArrayList("tempListArray");
		}

		setContentView(LayoutIds2.multiPhotoSelectLayout);
		initViews();

		// Forces a full grid load on the first onResume, even when state was restored.
		needsImageLoad = true;

		try {
			// Class.forName initialises AsyncTask, so its static setup runs on the thread
			// executing onCreate if it has not run already.
			Class.forName("android.os.AsyncTask");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled camera leaves captureFile unscanned and the grid as it was.
		if (resultCode == RESULT_CANCELED) {
			return;
		}
		if (requestCode == REQUEST_CAPTURE) {
			setHelperEnabled(true);

			// The scanner adds the new file to MediaStore; this activity receives both the connect
			// callback and the scan-complete callback.
			scannerConnection = new MediaScannerConnection(this, this);
			scannerConnection.connect();
		}
	} // end of onActivityResult

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	} // end of onConfigurationChanged

	@Override
	public void onMediaScannerConnected() {
		Logger.debug("onMediaScannerConnected()");
		// A null MIME type lets the scanner infer the type from the file extension.
		scannerConnection.scanFile(captureFile.getAbsolutePath(), null);
	} // end of onMediaScannerConnected

	@Override
	protected void onPause() {
		// An unfinished load is cancelled and flagged to restart in onResume; a finished load
		// leaves the grid as it is.
		if (loadImagesTask.getStatus() != AsyncTask.Status.FINISHED) {
			loadImagesTask.cancel(true);
			needsImageLoad = true;
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		AppState.state = 7;

		if (needsImageLoad)
		{
			setHelperEnabled(true);
			needsImageLoad = false;
			loadImagesTask = new LoadImagesTask(this);
			loadImagesTask.execute();
		}
	} // end of onResume

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The selection is saved only together with a capture path.
		if (captureFile != null)
		{
			outState.putString("imageFile", captureFile.getAbsolutePath());
			outState.putStringArrayList("tempListArray", selectedImages);
		}
	} // end of onSaveInstanceState

	@Override
	public void onScanCompleted(String path, Uri uri) {
		Logger.debug("onScanCompleted() path : " + path);
		scannerConnection.disconnect();
		// Returns the newest image path after the scan, and deletes the next-newest row and its
		// file when they match it byte for byte.
		String queriedPath = queryLatestImagePath();
		// Fallback order: keep an existing working list, otherwise take the adapter's picks,
		// otherwise copy the static last-confirmed list. For example, after recreation with no
		// saved list and no adapter yet, selectedItems seeds the list.
		if(selectedImages == null){
			if(selectionManager == null) {
				selectedImages = new ArrayList<>(selectedItems);
			} else {
				selectedImages = selectionManager.getSelectedPaths();
			}
		}
		if(queriedPath != null)
			selectedImages.add(queriedPath);
		// The new task replaces the stored reference, so onPause cancels this load if it is still
		// running.
		loadImagesTask = new LoadImagesTask(this);
		loadImagesTask.execute();
	} // end of onScanCompleted

	@Override
	protected void onStop() {
		// Stops the image loader's pending work while the screen is hidden.
		imageLoader.stop();
		super.onStop();
	} // end of onStop
}
