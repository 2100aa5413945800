/*
 * Hands the popular videos entity to InfoFlowModuleAdapter, which shows its title bar and one
 * tappable text row per item.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowPaiHotEntity;

/** The popular videos ranking module. */
public class InfoFlowPaiHotAdapter extends InfoFlowModuleAdapter<InfoFlowPaiHotEntity> {
    public InfoFlowPaiHotAdapter(Context context, InfoFlowPaiHotEntity entity, RecyclerView.RecycledViewPool viewPool) {
        super(context, entity);
    }
}
