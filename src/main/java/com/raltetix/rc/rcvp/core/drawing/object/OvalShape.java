/*
 * Draws the outline of an ellipse inscribed in the box spanned by two corner points. The
 * constructor normalises the corners to top-left and bottom-right, and scale multiplies both
 * corners and the width in place.
 */
package com.raltetix.rc.rcvp.core.drawing.object;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

public class OvalShape implements DrawingShape {

    private static final int INDEX_START = 0;
    private static final int INDEX_END = 1;
    private final Point[] points = new Point[2];
    private int color = 0;
    private float strokeWidth;

    public OvalShape(Point start, Point end) {
        // Picks min and max per axis so the box is ordered whichever way it was dragged: start
        // (10, 40) and end (30, 20) give (10, 20) and (30, 40). When the coordinates tie, either
        // choice gives the same value.
        int left = start.x <= end.x ? start.x : end.x;
        int right = start.x == left ? end.x : start.x;
        int top = start.y <= end.y ? start.y : end.y;
        int bottom = start.y == top ? end.y : start.y;
        points[INDEX_START] = new Point(left, top);
        points[INDEX_END] = new Point(right, bottom);
    }

    public OvalShape(OvalShape other) {
        for (int i = 0; i < points.length; i++) {
            points[i] = new Point(other.points[i]);
        }
        color = other.color;
        strokeWidth = other.strokeWidth;
    }

    @Override
    public DrawingShape copy() {
        return new OvalShape(this);
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setColor(this.color);
        paint.setStrokeWidth(this.strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawOval(new RectF(points[INDEX_START].x, points[INDEX_START].y,
                points[INDEX_END].x, points[INDEX_END].y), paint);
    }

    @Override
    public DrawingShape scale(PointF factor) {
        for (Point point : points) {
            // Products truncate to int, and the width follows only factor.x.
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
