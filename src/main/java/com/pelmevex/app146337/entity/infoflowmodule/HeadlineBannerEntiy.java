package com.pelmevex.app146337.entity.infoflowmodule;

import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;

/** The module of the headline banner. */
public class HeadlineBannerEntiy extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
