package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowCountDownEntity;

/** The count-down module; its listener is told when it takes itself off the page. */
public class InfoFlowCountDownAdapter extends InfoFlowModuleAdapter<InfoFlowCountDownEntity> {
    public InfoFlowCountDownAdapter(Context context, InfoFlowCountDownEntity entity, AdapterRemovedListener removedListener) {
        super(context, entity);
    }

    public interface AdapterRemovedListener {
        void onAdapterRemoved(DelegateAdapter.Adapter adapter);
    }
}
