/*
 * Renders the recommended friends entity through InfoFlowModuleAdapter as a title bar and one text
 * row per item, each opening its direct.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowFriendRecommendEntity;

/** The recommended friends module. */
public class InfoFlowFriendRecommendAdapter extends InfoFlowModuleAdapter<InfoFlowFriendRecommendEntity> {
    public InfoFlowFriendRecommendAdapter(Context context, InfoFlowFriendRecommendEntity entity) {
        super(context, entity);
    }
}
