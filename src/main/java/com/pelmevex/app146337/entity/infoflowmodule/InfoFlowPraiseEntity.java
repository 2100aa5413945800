package com.pelmevex.app146337.entity.infoflowmodule;

import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;

/** The module of the community likes. */
public class InfoFlowPraiseEntity extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
