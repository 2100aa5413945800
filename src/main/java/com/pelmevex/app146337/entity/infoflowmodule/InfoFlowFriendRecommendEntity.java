package com.pelmevex.app146337.entity.infoflowmodule;

import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;

/** The module of the recommended friends. */
public class InfoFlowFriendRecommendEntity extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
