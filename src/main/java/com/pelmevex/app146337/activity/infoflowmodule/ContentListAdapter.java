/*
 * Types InfoFlowModuleAdapter to ContentListEntiy for the list style. The constructor passes the
 * context and entity upward and keeps no state here.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.entity.infoflowmodule.ContentListEntiy;

/** A content list of style 2 (list). */
public class ContentListAdapter extends InfoFlowModuleAdapter<ContentListEntiy> {
    public ContentListAdapter(Context context, ContentListEntiy entity, RecyclerView.RecycledViewPool viewPool) {
        super(context, entity);
    }
}
