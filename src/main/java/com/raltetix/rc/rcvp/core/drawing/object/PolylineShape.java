/*
 * Draws a chain of stroked segments from a flat array of segment endpoints in the layout
 * Canvas.drawLines expects, four floats per segment. The list constructor expands consecutive
 * points into that layout, the array constructor takes an array as given, and scale rewrites the
 * array in place.
 */
package com.raltetix.rc.rcvp.core.drawing.object;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;

import androidx.annotation.Size;

import java.util.Iterator;
import java.util.List;

public class PolylineShape implements DrawingShape {
    private final float[] lineCoords;
    private int color = 0;
    private float strokeWidth;

    public PolylineShape(@Size(min = 2) List<Point> polygon) {
        // n points give n - 1 segments: A, B, C becomes Ax, Ay, Bx, By, Bx, By, Cx, Cy, so inner
        // points appear twice. One point gives an empty array; an empty list makes the size
        // negative and the allocation throws.
        float[] coords = new float[(polygon.size() - 1) * 4];
        int index = 0;

        Iterator<Point> points = polygon.iterator();
        Point from = points.next();
        while (points.hasNext()) {
            Point to = points.next();
            coords[index++] = from.x;
            coords[index++] = from.y;
            coords[index++] = to.x;
            coords[index++] = to.y;
            from = to;
        }

        lineCoords = coords;
    }

    public PolylineShape(@Size(min = 4, multiple = 2) float[] polylineCoords) {
        // The caller's array is kept, so scale changes it too.
        lineCoords = polylineCoords;
    }

    public PolylineShape(PolylineShape other) {
        int coordsLength = other.lineCoords.length;
        lineCoords = new float[coordsLength];
        System.arraycopy(other.lineCoords, 0, lineCoords, 0, coordsLength);
        color = other.color;
        strokeWidth = other.strokeWidth;
    }

    @Override
    public DrawingShape copy() {
        return new PolylineShape(this);
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLines(lineCoords, paint);
    }

    @Override
    public DrawingShape scale(PointF factor) {
        for (int i = 0, count = lineCoords.length; i < count; i++) {
            // Even indices hold x and odd ones hold y, matching the pairs written by the list
            // constructor.
            if (i % 2 == 0) {
                lineCoords[i] *= factor.x;
            } else {
                lineCoords[i] *= factor.y;
            }
        }
        strokeWidth *= factor.x;
        return this;
    }

    @Override
    public void setStrokeWidth(float width) {
        strokeWidth = width;
    }

    @Override
    public void setColor(int color) {
        this.color = color;
    }
}
