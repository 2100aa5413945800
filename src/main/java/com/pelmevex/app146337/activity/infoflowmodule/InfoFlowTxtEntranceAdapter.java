/*
 * Shows the text entrances entity through InfoFlowModuleAdapter as a title bar over one tappable
 * text row per item.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowTxtEntranceEntity;

/** The text entrances module. */
public class InfoFlowTxtEntranceAdapter extends InfoFlowModuleAdapter<InfoFlowTxtEntranceEntity> {
    public InfoFlowTxtEntranceAdapter(Context context, InfoFlowTxtEntranceEntity entity) {
        super(context, entity);
    }
}
