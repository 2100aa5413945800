/*
 * ItemTouchHelper asks getMovementFlags whether a row may move and calls onMove as the row passes
 * over another. This callback allows vertical drags of item rows only. It turns each move into a
 * swap in the items list plus notifyItemMoved on the adapter. No swipe direction is enabled, so
 * onSwiped never has work to do.
 */
package com.pelmevex.app146337.newforum.callback;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.newforum.adapter.ForumPublishAdapter;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import java.util.Collections;
import java.util.List;

/**
 * Long-press drag of the older editor's items: a dragged item swaps places with the one it is moved
 * onto, in the post's own list. The header does not move.
 */
public class PostItemTouchCallback extends ItemTouchHelper.Callback {
    private final ForumPublishAdapter adapter;
    private final List<ForumItemEntity> items;

    public PostItemTouchCallback(ForumPublishAdapter adapter, List<ForumItemEntity> items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The header row gets no flags, so it can't be picked up.
        if (viewHolder.getAdapterPosition() < adapter.getHeaderCount()) return 0;
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int header = adapter.getHeaderCount();
        int a = from.getAdapterPosition() - header;
        int b = to.getAdapterPosition() - header;
        // A move onto the header is refused: with a header, a target at row 0 gives b = -1.
        if (a < 0 || b < 0) return false;
        Collections.swap(items, a, b);
        // Converted back to adapter rows: with a header, items 0 and 1 are rows 1 and 2.
        adapter.notifyItemMoved(a + header, b + header);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
