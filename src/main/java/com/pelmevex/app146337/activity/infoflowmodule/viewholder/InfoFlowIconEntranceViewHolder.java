/*
 * Shows a row of icon entrances as a nested four-column grid. Each bind pushes the entity's items
 * and the row's adapter position into one InfoFlowItemsAdapter, which the holder keeps for as long
 * as it lives.
 */
package com.pelmevex.app146337.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowItemsAdapter;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowIconEntranceEntity;

/** The icon entrances: a grid of the entries, four a row; a tap opens the entry's direct. */
public class InfoFlowIconEntranceViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView recyclerView;

    public InfoFlowIconEntranceViewHolder(View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.recyclerView);
    }

    public void bind(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool viewPool) {
        // The grid is set up only on the first bind. A recycled holder reuses its existing adapter
        // and only has its data replaced, and the pool passed on that first bind stays in use.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setRecycledViewPool(viewPool);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            recyclerView.setAdapter(new InfoFlowItemsAdapter(context));
        }
        ((InfoFlowItemsAdapter) recyclerView.getAdapter()).setData(entity.getItems(), getAdapterPosition());
    }
}
