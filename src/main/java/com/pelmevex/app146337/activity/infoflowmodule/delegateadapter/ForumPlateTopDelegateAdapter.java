package com.pelmevex.app146337.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The top modules of a board page, one sub-adapter per module. The module adapters belong to the
 * info-flow area; until one is registered for a module type, that module shows nothing.
 */
public class ForumPlateTopDelegateAdapter extends DelegateAdapter {
    public final Context context;
    public final RecyclerView.RecycledViewPool pool;
    public final List<ModuleItemEntity> modules = new ArrayList<>();
    private final List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

    public ForumPlateTopDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(layoutManager);
        this.context = context;
        this.pool = pool;
    }

    public List<DelegateAdapter.Adapter> getAdapters() {
        return adapters;
    }

    public void cleanData() {
        modules.clear();
        adapters.clear();
        setAdapters(adapters);
    }

    public void addData(List<ModuleItemEntity> entities) {
        if (entities != null) modules.addAll(entities);
        setAdapters(adapters);
    }
}
