package com.pelmevex.app146337.entity.infoflowmodule;

import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;

/** The module of the picture navigation. */
public class InfoFlowPicNavigationEntity extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
