/*
 * Supplies the decode step for ImageConvertTask from an encoded byte array, optionally passing the
 * result through a Matrix before it is compressed.
 */
package com.raltetix.rc.rcvp.core.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public abstract class ImageDecodeTask extends ImageConvertTask {

    private final byte[] data;
    private final Matrix matrix;

    public ImageDecodeTask(byte[] data, Matrix matrix, int quality) {
        super(quality);
        this.data = data;
        this.matrix = matrix;
    }

    public ImageDecodeTask(byte[] data, Matrix matrix, int quality, Bitmap.CompressFormat format, boolean keepBitmap) {
        super(quality, format, keepBitmap);
        this.data = data;
        this.matrix = matrix;
    }

    @Override
    protected Bitmap decode() throws Throwable {
        Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
        return applyMatrix(bmp);
    }

    /**
     * A null or identity matrix returns the decoded bitmap as is; otherwise a transformed copy is
     * made and the original recycled, so only one bitmap reaches the base class.
     */
    private Bitmap applyMatrix(Bitmap bmp) {
        if (matrix != null && !matrix.isIdentity()) {
            Bitmap result = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, false);
            bmp.recycle();
            return result;
        }
        return bmp;
    }
}
