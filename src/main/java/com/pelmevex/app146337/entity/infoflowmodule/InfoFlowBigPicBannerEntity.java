package com.pelmevex.app146337.entity.infoflowmodule;

import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;

/** The module of a big picture banner. */
public class InfoFlowBigPicBannerEntity extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
