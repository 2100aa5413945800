/*
 * Types InfoFlowModuleAdapter to ContentListEntiy for the grid style. The constructor passes the
 * context and entity upward and keeps no state here.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.entity.infoflowmodule.ContentListEntiy;

/** A content list of style 1 (grid). */
public class ContentGridAdapter extends InfoFlowModuleAdapter<ContentListEntiy> {
    public ContentGridAdapter(Context context, ContentListEntiy entity, RecyclerView.RecycledViewPool viewPool) {
        super(context, entity);
    }
}
