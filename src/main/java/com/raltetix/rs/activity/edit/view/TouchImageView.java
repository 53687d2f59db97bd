package com.raltetix.rs.activity.edit.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * ImageView that fits its image into the view and lets the user pinch-zoom, double-tap zoom, drag
 * and fling it. Scales are relative to the fitted size (1 = fitted). The helpers of this package
 * (TouchListener, GestureListener, ScaleListener, FlingAnimator, ZoomAnimator) reach its state
 * through the static accessors.
 */
public class TouchImageView extends ImageView {

	private static final float MIN_SCALE = 1f;
	private static final float MAX_SCALE = 3f;
	/**
	 * A pinch may pass the limits by these factors; ScaleListener then animates back.
	 */
	private static final float SUPER_MIN_MULTIPLIER = .75f;
	private static final float SUPER_MAX_MULTIPLIER = 1.25f;

	private final Context context;
	private final Matrix matrix = new Matrix();
	private final float[] matrixValues = new float[9];
	private TouchState state = TouchState.NONE;
	private float currentScale = 1f;
	private int viewWidth;
	private int viewHeight;
	/** Image size at scale 1. */
	private float fitWidth;
	private float fitHeight;

	private FlingAnimator flingAnimator;
	private final GestureDetector gestureDetector;
	private final ScaleGestureDetector scaleDetector;
	private GestureDetector.OnDoubleTapListener userDoubleTapListener;
	private View.OnTouchListener userTouchListener;
	private OnMatrixChangedListener matrixChangedListener;

	public TouchImageView(Context context) {
		super(context);
		this.context = context;
		gestureDetector = new GestureDetector(context, new GestureListener(this));
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
		setClickable(true);
		setScaleType(ScaleType.MATRIX);
		setOnTouchListener(new TouchListener(this));
	}

	static void setState(TouchImageView view, TouchState state) {
		view.state = state;
	}

	static TouchState getTouchState(TouchImageView view) {
		return view.state;
	}

	static Context getFlingContext(TouchImageView view) {
		return view.context;
	}

	static Matrix getMatrix(TouchImageView view) {
		return view.matrix;
	}

	static float[] getMatrixValues(TouchImageView view) {
		return view.matrixValues;
	}

	static float getContentWidth(TouchImageView view) {
		return view.fitWidth * view.currentScale;
	}

	static float getContentHeight(TouchImageView view) {
		return view.fitHeight * view.currentScale;
	}

	static int getViewWidth(TouchImageView view) {
		return view.viewWidth;
	}

	static int getViewHeight(TouchImageView view) {
		return view.viewHeight;
	}

	static float getCurrentScale(TouchImageView view) {
		return view.currentScale;
	}

	static float getMinScale(TouchImageView view) {
		return MIN_SCALE;
	}

	static float getMaxScale(TouchImageView view) {
		return MAX_SCALE;
	}

	static FlingAnimator getFlingAnimator(TouchImageView view) {
		return view.flingAnimator;
	}

	static void setFlingAnimator(TouchImageView view, FlingAnimator animator) {
		view.flingAnimator = animator;
	}

	static GestureDetector getGestureDetector(TouchImageView view) {
		return view.gestureDetector;
	}

	static ScaleGestureDetector getScaleDetector(TouchImageView view) {
		return view.scaleDetector;
	}

	static GestureDetector.OnDoubleTapListener getUserDoubleTapListener(TouchImageView view) {
		return view.userDoubleTapListener;
	}

	static View.OnTouchListener getUserTouchListener(TouchImageView view) {
		return view.userTouchListener;
	}

	static OnMatrixChangedListener getMatrixChangedListener(TouchImageView view) {
		return view.matrixChangedListener;
	}

	/**
	 * Multiplies the scale by deltaScale around the focus point, kept within the limits (or the
	 * stretched limits while stretch is set), then keeps the image inside the view.
	 */
	static void scaleTo(TouchImageView view, double deltaScale, float focusX, float focusY, boolean stretch) {
		float lower = stretch ? MIN_SCALE * SUPER_MIN_MULTIPLIER : MIN_SCALE;
		float upper = stretch ? MAX_SCALE * SUPER_MAX_MULTIPLIER : MAX_SCALE;
		float origScale = view.currentScale;
		view.currentScale *= deltaScale;
		if (view.currentScale > upper) {
			view.currentScale = upper;
			deltaScale = upper / origScale;
		} else if (view.currentScale < lower) {
			view.currentScale = lower;
			deltaScale = lower / origScale;
		}
		view.matrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
		fixTranslation(view);
	}

	/**
	 * A drag moves the image only along an axis where it is larger than the view.
	 */
	static float getClampTranslation(TouchImageView view, float delta, float viewSize, float contentSize) {
		if (contentSize <= viewSize) {
			return 0;
		}
		return delta;
	}

	/**
	 * Moves the image back so that it covers the view along each axis where it is larger, and
	 * stays centred along each axis where it is smaller.
	 */
	static void fixTranslation(TouchImageView view) {
		view.matrix.getValues(view.matrixValues);
		float transX = view.matrixValues[Matrix.MTRANS_X];
		float transY = view.matrixValues[Matrix.MTRANS_Y];
		float fixX = fixTrans(transX, view.viewWidth, getContentWidth(view));
		float fixY = fixTrans(transY, view.viewHeight, getContentHeight(view));
		view.matrix.postTranslate(fixX, fixY);
	}

	private static float fixTrans(float trans, float viewSize, float contentSize) {
		if (contentSize <= viewSize) {
			return (viewSize - contentSize) / 2 - trans;
		}
		float min = viewSize - contentSize;
		if (trans < min) {
			return min - trans;
		}
		if (trans > 0) {
			return -trans;
		}
		return 0;
	}

	/**
	 * True while the zoomed image can still move in the direction (negative: towards its left
	 * edge), so the pager leaves the swipe to the image.
	 */
	public boolean canPanHorizontally(int direction) {
		matrix.getValues(matrixValues);
		float x = matrixValues[Matrix.MTRANS_X];
		float contentWidth = getContentWidth(this);
		if (contentWidth <= viewWidth) {
			return false;
		}
		if (x >= -1 && direction < 0) {
			return false;
		}
		if (Math.abs(x) + viewWidth + 1 >= contentWidth && direction > 0) {
			return false;
		}
		return true;
	}

	/**
	 * Fits the image into the view at scale 1, centred.
	 */
	private void fitImageToView() {
		Drawable drawable = getDrawable();
		if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
				|| viewWidth == 0 || viewHeight == 0) {
			return;
		}
		int drawableWidth = drawable.getIntrinsicWidth();
		int drawableHeight = drawable.getIntrinsicHeight();
		float scale = Math.min((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
		fitWidth = drawableWidth * scale;
		fitHeight = drawableHeight * scale;
		currentScale = 1f;
		matrix.setScale(scale, scale);
		matrix.postTranslate((viewWidth - fitWidth) / 2, (viewHeight - fitHeight) / 2);
		setImageMatrix(matrix);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fitImageToView();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		fitImageToView();
	}
}
