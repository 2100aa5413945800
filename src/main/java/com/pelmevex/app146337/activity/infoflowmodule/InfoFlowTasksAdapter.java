/*
 * Shows the tasks entity through InfoFlowModuleAdapter as a title bar and one tappable text row
 * per item.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowTasksEntity;

/** The tasks module. */
public class InfoFlowTasksAdapter extends InfoFlowModuleAdapter<InfoFlowTasksEntity> {
    public InfoFlowTasksAdapter(Context context, InfoFlowTasksEntity entity) {
        super(context, entity);
    }
}
