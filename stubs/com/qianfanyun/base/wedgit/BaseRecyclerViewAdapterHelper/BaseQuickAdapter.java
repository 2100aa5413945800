// Stand-in for the maker's com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper.BaseQuickAdapter: the quick list adapter of one row layout (qfui's BaseQuickAdapter with its BaseViewHolder).
package com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper;

import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import java.util.List;

public abstract class BaseQuickAdapter<T> extends com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter<T, BaseViewHolder> {
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
