/*
 * Caps the width a RecyclerView measures itself to at the public maxWidth field, which callers set
 * directly; a value of 0 or less passes the parent's spec through unchanged.
 */
package com.pelmevex.app146337.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A list no wider than its maxWidth (px; 0 = no limit). */
public class MaxWidthRecyclerView extends RecyclerView {
    public int maxWidth;

    public MaxWidthRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Example: an EXACTLY 800 spec with maxWidth 600 becomes AT_MOST 600, and an UNSPECIFIED
        // spec becomes AT_MOST maxWidth. Even an exact spec turns into AT_MOST, so the list may
        // come out narrower than the parent asked.
        if (maxWidth > 0) widthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? maxWidth : Math.min(MeasureSpec.getSize(widthSpec), maxWidth), MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }
}
