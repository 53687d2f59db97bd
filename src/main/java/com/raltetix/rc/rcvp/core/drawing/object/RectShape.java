/*
 * Draws a stroked axis-aligned rectangle between two corner points, normalised at construction to
 * top-left and bottom-right. scale then multiplies both corners and the width in place, and copy
 * builds independent Point copies.
 */
package com.raltetix.rc.rcvp.core.drawing.object;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;

public class RectShape implements DrawingShape {

    private static final int INDEX_START = 0;
    private static final int INDEX_END = 1;
    private final Point[] points = new Point[2];
    private int color = 0;
    private float strokeWidth;

    public RectShape(Point start, Point end) {
        // Min and max per axis so the drag direction does not matter: start (50, 5) and end (20,
        // 30) give corners (20, 5) and (50, 30).
        int left = start.x <= end.x ? start.x : end.x;
        int right = start.x == left ? end.x : start.x;
        int top = start.y <= end.y ? start.y : end.y;
        int bottom = start.y == top ? end.y : start.y;
        points[INDEX_START] = new Point(left, top);
        points[INDEX_END] = new Point(right, bottom);
    }

    public RectShape(RectShape other) {
        for (int i = 0; i < points.length; i++) {
            points[i] = new Point(other.points[i]);
        }
        color = other.color;
        strokeWidth = other.strokeWidth;
    }

    @Override
    public DrawingShape copy() {
        return new RectShape(this);
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setColor(this.color);
        paint.setStrokeWidth(this.strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(points[INDEX_START].x, points[INDEX_START].y, points[INDEX_END].x,
                points[INDEX_END].y, paint);
    }

    @Override
    public DrawingShape scale(PointF factor) {
        for (Point point : points) {
            // The float product is cast back to int, so fractions are dropped toward zero, and
            // only factor.x scales the width.
            point.x *= factor.x;
            point.y *= factor.y;
        }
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
