package com.pelmevex.app146337.activity.My.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.PayListEntity;
import com.pelmevex.app146337.base.module.QfModuleAdapter;

import java.util.List;

/**
 * The list of a user's content works: each page's top, head and feed modules are added after the
 * ones already shown, with the load-state footer below them.
 */
public class PersonArticleAdapter extends BaseQfDelegateAdapter {

    public PersonArticleAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    public void addData(PayListEntity.DataEntity data) {
        addData(data.getTop());
        addData(data.getHead());
        addData(data.getFeed());
    }

    @Override
    public void onAddModuleItem(List<QfModuleAdapter> list, ModuleItemEntity item) {
    }
}
