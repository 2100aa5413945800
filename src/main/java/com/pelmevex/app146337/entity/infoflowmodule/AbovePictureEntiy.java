package com.pelmevex.app146337.entity.infoflowmodule;

import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;

/** The module of a list of pictures with their titles above. */
public class AbovePictureEntiy extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
