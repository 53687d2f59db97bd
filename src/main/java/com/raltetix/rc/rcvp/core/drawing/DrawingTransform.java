package com.raltetix.rc.rcvp.core.drawing;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;

/**
 * 드로잉 데이터의 좌표 변환을 담당하는 클래스
 */
public class DrawingTransform {
    private static final PointF DEFAULT_SIZE = new PointF(640, 480);
    private PointF sourceSize = DEFAULT_SIZE;
    private PointF targetSize = DEFAULT_SIZE;
    private Matrix matrix = new Matrix();
    private Matrix inverseMatrix = new Matrix();

    /**
     * Example with src 640x480 and dst 1280x960: x 640 becomes 2, then 1, then 1280, then 2560,
     * and halving gives 1280. x 0 maps to 0, and y 480 maps to 960. The horizontal scale is dst
     * height times the src aspect, so the aspect ratio is kept.
     */
    private Matrix buildMatrix(PointF src, PointF dst) {
        Matrix matrix2 = new Matrix();
        // Normalize the source size as [0, 2]
        float scaleX = 1f / (src.x / 2f);
        float scaleY = 1f / (src.y / 2f);
        matrix2.postScale(scaleX, scaleY);
        // Move the origin to [-1, -1]
        matrix2.postTranslate(-1f, -1f);
        // Map the source to the destination
        matrix2.postScale((src.x / src.y) * dst.y, dst.y);
        // Move the origin to the destination origin
        matrix2.postTranslate(dst.x, dst.y);
        // Halve the result
        matrix2.postScale(0.5f, 0.5f);
        return matrix2;
    }

    private void updateSizes(PointF src, PointF dst) {
        // Skips rebuilding when neither size changed; PointF.equals compares coordinates.
        if (sourceSize.equals(src) && targetSize.equals(dst)) {
            return;
        }

        matrix = buildMatrix(dst, src);
        inverseMatrix = buildMatrix(src, dst);

        sourceSize = src;
        targetSize = dst;
    }

    /** @return 드로잉 데이터를 canvas에 그릴 때 사용하는 변환 Matrix */
    public Matrix getMatrix() {
        return matrix;
    }

    /** Target 크기를 기본값으로 초기화 */
    public void reset() {
        updateSizes(sourceSize, DEFAULT_SIZE);
    }

    public void setSourceSize(int width, int height) {
        updateSizes(this.sourceSize, new PointF(width, height));
    }

    public void setTargetSize(int width, int height) {
        updateSizes(new PointF(width, height), this.targetSize);
    }

    public Point mapPoint(Point dst) {
        float[] src = new float[] { dst.x, dst.y };
        inverseMatrix.mapPoints(src);
        // The int cast truncates toward zero, e.g. 12.9 becomes 12 and -0.7 becomes 0.
        return new Point((int) src[0], (int) src[1]);
    }
}
