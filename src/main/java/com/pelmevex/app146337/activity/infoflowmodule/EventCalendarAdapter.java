/*
 * Types InfoFlowModuleAdapter to EventCalendarEntiy. The constructor hands the context and entity
 * to it and adds no behavior of its own.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.entity.infoflowmodule.EventCalendarEntiy;

/** The event calendar module. */
public class EventCalendarAdapter extends InfoFlowModuleAdapter<EventCalendarEntiy> {
    public EventCalendarAdapter(Context context, EventCalendarEntiy entity, RecyclerView.RecycledViewPool viewPool) {
        super(context, entity);
    }
}
