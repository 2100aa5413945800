/*
 * Sends the jokes entity to InfoFlowModuleAdapter, so it shows as a title bar plus one text row
 * per item that opens the item's direct.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.entity.infoflowmodule.TextTopicEntiy;

/** The jokes module. */
public class TextTopicAdapter extends InfoFlowModuleAdapter<TextTopicEntiy> {
    public TextTopicAdapter(Context context, TextTopicEntiy entity, RecyclerView.RecycledViewPool viewPool) {
        super(context, entity);
    }
}
