/*
 * Passes only the context and entity up to InfoFlowModuleAdapter, so the cards show as a title bar
 * over one text row per item, each opening its direct.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowCardEntity;

/** The cards module. */
public class InfoFlowCardAdapter extends InfoFlowModuleAdapter<InfoFlowCardEntity> {
    public InfoFlowCardAdapter(Context context, InfoFlowCardEntity entity, RecyclerView.RecycledViewPool viewPool) {
        super(context, entity);
    }
}
