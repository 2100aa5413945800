// Stand-in for the maker's com.qianfanyun.base.module.ForumPlateTopAdapterCreator: the board page asks the app, through it, for the adapter of its top modules.
package com.qianfanyun.base.module;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

import delegate.DelegateAdapterWrapper;

public class ForumPlateTopAdapterCreator {
    public static final ForumPlateTopAdapterCreator INSTANCE = new ForumPlateTopAdapterCreator();
    private ForumPlateTopDelegate delegate;

    public interface ForumPlateTopDelegate {
        void cleanData(RecyclerView.Adapter<?> adapter);

        void addData(RecyclerView.Adapter<?> adapter, List<ModuleItemEntity> entity);

        DelegateAdapterWrapper createAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager);
    }

    public void setDelegate(ForumPlateTopDelegate delegate) {
        this.delegate = delegate;
    }

    public ForumPlateTopDelegate getDelegate() {
        return delegate;
    }
}
