/*
 * Renders shapes onto an Android view from two sources: encoded point data passed to setDrawInfo
 * and setDrawData, and the user's own touch strokes while client draw mode is on. setDrawInfo must
 * come first, since it picks the shape mode and builds the paint; until then setDrawData returns
 * at once. Incoming coordinates are little-endian 16-bit pairs in a remote resolution, scaled to
 * view pixels. Freehand segments go straight onto an offscreen bitmap, while lines, arrows,
 * rectangles and ovals are kept in lists and drawn again on each onDraw. Touch points are scaled
 * the other way, buffered and posted in bundles to a client handler, while a smoothed path is
 * drawn locally.
 */
package com.raltetix.rs.activity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.raltetix.rs.activity.edit.PreviewActivity;
import com.raltetix.rs.codec.ByteUtils;
import com.raltetix.rs.codec.Logger;
import com.raltetix.rs.packet.DrawElement;
import com.raltetix.rs.common.packet.StringDecoder;
import com.raltetix.rs.text.ErrorMessages;
import com.raltetix.rs.util.EncodedStrings;
import com.raltetix.rtc.archive.ArchiveIndex;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

public final class DrawView extends View {
	/**
	 * Offscreen ARGB bitmap, replaced in onSizeChanged; being static, it is shared by every
	 * instance and read by onDraw and clearDrawing.
	 */
	public static Bitmap bitmap = null;

	// minimum finger movement before the path is extended
	private static final float TOUCH_TOLERANCE = 4;

	/**
	 * Asked by getWindowTop for the visible display frame, so it must be assigned before that
	 * call.
	 */
	public DrawingView drawingView;
	/**
	 * Canvas over the offscreen bitmap: freehand data, stored shapes and touch paths are drawn
	 * onto it.
	 */
	private Canvas canvas;
	/**
	 * Paint for local touch strokes, created on the first qualifying resize; buildInfoBytes reads
	 * its width.
	 */
	private Paint strokePaint;
	/**
	 * Mode from setDrawInfo: 0 freehand, 1 line, 2 rectangle, 3 oval, 4 arrow; any other value
	 * makes setDrawData ignore its data.
	 */
	private int drawMode;
	/**
	 * viewSize and resolutionSize are the two sizes the scale methods map between; both must be
	 * set before any data or touch point is scaled.
	 */
	private PointF viewSize;
	private PointF resolutionSize;
	private Rect windowRect;
	/**
	 * Touch points as x,y pairs in resolution units; 256 shorts while client draw mode is on, null
	 * while it is off.
	 */
	public short[] pointBuffer;
	private Display display;
	/**
	 * Paint for received data, rebuilt by each setDrawInfo call; setDrawData does nothing while it
	 * is null.
	 */
	private Paint dataPaint;
	/**
	 * Last touch position accepted into the local path, in view pixels.
	 */
	private float lastX;
	private float lastY;
	private Context context;

	private final String stringKey = ArchiveIndex.xorDecode("");
	/**
	 * Received shapes per kind, in view pixels; drawn in the order lines, arrows, rectangles,
	 * ovals and emptied by clearDrawing.
	 */
	private Vector<DrawElement> lines = new Vector<>();
	private Vector<DrawElement> arrows = new Vector<>();
	private Vector<DrawElement> rectangles = new Vector<>();
	private Vector<DrawElement> ovals = new Vector<>();

	boolean clientDrawMode = false;

	/**
	 * The request methods post an empty message to these, so the work runs later on the handler's
	 * thread rather than inside the caller.
	 */
	private Handler lineHandler = new LineRedrawHandler(this);
	private Handler arrowHandler = new ArrowRedrawHandler(this);
	private Handler rectHandler = new RectRedrawHandler(this);
	private Handler redrawHandler = new RedrawHandler(this);

	/**
	 * Next free slot in pointBuffer; points are written as pairs and the index is only set to 0 or
	 * 2 or moved by 2, so it stays even.
	 */
	private int pointIndex = 0;

	/**
	 * Bundle keys under which onTouchEvent stores the packed point bytes and the count of used
	 * shorts.
	 */
	String pointsKey = EncodedStrings.decode("");
	String countKey = ArchiveIndex.xorDecode("");

	/**
	 * Local stroke in progress, in view pixels.
	 */
	private Path path = new Path();

	/**
	 * Gets what 0 and 1 on mode changes, 2 on touch down, 3 with a point bundle and 7 after
	 * clearing.
	 */
	Handler clientHandler = new ClientDrawHandler(this);

	/**
	 * Stores the context, which onSizeChanged casts to PreviewActivity when bitmap creation runs
	 * out of memory.
	 */
	public DrawView(Context context) {
		super(context);
		this.context = context;
		init(context);
	}

	public DrawView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	/**
	 * Creates the bitmap canvas and the rect reused by getWindowTop, and looks up the display
	 * whose orientation onSizeChanged checks.
	 */
	private void init(Context context) {

		canvas = new Canvas();
		windowRect = new Rect();
		display = ((WindowManager) context
				.getSystemService(EncodedStrings.decode(""))).getDefaultDisplay();
	}

	/**
	 * Sets the remote resolution for scaling; for example 1280x720 against a 640x360 view halves
	 * every received coordinate.
	 */
	public void setResoultionSize(int resWidth, int resHeight) {
		resolutionSize = new PointF(resWidth, resHeight);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// rotation 90, or rotation 0 with a landscape-shaped view
		if (display.getOrientation() == 1 || (display.getOrientation() == 0 && w > h)) {
			// Only this branch sets viewSize, the bitmap and strokePaint; a portrait-shaped view
			// at rotation 0 leaves them as they were.
			viewSize = new PointF(w, h);

			try {
				// Each qualifying resize replaces the bitmap, so freehand strokes drawn earlier
				// are lost, while stored shapes survive because onDraw paints them from their
				// lists.
				bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			} catch (OutOfMemoryError e) {
				// out of memory
				((PreviewActivity) context).handleOutOfMemory();
			}

			canvas.setBitmap(bitmap);

			// Created once, so its settings are kept across later resizes.
			if (strokePaint == null) {
				strokePaint = new Paint();
				strokePaint.setAntiAlias(true);
				strokePaint.setColor(Color.BLUE);
				strokePaint.setStrokeWidth(5f);
				strokePaint.setStyle(Paint.Style.STROKE);
				strokePaint.setStrokeJoin(Paint.Join.ROUND);
				strokePaint.setStrokeCap(Paint.Cap.ROUND);
			}
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Stored shapes go first and the bitmap over them, so freehand and touch strokes appear
		// above the shapes.
		drawAll(canvas);

		if (!bitmap.isRecycled()) {
			canvas.drawBitmap(bitmap, 0, 0, null);
		}

		// The path is stamped onto the offscreen bitmap, so the stroke in progress shows when the
		// bitmap is drawn on the next frame.
		this.canvas.drawPath(path, strokePaint);

		super.onDraw(canvas);
	}

	/**
	 * Each request method posts what 0 to its own handler and returns at once.
	 */
	public void requestLineRedraw() {
		lineHandler.sendEmptyMessage(0);
	}

	public void requestArrowRedraw() {
		arrowHandler.sendEmptyMessage(0);
	}

	public void requestRectRedraw() {
		rectHandler.sendEmptyMessage(0);
	}

	public void requestRedraw() {
		redrawHandler.sendEmptyMessage(0);
	}

	/**
	 * Inner view that logs and paints the enclosing view's stored shapes onto its own canvas.
	 */
	protected final class DrawingView extends View {
		Paint paint;

		public DrawingView(Context context) {
			super(context);
		}

		@Override
		public void onDraw(Canvas canvas) {

			Logger.info(ErrorMessages.xorDecode(""), StringDecoder.decodeXorString(""));
			DrawView.this.drawAll(canvas);
		}
	}

	/**
	 * The single-element list makes the loop body run exactly once; the array holds x0,y0,x1,y1
	 * groups as Canvas.drawLines expects, drawn onto the bitmap with dataPaint.
	 */
	public void drawLines(float[] data) {
		for (Iterator iterator = Arrays.asList(new float[][] { data }).iterator(); iterator
				.hasNext();) {
			float[] fs = (float[]) iterator.next();
			float[] fs1 = fs;

			canvas.drawLines(copyPoints(fs1), dataPaint);
		}
		requestRedraw();
	}

	/**
	 * Dispatches on the mode from the last setDrawInfo; synchronized like clearDrawing and
	 * drawAll, so adding, clearing and drawing shapes do not interleave.
	 */
	public synchronized void setDrawData(byte[] data) {
		if (dataPaint == null)
			return;

		switch (drawMode) {
		case 0:
			addFreehand(data);
			break;
		case 1:
			addLine(data);
			break;
		case 2:
			addRect(data);
			break;
		case 3:
			addOval(data);
			break;
		case 4:
			addArrow(data);
			break;
		}
	}

	/**
	 * Reads two little-endian points from bytes 0 to 7 and scales them to the view; further bytes
	 * are ignored, and the arrow, rectangle and oval methods use the same layout.
	 */
	private void addLine(byte[] data) {
		if (data.length < 8) {
			return;
		}

		PointF unscaled1 = new PointF(readShort(data, 0), readShort(data, 2));

		PointF pnt1 = scaleToView(unscaled1);

		PointF unscaled2 = new PointF(readShort(data, 4), readShort(data, 6));

		PointF pnt2 = scaleToView(unscaled2);

		// Casting the scaled floats to short truncates toward zero, so 100.7 becomes 100.
		lines.add(new DrawElement((short) pnt1.x, (short) pnt1.y, (short) pnt2.x, (short) pnt2.y, dataPaint));

		// Repaints every stored shape, not only the new one, onto the offscreen bitmap.
		drawStoredShapes(canvas);

		requestRedraw();
	}

	private void addArrow(byte[] data) {
		if (data.length < 8) {
			return;
		}

		PointF unscaled1 = new PointF(readShort(data, 0), readShort(data, 2));

		PointF pnt1 = scaleToView(unscaled1);

		PointF unscaled2 = new PointF(readShort(data, 4), readShort(data, 6));

		PointF pnt2 = scaleToView(unscaled2);

		arrows.add(new DrawElement((short) pnt1.x, (short) pnt1.y, (short) pnt2.x, (short) pnt2.y, dataPaint));

		drawStoredShapes(canvas);
		requestRedraw();
	}

	private void addRect(byte[] data) {
		if (data.length < 8) {
			return;
		}

		PointF unscaled1 = new PointF(readShort(data, 0), readShort(data, 2));

		PointF pnt1 = scaleToView(unscaled1);

		PointF unscaled2 = new PointF(readShort(data, 4), readShort(data, 6));

		PointF pnt2 = scaleToView(unscaled2);

		rectangles.add(new DrawElement((short) pnt1.x, (short) pnt1.y, (short) pnt2.x, (short) pnt2.y, dataPaint));

		drawStoredShapes(canvas);
		requestRedraw();
	}

	private void addOval(byte[] data) {
		if (data.length < 8) {
			return;
		}

		PointF unscaled1 = new PointF(readShort(data, 0), readShort(data, 2));

		PointF pnt1 = scaleToView(unscaled1);

		PointF unscaled2 = new PointF(readShort(data, 4), readShort(data, 6));

		PointF pnt2 = scaleToView(unscaled2);

		ovals.add(new DrawElement((short) pnt1.x, (short) pnt1.y, (short) pnt2.x, (short) pnt2.y, dataPaint));

		drawStoredShapes(canvas);
		requestRedraw();
	}

	/**
	 * Remote to view pixels: x 640 with a 1280-wide resolution and an 800-wide view gives 640 *
	 * 800 / 1280 = 400.
	 */
	private PointF scaleToView(final PointF vsCoords) {
		float x = (vsCoords.x * viewSize.x / resolutionSize.x);
		float y = (vsCoords.y * viewSize.y / resolutionSize.y);
		return new PointF(x, y);
	}

	/**
	 * Inverse of scaleToView, used for touch points: view x 400 maps back to 640 in the same
	 * setup.
	 */
	private PointF scaleToResolution(final PointF vsCoords) {
		float x = (vsCoords.x * resolutionSize.x / viewSize.x);
		float y = (vsCoords.y * resolutionSize.y / viewSize.y);
		return new PointF(x, y);
	}

	/**
	 * Turns N points into N-1 joined segments: first and last points appear once, each inner point
	 * twice, as one segment's end and the next one's start. Three points (12 bytes) give 8 floats:
	 * p0, p1, p1, p2; fewer than two points draw nothing.
	 */
	private void addFreehand(byte[] data) {
		// only complete points (4 bytes each) are used
		int length = data.length - (data.length % 4);
		if (length >= 8) {
			float[] dataArr = new float[length - 4];
			PointF vsCoords = new PointF(readShort(data, 0), readShort(data, 2));
			PointF firstPoint = scaleToView(vsCoords);

			int j = 0;
			dataArr[j] = firstPoint.x;
			j++;

			dataArr[j] = firstPoint.y;
			j++;

			int i = 4;
			// The loop stops before the last point, which is written into the final two slots.
			for (; i < length - 4; i += 4) {
				vsCoords = new PointF(readShort(data, i), readShort(data, i + 2));
				PointF p = scaleToView(vsCoords);
				dataArr[j] = p.x;
				j++;
				dataArr[j] = p.y;
				j++;
				dataArr[j] = p.x;
				j++;
				dataArr[j] = p.y;
				j++;
			}
			PointF lastPoint = new PointF(readShort(data,
					length - 4), readShort(data, length - 2));
			lastPoint = scaleToView(lastPoint);
			dataArr[dataArr.length - 2] = lastPoint.x;
			dataArr[dataArr.length - 1] = lastPoint.y;
			drawLines(dataArr);
		}
	}

	/**
	 * Layout: byte 0 mode, bytes 1 to 3 red, green, blue, byte 5 pen size; byte 4 is not read.
	 * Width is pen size plus 3, so 2 gives 5; the char cast turns byte 0xFF into 65535, not 255.
	 */
	public void setDrawInfo(byte[] data) {
		if (data == null || data.length < 6) {
			return;
		}
		drawMode = ByteUtils.byteToUnsignedInt(data[0]);
		int red = ByteUtils.readInt(new byte[] { 0, 0, 0, data[1] });
		int green = ByteUtils.readInt(new byte[] { 0, 0, 0, data[2] });
		int blue = ByteUtils.readInt(new byte[] { 0, 0, 0, data[3] });
		int color = Color.rgb(red, green, blue);
		char pensize = (char) data[5];

		dataPaint = new Paint();
		dataPaint.setColor(color);
		dataPaint.setStrokeWidth(pensize + 3);
		dataPaint.setAntiAlias(true);

		// Rectangles and ovals are outlined; other modes keep Paint's default fill style.
		switch (drawMode) {
		case 2:
			dataPaint.setStyle(Paint.Style.STROKE);
			break;
		case 3:
			dataPaint.setStyle(Paint.Style.STROKE);
			break;
		}
	}

	/**
	 * Builds a 7-byte record in the setDrawInfo layout: type, blue as color, 0 at byte 4, the
	 * truncated width of strokePaint at byte 5 and 0 at byte 6.
	 */
	public byte[] buildInfoBytes(int drawtype, Color color) {
		byte[] tempData = new byte[7];

		tempData[0] = (byte) drawtype;
		int alpha = 0;
		int red = 0;
		int green = 0;
		int blue = 255;
		tempData[1] = (byte) red;
		tempData[2] = (byte) green;
		tempData[3] = (byte) blue;
		tempData[4] = (byte) alpha;
		tempData[5] = (byte) strokePaint.getStrokeWidth();
		tempData[6] = 0;
		return tempData;
	}

	/**
	 * The rect is emptied before the query; the top edge is truncated to short.
	 */
	public short getWindowTop() {
		windowRect.setEmpty();

		drawingView.getWindowVisibleDisplayFrame(windowRect);
		return (short) windowRect.top;
	}

	/**
	 * Allocates 128 points when turning on and posts what 0, or drops the buffer and posts what 1;
	 * the flag changes last, after the buffer is in place.
	 */
	public void setClientDrawMode(boolean val) {
		if (val) {
			pointBuffer = new short[256];
			clientHandler.sendEmptyMessage(0);
		} else {
			pointBuffer = null;
			clientHandler.sendEmptyMessage(1);
		}
		clientDrawMode = val;
	}

	public boolean isClientDrawMode() {
		return clientDrawMode;
	}

	/**
	 * Always resets the point index; only if the bitmap is not recycled does it erase it to
	 * transparent, empty every shape list and post what 7.
	 */
	public synchronized void clearDrawing() {
		Logger.info(ArchiveIndex.xorDecode(""), EncodedStrings.decode(""));
		pointIndex = 0;
		if (!bitmap.isRecycled()) {

			bitmap.eraseColor(Color.TRANSPARENT);
			requestRedraw();
			lines.clear();
			arrows.clear();
			rectangles.clear();
			ovals.clear();

			clientHandler.sendEmptyMessage(7);
		}
	}

	/**
	 * Little-endian: bytes 0x34, 0x12 give 0x1234 = 4660, and 0xFF, 0xFF gives -1; pos + 1 must be
	 * inside the buffer.
	 */
	public short readShort(byte[] buffer, int pos) {
		return (short) ((buffer[pos] & 0xff) | (buffer[pos + 1] & 0xff) << 8);
	}

	/**
	 * Returns the same array, so callers draw the original data.
	 */
	public float[] copyPoints(float[] src) {
		return src;
	}

	/**
	 * Synchronized entry for onDraw and DrawingView, so drawing waits while setDrawData or
	 * clearDrawing hold the lock.
	 */
	public synchronized void drawAll(Canvas c) {

		drawStoredShapes(c);
	}

	/**
	 * Later kinds cover earlier ones where they overlap; each list size is read once before its
	 * loop.
	 */
	private void drawStoredShapes(Canvas c) {
		int size = lines.size();
		for (int i = 0; i < size; i++) {
			DrawElement e = lines.elementAt(i);
			c.drawLine(e.startX, e.startY, e.endX, e.endY, e.paint);
		}

		size = arrows.size();
		for (int i = 0; i < size; i++) {
			DrawElement e = arrows.elementAt(i);
			drawArrow(c, e, e.paint);
		}

		size = rectangles.size();
		for (int i = 0; i < size; i++) {
			DrawElement e = rectangles.elementAt(i);
			c.drawRect(e.startX, e.startY, e.endX, e.endY, e.paint);
		}

		size = ovals.size();
		for (int i = 0; i < size; i++) {
			DrawElement e = ovals.elementAt(i);
			RectF rect = new RectF(e.startX, e.startY, e.endX, e.endY);
			c.drawOval(rect, e.paint);
		}
	}

	/**
	 * An arrow is a shaft from the start to the head's base plus a head path starting at the tip.
	 */
	private void drawArrow(Canvas canvas, DrawElement element, Paint paint) {
		Point[] tpoints = new Point[4];
		Point startPoint = new Point(element.startX, element.startY);
		Point endPoint = new Point(element.endX, element.endY);
		computeArrowHead(startPoint, endPoint, tpoints);
		drawArrowShape(canvas, startPoint, endPoint, tpoints, paint);
	}

	/**
	 * Base is 39 px back from the tip along the line, corners 16 px either side. From (0,0) to
	 * (100,0): tip (100,0), corners (61,16) and (61,-15), since adding 0.5 then truncating toward
	 * zero turns -15.5 into -15, and base (61,0).
	 */
	private boolean computeArrowHead(Point from, Point to, Point[] output) {

		if (output == null || output.length < 4) {
			return false;
		}
		final int arrowLength = 39;
		final int arrowWidth = 32;
		double theta = Math.atan2(to.y - from.y, to.x - from.x);
		// base of the arrow head, arrowLength back from the tip
		double endOfLine = to.x - arrowLength * Math.cos(theta);
		double endOfLineY = to.y - arrowLength * Math.sin(theta);

		// half width of the arrow head, perpendicular to the line
		double offset = arrowWidth * Math.sin(theta) / 2;
		double offsetYTop = arrowWidth * Math.cos(theta) / 2;

		output[0] = new Point();
		output[0].set(to.x, to.y);
		output[1] = new Point();
		output[1].set((short) (endOfLine - offset + 0.5), (short) (endOfLineY + offsetYTop + 0.5));
		output[2] = new Point();
		output[2].set((short) (offset + endOfLine + 0.5), (short) (endOfLineY - offsetYTop + 0.5));
		output[3] = new Point();
		output[3].set((short) endOfLine, (short) endOfLineY);
		return true;
	}

	/**
	 * The path is left open; with the default fill style of arrow paints the canvas fills it as a
	 * triangle, while a stroke style would draw only two sides.
	 */
	private void drawArrowShape(Canvas canvas, Point p1, Point p2, Point[] arrowPoints, Paint p) {

		Path path = new Path();
		path.moveTo(arrowPoints[0].x, arrowPoints[0].y);
		path.lineTo(arrowPoints[1].x, arrowPoints[1].y);
		path.lineTo(arrowPoints[2].x, arrowPoints[2].y);
		canvas.drawLine(p1.x, p1.y, arrowPoints[3].x, arrowPoints[3].y, p);
		canvas.drawPath(path, p);
	}

	/**
	 * True when either state of the current PreviewActivity is non-zero; touch points are buffered
	 * and sent only then.
	 */
	private boolean isPreviewReady() {
		return PreviewActivity.getInstance().primaryState != 0
				|| PreviewActivity.getInstance().secondaryState != 0;
	}

	private void startPath(float x, float y) {
		path.reset();
		path.moveTo(x, y);
		lastX = x;
		lastY = y;
	}

	/**
	 * Moves under 4 px on both axes are dropped; otherwise a curve runs toward the midpoint, so
	 * last (0,0) and touch (10,2) add a curve ending at (5,1) with (0,0) as control.
	 */
	private void extendPath(float x, float y) {
		float dx = Math.abs(x - lastX);
		float dy = Math.abs(y - lastY);
		if ((dx >= TOUCH_TOLERANCE) || (dy >= TOUCH_TOLERANCE)) {
			// finds the center points of the line and draw tiny bezier curve
			path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
			lastX = x;
			lastY = y;
		}
	}

	/**
	 * The closing lineTo covers the gap from the last midpoint to the last accepted point.
	 */
	private void finishPath() {
		path.lineTo(lastX, lastY);
		// commit the path to our offscreen
		canvas.drawPath(path, strokePaint);
		// kill this so we don't draw it.
		path.reset();
	}

	/**
	 * Outside client draw mode this defers to View; inside it, events are always consumed so move
	 * and up keep arriving, the point is buffered in resolution units while the preview is ready,
	 * then the local path is updated.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		boolean result = true;

		if (!clientDrawMode) {
			result = super.onTouchEvent(event);
		} else {
			PointF unscaled = new PointF(event.getX(), event.getY());

			boolean previewReady = isPreviewReady();
			// pixel points (scaled to resolution)
			if (previewReady) {
				PointF scaledPnt = scaleToResolution(unscaled);

				// Every event appends its point first; down then resets the index, so its point is
				// overwritten by the first move.
				pointBuffer[pointIndex++] = (short) scaledPnt.x;
				pointBuffer[pointIndex++] = (short) scaledPnt.y;

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					pointIndex = 0;
					break;
				case MotionEvent.ACTION_MOVE:

					// send the buffered points once the buffer is full
					if (pointIndex >= 128 * 2) {
						Message msg = new Message();
						Bundle bundle = new Bundle();
						bundle.putByteArray(pointsKey, ByteUtils.shortArrayToBytes(pointBuffer));
						bundle.putInt(countKey, pointIndex);

						// move last point to beginning of buffer
						pointBuffer[0] = pointBuffer[pointIndex - 2];
						pointBuffer[1] = pointBuffer[pointIndex - 1];
						pointIndex = 2;

						msg.setData(bundle);
						msg.what = 3;
						clientHandler.sendMessage(msg);
					}

					break;
				case MotionEvent.ACTION_UP:

					// Sends everything buffered, up point included; the count tells the receiver
					// how many of the 256 shorts are valid.
					Message msg = new Message();
					Bundle bundle = new Bundle();
					bundle.putByteArray(pointsKey, ByteUtils.shortArrayToBytes(pointBuffer));
					bundle.putInt(countKey, pointIndex);
					pointIndex = 0;

					msg.setData(bundle);
					msg.what = 3;
					clientHandler.sendMessage(msg);

					break;
				default:
					Logger.error(EncodedStrings.decode(""), ArchiveIndex.xorDecode("") + event.getAction());
					// Only move and up keep their point: nothing flushes for other events, so a
					// kept point could fill the buffer past its end.
					pointIndex -= 2;
					break;
				}
			}

			// Runs whether or not the preview is ready, in raw view pixels; down also posts what
			// 2.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startPath(unscaled.x, unscaled.y);

				invalidate();

				clientHandler.sendEmptyMessage(2);
				break;
			case MotionEvent.ACTION_MOVE:
				extendPath(unscaled.x, unscaled.y);

				invalidate();
				break;
			case MotionEvent.ACTION_UP:
				finishPath();

				invalidate();
				break;
			default:
				Logger.error(EncodedStrings.decode(""), ArchiveIndex.xorDecode("") + event.getAction());
				break;
			}
		}
		return result;
	}

}
