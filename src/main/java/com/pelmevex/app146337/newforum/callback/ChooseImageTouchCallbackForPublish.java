/*
 * Lets a RecyclerView of items be reordered by long-press drag through ItemTouchHelper with
 * swiping off, pinning the last adapter position no matter how many items there are. Grid layouts
 * drag in four directions and other layouts only horizontally. Accepted moves are forwarded to the
 * ItemTouchAdapter passed to the constructor, which must reorder the data.
 */
package com.pelmevex.app146337.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 拖拽图片
 */
public class ChooseImageTouchCallbackForPublish extends ItemTouchHelper.Callback {

    private Drawable background = null;
    private int bkcolor = Color.WHITE;
    private ItemTouchAdapter itemTouchAdapter;//处理拖拽接口
    private OnDragListener onDragListener;

    public ChooseImageTouchCallbackForPublish(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The last position always gets zero flags, so it can never be picked up, whatever the
        // item count.
        if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1) {
            return makeMovementFlags(0, 0);
        }
        //允许上下左右的拖动
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {//表格布局
            int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, 0);

        } else {
            // Outside a grid only horizontal drags are allowed, unlike the vertical-only rule of
            // ChooseImageTouchCallback.
            int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }
    }

    @Override//如果不需要左右移动，该方法返回false,否则返回true
    public boolean isItemViewSwipeEnabled() {
        // Swipe stays off and swipe flags are 0, so onSwiped is not triggered by a gesture here.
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
        // A swipe state draws nothing; every other state uses the default translation by dX and
        // dY.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

        //交换起始结束位置的数据
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Moves from or onto the last slot are refused; e.g. with 3 items, dragging 0 over 2
        // returns false, while dragging 0 over 1 is forwarded.
        if (from == recyclerView.getAdapter().getItemCount() - 1) {
            return false;
        }
        if (to == recyclerView.getAdapter().getItemCount() - 1) {
            return false;
        }
        // The adapter is expected to swap the data and notify the change, since returning true
        // makes ItemTouchHelper treat the move as done.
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
     * This class calls only onMove and onSwiped on it.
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

    public ChooseImageTouchCallbackForPublish setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;

    }
}
