// Stand-in for recyclerview-swipe 1.0.x (com.yanzhenjie:recyclerview-swipe; the served AARs are built on the support library, not androidx): SwipeMenuRecyclerView, a RecyclerView whose rows show their right menu when swiped left.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The adapter is wrapped: each row stands in a horizontal strip with the row's right-menu buttons
 * after it, hidden until the row is swiped left (or openRightMenu is called); a swipe right or a
 * Closeable closes it. A tapped button goes to the SwipeMenuItemClickListener.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;
    private Adapter originAdapter;
    private float downX;
    private float downY;
    private View touchedRow;
    private final int touchSlop;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setAdapter(@Nullable Adapter adapter) {
        originAdapter = adapter;
        super.setAdapter(adapter == null ? null : new Wrapper(adapter));
    }

    public Adapter getOriginAdapter() {
        return originAdapter;
    }

    /** Opens the right menu of the row at adapterPosition, if it has one and is laid out. */
    public void smoothOpenRightMenu(int adapterPosition) {
        ViewHolder holder = findViewHolderForAdapterPosition(adapterPosition);
        // The menu appears at once by becoming visible; the library slides it open with a scroll
        // animation.
        if (holder != null) setMenuShown(holder.itemView, true);
    }

    public void smoothCloseMenu() {
        for (int i = 0; i < getChildCount(); i++) setMenuShown(getChildAt(i), false);
    }

    private static void setMenuShown(View row, boolean shown) {
        if (row instanceof LinearLayout && ((LinearLayout) row).getChildCount() == 2) {
            View menu = ((LinearLayout) row).getChildAt(1);
            if (((LinearLayout) menu).getChildCount() > 0) menu.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            touchedRow = findChildViewUnder(e.getX(), e.getY());
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && touchedRow != null) {
            float dx = e.getX() - downX;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                if (dx < 0) smoothCloseMenu();
                // A swipe right here only hides the right menu and never opens a left one, unlike
                // the library.
                setMenuShown(touchedRow, dx < 0);
                touchedRow = null;
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    private class Wrapper extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> inner;

        Wrapper(Adapter<ViewHolder> inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder innerHolder = inner.onCreateViewHolder(parent, viewType);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(innerHolder.itemView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            LinearLayout menu = new LinearLayout(parent.getContext());
            menu.setOrientation(LinearLayout.HORIZONTAL);
            menu.setVisibility(GONE);
            row.addView(menu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RowHolder(row, innerHolder);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final RowHolder rowHolder = (RowHolder) holder;
            inner.onBindViewHolder(rowHolder.inner, position);
            LinearLayout menu = (LinearLayout) ((LinearLayout) holder.itemView).getChildAt(1);
            menu.removeAllViews();
            menu.setVisibility(GONE);
            if (menuCreator == null) return;
            SwipeMenu left = new SwipeMenu();
            SwipeMenu right = new SwipeMenu();
            // This stub passes the adapter position as the third argument of onCreateMenu, whereas
            // the library passes the row's view type, so a creator that branches on viewType sees
            // positions here.
            menuCreator.onCreateMenu(left, right, position);
            // Only the right menu is turned into buttons; whatever the creator puts in the left
            // menu is dropped, whereas the library shows a left menu when a row is swiped right.
            List<SwipeMenuItem> items = right.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                final int menuPosition = i;
                SwipeMenuItem item = items.get(i);
                TextView button = new TextView(menu.getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.getText());
                button.setTextColor(item.getTextColor());
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSize());
                if (item.getBackground() != null) button.setBackground(item.getBackground());
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuItemClickListener != null) {
                            menuItemClickListener.onItemClick(new Closeable() {
                                @Override
                                public void smoothCloseMenu() {
                                    setMenuShown(rowHolder.itemView, false);
                                }
                            }, rowHolder.getAdapterPosition(), menuPosition, RIGHT_DIRECTION);
                        }
                    }
                });
                menu.addView(button, new LinearLayout.LayoutParams(item.getWidth(), item.getHeight()));
            }
        }
    }

    private static class RowHolder extends ViewHolder {
        final ViewHolder inner;

        RowHolder(View row, ViewHolder inner) {
            super(row);
            this.inner = inner;
        }
    }
}
