package com.pelmevex.app146337.wedgit;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Leaves space below each row of a vertical list; with withTop also above the first row. */
public class LinearSpacesBottomItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean withTop;

    public LinearSpacesBottomItemDecoration(int space, boolean withTop) {
        this.space = space;
        this.withTop = withTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        if (withTop && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
