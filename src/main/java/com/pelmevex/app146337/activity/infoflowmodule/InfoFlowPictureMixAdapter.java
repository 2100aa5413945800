/*
 * Renders the pictures-and-texts entity through InfoFlowModuleAdapter as a title bar plus one
 * tappable text row per item.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowPictureMixEntity;

/** The pictures-and-texts module. */
public class InfoFlowPictureMixAdapter extends InfoFlowModuleAdapter<InfoFlowPictureMixEntity> {
    public InfoFlowPictureMixAdapter(Context context, InfoFlowPictureMixEntity entity) {
        super(context, entity);
    }
}
