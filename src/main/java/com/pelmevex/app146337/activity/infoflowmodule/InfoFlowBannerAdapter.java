package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowListEntity;

import java.util.List;

/** A list row shown as a banner; it shows as the row without picture does. */
public class InfoFlowBannerAdapter extends InfoFlowNoImageAdapter {
    public InfoFlowBannerAdapter(Context context, InfoFlowListEntity listEntity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> moduleAdapters, Object listener) {
        super(context, listEntity);
    }
}
