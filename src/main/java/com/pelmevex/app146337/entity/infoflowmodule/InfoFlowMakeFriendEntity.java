package com.pelmevex.app146337.entity.infoflowmodule;

import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;

/** The module of the make-friend cards. */
public class InfoFlowMakeFriendEntity extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
