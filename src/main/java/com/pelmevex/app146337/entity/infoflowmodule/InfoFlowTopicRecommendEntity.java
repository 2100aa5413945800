package com.pelmevex.app146337.entity.infoflowmodule;

import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;

/** The module of the recommended topics. */
public class InfoFlowTopicRecommendEntity extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
