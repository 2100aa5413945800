/*
 * Draws an image inside text, keeping its drawable behind a weak reference so repeated draws reuse
 * it until it is collected. It also supports a centered alignment: draw gets the cached drawable,
 * shifts the canvas to the span's position, draws, then restores the canvas.
 */
package com.pelmevex.app146337.wedgit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CachedDrawableImageSpan extends ImageSpan {

    public static final int ALIGN_CENTER = 2;
    public static final int ALIGN_TOP = 3;
    public WeakReference<Drawable> cachedDrawableRef;

    public CachedDrawableImageSpan(Drawable b) {
        super(b);
    }

    public CachedDrawableImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public final Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = cachedDrawableRef;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        // On first use, or after the garbage collector has cleared the reference, getDrawable is
        // called again and a new weak reference is stored.
        if (d == null) {
            d = getDrawable();
            cachedDrawableRef = new WeakReference<Drawable>(d);
        }

        return d;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {

        Drawable b = getCachedDrawable();
        canvas.save();

        // Starts by putting the drawable's bottom on the line bottom. Baseline alignment lifts it
        // by the font descent, and ALIGN_CENTER adds the ascent, which is negative, so the
        // drawable moves up by that amount.
        int transY = bottom - b.getBounds().bottom;

        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        } else if (mVerticalAlignment == ALIGN_CENTER) {
            transY += paint.getFontMetricsInt().ascent;
        }

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();

    }

}
