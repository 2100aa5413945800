/*
 * A custom View that draws a pill-shaped switch: a green track with the knob on the right when on,
 * a grey track with the knob on the left when off. A tap goes through performClick, which flips
 * the state, redraws and notifies the listener. toggleOn and toggleOff set the state and redraw
 * without notifying anyone.
 */
package com.pelmevex.app146337.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch as the settings rows lay it out: a tap flips it and tells the listener;
 * toggleOn/toggleOff only show a state (the listener is not told).
 */
public class ToggleButton extends View {
    public interface ToggleChangeListener {
        void onToggleChanged(boolean on);
    }

    private boolean on;
    private ToggleChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Being clickable lets View's own touch handling turn taps into performClick calls.
        setClickable(true);
    }

    public void setOnToggleChanged(ToggleChangeListener listener) {
        this.listener = listener;
    }

    public boolean isToggleOn() {
        return on;
    }

    public void toggleOn() {
        on = true;
        invalidate();
    }

    public void toggleOff() {
        on = false;
        invalidate();
    }

    @Override
    public boolean performClick() {
        // The state flips and the listener hears the new value before super.performClick runs any
        // OnClickListener, so such a listener already sees the flipped isToggleOn.
        on = !on;
        invalidate();
        if (listener != null) {
            listener.onToggleChanged(on);
        }
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is half the height, which rounds the track's ends. The knob's centre sits r in from
        // the left or right edge, and its radius of r - 2 leaves a 2-pixel rim of track colour.
        // Example: a 100x40 view that is on has its knob at (80, 20) with radius 18.
        float h = getHeight(), w = getWidth(), r = h / 2;
        paint.setColor(on ? Color.parseColor("#4CD964") : Color.parseColor("#CCCCCC"));
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(on ? w - r : r, r, r - 2, paint);
    }
}
