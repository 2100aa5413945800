/*
 * Wraps BaseQfDelegateAdapter for the head of a board page, exposing cleanData and setData as
 * names for the base class's clear-and-notify and add calls.
 */
package com.pelmevex.app146337.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app146337.base.module.QfModuleAdapter;

import java.util.List;

/** The head modules of a board page (above its tabs). */
public class ForumPlateHeadDelegateAdapter extends BaseQfDelegateAdapter {

    public ForumPlateHeadDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    /**
     * Adds no module adapter for any item, whatever its type or data.
     */
    @Override
    public void onAddModuleItem(List<QfModuleAdapter> list, ModuleItemEntity item) {

    }

    public void cleanData() {
        cleanDataWithNotify();
    }

    public void setData(List<ModuleItemEntity> head) {
        addData(head);
    }
}
