/*
 * Lays out tag labels left to right and wraps them onto new lines. setLabels replaces the children
 * with one TextView per tag. onMeasure and onLayout walk the children with the same wrapping rule,
 * so the measured height matches the positions placed. The horizontal and vertical gap is 8dp.
 */
package com.pelmevex.app146337.wedgit.labelLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qianfanyun.base.entity.my.TagsData;

import java.util.List;

/** Tags as small labels that wrap onto new lines, each with its own text colour and background. */
public class LabelLayout extends ViewGroup {
    private final int gap;

    public LabelLayout(Context context) {
        this(context, null);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    /** clickable: whether a label reacts to taps. */
    public void setLabels(List<TagsData> labels, boolean clickable) {
        // Rebuilds from scratch on every call, and labels must not be null. Each label gets the
        // full gap as side padding and half of it above and below.
        removeAllViews();
        int pad = gap / 2;
        for (TagsData label : labels) {
            TextView view = new TextView(getContext());
            view.setText(label.getName());
            view.setPadding(pad * 2, pad, pad * 2, pad);
            // A non-zero text colour is a colour resource id resolved through ContextCompat; zero
            // keeps the default colour, and a zero background leaves the background unset.
            if (label.getTextColor() != 0) view.setTextColor(ContextCompat.getColor(getContext(), label.getTextColor()));
            if (label.getBackground() != 0) view.setBackgroundResource(label.getBackground());
            view.setClickable(clickable);
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View child = getChildAt(i);
            // Width is capped at the content width, so no single label is wider than a line;
            // height is unconstrained.
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The x > 0 test stops a label that is too wide on its own from opening an empty line.
            // Example with maxWidth 300 and gap 16: labels of width 120, 120 and 120 sit at x 0
            // and 136, and the third (272 + 120 > 300) wraps to the next line.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), y + lineHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
