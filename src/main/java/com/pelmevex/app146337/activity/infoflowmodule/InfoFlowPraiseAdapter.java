/*
 * Shows the community likes entity through InfoFlowModuleAdapter as a title bar and tappable item
 * rows.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowPraiseEntity;

/** The community likes module. */
public class InfoFlowPraiseAdapter extends InfoFlowModuleAdapter<InfoFlowPraiseEntity> {
    public InfoFlowPraiseAdapter(Context context, InfoFlowPraiseEntity entity) {
        super(context, entity);
    }
}
