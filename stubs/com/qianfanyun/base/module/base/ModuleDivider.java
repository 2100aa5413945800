// Stand-in for the maker's com.qianfanyun.base.module.base.ModuleDivider: the gap between the modules of a module list.
package com.qianfanyun.base.module.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Leaves a thin gap below every item except the last of the whole list. */
public class ModuleDivider extends RecyclerView.ItemDecoration {
    private final int gap;
    private final List<?> adapters;

    public ModuleDivider(Context context, List<?> adapters) {
        this.gap = (int) (context.getResources().getDisplayMetrics().density * 1);
        this.adapters = adapters;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        boolean last = adapter == null || position == adapter.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : gap);
    }
}
