package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowSpecialEntity;

/** The top of a special topic: its title bar; its modules follow it. */
public class InfoFlowSpecialTopAdapter extends InfoFlowModuleAdapter<InfoFlowSpecialEntity> {
    public InfoFlowSpecialTopAdapter(Context context, InfoFlowSpecialEntity entity) {
        super(context, entity);
    }
}
