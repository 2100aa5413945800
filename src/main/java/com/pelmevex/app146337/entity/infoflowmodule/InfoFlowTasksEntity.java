package com.pelmevex.app146337.entity.infoflowmodule;

import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;

/** The module of the tasks. */
public class InfoFlowTasksEntity extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
