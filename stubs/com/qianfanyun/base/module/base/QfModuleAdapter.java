// Stand-in for the maker's com.qianfanyun.base.module.base.QfModuleAdapter: one module of a module page, a vlayout sub-adapter over data of type T.
package com.qianfanyun.base.module.base;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

public abstract class QfModuleAdapter<T, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {
}
