/*
 * Runs the booking screen, where the user picks a reservation window, a date group and a time
 * item, attaches photos and a video, and then goes to checkout. initViews loads the windows from
 * SupportGateway and uses the stored "pref_window_key" index. Without a valid window it sends the
 * user to the window intro screen instead of wiring the views. Group and item pickers are list
 * dialogs whose choice comes back through onEventDelivery, with the event code as eventType and
 * the chosen row as eventID. Photo and video choices are held in the static lists of
 * MultiPhotoSelectActivity and VideoSelectActivity; showPhotos draws them and collectMediaFiles
 * turns them into files. Static accessors let the handler and listener classes built with this
 * activity reach its private state.
 */
package com.raltetix.rs.activity.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltetix.rs.activity.RCAbstractActivity;
import com.raltetix.rs.net.web.SupportGateway;
import com.raltetix.rs.util.AppUtils;
import com.raltetix.rtc.DimenIds;
import com.raltetix.rtc.DrawableIds;
import com.raltetix.rtc.LayoutIds2;
import com.raltetix.rtc.ResourceIds;
import com.raltetix.rtc.ResourceIdsPrimary;
import com.raltetix.rtc.StringIds;

import java.io.File;
import java.util.ArrayList;

import appstate.AppState;
import logging.Logger;
import reservation.ReservationData;
import relay.BusinessTime;

public class BookingActivity extends RCAbstractActivity {
    private static final String TAG = "BookingActivity";
    /**
     * Event codes passed to the dialogs and delivered back as eventType in onEventDelivery. The
     * three photo-removal codes are package-visible so click listeners can pass them to
     * requestPhotoRemoval.
     */
    private static final int EVENT_WINDOW_PICK = 1001;
    private static final int EVENT_ITEM_PICK = 1002;
    private static final int EVENT_WINDOW_PICK_RETRY = 1003;
    static final int EVENT_VIDEO_CLEAR = 1005;
    static final int EVENT_PHOTO_REMOVE_FIRST = 1006;
    static final int EVENT_PHOTO_REMOVE_SECOND = 1007;
    static final int EVENT_PHOTO_REMOVE_THIRD = 1008;
    private static final int EVENT_MESSAGE_PHOTO = 1009;
    private static final int EVENT_CHECKOUT = 1010;
    /**
     * Request codes for the pickers; onActivityResult switches on them.
     */
    public static final int REQUEST_PHOTO_SELECT = 2000;
    public static final int REQUEST_VIDEO_SELECT = 2001;
    /**
     * Value that finish() restores to progress.
     */
    private static final int DEFAULT_PROGRESS = 50;
    private static final int PROGRESS_WINDOW_MAX = 60;
    private static final int PROGRESS_CHECKOUT = 70;

    /**
     * Read and written from outside through getProgress and setProgress; starts at, and is reset
     * to, DEFAULT_PROGRESS.
     */
    private int progress = 50;

    private TextView windowNameView = null;
    private TextView windowDateView = null;
    private Button confirmButton = null;

    private ImageView prevPhotoView = null;
    private ImageView nextPhotoView = null;
    private ViewGroup videoContainer = null;
    private ViewGroup[] photoContainers = null;

    /**
     * Set only by initViews when a stored window is found; the list, item and checkout methods
     * dereference it without a check.
     */
    private ReservationData selectedWindow = null;
    /**
     * -1 means no group or item has been chosen. Both index into selectedWindow.businessTimeList.
     */
    private int selectedWindowIndex = -1;
    private int selectedItemIndex = -1;
    /**
     * Sent to checkout as EXTRA_WINDOW_ITEM. It is set through setSelectedIndex and forced to 0
     * when checkout comes from EVENT_CHECKOUT.
     */
    private int selectedIndex = 0;

    private Bitmap videoThumbnail = null;
    private ImageView videoThumbnailView = null;

    private Handler uiHandler = null;
    private BookingGatewayObserver loader = null;

    /**
     * All three handlers are built with this activity, so their messages can act on its state.
     */
    private Handler eventHandler = new BookingRequestHandler(this);
    public Handler messageHandler = new BookingResponseHandler(this);
    private Handler thumbnailHandler = new BookingImageHandler(BookingActivity.this);

    static Bitmap getVideoThumbnail(BookingActivity activity) {
        return activity.videoThumbnail;
    }

    static Handler getUiHandler(BookingActivity activity) {
        return activity.uiHandler;
    }

    static ImageView getVideoThumbnailView(BookingActivity activity) {
        return activity.videoThumbnailView;
    }

    static ReservationData getSelectedWindow(BookingActivity activity) {
        return activity.selectedWindow;
    }

    static int getProgress(BookingActivity activity) {
        return activity.progress;
    }

    static TextView getWindowNameView(BookingActivity activity) {
        return activity.windowNameView;
    }

    static TextView getWindowDateView(BookingActivity activity) {
        return activity.windowDateView;
    }

    static Handler getEventHandler(BookingActivity activity) {
        return activity.eventHandler;
    }

    static void setSelectedIndex(BookingActivity activity, int index) {
        activity.selectedIndex = index;
    }

    static void setProgress(BookingActivity activity, int progress) {
        activity.progress = progress;
    }

    static void requestPhotoRemoval(BookingActivity activity, View view, int viewID) {
        activity.confirmPhotoRemoval(view, viewID);
    }

    static void openWindowList(BookingActivity activity) {
        activity.showWindowList();
    }

    static void openItemList(BookingActivity activity) {
        activity.showItemList();
    }

    static void openCheckout(BookingActivity activity) {
        activity.startCheckoutActivity();
    }

    static void openPhotoSelect(BookingActivity activity) {
        activity.startPhotoSelect();
    }

    static void openVideoSelect(BookingActivity activity) {
        activity.startVideoSelect();
    }

    /**
     * Acts only while the slot's remove icon is visible, meaning the slot holds a photo. OK sends
     * viewID as the event; for example, EVENT_PHOTO_REMOVE_SECOND leads to removePhoto(1). Cancel
     * sends 1000, which no case matches, so onEventDelivery only logs it.
     */
    private void confirmPhotoRemoval(View view, int viewID) {

        ImageView image = view.findViewById(com.raltetix.rtc.DrawableIds.removeIcon);
        if( image.getVisibility() != View.VISIBLE ) {
            return;
        }
        String titlePhotoDelete = getString(ResourceIdsPrimary.photoDeleteTitle);
        String msgPhotoDelete = getString(ResourceIdsPrimary.photoDeleteMessage);
        String btnDelete = getString(ResourceIdsPrimary.buttonOk);
        String btnCancel = getString(ResourceIdsPrimary.buttonCancel);

        showAlertWithTwoButtons(titlePhotoDelete, msgPhotoDelete,
                btnDelete, viewID, btnCancel, 1000);

    }

    /**
     * Clears the slot. With more than one photo it then removes that entry and redraws all slots
     * so the later photos shift left. Example: [a, b, c] with index 0 becomes [b, c]; slots 0 and
     * 1 show b and c, and slot 2 is cleared. With one or no photo the static list is replaced by a
     * new empty list.
     */
    private void removePhoto(int index) {
        // reset photo
        photoContainers[index].findViewById(com.raltetix.rtc.DrawableIds.removeIcon).setVisibility(View.INVISIBLE);
        ImageView image = (ImageView) photoContainers[index].findViewById(com.raltetix.rtc.DrawableIds.thumbnailImage);
        image.setImageBitmap(null);

        ArrayList<String> photos = MultiPhotoSelectActivity.selectedItems;
        if (photos != null && photos.size() > 1) {
            MultiPhotoSelectActivity.selectedItems.remove(index);
            showPhotos(MultiPhotoSelectActivity.selectedItems);
        } else {
            MultiPhotoSelectActivity.selectedItems = new ArrayList<String>();
        }
    }

    /**
     * One row per BusinessTime, labelled by its date. selectedWindowIndex preselects a row (-1
     * preselects none), and OK delivers EVENT_WINDOW_PICK with the row index.
     */
    private void showWindowList() {
        ArrayList<String> windowList = new ArrayList<String>();
        for (int i = 0; i < selectedWindow.businessTimeList.length; i++) {
            windowList.add(selectedWindow.businessTimeList[i].date);
        }
        String windowTitle = getString(ResourceIdsPrimary.windowListTitle);
        String windowClose = getString(ResourceIdsPrimary.buttonOk);
        String windowCancel = getString(ResourceIdsPrimary.buttonCancel);
        showListDialog(windowTitle, windowList, selectedWindowIndex,
                windowClose, EVENT_WINDOW_PICK, windowCancel);
    }

    private void showItemList() {
        // Items belong to a group, so without one an alert appears whose OK event,
        // EVENT_WINDOW_PICK_RETRY, reopens the group list.
        if (selectedWindowIndex < 0) {
            String errorSubMsg = getString(ResourceIdsPrimary.windowRequiredTitle);
            String errorDescMsg = getString(ResourceIdsPrimary.windowRequiredMessage);
            String errorCloseMsg = getString(ResourceIdsPrimary.buttonOk);
            showAlert(errorSubMsg, errorDescMsg, errorCloseMsg, EVENT_WINDOW_PICK_RETRY);
        } else {
            ArrayList<String> itemList = new ArrayList<String>();
            ArrayList<String> itemDate = new ArrayList<String>();
            // Rows are the time strings of the chosen group; OK delivers EVENT_ITEM_PICK with the
            // row index.
            for (int i = 0; i < selectedWindow.businessTimeList[selectedWindowIndex].timeList.length; i++) {
                itemList.add(selectedWindow.businessTimeList[selectedWindowIndex].timeList[i]);
            }

            String itemTitle = getString(ResourceIdsPrimary.itemListTitle);
            String itemClose = getString(ResourceIdsPrimary.buttonOk);
            String itemCancel = getString(ResourceIdsPrimary.buttonCancel);
            showListDialog(itemTitle, itemList, selectedItemIndex,
                    itemClose, EVENT_ITEM_PICK, itemCancel);
        }
    }

    /**
     * Decodes at a quarter of the width and height (inSampleSize 4) and rotates by the EXIF angle.
     * It then scales the picture so its shorter side matches the view. Example: a 400x300 bitmap
     * in a 100x100 view becomes 133x100, which toCircularBitmap then crops to 100x100.
     */
    private void loadScaledPhoto(String photoPath, ImageView imageView) {
        int rotate = AppUtils.getExifRotation(Uri.parse(photoPath));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        Bitmap bitmap = BitmapFactory.decodeFile(photoPath, options);

        if (rotate != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            // Rotation comes first, so the orientation test below uses the rotated size; a
            // 90-degree turn swaps width and height.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        Bitmap bitmapScaled = null;
        if (bitmap.getWidth() > bitmap.getHeight()) {
            // Width is more
            int scaledWidth = bitmap.getWidth() * imageView.getWidth() / bitmap.getHeight();
            bitmapScaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, imageView.getHeight(), true);
        } else {
            // Height is more
            int scaledHeight = bitmap.getHeight() * imageView.getHeight() / bitmap.getWidth();
            bitmapScaled = Bitmap.createScaledBitmap(bitmap, imageView.getWidth(), scaledHeight, true);
        }

        imageView.setImageBitmap(toCircularBitmap(bitmapScaled));
    }

    /**
     * A null or empty WindowRequestActivity.savedInputA becomes the empty string; non-empty text
     * is left untouched.
     */
    private void init() {
        Logger.debug("init()");

        Bundle extras = this.getIntent().getExtras();
        String savedInputSubject = WindowRequestActivity.savedInputA;
        if ((savedInputSubject != null) && savedInputSubject.length() > 0) {

        } else {
            WindowRequestActivity.savedInputA = "";
        }
    }


    private void startCheckoutActivity() {
        Logger.info("start AutoConnActivity");
        Intent intent = new Intent(this, CheckoutActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The date line joins the group label and item label with a space, for example "Mon" and
        // "10:00" give "Mon 10:00". If no item is picked, the item view was set to null text, so
        // the result is "Mon ".
        String windowDateString = windowNameView.getText().toString();
        windowDateString = windowDateString + " " + windowDateView.getText().toString();

        intent.putExtra(CheckoutActivity.EXTRA_WINDOW_INFO, selectedWindow.windowName);
        intent.putExtra(CheckoutActivity.EXTRA_WINDOW_DATE, windowDateString);
        // The content text is taken from WindowRequestActivity.savedInputB, not from this screen.
        intent.putExtra(CheckoutActivity.EXTRA_WINDOW_CONTENT, WindowRequestActivity.savedInputB);
        intent.putExtra(CheckoutActivity.EXTRA_WINDOW_ITEM, selectedIndex);

        startActivity(intent);
        finish();
    }

    /**
     * Opens WindowRequestActivity with "view_option" set to true and does not finish, so this
     * screen stays on the back stack.
     */
    private void startIntroActivity() {
        Logger.info("start IntroActivity");
        Intent intent = new Intent(this, WindowRequestActivity.class);
        intent.putExtra("view_option", true);
        startActivity(intent);
    }

    /**
     * Both pickers return to onActivityResult under their request codes.
     */
    private void startPhotoSelect() {
        Intent intent = new Intent(this, MultiPhotoSelectActivity.class);
        startActivityForResult(intent, REQUEST_PHOTO_SELECT);
    }

    private void startVideoSelect() {
        Intent intent = new Intent(this, VideoSelectActivity.class);
        startActivityForResult(intent, REQUEST_VIDEO_SELECT);
    }

    private void startWindowIntroActivity() {
        Logger.info("start WindowIntroActivity");

        Intent intent = new Intent(this, WindowIntroActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("stay_option", true);

        startActivity(intent);
        finish();
    }

    /**
     * The left title button calls the base behaviour and then goes to the window intro screen; the
     * right one opens the window request screen.
     */
    @Override
    public void ButtonTitleLeftImage(View v){
        super.ButtonTitleLeftImage(v);
        startWindowIntroActivity();
    }

    @Override
    public void ButtonTitleRightImage(View v){
        startIntroActivity();
    }

    /**
     * Fills up to three slots from the front of the list and clears the rest. Paths past the third
     * are not shown but stay in the list. photos must not be null.
     */
    void showPhotos(ArrayList<String> photos) {
        int photoCount = photos.size();
        for (int i = 0; i < 3; i++) {
            if (photoCount > i) {
                photoContainers[i].findViewById(com.raltetix.rtc.DrawableIds.removeIcon).setVisibility(View.VISIBLE);
                ImageView image = (ImageView) photoContainers[i].findViewById(com.raltetix.rtc.DrawableIds.thumbnailImage);
                loadScaledPhoto(photos.get(i), image);
            } else {
                // reset photo
                photoContainers[i].findViewById(com.raltetix.rtc.DrawableIds.removeIcon).setVisibility(View.INVISIBLE);
                ImageView image = (ImageView) photoContainers[i].findViewById(com.raltetix.rtc.DrawableIds.thumbnailImage);
                image.setImageBitmap(null);
            }
        }
    }

    ArrayList<File> collectMediaFiles() {
        ArrayList<String> selectedPhotos = MultiPhotoSelectActivity.selectedItems;
        ArrayList<String> selectedVideos = VideoSelectActivity.selectedVideos;

        ArrayList<File> fileList = new ArrayList<File>();
        for (int i = 0; i < selectedPhotos.size(); i++) {
            Uri photoUri = Uri.parse(selectedPhotos.get(i));
            File photoFile = new File(photoUri.getPath());
            fileList.add(photoFile);
            Logger.debug("Image File : " + photoFile.getName());
        }

        for (int i = 0; i < selectedVideos.size(); i++) {
            Uri videoUri = Uri.parse(selectedVideos.get(i));
            File videoFile = new File(videoUri.getPath());
            fileList.add(videoFile);
            Logger.debug("Video File : " + videoFile.getName());
        }

        return fileList;
    }

    /**
     * Produces a square whose side is the smaller of width and height, with corners rounded by the
     * cornerRadius dimension. The rounded shape is painted in the background colour, and SRC_IN
     * then keeps the bitmap's pixels only inside it. Source and destination rectangles are equal,
     * so the top-left square of the input is kept.
     */
    public Bitmap toCircularBitmap(Bitmap bitmap) {
        int cornerRadiusResId = getResources().getDimensionPixelSize(ResourceIds.cornerRadius);
        int backgroundColor = getResources().getColor(StringIds.thumbnailBackground);
        int sizeLimit  = bitmap.getWidth();
        int widthSafe = bitmap.getHeight();
        if( sizeLimit > widthSafe ){
            sizeLimit = widthSafe;
        }
        Bitmap bitmapCircle = Bitmap.createBitmap(sizeLimit, sizeLimit, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapCircle);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, sizeLimit, sizeLimit);
        final RectF rectF = new RectF(rect);
        final float roundPx = cornerRadiusResId;

        paint.setAntiAlias(true);
        // Starts fully transparent, so the area outside the rounded corners stays transparent in
        // the result.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return bitmapCircle;
    }

    @Override
    public void finish() {
        // Restores progress and drops the loader and UI handler before the activity finishes.
        progress = DEFAULT_PROGRESS;

        loader = null;

        uiHandler = null;

        super.finish();
    }

    @Override
    public void onBackPressed() {
        Logger.trace("onBackPressed");
        // The back key is ignored on this screen
        return;
    }

    @Override
    public void onEventDelivery(int eventType, int eventID) {
        super.onEventDelivery(eventType, eventID);

        switch (eventType) {
            case EVENT_WINDOW_PICK:
                BusinessTime[] windowGroup = selectedWindow.businessTimeList;
                if (windowGroup != null && windowGroup.length > 0) {
                    // A new group invalidates the previous item, so the item label and
                    // selectedItemIndex are both cleared.
                    selectedWindowIndex = eventID;
                    windowNameView.setText(windowGroup[eventID].date);
                    windowDateView.setText(null);

                    // Clear all items
                    selectedItemIndex = -1;
                }
                break;
            case EVENT_ITEM_PICK:
                // Depends on selectedWindowIndex being at least 0; showItemList opens this list
                // only after a group is chosen.
                String[] windowItem = selectedWindow.businessTimeList[selectedWindowIndex].timeList;
                if (windowItem != null && windowItem.length > 0) {
                    selectedItemIndex = eventID;
                    windowDateView.setText(windowItem[eventID]);
                }
                break;
            case EVENT_WINDOW_PICK_RETRY:
                showWindowList();
                break;
            case EVENT_VIDEO_CLEAR:
                videoContainer.findViewById(com.raltetix.rtc.DrawableIds.removeIcon).setVisibility(View.INVISIBLE);
                ImageView image = videoContainer.findViewById(com.raltetix.rtc.DrawableIds.thumbnailImage);
                image.setImageBitmap(null);
                // Replacing the static list with an empty one means collectMediaFiles returns no
                // video.
                VideoSelectActivity.selectedVideos = new ArrayList<String>();
                break;
            case EVENT_PHOTO_REMOVE_FIRST:
                removePhoto(0);
                break;
            case EVENT_PHOTO_REMOVE_SECOND:
                removePhoto(1);
                break;
            case EVENT_PHOTO_REMOVE_THIRD:
                removePhoto(2);
                break;

            case EVENT_MESSAGE_PHOTO:
                eventHandler.sendEmptyMessage(70);
                break;

            case EVENT_CHECKOUT:
                // Checkout reached through a dialog event always sends an item value of 0.
                selectedIndex = 0;
                startCheckoutActivity();
                break;
            default:
                Logger.warn("Ignore eventID");
                break;
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Set title bar
        String title = getResources().getString(ResourceIdsPrimary.bookingTitle);
        updateTitle(title, true, true);
        setLeftImageResource(DimenIds.leftImageId);
        setRightImageResource(DimenIds.rightImageId);

        // If there is no selected window, go back to the window intro
        ReservationData[] mapReservationData = SupportGateway.getInstance().getWindows(this);

        // A missing preference (-1), a null or empty window array, or a null entry sends the user
        // to the window intro screen. The views and listeners are wired only when a window is
        // found.
        int windowIndex = getUtil().getInt("pref_window_key", -1);
        if (mapReservationData != null && mapReservationData.length > 0 && windowIndex >= 0) {
            ReservationData reservationData = mapReservationData[windowIndex];
            if (reservationData != null) {
                selectedWindow = reservationData;
                windowNameView = findViewById(DrawableIds.windowName);
                windowNameView.setOnClickListener(new BookingPhotoClickListener(this));

                windowDateView = findViewById(DrawableIds.windowDate);
                windowDateView.setOnClickListener(new BookingSendClickListener(this));
                prevPhotoView = findViewById(DrawableIds.prevPhoto);
                prevPhotoView.setOnClickListener(new BookingPhotoSelectClickListener(this));
                nextPhotoView = findViewById(DrawableIds.nextPhoto);
                nextPhotoView.setOnClickListener(new BookingStopClickListener(this));
                confirmButton = findViewById(DrawableIds.confirmButton);
                confirmButton.setOnClickListener(new BookingWaitClickListener(this));
                videoContainer = findViewById(DrawableIds.videoContainer);
                videoContainer.setOnClickListener(new BookingFileClickListener(this));
                // Slots are in display order: showPhotos and removePhoto index this array 0 to 2.
                photoContainers = new ViewGroup[3];
                photoContainers[0] = findViewById(DrawableIds.photoContainer1);
                photoContainers[0].setOnClickListener(new PhotoRemoveFirstClickListener(this));
                photoContainers[1] = findViewById(DrawableIds.photoContainer2);
                photoContainers[1].setOnClickListener(new PhotoRemoveSecondClickListener(this));
                photoContainers[2] = findViewById(DrawableIds.photoContainer3);
                photoContainers[2].setOnClickListener(new PhotoRemoveThirdClickListener(this));
            } else {
                startWindowIntroActivity();
            }
        } else {
            startWindowIntroActivity();
        }

    }

    @Override
    protected void initExtraViews() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Data may be absent when cancelled.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        switch (requestCode) {
            case REQUEST_PHOTO_SELECT:
                // The picker returns its paths under the "images" key.
                ArrayList<String> photoPaths = data.getStringArrayListExtra("images");
                showPhotos(photoPaths);
                break;

            case REQUEST_VIDEO_SELECT:
                ArrayList<String> videoPaths = data.getStringArrayListExtra("video");
                // Only the first path is used. An empty or missing result clears the video slot
                // instead.
                if (videoPaths != null && videoPaths.size() > 0) {
                    videoContainer.findViewById(com.raltetix.rtc.DrawableIds.removeIcon).setVisibility(View.VISIBLE);
                    // The thumbnail and its view are stored in fields before message 0 goes to
                    // thumbnailHandler, so both are set by the time it is handled.
                    videoThumbnail = ThumbnailUtils.createVideoThumbnail(videoPaths.get(0), MediaStore.Images.Thumbnails.MINI_KIND);
                    videoThumbnailView = videoContainer.findViewById(com.raltetix.rtc.DrawableIds.thumbnailImage);
                    thumbnailHandler.sendEmptyMessage(0);
                } else {
                    videoContainer.findViewById(com.raltetix.rtc.DrawableIds.removeIcon).setVisibility(View.INVISIBLE);
                    ImageView image = videoContainer.findViewById(com.raltetix.rtc.DrawableIds.thumbnailImage);
                    image.setImageBitmap(null);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);

        // Views must exist before initViews looks them up; init runs after initViews.
        setContentView(LayoutIds2.activityBooking);
        initViews();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Publishes 5 in the global AppState.state while this screen is in front.
        AppState.state = 5;
        setHelperEnabled(false);
    }
}
