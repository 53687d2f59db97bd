package com.raltetix.rtc.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.raltetix.jni.H264software;
import com.raltetix.jni.RC45;
import com.raltetix.rs.codec.AppNameResolver;
import com.raltetix.rs.codec.ByteUtils;
import com.raltetix.rs.codec.Logger;
import com.raltetix.rs.activity.edit.PreviewActivity;
import com.raltetix.rs.activity.view.DrawView;
import com.raltetix.rs.common.data.AppConfig;
import com.raltetix.rs.common.net.PacketSender;
import com.raltetix.rs.toast.ToastManager;
import com.raltetix.rtc.transfer.TransferManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class CameraSurface extends SurfaceView implements SurfaceHolder.Callback {
    public static final int CHUNK_SIZE = 8192;
    private static SurfaceHolder surfaceHolder;
    public static final int PIXEL_COUNT = 307200;
    static String LOG_TAG = com.raltetix.rs.common.data.StringCodec.decode("");
    public static boolean isCameraReady = false;
    public static boolean hasFrontCamera = false;
    private static boolean flashInitialized = false;
    private static Bitmap cachedBitmap = null;
    public static Bitmap previewBitmap = null;
    PreviewActivity activity;
    public byte[] previewBuffer;
    public boolean isRunning;
    private Context context;
    Thread worker;
    private int[] argbBuffer = new int[PIXEL_COUNT];
    public int[] pixels = new int[PIXEL_COUNT];
    private boolean hasFlash = false;
    private Canvas canvas = null;
    private int lastCameraId = 0;
    private Comparator<Camera.Size> sizeComparator = new SizeComparator(this);
    public boolean isCapturing = false;
    private final AutoFocusHandler autoFocusCallback = new AutoFocusHandler(this);
    Handler startHandler = new StartHandler(this);
    Handler cameraHandler = new CameraHandler(this);
    Rect displayRect = new Rect(0, 0, TransferManager.previewWidth, TransferManager.previewHeight);
    public int cameraId;
    public Camera camera;

    public CameraSurface(Context context) {
        super(context);
        Logger.debug(LOG_TAG, com.raltetix.rs.common.data.StringCodec.decode(""));
        this.cameraId = 0;
        this.camera = null;
        isCameraReady = false;
        openCamera(context);
    }

    public void resume() {
        Context context = this.activity;
        openCamera(context);
    }

    private void openCamera(Context context) {
        this.context = context;
        this.activity = (PreviewActivity) context;

        synchronized (this) {
            Camera.Parameters parameters;
            ArrayList<Camera.Size> pictureSizes;
            Camera.Size targetSize;
            try {
                if (this.camera == null || this.lastCameraId == this.cameraId) {
                    if (this.camera == null) {
                        this.camera = Camera.open(this.cameraId);
                    }
                } else {
                    this.camera.setPreviewCallback(null);
                    this.getHolder().removeCallback(this);
                    this.camera.release();
                    this.camera = null;
                    this.camera = Camera.open(this.cameraId);
                }
                this.camera.setErrorCallback(new CameraErrorCallback(this));
                this.lastCameraId = this.cameraId;
                parameters = this.camera.getParameters();
                parameters.setPreviewSize(TransferManager.previewWidth, TransferManager.previewHeight);

                pictureSizes = (ArrayList<Camera.Size>) parameters.getSupportedPictureSizes();
                if (AppConfig.getInstance().isHighResolutionCapture()) {
                    targetSize = findLargestSize(pictureSizes);
                } else {
                    targetSize = findMatchingSize(pictureSizes);
                }

                parameters.setPictureSize(targetSize.width, targetSize.height);
                parameters.setPreviewFormat(ImageFormat.NV21);

                this.camera.setParameters(parameters);
                Logger.debug(com.raltetix.jni.NativeStrings.decode(""), parameters.flatten());
                this.checkFrontCamera();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

            surfaceHolder = this.getHolder();
            surfaceHolder.setType(3);
            surfaceHolder.addCallback(this);
        }
        try {
            if (cachedBitmap == null) {
                cachedBitmap = Bitmap.createBitmap(TransferManager.previewWidth, TransferManager.previewHeight, Bitmap.Config.ARGB_8888);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            this.releaseResources();
        }
        this.canvas = new Canvas(cachedBitmap);
    }

    public void recyclePreviewBitmap() {
        if (previewBitmap != null) {
            previewBitmap.recycle();
        }

    }

    private Camera.Size findMatchingSize(List<Camera.Size> supportedSizes) {
        Camera.Size matchedSize = null;
        if (supportedSizes != null && supportedSizes.size() > 0) {
            if (supportedSizes.size() == 1) {
                matchedSize = supportedSizes.get(0);
            } else {
                Collections.sort(supportedSizes, this.sizeComparator);
                Iterator<Camera.Size> iterator = supportedSizes.iterator();
                while (iterator.hasNext()) {
                    Camera.Size size = iterator.next();
                    if ((size.width == TransferManager.previewWidth && size.height == TransferManager.previewHeight)
                            || (size.width == TransferManager.previewHeight && size.height == TransferManager.previewWidth)) {
                        return size;
                    }

                    if (size.width * size.height >= TransferManager.previewWidth * TransferManager.previewHeight) {
                        return size;
                    }
                }

                matchedSize = supportedSizes.get(0);
            }
        }
        return matchedSize;
    }

    private Camera.Size findLargestSize(List<Camera.Size> supportedSizes) {
        Camera.Size largestSize = null;
        if (supportedSizes != null && supportedSizes.size() > 0) {
            if (supportedSizes.size() == 1) {
                largestSize = supportedSizes.get(0);
            } else {
                Collections.sort(supportedSizes, this.sizeComparator);
                largestSize = supportedSizes.get(supportedSizes.size() - 1);
            }
        }

        return largestSize;
    }

    final void updateFlashState() {
        try {
            List<String> flashModes = this.camera.getParameters().getSupportedFlashModes();
            if (flashModes == null) {
                this.hasFlash = false;
            } else if (flashModes.size() == 1 && flashModes.get(0).equals(com.raltetix.rs.common.data.StringCodec.decode(""))) {
                this.hasFlash = false;
            } else {
                this.hasFlash = true;
            }
        } catch (Exception e) {
            this.hasFlash = this.context.getPackageManager().hasSystemFeature(com.raltetix.jni.NativeStrings.decode(""));
        }

        if (this.hasFlash) {
            if (this.cameraId != 1 && this.activity.previewMode != 6 && this.activity.previewMode != 1) {
                this.activity.setFlashButtonState(0);
            }
        } else {
            this.activity.setFlashButtonState(1);
        }
    }

    private void checkFrontCamera() {
        int numberOfCameras = Camera.getNumberOfCameras();

        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == 1) {
                hasFrontCamera = true;
                break;
            }
        }

        if (!hasFrontCamera) {
            this.activity.setSwitchCameraButtonState(1);
            RC45.remoteCamera.notifyCameraState(3);
        }

    }

    public void requestAutoFocus() {
        try {
            this.camera.autoFocus(this.autoFocusCallback);
        } catch (Exception e) {
            Logger.info(LOG_TAG, (new StringBuilder()).insert(0, com.raltetix.jni.NativeStrings.decode("")).append(Log.getStackTraceString(e)).toString());
        }

    }

    public int getDisplayRotation(Activity activity) {
        int rotation = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case 1:
                rotation = 90;
                break;
            case 2:
                rotation = 180;
                break;
            case 3:
                rotation = 270;
        }

        return rotation;
    }

    public int getCameraOrientation(int degrees, int cameraId) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        return cameraInfo.facing == 1 ? (360 - (cameraInfo.orientation + degrees) % 360) % 360 : (cameraInfo.orientation - degrees + 360) % 360;
    }

    final void initEncoder() {
        if (RC45.getSession() != null) {
            RC45.getSession();
            if (RC45.remoteCamera != null && !flashInitialized) {
                flashInitialized = true;
                RC45.getSession();
                RC45.remoteCamera.notifyFlashSupported(this.hasFlash);
            }
        }
    }

    public void setCameraFlash(boolean enable) {
        if (this.camera != null) {
            Camera.Parameters parameters = this.camera.getParameters();
            List<String> flashModes = parameters.getSupportedFlashModes();
            if (flashModes != null) {
                if (enable) {
                    if (flashModes.indexOf(com.raltetix.rs.common.data.StringCodec.decode("")) >= 0) {
                        parameters.setFlashMode(com.raltetix.jni.NativeStrings.decode(""));
                    }
                } else if (flashModes.indexOf(com.raltetix.rs.common.data.StringCodec.decode("")) >= 0) {
                    parameters.setFlashMode(com.raltetix.jni.NativeStrings.decode(""));
                }

                this.camera.setParameters(parameters);
            }

        }
    }

    public Camera getCamera() {
        try {
            if (this.camera == null) {
                this.openCamera(this.context);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        return this.camera;
    }

    public SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.info(LOG_TAG, com.raltetix.rs.common.data.StringCodec.decode(""));
        synchronized (this) {
            try {
                this.openCamera(this.context);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

            try {
                this.camera.setPreviewDisplay(holder);
            } catch (Exception e) {
                e.printStackTrace();
                if (this.camera != null) {
                    this.camera.release();
                    this.camera = null;
                }
            }

        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Logger.info(LOG_TAG, com.raltetix.rs.common.data.StringCodec.decode(""));
        if (this.camera != null) {
            if (this.activity.previewMode == 0 && !this.activity.isPaused || this.activity.previewState == 1) {
                if (AppNameResolver.isUpsideDown()) {
                    if (this.cameraId == 0) {
                        this.camera.setDisplayOrientation(180);
                    } else {
                        this.camera.setDisplayOrientation(0);
                    }
                } else {
                    this.camera.setDisplayOrientation(0);
                }

                this.camera.startPreview();
            }

            if (!this.activity.isPreviewStarted) {
                this.startHandler.sendEmptyMessage(0);
                if (this.activity.previewMode == 0) {
                    this.activity.isWaiting = false;
                }
            }
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.info(LOG_TAG, com.raltetix.rs.common.data.StringCodec.decode(""));
        if (this.camera != null) {
            this.isRunning = false;
            this.camera.stopPreview();
        }

        this.previewBuffer = null;
    }

    public void releaseCamera() {
        Logger.info(LOG_TAG, com.raltetix.jni.NativeStrings.decode(""));
        if (this.camera != null) {
            H264software.getInstance().unload_libx264();
            this.camera.setPreviewCallback(null);
            this.getHolder().removeCallback(this);
            this.camera.stopPreview();
            this.camera.release();
            this.camera = null;
            TransferManager.bitrate = 400;
        }

    }

    public void startPreviewCallback() {
        this.camera.setPreviewCallback(new FramePreviewCallback(this));
    }

    public void stopPreviewCallback() {
        this.camera.setPreviewCallback(null);
        this.getHolder().removeCallback(this);
    }

    final void releaseResources() {
        if (previewBitmap != null) {
            previewBitmap.recycle();
        }

        this.activity.onOutOfMemory();
    }

    public void startWorker() {
        this.startPreviewCallback();
        this.isRunning = true;
        this.worker = new PreviewWorker(this);
        this.worker.start();
    }

    public void sendFrame(byte[] buffer, int length) {
        this.sendData(RC45.packetSender, buffer, length);
    }

    // Data larger than CHUNK_SIZE is split into first, middle and last packets.
    public void sendData(PacketSender sender, byte[] buffer, int type) {
        if (sender == null) {
            Logger.debug(LOG_TAG, com.raltetix.jni.NativeStrings.decode(""));
        } else if (buffer != null) {
            int totalLength = buffer.length;
            byte firstType, middleType, lastType, singleType;
            if (type == 0) {
                firstType = 104;
                middleType = 105;
                lastType = 106;
                singleType = 103;
            } else {
                firstType = 108;
                middleType = 109;
                lastType = 110;
                singleType = 107;
            }

            if (totalLength > CHUNK_SIZE) {
                int offset = 0;
                int chunkIndex = 0; // 첫 번째 청크인지 구분할 변수

                while (totalLength != 0 && RC45.getSession() != null) {
                    boolean isLast = totalLength <= CHUNK_SIZE;
                    int chunkSize = Math.min(totalLength, CHUNK_SIZE);
                    byte[] chunk = new byte[chunkSize];

                    System.arraycopy(buffer, offset, chunk, 0, chunkSize);
                    offset += chunkSize;
                    totalLength -= chunkSize;

                    if (RC45.getSession() != null) {
                        if (isLast) {
                            sender.send(chunk, 240, chunkSize, sender.getSessionId(), lastType);
                        } else if (chunkIndex == 0) {
                            sender.send(chunk, 240, CHUNK_SIZE, sender.getSessionId(), firstType);
                            chunkIndex = 1;
                        } else {
                            sender.send(chunk, 240, CHUNK_SIZE, sender.getSessionId(), middleType);
                        }
                    }
                }
            } else {
                byte[] chunk = new byte[totalLength];
                System.arraycopy(buffer, 0, chunk, 0, totalLength);
                if (RC45.getSession() != null) {
                    sender.send(chunk, 240, totalLength, sender.getSessionId(), singleType);
                }
            }
        }
    }


    public void processFrame(byte[] data) {
        convertYuvToRgb(this.argbBuffer, data, TransferManager.previewWidth, TransferManager.previewHeight);

        try {
            previewBitmap = Bitmap.createBitmap(this.argbBuffer, TransferManager.previewWidth, TransferManager.previewHeight, Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            this.releaseResources();
        }

        if (!previewBitmap.isRecycled()) {
            if (AppNameResolver.isUpsideDown()) {
                if (this.cameraId == 1) {
                    previewBitmap = this.flipBitmap(previewBitmap, FlipMode.MIRROR_UPSIDE_DOWN);
                } else {
                    previewBitmap = this.flipBitmap(previewBitmap, FlipMode.ROTATE_180);
                }
            } else if (this.cameraId == 1) {
                previewBitmap = this.flipBitmap(previewBitmap, FlipMode.MIRROR);
            }

            Bitmap bitmap = this.renderFrame(previewBitmap);
            this.encodeBitmap(bitmap);
        }

    }

    private Bitmap renderFrame(Bitmap frame) {
        this.canvas.drawBitmap(frame, 0.0F, 0.0F, null);
        this.drawOverlay(this.canvas);
        if (ToastManager.isShowing()) {
            this.drawViewCache(this.canvas);
        }

        return cachedBitmap;
    }

    public void drawViewCache(Canvas canvas) {
        Bitmap drawingCache = null;
        if (ToastManager.getView() != null) {
            ToastManager.getView().setDrawingCacheEnabled(true);
            ToastManager.getView().buildDrawingCache();
            drawingCache = ToastManager.getView().getDrawingCache();
        }

        byte scale;
        if (AppNameResolver.isLargeScreen((Activity) this.context)) {
            scale = 30;
        } else {
            scale = 60;
        }

        if (drawingCache != null) {
            try {
                Bitmap scaled = Bitmap.createScaledBitmap(drawingCache, drawingCache.getWidth() * scale / 100, drawingCache.getHeight() * scale / 100, true);
                canvas.drawBitmap(scaled, (float) ((TransferManager.previewWidth - scaled.getWidth()) / 2), (float) ((TransferManager.previewHeight - scaled.getHeight()) / 2), null);
            } catch (RuntimeException e) {
                Logger.error(LOG_TAG, e.getMessage());
            }
        }

    }

    private void drawOverlay(Canvas canvas) {
        this.activity.updateDrawing();
        Bitmap overlay = DrawView.drawingBitmap;
        if (overlay != null) {
            canvas.drawBitmap(overlay, null, this.displayRect, null);
        }

    }

    public Bitmap flipBitmap(Bitmap source, FlipMode flipDirection) {
        Matrix matrix = new Matrix();
        switch (flipDirection) {
            case MIRROR:
                matrix.preScale(-1.0F, 1.0F);
                break;
            case MIRROR_UPSIDE_DOWN:
                matrix.preScale(-1.0F, 1.0F);
                break;
            case ROTATE_180:
                matrix.preScale(1.0F, -1.0F);
                matrix.preScale(-1.0F, 1.0F);
        }

        Bitmap flippedBitmap = null;

        try {
            flippedBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, false);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            this.releaseResources();
        }

        return flippedBitmap;
    }

    public void encodeBitmap(Bitmap bitmap) {
        bitmap.getPixels(this.pixels, 0, TransferManager.previewWidth, 0, 0,
                TransferManager.previewWidth, TransferManager.previewHeight);

        if (RC45.getSession() != null) {
            if (this.activity.previewMode == 0 && !this.activity.isPaused) {
                try {
                    this.sendFrame(H264software.getInstance().encode_libx264(ByteUtils.intArrayToBytes(this.pixels)), 0);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    this.releaseResources();
                }
            }

        }
    }

    // Converts an NV21 preview frame to ARGB pixels.
    void convertYuvToRgb(int[] output, byte[] yuvData, int width, int height) {
        if (yuvData == null) {
            return;
        }

        int yIndex = PIXEL_COUNT;
        int uvIndex = 0;
        int outputIndex = 0;

        for (int y = 0; y < height; y++) {
            int rowOffset = yIndex + (y >> 1) * width;
            int rowLimit = outputIndex + width;

            int prevG = 0, prevB = 0;

            for (int x = 0; outputIndex < rowLimit; x++) {
                int yValue = (yuvData[outputIndex++] & 0xFF) - 16;
                yValue = (yValue < 0) ? 0 : yValue;

                if ((x & 1) == 0) {
                    prevG = (yuvData[rowOffset++] & 0xFF) - 128;
                    prevB = (yuvData[rowOffset++] & 0xFF) - 128;
                }

                int y1192 = 1192 * yValue;
                int r = y1192 + 1634 * prevG;
                int g = y1192 - 833 * prevG - 400 * prevB;
                int b = y1192 + 2066 * prevB;

                r = (r < 0) ? 0 : (r > 262143) ? 262143 : r;
                g = (g < 0) ? 0 : (g > 262143) ? 262143 : g;
                b = (b < 0) ? 0 : (b > 262143) ? 262143 : b;

                int rgbValue = (r << 6 & 16711680) | (g >> 2 & 65280) | (b >> 10 & 255);

                output[uvIndex++] = 0xFF000000 | rgbValue;
            }
        }
    }


}
