package com.pelmevex.app146337.entity.infoflowmodule;

import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;

/** The module of the cards. */
public class InfoFlowCardEntity extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
