package com.pelmevex.app146337.entity.infoflowmodule;

import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;

/** The module of the picture slider. */
public class InfoFlowPictureSlipEntity extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
