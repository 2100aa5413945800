package com.pelmevex.app146337.entity.infoflowmodule;

import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;

/** The module of the ranking text grid. */
public class InfoFlowTextGridEntity extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
