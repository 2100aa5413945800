/*
 * Typed on ModuleItemBaseData of ItemsBean rather than on InfoFlowPictureMixEntity itself, so it
 * takes any item container of that bean. It renders through InfoFlowModuleAdapter as a title bar
 * plus text rows.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowPictureMixEntity;
import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;

/** The pictures-and-texts module, second form (a grid). */
public class InfoFlowPictureMixGridAdapter extends InfoFlowModuleAdapter<ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean>> {
    public InfoFlowPictureMixGridAdapter(Context context, ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean> entity) {
        super(context, entity);
    }
}
