/*
 * A one-row module whose row holds a nested vertical RecyclerView. Each bind hands ext.base_info
 * to that row's DatingHomeBaseInfoAdapter. The nested list and its adapter are built once per
 * holder, so a rebind only swaps the data. The header and pool arguments are taken by the
 * constructor; only context and ext are kept.
 */
package com.pelmevex.app146337.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app146337.entity.home.ExtItemEntity;
import com.pelmevex.app146337.base.module.QfModuleAdapter;

/** The dating home's info section (after the top modules): the lines of the user's base info. */
public class DatingHomeInfoAdapter extends QfModuleAdapter<ExtItemEntity, DatingHomeInfoAdapter.InfoHolder> {
    private final Context mContext;
    private final ExtItemEntity ext;

    public DatingHomeInfoAdapter(Context context, ExtItemEntity ext, DatingHomeHeaderEntity header, RecyclerView.RecycledViewPool pool) {
        this.mContext = context;
        this.ext = ext;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /** Its own row type (not the footer's 0), so a row made for another module is never handed to it. */
    @Override
    public int getItemViewType(int position) {
        return 49;
    }

    @NonNull
    @Override
    public InfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InfoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dating_home_info, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull InfoHolder holder, int position) {
        // Runs on every bind of the single row, so a recycled holder shows this module's base_info
        // rather than the data it held before.
        holder.adapter.setData(ext.base_info);
    }

    @Override
    public int getItemCount() {
        // One row, the nested list; how many lines appear depends on base_info, not on this count.
        return 1;
    }

    static class InfoHolder extends RecyclerView.ViewHolder {
        final DatingHomeBaseInfoAdapter adapter;

        InfoHolder(View itemView, Context context) {
            super(itemView);
            RecyclerView list = itemView.findViewById(R.id.rv_base_info);
            list.setLayoutManager(new LinearLayoutManager(context));
            // Starts with null data; onBindViewHolder gives it the real list.
            adapter = new DatingHomeBaseInfoAdapter(context, null);
            list.setAdapter(adapter);
        }
    }
}
