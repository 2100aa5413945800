/*
 * Renders one goods module as a single row: a header configured from the entity's title,
 * description and link, above a horizontal list whose GoodsAdapter receives the entity's items.
 * Each holder builds its nested RecyclerView, layout manager and adapter once in its constructor,
 * and bindData only pushes new header config and item data into them. The nested list uses a view
 * pool supplied by the caller, so item views can be reused across every nested list that shares
 * it.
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
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowGoodsEntity;

import common.base.core.config.module.info.top.ModuleTopConfig;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowGoodsAdapter extends QfModuleAdapter<InfoFlowGoodsEntity, InfoFlowGoodsAdapter.GoodsViewHolder> {

    public Context context;
    public LayoutHelper helper;
    public InfoFlowGoodsEntity entity;
    /**
     * Pool shared with other nested lists and set on each holder's inner RecyclerView.
     */
    public RecyclerView.RecycledViewPool viewPool;

    public LayoutInflater inflater;
    /**
     * Initialised to 0, but the constructor sets it to 1, so the module shows one row unless this
     * public field is changed.
     */
    public int itemCount = 0;

    public InfoFlowGoodsAdapter(Context context, InfoFlowGoodsEntity entity, RecyclerView.RecycledViewPool viewPool) {
        this.context = context;
        this.helper = new LinearLayoutHelper();
        this.itemCount = 1;
        this.entity = entity;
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
    public void bindData(@NonNull GoodsViewHolder goodsViewHolder, int i, int position) {
        //设置标题
        BaseModuleTopView top = goodsViewHolder.topView;
        // A fresh config is built on every bind, so changes to the entity show up when the row is
        // rebound.
        ModuleTopConfig data = new ModuleTopConfig.Builder()
                .setTitle(entity.getTitle())
                .setShowTitle(entity.getShow_title())
                .setDescStatus(entity.getDesc_status())
                .setDescContent(entity.getDesc_content())
                .setDirect(entity.getDirect())
                .build();
        top.setConfig(data);
        // The outer row position travels with the items to the inner adapter.
        goodsViewHolder.goodsAdapter.setData(entity.getItems(),position);
    }

    @Override
    public InfoFlowGoodsEntity getData(){
        return entity;
    }

    public GoodsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Context and pool are passed explicitly because the holder is a static class with no
        // access to the adapter's fields.
        return new GoodsViewHolder(inflater.inflate(R.layout.item_module_recommend_goods, viewGroup, false),context,viewPool);
    }

    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        public BaseModuleTopView topView;
        public RecyclerView recyclerView;
        public GoodsAdapter goodsAdapter;

        public GoodsViewHolder(View itemView, Context mContext, RecyclerView.RecycledViewPool viewPool) {
            super(itemView);
            topView = itemView.findViewById(R.id.top);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            // One inner adapter per holder, reused across binds; only its data changes.
            goodsAdapter = new GoodsAdapter(mContext);
            recyclerView.setRecycledViewPool(viewPool);
            // Horizontal and not reversed, so the first item sits at the start edge.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(goodsAdapter);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 215;
    }
}
