// Stand-in for the maker's com.qianfanyun.base.util.DrawableTintUtils (drawables drawn in one colour).
package com.qianfanyun.base.util;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableTintUtils {
    /** A copy of drawable tinted with color (the original is left as it is). */
    public static Drawable tint(Drawable drawable, int color) {
        Drawable tinted = DrawableCompat.wrap(drawable.mutate().getConstantState().newDrawable().mutate());
        DrawableCompat.setTint(tinted, color);
        return tinted;
    }
}
