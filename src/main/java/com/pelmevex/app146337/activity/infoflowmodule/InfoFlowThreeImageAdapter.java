package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowListEntity;

/** A list row with three pictures; it shows as the row without picture does. */
public class InfoFlowThreeImageAdapter extends InfoFlowNoImageAdapter {
    public InfoFlowThreeImageAdapter(Context context, InfoFlowListEntity listEntity) {
        super(context, listEntity);
    }
}
