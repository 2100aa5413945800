/*
 * Recomputes the image matrix whenever the view's frame is set or its alignment changes. The
 * drawable is scaled so that its intrinsic width fills the padded width, then shifted vertically
 * according to alignType. This only happens under ScaleType.MATRIX; with any other scale type the
 * view acts as a plain image view.
 */
package com.pelmevex.app146337.wedgit;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that, with the MATRIX scale type, scales its picture to its width and lines it up
 * with its top, centre or bottom edge.
 */
public class AlignedImageView extends AppCompatImageView {
    public enum AlignType {
        TOP, CENTER, BOTTOM
    }

    private AlignType alignType = AlignType.TOP;

    public AlignedImageView(Context context) {
        super(context);
    }

    public AlignedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlignType(AlignType alignType) {
        this.alignType = alignType;
        applyMatrix();
    }

    public AlignType getAlignType() {
        return alignType;
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Calling this after super.setFrame means getWidth and getHeight already hold the new
        // size.
        applyMatrix();
        return changed;
    }

    private void applyMatrix() {
        Drawable d = getDrawable();
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The intrinsic-width check prevents a division by zero and skips drawables that report no
        // intrinsic size, such as plain colours, which report -1.
        if (getScaleType() != ScaleType.MATRIX || d == null || w <= 0 || d.getIntrinsicWidth() <= 0) return;
        float scale = (float) w / d.getIntrinsicWidth();
        float dy = 0;
        float scaledHeight = d.getIntrinsicHeight() * scale;
        // Example: a 100×200 picture in a 300×400 area gets scale 3 and a scaled height of 600.
        // BOTTOM gives dy = -200, CENTER gives -100 and TOP gives 0, so the excess is cut off at
        // the other edge or edges.
        if (alignType == AlignType.BOTTOM) dy = h - scaledHeight;
        else if (alignType == AlignType.CENTER) dy = (h - scaledHeight) / 2f;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(0, dy);
        setImageMatrix(matrix);
    }
}
