/*
 * Shows a small-picture card module: a header above a two-column grid of cards. The view holder is
 * an inner class, so while it is built it reads the outer adapter's context and recycled pool.
 * That is why the pool must be set in the constructor before any holder is created. Each holder
 * creates its grid adapter once, and every bind refills it with the entity's items, style and view
 * type.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowSmallPicCardEntity;
import com.pelmevex.app146337.wedgit.divider.CustomGridDivider;

import common.base.core.config.module.info.top.ModuleTopConfig;
import common.app.core.util.CommonUtils;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowSmallPicCardAdapter extends QfModuleAdapter<InfoFlowSmallPicCardEntity, InfoFlowSmallPicCardAdapter.SmallPicCardViewHolder> {

    public InfoFlowSmallPicCardEntity entity;
    public Context context;
    /**
     * Shared pool attached to each holder's grid; it is read when a holder is built, not when it
     * is bound.
     */
    public RecyclerView.RecycledViewPool recycledPool;

    public InfoFlowSmallPicCardAdapter(Context context, InfoFlowSmallPicCardEntity entity, RecyclerView.RecycledViewPool recycledPool){
        this.context = context;
        this.entity = entity;
        this.recycledPool = recycledPool;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public SmallPicCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SmallPicCardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_new_module_template, parent, false));
    }

    @Override
    public void bindData(@NonNull SmallPicCardViewHolder holder, int position, int viewType) {
        //top
        ClassicModuleTopView topView = holder.topView;
        ModuleTopConfig.Builder builder = new ModuleTopConfig.Builder();
        builder.setTitle(entity.getTitle());//标题
        builder.setShowTitle(entity.getShow_title());
        builder.setDescStatus(entity.getDesc_status());
        builder.setDescContent(entity.getDesc_content());
        // The header's link comes from the entity's description direct field.
        builder.setDirect(entity.getDesc_direct());
        topView.setConfig(builder.build());
        //recyclerView
        holder.cardAdapter.setData(entity.getItems(), entity.getStyle(), viewType);
    }

    @Override
    public InfoFlowSmallPicCardEntity getInfoFlowEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type for this module.
        return 2042;
    }

    /**
     * Not static, because initViews reads the adapter's context and recycledPool fields.
     */
    public class SmallPicCardViewHolder extends BaseViewHolder{
        public ClassicModuleTopView topView;
        public RecyclerView recyclerView;
        public SmallPicCardAdapter cardAdapter;

        public SmallPicCardViewHolder(@NonNull View itemView) {
            super(itemView);
            topView = getView(R.id.top);
            recyclerView = getView(R.id.rv_normal);
            // Must run after topView and recyclerView are assigned, because it configures
            // recyclerView.
            initViews();
        }

        public final void initViews() {
            recyclerView.setBackgroundResource(R.drawable.shaow_corner_6);
            recyclerView.setRecycledViewPool(recycledPool);
            // Adds a light-grey divider between grid cells.
            recyclerView.addItemDecoration(new CustomGridDivider(Color.parseColor("#E5E5E5"), 1, 2));
            // Two columns per row.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            recyclerView.setLayoutManager(layoutManager);
            cardAdapter = new SmallPicCardAdapter(context);
            recyclerView.setAdapter(cardAdapter);

            // Assumes the parent layout gives the grid margin-capable layout params. Margins of 8,
            // 12, 8 and 15 dp for left, top, right and bottom are converted to pixels by dip2px.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            params.setMargins(CommonUtils.dip2px(context, 8f),
                    CommonUtils.dip2px(context, 12f),
                    CommonUtils.dip2px(context, 8f),
                    CommonUtils.dip2px(context, 15f));
            // Sets the params back so the new margins take effect on layout.
            recyclerView.setLayoutParams(params);
        }
    }


}
