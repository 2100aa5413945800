/*
 * Insets each grid cell by width on its right and bottom and paints those gaps in one colour.
 */
package com.pelmevex.app146337.wedgit.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Lines of one colour and width between the cells of a grid of spanCount columns. */
public class CustomGridDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int width;
    private final int spanCount;

    public CustomGridDivider(int color, int width, int spanCount) {
        paint.setColor(color);
        this.width = width;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A cell whose position + 1 is a multiple of spanCount is in the last column and gets no
        // right gap; with spanCount 3 that is positions 2, 5 and 8. spanCount must be non-zero, or
        // the modulo throws.
        outRect.set(0, 0, (position + 1) % spanCount == 0 ? 0 : width, width);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The vertical strip runs width past the bottom, so it also fills the corner where two
            // gaps meet.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom() + width, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + width, paint);
        }
    }
}
