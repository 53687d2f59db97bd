/*
 * Turns drawing packets from the command channel into shapes for a DrawingListener. A DrawingInfo
 * packet is stored, and its type, color and width apply to each DrawingData packet that follows.
 * Each data packet is parsed into a polyline, line, rectangle, oval or arrow and passed to
 * onObjectDrawn. start and stop drop the stored info and ask the listener to clear. Data that
 * arrives with no stored info is logged and dropped.
 */
package com.raltetix.rc.rcvp.core.drawing;

import android.graphics.Point;

import java.util.List;

import com.raltetix.rc.rcvp.core.drawing.object.ArrowShape;
import com.raltetix.rc.rcvp.core.drawing.object.DrawingShape;
import com.raltetix.rc.rcvp.core.drawing.object.LineShape;
import com.raltetix.rc.rcvp.core.drawing.object.OvalShape;
import com.raltetix.rc.rcvp.core.drawing.object.PolylineShape;
import com.raltetix.rc.rcvp.core.drawing.object.RectShape;
import com.raltetix.rc.rcvp.core.net.socket.channel.ChannelEventListener;

import packet.DrawingData;
import packet.DrawingInfo;

import logging.Logger;

/**
 * 패킷 채널에서 전달되는 Drawing 관련 패킷을 처리하는 핸들러
 * 1) DrawingInfo
 *    - 드로잉 데이터를 생성해내는데 필요한 파라미터들
 * 2) DrawingData
 *    - drawing 점들의 좌표가 전달됨.
 */
public class DrawingMessageHandler implements ChannelEventListener {
    private final DrawingListener listener;
    /**
     * The last received info; it applies to every later data packet until start or stop resets it
     * to null.
     */
    private DrawingInfo drawingInfo;

    public DrawingMessageHandler(DrawingListener drawingListener) {
        listener = drawingListener;
    }

    /**
     * Shared by start and stop: after a reset, data packets are ignored until a new info packet
     * arrives.
     */
    private void reset() {
        drawingInfo = null;

        if (listener != null) {
            listener.onClear();
        }
    }

    /**
     * 화면에 그려지는 Drawing 종류를 판별하여 도형 객체 생성
     * @return Android 플랫폼 인터페이스를 사용하는 DrawingShape 생성
     */
    private DrawingShape parseObject(DrawingInfo drawingInfo2, DrawingData drawingData) {
        // Data with a size under 2 is rejected before the type is checked, so no shape is built
        // from it.
        if (drawingData.size() < 2) {
            Logger.error("Unknown Drawing Point Data is too small :: " + drawingInfo2.getType() + ", " + drawingData.size());
            return null;
        }

        DrawingShape drawingShape = null;

        switch (drawingInfo2.getType()) {
            // Type 0 turns all the points into a polyline; types 1 to 4 each read two points in
            // turn as the shape's two corners or ends.
            case 0:
                List<Point> points = drawingData.toPointList();
                drawingShape = new PolylineShape(points);
                break;

            case 1:
                drawingShape = new LineShape(drawingData.readPoint(), drawingData.readPoint());
                break;

            case 2:
                drawingShape = new RectShape(drawingData.readPoint(), drawingData.readPoint());
                break;

            case 3:
                drawingShape = new OvalShape(drawingData.readPoint(), drawingData.readPoint());
                break;

            case 4:
                drawingShape = new ArrowShape(drawingData.readPoint(), drawingData.readPoint());
                break;

            // An unknown type returns null, which the data handler treats as nothing to draw.
            default:
                Logger.error("Unknown Drawing Type :: " + drawingInfo2.getType());
                return null;
        }

        // Color and width come from the stored info, not from the data packet, so one info styles
        // every following shape.
        drawingShape.setColor(drawingInfo2.getColor());
        drawingShape.setStrokeWidth(drawingInfo2.getStrokeWidth());
        return drawingShape;
    }

    @Override
    public void release() {
        Logger.info("Viewer send a Drawing Start message");
    }

    @Override
    public void start() {
        Logger.info("Viewer clear Drawing Data");
        reset();
    }

    @Override
    public void stop() {
        Logger.info("Viewer send a Drawing End message");
        reset();
    }

    /**
     * Only stores the info; no shape is created until data arrives.
     */
    @Override
    public void onPacket(DrawingInfo drawingInfo) {
        Logger.info("Viewer send a Drawing Info message");
        this.drawingInfo = drawingInfo;
    }

    /**
     * Each data packet becomes at most one shape for the listener; without stored info, or if
     * parsing fails, nothing is delivered.
     */
    @Override
    public void onError(DrawingData drawingData) {
        Logger.info("Viewer send a Drawing Data message");
        if (drawingInfo == null) {
            Logger.warn("Cannot find a drawing data info");
            return;
        }
        DrawingShape drawingShape = parseObject(drawingInfo, drawingData);
        if (drawingShape == null) {
            return;
        }
        if (listener != null) {
            listener.onObjectDrawn(drawingShape);
        }
    }
}
