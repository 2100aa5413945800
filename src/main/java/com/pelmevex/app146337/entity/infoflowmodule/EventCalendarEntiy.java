package com.pelmevex.app146337.entity.infoflowmodule;

import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;

/** The module of the event calendar. */
public class EventCalendarEntiy extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
