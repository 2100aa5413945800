// Stand-in for the picture editor's view SDK (the editing engine the app carries as editpic.core): one stroke of doodle or mosaic.
package com.pelmevex.app146337.activity.photo.editpic.core;

import android.graphics.Path;

/**
 * One stroke laid over the picture, in picture pixels: a doodle in a pen colour, or a mosaic in a
 * style.
 */
public class DoodleMask {
    public final IMGMode mode;
    public final Path path = new Path();
    public final int color;
    public final MskStyleMode style;
    public final float width;

    public DoodleMask(IMGMode mode, int color, MskStyleMode style, float width) {
        this.mode = mode;
        this.color = color;
        this.style = style;
        this.width = width;
    }

    /** Told whether there is a stroke left to take back. */
    public interface DoodleMaskListener {
        /** Mosaic strokes. */
        void onMaskBackChanged(boolean canCancel);

        /** Doodle strokes. */
        void onCancelChanged(boolean canCancel);
    }
}
