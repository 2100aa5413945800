/*
 * Shows the master-recommendation module as one row: a header built from the entity's title,
 * description and link, over a horizontal list fed by MasterRecommendAdapter. The static holder
 * builds the nested RecyclerView once, with the shared view pool, a horizontal LinearLayoutManager
 * and its own adapter. Each bind then only resets the header config and the list data. The row
 * count and layout helper are fixed in the constructor.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowMasterEntity;

import common.base.core.config.module.info.top.ModuleTopConfig;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowMasterAdapter extends QfModuleAdapter<InfoFlowMasterEntity, InfoFlowMasterAdapter.MasterViewHolder> {

    public Context context;
    public LayoutHelper helper;
    public InfoFlowMasterEntity entity;
    public RecyclerView.RecycledViewPool viewPool;

    public LayoutInflater inflater;
    /**
     * Initialised to 0, but the constructor sets it to 1, so the module shows one row unless this
     * public field is changed.
     */
    public int itemCount = 0;


    public InfoFlowMasterAdapter(Context mContext, InfoFlowMasterEntity masterEntity, RecyclerView.RecycledViewPool viewPool) {
        this.context = mContext;
        // One instance is kept, and createLayoutHelper() returns it on every call.
        this.helper = new LinearLayoutHelper();
        this.itemCount = 1;
        this.entity = masterEntity;
        // Pool handed to every holder so nested lists sharing it can reuse item views.
        this.viewPool = viewPool;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return helper;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void bindData(@NonNull MasterViewHolder holder, int i, int position) {
        //设置标题
        BaseModuleTopView top = holder.topView;
        // A fresh config on every bind, so entity changes appear when the row is rebound.
        ModuleTopConfig data = new ModuleTopConfig.Builder()
                .setTitle(entity.getTitle())
                .setShowTitle(entity.getShow_title())
                .setDescStatus(entity.getDesc_status())
                .setDescContent(entity.getDesc_content())
                .setDirect(entity.getDirect())
                .build();
        top.setConfig(data);
        // The outer row position travels with the items to the inner adapter.
        holder.adapter.setData(entity.getItems(),position);
    }

    @Override
    public InfoFlowMasterEntity getData(){
        return entity;
    }

    public MasterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Context and pool are passed explicitly because the static holder cannot reach the
        // adapter's fields.
        return new MasterViewHolder(inflater.inflate(R.layout.item_module_master, viewGroup, false),context,viewPool);
    }

    public static class MasterViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public BaseModuleTopView topView;
        public MasterRecommendAdapter adapter;

        public MasterViewHolder(View itemView,Context mContext,RecyclerView.RecycledViewPool viewPool) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            topView = itemView.findViewById(R.id.top);
            // Created once per holder and reused; binds replace only its data.
            adapter = new MasterRecommendAdapter(mContext);
            recyclerView.setRecycledViewPool(viewPool);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);

        }
    }

    @Override
    public int getItemViewType(int position) {
        return 211;
    }
}
