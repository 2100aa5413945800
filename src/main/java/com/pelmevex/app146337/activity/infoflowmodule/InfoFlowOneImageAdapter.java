package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowListEntity;

import java.util.List;

/** A list row with one picture; it shows as the row without picture does. */
public class InfoFlowOneImageAdapter extends InfoFlowNoImageAdapter {
    public InfoFlowOneImageAdapter(Context context, InfoFlowListEntity listEntity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> moduleAdapters) {
        super(context, listEntity);
    }
}
