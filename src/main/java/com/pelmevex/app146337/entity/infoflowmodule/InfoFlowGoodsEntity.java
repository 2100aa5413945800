package com.pelmevex.app146337.entity.infoflowmodule;

import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;

/** The module of the hot goods. */
public class InfoFlowGoodsEntity extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
