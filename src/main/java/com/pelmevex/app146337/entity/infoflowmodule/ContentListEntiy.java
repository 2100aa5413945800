package com.pelmevex.app146337.entity.infoflowmodule;

import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;

/** The module of a content list (style 1 a grid, style 2 a list). */
public class ContentListEntiy extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
