/*
 * Module adapter that shows at most one row: a plain TextView holding the entity's title, present
 * only when show_title is 1. The entity is held from construction and returned by getData.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.pelmevex.app146337.entity.BaiduInfolEntity;

/** The Baidu feed module: its title (show_title 1); the feed's rows come as list rows. */
public class InfoFlowBaiduInfoAdapter extends QfModuleAdapter<BaiduInfolEntity, RecyclerView.ViewHolder> {
    public Context context;
    public BaiduInfolEntity entity;

    public InfoFlowBaiduInfoAdapter(Context context, BaiduInfolEntity entity, RecyclerView.RecycledViewPool viewPool, BaseQfDelegateAdapter delegateAdapter) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public BaiduInfolEntity getData() {
        return entity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder is an anonymous subclass wrapped around a TextView built in code, because
        // RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void bindData(@NonNull RecyclerView.ViewHolder holder, int i, int position) {
        ((TextView) holder.itemView).setText(entity.title);
    }

    @Override
    public int getItemCount() {
        // Any show_title other than 1, such as 0 or 2, gives zero items, so the title row is not
        // shown.
        return entity.show_title == 1 ? 1 : 0;
    }
}
