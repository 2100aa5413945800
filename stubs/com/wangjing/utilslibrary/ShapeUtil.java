// Stand-in for the maker's com.wangjing.utilslibrary.ShapeUtil (coloured rounded backgrounds drawn in code).
package com.wangjing.utilslibrary;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeUtil {
    /** Gives view a background of colour with corners of radius pixels. */
    public static void setRoundBackground(View view, int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }
}
