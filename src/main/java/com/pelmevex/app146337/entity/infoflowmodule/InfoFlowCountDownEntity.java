package com.pelmevex.app146337.entity.infoflowmodule;

import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;

/** The module of a count-down. */
public class InfoFlowCountDownEntity extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
