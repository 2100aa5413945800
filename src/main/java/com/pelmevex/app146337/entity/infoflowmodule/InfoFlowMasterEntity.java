package com.pelmevex.app146337.entity.infoflowmodule;

import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;

/** The module of the masters. */
public class InfoFlowMasterEntity extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
