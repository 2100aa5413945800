package com.pelmevex.app146337.entity.infoflowmodule;

import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;

/** The module of the small picture cards. */
public class InfoFlowSmallPicCardEntity extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
