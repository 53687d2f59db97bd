/*
 * Base for frame buffers that compose into one fixed-size ARGB bitmap through a Canvas. Subclasses
 * draw a source bitmap with a matrix, then the shared drawing overlay and the current toast on
 * top. The canvas bitmap is created once in the constructor and recycled by release.
 */
package com.raltetix.rc.rcvp.core.media.buffer;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.raltetix.media.image.ImageProcessing;
import com.raltetix.rc.rcvp.core.drawing.DrawingController;
import com.raltetix.rc.rcvp.core.ui.toast.AttachState;
import com.raltetix.rc.rcvp.core.ui.toast.AttachedBitmap;
import com.raltetix.rc.rcvp.core.ui.toast.ToastController;
import com.raltetix.rc.rcvp.core.util.AppContext;
import com.raltetix.rtc.ResourceIds;

import java.util.NoSuchElementException;

public abstract class ImageBuffer implements FrameBuffer {

    private final Paint paint;
    private float toastScale;

    protected final Canvas canvas;
    protected final Bitmap bitmap;
    protected final int width;
    protected final int height;

    public ImageBuffer(int width, int height) {
        paint = new Paint();

        this.width = width;
        this.height = height;
        this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas(bitmap);

        paint.setAntiAlias(true);

        ImageProcessing.init();
    }

    /**
     * Computed once and cached. The scale fits the toast width into two thirds of the buffer width
     * or follows the buffer-to-screen height ratio, whichever is smaller, capped at 0.6. With
     * width 960, toast width 480, and height 540 on a 1080-pixel screen, that gives min(1.33, 0.5)
     * = 0.5.
     */
    private float computeToastScale() {
        if (toastScale <= 0) {
            Resources resources = AppContext.getInstance().getResources();
            float base = resources.getDimensionPixelSize(ResourceIds.toastWidth);
            float scaleWidth = (width * 2f / 3f) / base;
            float scaleHeight = (float) height / resources.getDisplayMetrics().heightPixels;
            toastScale = Math.min(0.6f, Math.min(scaleWidth, scaleHeight));
        }
        return toastScale;
    }

    public void drawOverlay() {
        DrawingController.getInstance().draw(canvas, paint);
    }

    public void drawBitmap(Bitmap source, Matrix matrix) {
        canvas.drawBitmap(source, matrix, paint);
    }

    /**
     * Draws the toast that is on screen now: the latest attach state, while it is a bitmap. No
     * state yet, or a detached one, draws nothing.
     */
    public void drawToast() {
        AttachState state;
        try {
            state = ToastController.INSTANCE.getStates().getValue();
        } catch (NoSuchElementException ignored) {
            return;
        }

        if (state instanceof AttachedBitmap) {
            Bitmap bmp = ((AttachedBitmap) state).getBitmap();
            float scale = computeToastScale();

            // Scales the toast, centers it on the canvas, and recycles the scaled copy right after
            // drawing.
            int nw = (int) (bmp.getWidth() * scale);
            int nh = (int) (bmp.getHeight() * scale);

            Bitmap bmpScaled = Bitmap.createScaledBitmap(bmp, nw, nh, true);
            canvas.drawBitmap(bmpScaled, (width - nw) / 2, (height - nh) / 2, null);

            bmpScaled.recycle();
        }
    }

    @Override
    public void release() {
        this.bitmap.recycle();
    }
}
