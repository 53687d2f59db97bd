/*
 * Draws an arrow as a stroked shaft from the start point to a shaft end, plus a filled triangle
 * from the tip to two wing points. The constructor fixes the start, the tip and the direction.
 * setStrokeWidth then sizes the head from the width and fills the shaft-end and wing slots, so it
 * must run before draw, which reads all five points. copy and scale work only on the stored
 * points, colour and width.
 */
package com.raltetix.rc.rcvp.core.drawing.object;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;

import com.raltetix.rs.util.RotatedRect;

public class ArrowShape implements DrawingShape {

    private static final int INDEX_START = 0;
    private static final int INDEX_SHAFT_END = 1;
    private static final int INDEX_WING_LEFT = 2;
    private static final int INDEX_WING_RIGHT = 3;
    private static final int INDEX_END = 4;

    /**
     * Five slots addressed by the INDEX constants; slots 1 to 3 stay null until updateArrowhead
     * runs.
     */
    private final Point[] points = new Point[5];
    RotatedRect transform;
    private int endX;
    private int endY;
    private double angle;
    private double shaftEndX;
    private double shaftEndY;
    private int color = 0;
    private float strokeWidth;

    public ArrowShape(Point start, Point end) {
        initialize(start, end);
    }

    private void initialize(Point start, Point end) {
        // Direction from start to tip in radians, between -π and π; 0 points along +x.
        this.angle = Math.atan2(end.y - start.y, end.x - start.x);

        this.endX = end.x;
        this.endY = end.y;

        this.transform = new RotatedRect(new PointF(0, 0), Math.toRadians(270), endX, endY);

        points[INDEX_START] = new Point(start.x, start.y);
        points[INDEX_END] = new Point(end.x, end.y);
    }

    private void updateArrowhead(float strokeWidth) {
        // Head size grows with the stroke: width 4 gives 22. The shaft stops half that distance
        // short of the tip along the arrow's direction, so with angle 0 and tip (100, 50) the
        // shaft ends at (89, 50).
        float size = strokeWidth * 3 + 10;

        this.shaftEndX = endX - (size / 2f) * Math.cos(angle);
        this.shaftEndY = endY - (size / 2f) * Math.sin(angle);

        transform.rotateBy(angle);
        transform.setSize(new PointF(size, size));
        transform.setPosX((float) shaftEndX);
        transform.setPosY((float) shaftEndY);

        // Corners 1 and 2 of the rotated square placed at the shaft end become the wings; the tip
        // itself closes the triangle.
        PointF[] wingPoints = transform.getHandlePoints();
        points[INDEX_SHAFT_END] = new Point((short) shaftEndX, (short) shaftEndY);
        points[INDEX_WING_LEFT] = new Point((short) wingPoints[1].x, (short) wingPoints[1].y);
        points[INDEX_WING_RIGHT] = new Point((short) wingPoints[2].x, (short) wingPoints[2].y);
    }

    public ArrowShape(ArrowShape other) {
        for (int i = 0; i < points.length; i++) {
            points[i] = new Point(other.points[i]);
        }
        color = other.color;
        strokeWidth = other.strokeWidth;
    }

    @Override
    public DrawingShape copy() {
        return new ArrowShape(this);
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setColor(this.color);
        paint.setStrokeWidth(this.strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(points[INDEX_START].x, points[INDEX_START].y, points[INDEX_SHAFT_END].x,
                points[INDEX_SHAFT_END].y, paint);
        paint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        path.moveTo(points[INDEX_END].x, points[INDEX_END].y);
        path.lineTo(points[INDEX_WING_LEFT].x, points[INDEX_WING_LEFT].y);
        path.lineTo(points[INDEX_WING_RIGHT].x, points[INDEX_WING_RIGHT].y);
        canvas.drawPath(path, paint);
        path.close();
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
        updateArrowhead(width);
    }

    @Override
    public void setColor(int color) {
        this.color = color;
    }
}
