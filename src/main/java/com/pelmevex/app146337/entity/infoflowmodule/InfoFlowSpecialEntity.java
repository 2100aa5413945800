package com.pelmevex.app146337.entity.infoflowmodule;

import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

/** A special topic: its own modules (items) between its top and its footer. */
public class InfoFlowSpecialEntity extends ModuleItemBaseData<ModuleItemEntity> {
}
