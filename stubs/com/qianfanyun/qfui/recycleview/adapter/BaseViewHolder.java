// Stand-in for the maker's com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder: the row holder of its quick adapters (com.qianfanyun.base.BaseView).
package com.qianfanyun.qfui.recycleview.adapter;

import android.view.View;

public class BaseViewHolder extends com.qianfanyun.base.BaseView {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
