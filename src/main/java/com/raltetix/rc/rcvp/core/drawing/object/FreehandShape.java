/*
 * Holds a growing list of points and draws it as connected stroked segments. Callers start it with
 * one point, append with addPoint and can cut it back to its last point with retainLastPoint;
 * getPoints hands out the live list.
 */
package com.raltetix.rc.rcvp.core.drawing.object;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class FreehandShape implements DrawingShape {

    /**
     * Never empty through this class's own methods: the constructor adds one point and
     * retainLastPoint keeps one.
     */
    private final List<Point> points = new ArrayList<>();
    private int color = 0;
    private float strokeWidth;

    public FreehandShape(Point point) {
        points.add(point);
    }

    public FreehandShape(FreehandShape other) {
        for (Point point : other.points) {
            points.add(new Point(point));
        }
        color = other.color;
        strokeWidth = other.strokeWidth;
    }

    @Override
    public DrawingShape copy() {
        return new FreehandShape(this);
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setColor(this.color);
        paint.setStrokeWidth(this.strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // Starting from the first point makes the first segment zero length, so a single point
        // still issues a draw call and each later point joins its predecessor.
        Point lastPoint = points.get(0);
        for (Point point : points) {
            canvas.drawLine(lastPoint.x, lastPoint.y, point.x, point.y, paint);
            lastPoint = point;
        }
    }

    @Override
    public DrawingShape scale(PointF factor) {
        for (Point point : points) {
            point.x *= factor.x;
            point.y *= factor.y;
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

    /**
     * Stores the given Point itself, so later changes to that object move the stroke.
     */
    public void addPoint(Point point) {
        points.add(point);
    }

    public int getColor() {
        return color;
    }

    public List<Point> getPoints() {
        return points;
    }

    public int getPointCount() {
        return points.size();
    }

    public void retainLastPoint() {
        Point lastPoint = points.get(points.size() - 1);
        points.clear();
        points.add(lastPoint);
    }
}
