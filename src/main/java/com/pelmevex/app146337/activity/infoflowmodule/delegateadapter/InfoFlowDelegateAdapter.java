package com.pelmevex.app146337.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * An info-flow list: each page's top, head and feed modules are added after the ones already shown,
 * with the load-state footer below them.
 */
public class InfoFlowDelegateAdapter extends BaseQfDelegateAdapter {

    public InfoFlowDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    public void addData(ModuleDataEntity.DataEntity data) {
        addData(data.getTop());
        addData(data.getHead());
        addData(data.getFeed());
    }

    /** More pages may follow: the last page answered had modules (footer 1104). */
    public boolean canLoadMore() {
        return getFooterState() == 1104;
    }

    @Override
    public void onAddModuleItem(List<QfModuleAdapter> list, ModuleItemEntity item) {
    }
}
