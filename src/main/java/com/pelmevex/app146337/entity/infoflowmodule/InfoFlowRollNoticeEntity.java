package com.pelmevex.app146337.entity.infoflowmodule;

import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;

/** The module of the rolling notices. */
public class InfoFlowRollNoticeEntity extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
