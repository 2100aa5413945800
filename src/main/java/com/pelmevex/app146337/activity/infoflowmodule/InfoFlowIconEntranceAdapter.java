/*
 * Wraps the icon-entrance module as a single row whose content is bound entirely by
 * InfoFlowIconEntranceViewHolder. On every bind, bindData hands the holder the context, the entity
 * and the shared view pool, so the holder decides what to rebuild. The adapter keeps no per-bind
 * state of its own.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.infoflowmodule.viewholder.InfoFlowIconEntranceViewHolder;
import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowIconEntranceEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowIconEntranceAdapter extends QfModuleAdapter<InfoFlowIconEntranceEntity, InfoFlowIconEntranceViewHolder> {

    public Context context;
    public InfoFlowIconEntranceEntity entity;
    public RecyclerView.RecycledViewPool viewPool;

    public InfoFlowIconEntranceAdapter(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool viewPool) {
        this.context = context;
        this.entity = entity;
        this.viewPool = viewPool;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        // A fresh helper on each call, unlike the adapters that keep one instance.
        return new LinearLayoutHelper();
    }

    @Override
    public void bindData(@NonNull InfoFlowIconEntranceViewHolder holder, int i, int position) {
        // The i and position arguments are not forwarded to the holder.
        holder.bind(context, entity, viewPool);
    }

    @Override
    public InfoFlowIconEntranceEntity getData() {
        return entity;
    }

    @Override
    public InfoFlowIconEntranceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent for layout params but not attached, since RecyclerView adds
        // the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_icon_entrance, viewGroup, false);
        return new InfoFlowIconEntranceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return 1;
    }


    @Override
    public int getItemViewType(int position) {
        return 201;
    }
}
