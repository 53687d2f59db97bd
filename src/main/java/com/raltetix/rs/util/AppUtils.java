/*
 * Static helpers shared by the app's screens: pulling values out of tag-delimited server text,
 * formatting dates and sizes, reading device traits, handling images and files, and launching
 * background request threads. Most start* methods build one worker thread, store it in the shared
 * workerThread field and start it, so that field holds the most recently started of those threads.
 * startBackgroundTask and startStringTask start their threads without storing them. Resource and
 * locale lookups go through the application context singleton rather than through a passed
 * Context.
 */
package com.raltetix.rs.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.ImageView;

import com.raltetix.rc.rcvp.core.util.AppContext;
import com.raltetix.rc.rcvp.impl.ui.toast.AlertToast;
import com.raltetix.rs.preferences.ServerSettings;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import logging.Logger;
import callbacks.BackgroundTask;
import callbacks.FetchSessionCallback;
import connection.ConnectCallback;
import callback.ResultCallback;
import system.SystemPropertyReader;
import reservation.ReservationData;
import appstate.AppState;
import connection.DeviceSettings;

public class AppUtils {
    /**
     * Holds the last worker thread started by a storing start* method. Each new start replaces the
     * reference without touching the earlier thread, and only stopWebQueryThread reads it.
     */
    private static Thread workerThread = null;

    public static String formatDateSlash(long timeMillis)
    {
        // Uses the default locale and time zone. SimpleDateFormat is not thread-safe, so a new
        // instance per call keeps concurrent callers apart.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return format.format(new Date(timeMillis));
    }

    public static String getStringResource(int id) {
        return getResources().getString(id);
    }

    public static String extractTagValue(String source, String tagName) {
        return extractTagValueFrom(source, tagName, 0);
    }

    /**
     * Returns null for an empty source or tag name, or when the opening or closing tag is absent
     * at or after fromIdx.
     */
    public static String extractTagValueFrom(String source, String tagName, int fromIdx) {
        if( source.length() == 0 || tagName.length() == 0 ) {
            return null;
        }

        // Matches '<' plus tagName as a prefix, so attributes are allowed, and a longer tag name
        // that starts with tagName also matches.
        int begin = source.indexOf("<" + tagName, fromIdx);
        if( begin < 0 ) {
            return null;
        }

        // The search for the closing tag starts past '<' and the name, so the opening tag itself
        // can't be taken for it.
        int end = source.indexOf("</" + tagName, begin + tagName.length() + 1);
        if( end < 0 ) {
            return null;
        }

        final String VALUE_BEGIN = ">";
        // The value starts after the first '>' following the opening tag, which skips any
        // attributes. For '<n>42</n>' with tag n: begin 0, end 5, value start 3, result '42'.
        int beginValueIdx = source.indexOf(VALUE_BEGIN, begin) + VALUE_BEGIN.length();
        return source.substring(beginValueIdx, end);
    }

    public static String formatMegabytes(long bytes) {
        // Divides by 1024 twice in float. For example, 1572864 bytes gives 1.5 and returns
        // '1.50MB', using the default locale's decimal separator.
        return String.format(Locale.getDefault(), "%3.2f", ((float)bytes / 1024 / 1024)).concat("MB");
    }



    public static void startRequestWithCode(Activity activity, ResultCallback callback, Handler handler, String regNo, int connCode) {
        workerThread = new WindowDetailThread(activity, regNo, connCode, callback, handler);
        workerThread.start();
    }

    public static void startRequest(Activity activity, ResultCallback callback, Handler handler, String regNo) {
        workerThread = new RetCodeThread(activity, regNo, callback, handler);
        workerThread.start();
    }

    /**
     * False for a missing bundle, and for a 'conncode' string that is missing or empty.
     */
    public static boolean hasConnCode(Bundle bundle) {
        if( bundle == null ) {
            return false;
        }

        String connCode = bundle.getString("conncode");
        return !TextUtils.isEmpty(connCode);
    }

    public static boolean isExitRequested(Activity activity) {
        final String EXTRA_EXIT = "exit";
        Bundle bundle = activity.getIntent().getExtras();
        return bundle != null && bundle.getBoolean(EXTRA_EXIT, false);
    }

    /**
     * True when any one of the three checks holds, so a device counts as a tablet by screen
     * layout, by display shape, or by build property.
     */
    public static boolean isTablet(Context context) {
        return hasLargeScreenLayout(context)
                || isLandscape(context)
                || hasTabletCharacteristic();
    }

    /**
     * Reports whether the display is wider than tall in its unrotated orientation. The system
     * metrics follow the current rotation, so at 0 or 180 degrees a 1920x1080 reading gives true,
     * while at 90 or 270 degrees the sides are swapped and the test flips.
     */
    private static boolean isLandscape(Context context) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
            return width > height;
        } else {
            return width < height;
        }
    }

    private static boolean hasTabletCharacteristic() {
        // Reads the ro.build.characteristics system property and looks for 'tablet' anywhere in
        // it, ignoring case.
        return SystemPropertyReader.INSTANCE.getProperty("ro.build.characteristics").toLowerCase().contains("tablet");
    }

    private static boolean hasLargeScreenLayout(Context context) {
        // 4 is the SCREENLAYOUT_SIZE_XLARGE value, and the smaller size values 1 to 3 lack that
        // bit, so only extra-large layouts match.
        return ( context.getResources().getConfiguration().screenLayout & 4 ) == 4;
    }

    public static void stopWebQueryThread() {
        if( workerThread != null ) {
            Logger.debug("killWebQueryThread");
        }
    }

    /**
     * Starts a separate thread and does not store it in workerThread.
     */
    public static void startBackgroundTask(BackgroundTask task) {
        new ReconnectThread(task).start();
    }

    public static void recycleImageView(ImageView iv) {
        if (iv == null)
            return;

        Drawable dr = iv.getDrawable();
        // Only BitmapDrawable images are released; any other drawable is left in the view.
        if ((dr != null) && (dr instanceof BitmapDrawable)) {
            Bitmap bitmap = ((BitmapDrawable) dr).getBitmap();
            if ((bitmap != null) && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            // Clears the view so it never draws the recycled bitmap.
            iv.setImageBitmap(null);
        }
    }

    public static void startSendRequest(Activity activity, ResultCallback callback, Handler handler, ReservationData info,
                                        String regNo, String advice) {
        workerThread = new SendAdviceThread(activity, info, regNo, advice, callback, handler);
        workerThread.start();
    }

    public static void startUploadRequest(Activity activity, ResultCallback callback, Handler handler, String regNo, ArrayList<File> files) {
        workerThread = new ReservationSaveWithFilesThread(activity, regNo, files, handler, callback);
        workerThread.start();
    }

    public static void startReservationSave(Activity activity, ResultCallback callback, Handler handler, ReservationData info,
                                            String regNo, String date, String time, String advice) {
        workerThread = new ReservationSaveThread(activity, info, regNo, date, time, advice, handler, callback);
        workerThread.start();
    }

    @Deprecated
    public static void showToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        AlertToast.makeTextToast(AppContext.getInstance().getContext(), message).show();
    }

    public static void startStandbyCancel(Activity activity, ResultCallback callback, Handler handler, String regNo) {
        workerThread = new StandbyCancelThread(activity, regNo, handler, callback);
        workerThread.start();
    }

    /**
     * Null or empty gives 0. Any other non-integer text, such as ' 7' or 'abc', throws
     * NumberFormatException.
     */
    public static int parseIntOrZero(String str) {
        if (str == null || str.length() == 0)
            return 0;

        return Integer.parseInt(str);
    }

    static DeviceSettings getSettings() {
        return loadPreferenceInfo();
    }

    public static void startSessionThread(Activity activity, ResultCallback callback, Handler handler, String regNo) {
        workerThread = new AgreeRejectThread(activity, regNo, handler, callback);
        workerThread.start();
    }

    public static void startPollingThread(ResultCallback callback, Handler handler) {
        workerThread = new AgreeRejectNoActivityThread(handler, callback);
        workerThread.start();
    }

    public static void startTaskThread(Activity activity, ResultCallback callback, Handler handler, String regNo) {
        workerThread = new ViewerReadyThread(activity, regNo, callback, handler);
        workerThread.start();
    }

    public static void clearNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        // Resets the shared AppState notification fields after cancelling, so the app state
        // matches an empty notification list.
        AppState.pendingNotification = null;
        AppState.notificationVisible = false;
        AppState.notificationCount = 0;
    }

    public static void startShortRequest(Activity activity, short supportRequestType, String userId, ConnectCallback cb) {
        workerThread = new ConnectThread(activity, supportRequestType, userId, cb);
        workerThread.start();
    }

    public static Bitmap scaleBitmap(Bitmap input, int width, int height) {
        // An input that is already the requested size still yields a new immutable copy, so the
        // caller always gets a bitmap separate from the input. Other sizes are scaled without
        // filtering.
        if( input.getWidth() == width && input.getHeight() == height ) {
            return input.copy(input.getConfig(), false);
        } else {
            return Bitmap.createScaledBitmap(input, width, height, false);
        }
    }

    public static String digitsOnly(String input) {
        // Removes every non-digit character; for example, 'a1-b2 3' becomes '123'.
        return input.replaceAll("[^\\d]", "");
    }

    public static int getBatteryLevel(Context context) {
        // A null receiver only reads the sticky battery broadcast, so nothing stays registered.
        // Returns -1 when there is no broadcast or no level extra. The value is the raw level, not
        // divided by EXTRA_SCALE.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if(batteryIntent == null) return -1;
        return batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
    }

    public static int getImageHeight(String photoFilePath) {
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Decodes only the image header, so no pixel memory is allocated. An unreadable file
            // leaves the height at -1 rather than reaching the catch.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(photoFilePath, opts);
            return opts.outHeight;
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getImageWidth(String photoFilePath) {
        try {
            // Same header-only decode as getImageHeight, returning the width instead.
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(photoFilePath, opts);
            return opts.outWidth;
        } catch (Exception e) {
            return 0;
        }
    }

    public static void startRetryThread(Activity activity, ResultCallback callback, Handler handler, String regNo, int connCode) {
        workerThread = new CheckAvailableThread(activity, regNo, connCode, handler, callback);
        workerThread.start();
    }

    public static String decodeBase64(String base64) {
        // Decodes with Base64.DEFAULT and turns the bytes into text using the platform default
        // charset. Malformed input throws IllegalArgumentException.
        String decoded = new String(Base64.decode(base64, Base64.DEFAULT));
        return decoded;
    }

    public static long getFileSize(Uri uri)
    {
        if(uri == null) return 0;

        long size = (long)0;
        // Treats the URI path as a file path, so only a URI whose path names an existing file
        // yields a size. A null URI, an empty path or a missing file gives 0.
        String hash = uri.getPath();
        if(hash != null && hash.length() > 0)
        {
            File file = new File(uri.getPath());
            if(file.exists()) size = file.length();
        }

        return size;
    }


    public static int getIntTagValue(String source, String tagName) {
        return getIntTagValueFrom(source, tagName, 0);
    }

    public static int getIntTagValueFrom(String source, String tagName, int fromIdx) {
        // A missing tag yields null, which parseIntOrZero turns into 0. A tag that is present but
        // non-numeric throws NumberFormatException.
        String value = extractTagValueFrom(source, tagName, fromIdx);
        int intValue = parseIntOrZero(value);
        return intValue;
    }

    public static String getLanguageCode()
    {
        return getResources().getConfiguration().locale.getLanguage();
    }

    public static String getLocaleTag() {
        Locale locale = getResources().getConfiguration().locale;
        // Joins language and country, for example 'en-US'. A locale with no country gives 'en-'.
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    public static String md5Hash(String src)
    {
        String md5 = null;
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(src.getBytes());
            // Signum 1 reads the digest as a non-negative number before printing it in base 16.
            md5 = new BigInteger(1, digest.digest()).toString(16);
        } catch(NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return md5;
    }

    public static int getExifRotation(Uri uri)
    {
        try
        {
            ExifInterface eif = null;
            // Reads EXIF from the URI's path, so the URI must point at a local file.
            eif = new ExifInterface(uri.getPath());

            if(eif != null)
            {
                int orientation = eif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
                // Maps the three rotate tags to degrees. A missing tag, a normal, flipped or
                // transposed orientation, or an IOException all return 0.
                if(orientation != -1)
                {
                    if(orientation == ExifInterface.ORIENTATION_ROTATE_270) return 270;
                    else if(orientation == ExifInterface.ORIENTATION_ROTATE_180) return 180;
                    else if(orientation == ExifInterface.ORIENTATION_ROTATE_90) return 90;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return 0;
    }

    public static String getEmptyValue(Context context) {
        return "";
    }

    private static DeviceSettings loadPreferenceInfo() {
        ServerSettings settings = ServerSettings.getInstance();

        // Returns null when the proxy is off, so callers of getSettings must handle null.
        if (!settings.isProxyEnabled())
            return null;

        DeviceSettings cInfo = new DeviceSettings(
                settings.getProxyAddress(), settings.getProxyPort(),
                settings.getProxyUser(), settings.getProxyPassword());
        return cInfo;
    }

    public static Resources getResources()
    {
        return AppContext.getInstance().getResources();
    }

    public static void startStringTask(String requestSessionKey, FetchSessionCallback cb) {
        new FetchSessionThread(requestSessionKey, cb).start();
    }

    public static String getPhotoDirectory()
    {
        String dirName = "AppMedia";
        // Creates DCIM/AppMedia in public external storage if it is missing, and returns its path
        // with a trailing separator so callers can append a file name directly.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File dir = new File(pictures, dirName);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    public static String formatDateTime(long dateMillis)
    {
        // Same as formatDateSlash but with dashes in the date part.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sdf.format(new Date(dateMillis));

        return date;
    }
}
