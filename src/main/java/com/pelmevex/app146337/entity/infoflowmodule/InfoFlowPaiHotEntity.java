package com.pelmevex.app146337.entity.infoflowmodule;

import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;

/** The module of the popular videos ranking. */
public class InfoFlowPaiHotEntity extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
