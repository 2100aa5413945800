/*
 * Shows a recommended-sections module as one row. The row has a header, configured from the
 * entity's title, description and direct-link fields, above a horizontal list of the entity's
 * items. Each view holder builds its own nested adapter. That holder's RecyclerView uses a pool
 * passed into the constructor, so its item views can be shared with other lists given the same
 * pool. Each bind rebuilds the header config and hands the item list to the nested adapter.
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
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowSectionRecommendEntity;

import common.base.core.config.module.info.top.ModuleTopConfig;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * 版块推荐
 */
public class InfoFlowSectionRecommendAdapter extends QfModuleAdapter<InfoFlowSectionRecommendEntity, InfoFlowSectionRecommendAdapter.SectionRecommendViewHolder> {
    public Context context;
    /**
     * Supplied by the caller and attached to every nested RecyclerView this adapter creates.
     */
    public RecyclerView.RecycledViewPool recycledPool;
    /**
     * Created once in the constructor and returned by every onCreateLayoutHelper call.
     */
    public LayoutHelper viewHelper;
    public LayoutInflater inflater;

    //数量
    public int itemCount = 0;

    //版式entity
    public InfoFlowSectionRecommendEntity sectionEntity;

    public InfoFlowSectionRecommendAdapter(Context context, InfoFlowSectionRecommendEntity sectionEntity,
                                           RecyclerView.RecycledViewPool recycledPool) {
        this.context = context;
        viewHelper = new LinearLayoutHelper();
        // Overrides the field's initial 0, so the module always reports one row.
        this.itemCount = 1;
        this.sectionEntity = sectionEntity;
        this.recycledPool = recycledPool;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return viewHelper;
    }

    @Override
    public InfoFlowSectionRecommendEntity getInfoFlowEntity() {
        return sectionEntity;
    }

    @Override
    public void bindData(@NonNull SectionRecommendViewHolder holder, int position, int viewType) {
        //top
        BaseModuleTopView topView = holder.topView;
        // Builds a new header config on each bind, so the header always reflects the current
        // entity values.
        ModuleTopConfig.Builder builder = new ModuleTopConfig.Builder();
        builder.setTitle(sectionEntity.getTitle());//标题
        builder.setShowTitle(sectionEntity.getShow_title());
        builder.setDescStatus(sectionEntity.getDesc_status());
        builder.setDescContent(sectionEntity.getDesc_content());
        builder.setDirect(sectionEntity.getDirect());
        // After the header, the nested adapter receives the entity's items together with the view
        // type.
        topView.setConfig(builder.build());

        //线性布局
        holder.sectionAdapter.setData(sectionEntity.getItems(), viewType);

    }

    @NonNull
    @Override
    public SectionRecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SectionRecommendViewHolder(inflater.inflate(R.layout.item_module_recommend_plate, parent, false), context, recycledPool);
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type for this module.
        return 214;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Holds the header view and a horizontal RecyclerView whose adapter lives as long as the
     * holder.
     */
    public static class SectionRecommendViewHolder extends RecyclerView.ViewHolder {

        public BaseModuleTopView topView;
        public RecyclerView recyclerView;
        public SectionRecommendAdapter sectionAdapter;

        public SectionRecommendViewHolder(View view, Context context, RecyclerView.RecycledViewPool recycledPool) {
            super(view);

            topView = (BaseModuleTopView) view.findViewById(R.id.top);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            sectionAdapter = new SectionRecommendAdapter(context);

            // The pool must be set before the adapter so that nested item views come from the
            // shared pool.
            recyclerView.setRecycledViewPool(recycledPool);
            // Horizontal and not reversed, so items scroll left to right.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(sectionAdapter);

        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }
    }
}
