// Stand-in for the maker's com.qianfanyun.base.base.kt.BaseBindingVH (a list row holder that keeps its row's view binding).
package com.qianfanyun.base.base.kt;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class BaseBindingVH<B extends ViewBinding> extends RecyclerView.ViewHolder {
    private final B binding;

    public BaseBindingVH(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }
}
