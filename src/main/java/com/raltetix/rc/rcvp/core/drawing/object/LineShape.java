/*
 * Stores two endpoints and draws a single stroked segment between them with its own colour and
 * width; scale multiplies both endpoints and the width in place.
 */
package com.raltetix.rc.rcvp.core.drawing.object;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;

public class LineShape implements DrawingShape {

    private static final int INDEX_START = 0;
    private static final int INDEX_END = 1;

    private final Point[] points = new Point[2];
    private int color = 0;
    private float strokeWidth;

    public LineShape(Point start, Point end) {
        // The caller's Point objects are kept, not copied, so scale also changes them; the copy
        // constructor makes independent copies.
        points[INDEX_START] = start;
        points[INDEX_END] = end;
    }

    public LineShape(LineShape other) {
        for (int i = 0; i < points.length; i++) {
            points[i] = new Point(other.points[i]);
        }
        color = other.color;
        strokeWidth = other.strokeWidth;
    }

    @Override
    public DrawingShape copy() {
        return new LineShape(this);
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setColor(this.color);
        paint.setStrokeWidth(this.strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(points[INDEX_START].x, points[INDEX_START].y, points[INDEX_END].x,
                points[INDEX_END].y, paint);
    }

    @Override
    public DrawingShape scale(PointF factor) {
        for (Point point : points) {
            // Compound assignment casts the float product back to int, truncating: x 5 times 1.5
            // becomes 7.
            point.x *= factor.x;
            point.y *= factor.y;
        }
        // Width follows the horizontal factor only.
        strokeWidth *= factor.x;
        return this;
    }

    @Override
    public void setStrokeWidth(float width) {
        this.strokeWidth = width;
    }

    @Override
    public void setColor(int color) {
        this.color = color;
    }
}
