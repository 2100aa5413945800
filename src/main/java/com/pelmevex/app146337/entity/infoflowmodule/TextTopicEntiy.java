package com.pelmevex.app146337.entity.infoflowmodule;

import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;

/** The module of the jokes. */
public class TextTopicEntiy extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
