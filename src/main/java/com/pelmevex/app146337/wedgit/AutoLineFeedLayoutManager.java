/*
 * Lays out every adapter item on each pass, in rows that wrap at the padded width; it has no
 * scrolling or view recycling beyond the scrap pass. Auto-measure is enabled, so a RecyclerView
 * with wrap_content height takes the total height of the rows.
 */
package com.pelmevex.app146337.wedgit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Lays items out left to right and starts a new line when the next one does not fit. */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping the attached views first lets getViewForPosition reuse them, so a relayout
        // does not stack duplicate children.
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            // The x > 0 test keeps an item wider than the row on a line of its own instead of
            // wrapping forever. Example: with width 300 and items 120, 120 and 100 wide, the third
            // would end at 340, so it starts the next line at the height of the taller of the
            // first two.
            if (x > 0 && x + w > width) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
