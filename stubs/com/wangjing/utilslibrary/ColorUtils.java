// Stand-in for the maker's com.wangjing.utilslibrary.ColorUtils.
package com.wangjing.utilslibrary;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

public class ColorUtils {
    public static final ColorUtils INSTANCE = new ColorUtils();

    /** color with its alpha scaled by alpha (0..1). */
    public int getAlphaColor(int color, float alpha) {
        float a = Math.max(0f, Math.min(1f, alpha));
        return (Math.round(android.graphics.Color.alpha(color) * a) << 24) | (color & 0x00FFFFFF);
    }

    public int withAlpha(int color, float alpha) {
        return getAlphaColor(color, alpha);
    }

    /** A server colour ("ff0000", " #FF0000") in the "#rrggbb" form that Color.parseColor reads. */
    public static String formatColor(String color) {
        String c = color == null ? "" : color.trim();
        return c.startsWith("#") ? c : "#" + c;
    }

    /** Draws the view and its children in greyscale. */
    public static void setGrey(View view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
