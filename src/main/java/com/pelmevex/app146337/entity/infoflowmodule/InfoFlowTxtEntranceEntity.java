package com.pelmevex.app146337.entity.infoflowmodule;

import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;

/** The module of the text entrances. */
public class InfoFlowTxtEntranceEntity extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
