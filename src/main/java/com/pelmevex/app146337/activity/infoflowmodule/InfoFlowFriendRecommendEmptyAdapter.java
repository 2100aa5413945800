/*
 * Supplies a module that takes up no rows, so it can hold a place in the module list without
 * drawing anything.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.base.module.QfModuleAdapter;

/** The marker placed once before the first friend recommendation: it shows no row. */
public class InfoFlowFriendRecommendEmptyAdapter extends QfModuleAdapter<Object, RecyclerView.ViewHolder> {
    public Context context;

    public InfoFlowFriendRecommendEmptyAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(context)) {
        };
    }

    @Override
    public int getItemCount() {
        // With zero items the list never asks this adapter to bind, so the blank View from
        // onCreateViewHolder only stands in as a holder.
        return 0;
    }
}
