// Stand-in for the maker's com.qianfanyun.base.module.base.QfModuleAdapter: one module of a module page, a vlayout sub-adapter over data of type T.
package com.qianfanyun.base.module.base;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

public abstract class QfModuleAdapter<T, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {
    /** The form of binding that modules written with the page offset override (offsetTotal: here the position in the module). */
    public void onBindViewHolder(VH holder, int position, int offsetTotal) {
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, position);
    }
}
