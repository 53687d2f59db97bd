/*
 * Keeps drawing shapes for a singleton controller, renders them onto an Android canvas and streams
 * local strokes over the command channel. A local stroke runs startStroke, then addPoint any
 * number of times, then endStroke. Each point is kept twice: raw in currentStroke, and mapped
 * through DrawingTransform in lastStroke. Only the mapped copy is stored for drawing and sent.
 * Shapes from the peer arrive through DrawingMessageHandler and DrawingCallbackAdapter, and the
 * objects list is the lock that guards both the shapes and the stroke fields.
 */
package com.raltetix.rc.rcvp.core.drawing;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

import com.raltetix.rc.rcvp.core.drawing.object.DrawingShape;
import com.raltetix.rc.rcvp.core.drawing.object.FreehandShape;
import com.raltetix.rc.rcvp.core.net.socket.SocketManager;

import packet.DrawingData;
import packet.DrawingInfo;

/** Drawing 데이터를 모아서 Android canvas에 그려주기 위한 controller 클래스 */
public class DrawingController {
    /** 데이터 전송을 위해 허용되는 한 번의 유저의 터치 처리에 대한 최대 포인트 개수 */
    private static final int MAX_POINTS_PER_STROKE = 255;
    /** 기본 드로잉 종류 */
    private static final int DEFAULT_SHAPE = 0;
    /** 기본 드로잉 선 색상 */
    private static final int DEFAULT_COLOR = Color.BLUE;
    /** 기본 드로잉 선 굵기 */
    private static final float DEFAULT_STROKE_WIDTH = 5.0F;

    /**
     * Stroke in raw input coordinates; its point count decides when to split. It is null outside a
     * stroke.
     */
    private FreehandShape currentStroke;
    /**
     * Same stroke in mapped coordinates; this copy is added to objects and sent.
     */
    private FreehandShape lastStroke;
    private DrawingChangeListener listener;
    private final DrawingTransform transform = new DrawingTransform();
    /**
     * Every access to this list, and to the two stroke fields, is made while holding its monitor.
     */
    private final List<DrawingShape> objects = new ArrayList<>();

    private void appendObject(DrawingShape drawingShape) {
        synchronized (objects) {
            objects.add(drawingShape);
        }
        notifyChanged();
    }

    /**
     * Local strokes always use the default color and width, the same values sendDrawingInfo
     * announces.
     */
    private FreehandShape createStroke(Point prevPoint) {
        FreehandShape drawingShape = new FreehandShape(prevPoint);
        drawingShape.setColor(DEFAULT_COLOR);
        drawingShape.setStrokeWidth(DEFAULT_STROKE_WIDTH);
        return drawingShape;
    }

    public static DrawingController getInstance() {
        return DrawingControllerHolder.getInstance();
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.onDrawingChanged();
        }
    }

    private void sendDrawingInfo() {
        int shape = DEFAULT_SHAPE;
        int color = DEFAULT_COLOR;
        float width = DEFAULT_STROKE_WIDTH;
        byte[] packet = DrawingInfo.encodeInfo(shape, color, width);
        SocketManager.getInstance().getCommandChannel().sendDrawingInfo(packet);
    }

    private void sendStrokeData(FreehandShape freehandShape) {
        byte[] packet = DrawingData.encodePoints(freehandShape.getPoints());
        SocketManager.getInstance().getCommandChannel().sendDrawingData(packet);
    }

    /**
     * Creating the singleton registers the packet handler on the command channel, so received
     * drawings reach this instance.
     */
    DrawingController() {
        DrawingListener listener = new DrawingCallbackAdapter(this);
        SocketManager.getInstance().getCommandChannel().setDrawingHandler(new DrawingMessageHandler(listener));
    }

    /**
     * 드로잉 데이터 포인트를 추가
     * 포인트 개수가 미리 정의된 최대 개수에 도달하면 현재 stroke를 전송하고 새 stroke를 시작
     */
    public void addPoint(Point point) {
        Point point2 = transform.mapPoint(point);

        FreehandShape newStartPoint = null;
        synchronized (objects) {
            // Points arriving with no active stroke, before startStroke or after endStroke, are
            // dropped.
            if (currentStroke == null) {
                return;
            }

            currentStroke.addPoint(point);
            lastStroke.addPoint(point2);

            // When a stroke reaches 255 points, its mapped copy is sent and new strokes begin at
            // this same point. A long drag therefore goes out as several connected segments.
            if (currentStroke.getPointCount() >= MAX_POINTS_PER_STROKE) {
                newStartPoint = lastStroke;

                currentStroke = createStroke(point);
                lastStroke = createStroke(point2);
                objects.add(lastStroke);
            }
        }

        // Sent after the lock is released, so draw calls do not wait on the channel write.
        if (newStartPoint != null) {
            sendStrokeData(newStartPoint);
        }

        notifyChanged();
    }

    /**
     * 모든 드로잉 정보 삭제
     */
    public void clear() {
        // A stroke in progress survives a clear: lastStroke is trimmed with retainLastPoint and
        // re-added, so later points keep drawing.
        synchronized (objects) {
            objects.clear();
            if (lastStroke != null) {
                lastStroke.retainLastPoint();
                objects.add(lastStroke);
            }
        }
        notifyChanged();
        // The clear is sent to the peer even when a received clear triggered it through
        // DrawingCallbackAdapter.
        SocketManager.getInstance().getCommandChannel().sendDrawingClear();
    }

    /** 드로잉 데이터를 native canvas에 바로 그려줌. */
    public void draw(Canvas canvas, Paint paint) {
        synchronized (objects) {
            for (DrawingShape obj : objects) {
                obj.draw(canvas, paint);
            }
        }
    }

    /**
     * The transform's matrix is applied inside save/restore, so later drawing on this canvas is
     * unaffected.
     */
    public void drawWithMatrix(Canvas canvas, Paint paint) {
        synchronized (objects) {
            canvas.save();
            canvas.setMatrix(transform.getMatrix());
            for (DrawingShape obj : objects) {
                obj.draw(canvas, paint);
            }
            canvas.restore();
        }
    }

    /**
     * 터치 유저가 드로잉을 종료했다는 것을 알려줌.
     *
     * 진행 중인 stroke를 마치고 마지막 stroke 데이터를 전송.
     */
    public void endStroke() {
        FreehandShape freehandShape = null;
        synchronized (objects) {
            // Ending with no active stroke does nothing and sends nothing.
            if (currentStroke == null) {
                return;
            }

            freehandShape = lastStroke;
            currentStroke = null;
            lastStroke = null;
        }

        sendStrokeData(freehandShape);
        notifyChanged();
    }

    public DrawingTransform getTransform() {
        return transform;
    }

    /** 드로잉 데이터 변화 이벤트 처리 listener 설정 */
    public void setListener(DrawingChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 포인트를 기반으로 드로잉을 시작시킴.
     * 내부적으로 단일 stroke drawing shape 생성 및 msg 전송 작업 수행
     */
    public void startStroke(Point point) {
        // Replaces any stroke already in progress without sending it. The default DrawingInfo is
        // sent before any point data of this stroke.
        Point point2 = transform.mapPoint(point);

        FreehandShape currentStroke2 = createStroke(point);
        FreehandShape lastStroke2 = createStroke(point2);

        synchronized (objects) {
            currentStroke = currentStroke2;
            lastStroke = lastStroke2;
            objects.add(lastStroke2);
        }

        sendDrawingInfo();
        notifyChanged();
    }

    public void addObject(DrawingShape drawingShape) {
        appendObject(drawingShape);
    }
}
