package com.pelmevex.app146337.entity.infoflowmodule;

import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;

/** The module of the icon entrances. */
public class InfoFlowIconEntranceEntity extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
