/*
 * A FrameLayout switch holding one ToggleKnob child, which is sized from a styled dimension
 * attribute and pinned to the start edge. Clicks, drags and quick taps all call knob.toggle(), and
 * syncKnob forwards a new value to the registered ToggleChangeHandler. Data binding reaches the
 * same setter and listener through the static toggled and onToggle adapters.
 */
package com.raltetix.rs.activity.edit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.BindingAdapter;

import com.raltetix.rtc.DimenIds;
import com.raltetix.rtc.ResourceIds;
import com.raltetix.rtc.StyleableIds;

/**
 * ToggleButton implements properties for style
 */
public class RCToggleButton extends FrameLayout {

    private ToggleKnob knob;
    private ToggleChangeHandler listener;
    /**
     * X of the last accepted touch; 0 doubles as unset, so canDragTo adopts the next X when it
     * sees 0.
     */
    private float lastX = 0;
    /**
     * Time of the last ACTION_DOWN, which isTap reads.
     */
    private long downTime = 0;

    public RCToggleButton(Context context) {
        super(context);
        init(context, null);
    }

    public RCToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RCToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Reads the knob size from the styled attributes, falling back to offDefVaue if the attribute
     * is absent or reading throws; the TypedArray is recycled whenever it was obtained.
     */
    private int readDimension(AttributeSet attrs, int offDefVaue) {
        int tempSize = offDefVaue;
        TypedArray a = null;
        try {
            a = getContext().getTheme().obtainStyledAttributes(attrs,
                    StyleableIds.styleableIdsSecond, 0, 0);
            tempSize = a.getDimensionPixelSize(StyleableIds.reservedIdSecond, offDefVaue);
        } catch (Exception e) {

        } finally {
            if (a != null) {
                a.recycle();
            }
        }
        return tempSize;
    }

    private void init(Context context, AttributeSet attrs) {
        setBackgroundResource(DimenIds.toggleBackground);
        knob = new ToggleKnob(this, context);
        // Default knob size in pixels; the knob is square, so both sides use this one value.
        int offSize = getResources().getDimensionPixelSize(
                ResourceIds.toggleKnobSize);
        int tempSize = readDimension(attrs, offSize);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(tempSize, tempSize);
        params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        knob.setLayoutParams(params);
        addView(knob);
        setFocusable(true);
        setClickable(true);
        setOnClickListener(this::onKnobClick);
    }

    private void onKnobClick(View view) {
        // 눌렀어
        knob.toggle();
    }

    /**
     * A tap is a release within 100 ms of the press whose X lies within the view, from 0 to
     * getWidth() inclusive.
     */
    private boolean isTap(float newX) {
        if (System.currentTimeMillis() - downTime > 100)
            return false;
        return 0 <= newX && newX <= getWidth();
    }

    /**
     * A drag counts only toward the other side: toward smaller X when on, larger X when off. E.g.
     * off with lastX 10 and newX 30 returns true.
     */
    private boolean canDragTo(float newX) {
        if (lastX == 0) {
            // 초기상태
            lastX = newX;
        }
        return ((ToggleKnob.isToggled(knob) && lastX > newX)
                || (!ToggleKnob.isToggled(knob) && lastX < newX));
    }

    void syncKnob(boolean newValue) {
        notifyListener(newValue);
    }

    private void notifyListener(boolean newValue) {
        if (null != listener) {
            listener.onToggle(newValue);
        }
    }

    /**
     * for Databinding Support interface.
     */
    @BindingAdapter("toggled")
    public static void bindToggled(RCToggleButton toggleButton, boolean newValue) {
        toggleButton.setToggled(newValue);
    }

    @BindingAdapter("onToggle")
    public static void bindOnToggle(RCToggleButton toggleButton,
                                    ToggleChangeHandler toggleChangeHandler) {
        toggleButton.setOnToggleListener(toggleChangeHandler);
    }

    public boolean isToggled() {
        return ToggleKnob.isToggled(knob);
    }

    public void setToggled(boolean toggled) {
        knob.setToggled(toggled);
    }

    public void setOnToggleListener(ToggleChangeHandler listener) {
        this.listener = listener;
    }

    public void setOnColor(int color) {
        knob.setOnColor(color);
    }

    public void setOffColor(int color) {
        knob.setOffColor(color);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled or non-clickable buttons return false, leaving the event unconsumed.
        if (isEnabled() && isClickable()) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    downTime = System.currentTimeMillis();
                    lastX = event.getX();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // An accepted drag updates lastX and flips the knob, which also flips the
                    // direction canDragTo requires next.
                    if (!ToggleKnob.isMoving(knob)) {
                        // 현재 움직이고 있지 않을때
                        if (canDragTo(event.getX())) {
                            lastX = event.getX();
                            knob.toggle();
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    if (!ToggleKnob.isMoving(knob)) {
                        // 현재 움직이고 있지 않을때
                        if (canDragTo(event.getX()) || isTap(event.getX())) {
                            knob.toggle();
                        }
                    }
                    break;
                }
            }
            return true;
        }
        return false;
    }
}
