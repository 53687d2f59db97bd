/*
 * Turns touch strokes into calls on the shared DrawingController and draws whatever that
 * controller holds. While the view is attached to a window, it is the controller's listener and
 * redraws through postInvalidate when notified; detaching clears that listener. Size changes are
 * passed to the controller's transform as the target size before it draws with its matrix.
 */
package com.raltetix.rc.rcvp.core.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.raltetix.rc.rcvp.core.drawing.DrawingController;

public class DrawingOverlayView extends View {

    private final Paint paint = new Paint();

    public DrawingOverlayView(Context context) {
        this(context, null);
    }

    public DrawingOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawingOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void clearDrawing() {
        DrawingController.getInstance().clear();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and clearing in onDetachedFromWindow keeps the controller from
        // invalidating a view that is off screen; postInvalidate may be called from any thread.
        DrawingController.getInstance().setListener(this::postInvalidate);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DrawingController.getInstance().setListener(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setAntiAlias(true);
        DrawingController.getInstance().drawWithMatrix(canvas, paint);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        DrawingController.getInstance().getTransform().setTargetSize(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or non-clickable view returns false, so the touch passes on to other views
        // and no stroke is recorded.
        if (!isEnabled() || !isClickable()) {
            return false;
        }

        var action = event.getActionMasked();
        // Coordinates are truncated to whole pixels; actions other than down, move and up are
        // still consumed.
        var point = new Point((int) event.getX(), (int) event.getY());
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                DrawingController.getInstance().startStroke(point);
                break;
            case MotionEvent.ACTION_MOVE:
                DrawingController.getInstance().addPoint(point);
                break;
            case MotionEvent.ACTION_UP:
                DrawingController.getInstance().endStroke();
                break;
        }

        return true;
    }

}
