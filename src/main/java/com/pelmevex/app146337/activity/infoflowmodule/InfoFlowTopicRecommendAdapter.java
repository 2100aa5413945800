/*
 * Hands the recommended topics entity to InfoFlowModuleAdapter, which draws its title bar and one
 * text row per item, each opening the item's direct.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowTopicRecommendEntity;

/** The recommended topics module. */
public class InfoFlowTopicRecommendAdapter extends InfoFlowModuleAdapter<InfoFlowTopicRecommendEntity> {
    public InfoFlowTopicRecommendAdapter(Context context, InfoFlowTopicRecommendEntity entity, RecyclerView.RecycledViewPool viewPool) {
        super(context, entity);
    }
}
