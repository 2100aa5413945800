/*
 * Lets a RecyclerView of items be reordered by long-press drag through ItemTouchHelper, with
 * swiping switched off. getMovementFlags and onMove both pin the last adapter position in place
 * whenever the adapter holds fewer than nine items. Every other accepted move goes to the
 * ItemTouchAdapter given to the constructor, which must reorder its own data.
 */
package com.pelmevex.app146337.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ChooseImageTouchCallback extends ItemTouchHelper.Callback {

    private Drawable background = null;
    private int bkcolor = Color.WHITE;
    private ItemTouchAdapter itemTouchAdapter;//处理拖拽接口
    private OnDragListener onDragListener;

    public ChooseImageTouchCallback(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // With fewer than nine items the last position gets no drag or swipe flags, so it can't be
        // picked up; e.g. with 4 items position 3 returns 0, while with 9 items the last one drags
        // like the rest.
        if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {
            return makeMovementFlags(0, 0);
        }
        //允许上下左右的拖动
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {//表格布局
            // Grid items may be dragged in all four directions; any other layout manager allows
            // only vertical drags, and swipe flags are 0 in every branch.
            int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, 0);

        } else {
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, 0);
        }
    }

    @Override//如果不需要左右移动，该方法返回false,否则返回true
    public boolean isItemViewSwipeEnabled() {
        // Swipes never start, so onSwiped is not reached by a user gesture from this helper.
        return false;
    }

    //是否长按,拖动，长按或按住某一项时调用，此处根据实际需求，可能需要点击拖动调用该方法，则需要返回false，再为拖动按钮添加拖动事件，
    //在拖动事件中调用  helper.startDrag(holde)
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }


    //侧滑状态下不做默认绘制
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Only non-swipe states get the default drawing, which moves the dragged view by dX and
        // dY.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Both ends are checked with the same under-nine rule as getMovementFlags, so nothing can
        // be dropped onto the pinned last slot either; e.g. with 5 items, dragging position 1 over
        // position 4 returns false.
        if ((from == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9)) {
            return false;
        }
        if (to == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {
            return false;
        }
        // The adapter must update its data and notify the move, because returning true tells
        // ItemTouchHelper the swap took place.
        itemTouchAdapter.onMove(from, to, viewHolder);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        itemTouchAdapter.onSwiped(position);

    }

    /**
     * Only onMove and onSwiped are called from this class.
     */
    public interface ItemTouchAdapter {
        void onMove(int formPosition, int targetPosition, RecyclerView.ViewHolder viewHolder);

        void onSwiped(int position);

        void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);
    }

    public interface OnDragListener {
        void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);
    }

    public ChooseImageTouchCallback setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }

}
