/*
 * Hands the picture slider entity to InfoFlowModuleAdapter, which draws a title bar over one text
 * row per item, each opening its direct.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowPictureSlipEntity;

/** The picture slider module. */
public class InfoFlowPictureSlipAdapter extends InfoFlowModuleAdapter<InfoFlowPictureSlipEntity> {
    public InfoFlowPictureSlipAdapter(Context context, InfoFlowPictureSlipEntity entity, RecyclerView.RecycledViewPool viewPool) {
        super(context, entity);
    }
}
