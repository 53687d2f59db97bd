/*
 * Common contract for shapes that draw themselves, deep-copy, scale in place and take a colour and
 * stroke width.
 */
package com.raltetix.rc.rcvp.core.drawing.object;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public interface DrawingShape {
    DrawingShape copy();

    void draw(Canvas canvas, Paint paint);

    DrawingShape scale(PointF factor);

    void setStrokeWidth(float width);

    void setColor(int color);
}
