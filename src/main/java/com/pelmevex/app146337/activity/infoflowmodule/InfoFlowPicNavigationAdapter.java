/*
 * Hands the picture navigation entity to InfoFlowModuleAdapter, which draws a title bar over one
 * text row per item, each opening its direct.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowPicNavigationEntity;

/** The picture navigation module. */
public class InfoFlowPicNavigationAdapter extends InfoFlowModuleAdapter<InfoFlowPicNavigationEntity> {
    public InfoFlowPicNavigationAdapter(Context context, InfoFlowPicNavigationEntity entity, RecyclerView.RecycledViewPool viewPool) {
        super(context, entity);
    }
}
