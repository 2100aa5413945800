/*
 * Draws a translucent white diagonal band over the children of a ConstraintLayout and slides it
 * from past the left edge to past the right edge. startLightning runs an animator that moves the
 * shared progress field from 0 to 1 over 1.5 seconds, and each update redraws. The sweep runs
 * once, or endlessly if autoRun was set before the call. dispatchDraw paints the band on top of
 * the children it has just drawn. stopLightning, and detaching from the window, cancel the
 * animator and set progress back to -1, which hides the band.
 */
package com.pelmevex.app146337.wedgit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** A layout with a light band that sweeps across it while the lightning runs. */
public class LightningConstraintLayout extends ConstraintLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * -1 means no band is drawn; any value from 0 up is the fraction of the sweep done.
     */
    private float progress = -1f;
    private boolean autoRun;

    public LightningConstraintLayout(Context context) {
        this(context, null);
    }

    public LightningConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setAutoRun(boolean autoRun) {
        this.autoRun = autoRun;
    }

    public void startLightning() {
        // Cancels any earlier sweep first, so two animators never write progress at the same time.
        stopLightning();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        // autoRun is read only here, so changing it affects only the next call to startLightning.
        animator.setRepeatCount(autoRun ? ValueAnimator.INFINITE : 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopLightning() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = -1f;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (progress >= 0 && getWidth() > 0) {
            float band = getWidth() / 3f;
            // Example: a width of 300 gives a band of 100. Progress 0 puts x at -100, wholly left
            // of the view, and progress 1 puts x at 300, wholly past the right edge, so the band
            // enters and leaves completely.
            float x = -band + (getWidth() + band) * progress;
            // The gradient runs diagonally from (x, 0) to (x + band, height): transparent at both
            // ends and white at 0x66 alpha in the middle. CLAMP stretches the transparent end
            // colours over the rest of the rectangle, so only the band shows.
            paint.setShader(new LinearGradient(x, 0, x + band, getHeight(),
                    new int[]{0x00FFFFFF, 0x66FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopLightning();
    }
}
