package com.raltetix.rs.activity.edit.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The round knob of an RCToggleButton: sits at the start edge when off and at the end edge when
 * on, slides between them, and reports a toggle by the user to its button.
 */
class ToggleKnob extends View {

    private static final long SLIDE_DURATION = 150;

    private final RCToggleButton button;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int onColor = Color.rgb(0x2e, 0x7d, 0x32);
    private int offColor = Color.rgb(0x9e, 0x9e, 0x9e);
    private boolean toggled;
    private boolean moving;

    ToggleKnob(RCToggleButton button, Context context) {
        super(context);
        this.button = button;
    }

    static boolean isToggled(ToggleKnob knob) {
        return knob.toggled;
    }

    static boolean isMoving(ToggleKnob knob) {
        return knob.moving;
    }

    /**
     * Flips the state as the user asked and tells the button.
     */
    void toggle() {
        setToggled(!toggled);
        button.syncKnob(toggled);
    }

    /**
     * Sets the state without telling the button (for data binding).
     */
    void setToggled(boolean toggled) {
        if (this.toggled == toggled && !moving) {
            placeKnob();
            return;
        }
        this.toggled = toggled;
        invalidate();
        if (getWidth() == 0 || button.getWidth() == 0) {
            placeKnob();
            return;
        }
        moving = true;
        animate().translationX(targetX()).setDuration(SLIDE_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        moving = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        moving = false;
                    }
                });
    }

    void setOnColor(int color) {
        onColor = color;
        invalidate();
    }

    void setOffColor(int color) {
        offColor = color;
        invalidate();
    }

    private float targetX() {
        int travel = button.getWidth() - button.getPaddingLeft() - button.getPaddingRight() - getWidth();
        return toggled ? Math.max(travel, 0) : 0;
    }

    private void placeKnob() {
        setTranslationX(targetX());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::placeKnob);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(toggled ? onColor : offColor);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
