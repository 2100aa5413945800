package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowListEntity;

/** A list row with its picture on the left; it shows as the row without picture does. */
public class LeftPictureAdapter extends InfoFlowNoImageAdapter {
    public LeftPictureAdapter(Context context, InfoFlowListEntity listEntity) {
        super(context, listEntity);
    }
}
