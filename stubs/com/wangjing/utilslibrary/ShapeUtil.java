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

    /** As setRoundBackground, with a border of strokeColor strokeWidth pixels wide. */
    public static void setRoundStrokeBackground(View view, int color, int radius, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
    }
}
