// Stand-in for recyclerview-swipe 1.0.x (com.yanzhenjie:recyclerview-swipe; the served AARs are built on the support library, not androidx): SwipeMenuItem, one button of a swipe menu.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {
    private final Context context;
    private Drawable background;
    private String text;
    private int textColor = Color.BLACK;
    private int textSize = 16;
    private int width = -2;
    private int height = -2;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackgroundDrawable(Drawable drawable) {
        this.background = drawable;
        return this;
    }

    public Drawable getBackground() { return background; }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public String getText() { return text; }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public int getTextColor() { return textColor; }

    /** In sp. */
    public SwipeMenuItem setTextSize(int size) {
        this.textSize = size;
        return this;
    }

    public int getTextSize() { return textSize; }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getWidth() { return width; }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getHeight() { return height; }
}
