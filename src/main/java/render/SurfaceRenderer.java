package render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.Surface;

/**
 * Draws bitmaps onto an encoder input surface, scaled to the encoder's width and height.
 */
public class SurfaceRenderer {
    private final Surface surface;
    private final int width;
    private final int height;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public SurfaceRenderer(Surface surface, int width, int height) {
        this.surface = surface;
        this.width = width;
        this.height = height;
    }

    public void drawBitmap(Bitmap bitmap, Matrix matrix) {
        Canvas canvas = surface.lockHardwareCanvas();
        try {
            canvas.scale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            canvas.drawBitmap(bitmap, matrix, paint);
        } finally {
            surface.unlockCanvasAndPost(canvas);
        }
    }

    public void release() {
        surface.release();
    }
}
