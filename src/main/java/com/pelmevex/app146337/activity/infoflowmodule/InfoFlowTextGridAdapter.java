/*
 * Shows the text grid entity through InfoFlowModuleAdapter as a title bar and one tappable text
 * row per item.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowTextGridEntity;

/** The ranking / text navigation module. */
public class InfoFlowTextGridAdapter extends InfoFlowModuleAdapter<InfoFlowTextGridEntity> {
    public InfoFlowTextGridAdapter(Context context, InfoFlowTextGridEntity entity) {
        super(context, entity);
    }
}
