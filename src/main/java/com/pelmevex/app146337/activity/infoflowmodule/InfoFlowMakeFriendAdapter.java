/*
 * Shows the make-friend module as one row: a header configured from the entity, plus a horizontal
 * list fed by MakeFriendAdapter. The holder is an inner, non-static class, so its constructor
 * reads this adapter's context and view pool directly. That ties each holder to the adapter that
 * created it, and those fields must be set before onCreateViewHolder runs. Binds only reset the
 * header config and the inner adapter's data.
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
import com.pelmevex.app146337.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowMakeFriendEntity;

import common.base.core.config.module.info.top.ModuleTopConfig;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowMakeFriendAdapter extends QfModuleAdapter<InfoFlowMakeFriendEntity,InfoFlowMakeFriendAdapter.MakeFriendViewHolder> {

    public Context context;
    public InfoFlowMakeFriendEntity entity;
    public RecyclerView.RecycledViewPool viewPool;

    public InfoFlowMakeFriendAdapter(Context context, InfoFlowMakeFriendEntity entity, RecyclerView.RecycledViewPool viewPool) {
        this.context = context;
        this.entity = entity;
        this.viewPool = viewPool;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    @NonNull
    public MakeFriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MakeFriendViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_info_flow_new_module_template, parent, false));
    }

    @Override
    public void bindData(@NonNull MakeFriendViewHolder holder, int i, int position) {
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
    public InfoFlowMakeFriendEntity getData() {
        return entity;
    }
    public class MakeFriendViewHolder extends BaseViewHolder {
        /**
         * Field initialisers run after super(view) and before the constructor body, so getView can
         * find these views and the body can already use recyclerView.
         */
        public ClassicModuleTopView topView = getView(R.id.top);
        public RecyclerView recyclerView = getView(R.id.rv_normal);
        public MakeFriendAdapter adapter;

        public MakeFriendViewHolder(View view) {
            super(view);
            //模板推荐 横向滑动
            recyclerView.setRecycledViewPool(viewPool);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // One inner adapter per holder; bindData later replaces only its data.
            adapter = new MakeFriendAdapter(context);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 218;
    }
}
