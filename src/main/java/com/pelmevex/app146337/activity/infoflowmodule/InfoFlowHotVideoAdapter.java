/*
 * Shows the hot-video module as one row: a classic header built from the entity's fields, over a
 * horizontal strip of video cards. Unlike the holder-built lists elsewhere, bindData creates a new
 * layout manager and a new HotVideoItemAdapter each time. It passes itself, the entity's items and
 * the row position, so the cards and their click listener can reach the module's direct link and
 * report the row index.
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
import com.pelmevex.app146337.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app146337.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowHotVideoEntity;

import common.base.core.config.module.info.top.ModuleTopConfig;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.Random;

public class InfoFlowHotVideoAdapter extends QfModuleAdapter<InfoFlowHotVideoEntity,BaseView> {

    public Context context;
    public InfoFlowHotVideoEntity entity;


    public InfoFlowHotVideoAdapter(Context mContext, InfoFlowHotVideoEntity entity) {
        this.context = mContext;
        this.entity = entity;
        new Random();
    }

    /**
     * Static accessor that HotVideoClickListener uses to read the module-level direct link for the
     * last card.
     */
    public static InfoFlowHotVideoEntity getEntity(InfoFlowHotVideoAdapter adapter) {
        return adapter.entity;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        // A new helper is created on each call.
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowHotVideoEntity getData() {
        return entity;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_hot_video, viewGroup, false);
        return new BaseView(view);

    }

    @Override
    public void bindData(@NonNull BaseView baseView, int i, int position) {
        // The cast requires the header in this layout to be a ClassicModuleTopView; any other type
        // throws ClassCastException here.
        ClassicModuleTopView viewById = (ClassicModuleTopView) baseView.getView(R.id.top);
        viewById.setConfig(
                new ModuleTopConfig.Builder()
                        .setTitle(entity.title)
                        .setShowTitle(entity.show_title)
                        .setDescStatus(entity.desc_status)
                        .setDescContent(entity.desc_content)
                        .setDirect(entity.direct)
                        .build());
        RecyclerView recyclerView = baseView.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        // position becomes HotVideoItemAdapter.index, which is later sent with the click
        // statistics.
        HotVideoItemAdapter adapter = new HotVideoItemAdapter(this,R.layout.item_info_flow_hot_video_item,entity.items,position);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Matches the module id the click listener passes when reporting a click.
        return 219;
    }
}
