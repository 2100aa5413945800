/*
 * Types InfoFlowModuleAdapter to AbovePictureEntiy. The constructor hands the context and entity
 * to it and stores nothing of its own.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.entity.infoflowmodule.AbovePictureEntiy;

/** The text-and-picture ranking module. */
public class AbovePictureAdapter extends InfoFlowModuleAdapter<AbovePictureEntiy> {
    public AbovePictureAdapter(Context context, AbovePictureEntiy entity, RecyclerView.RecycledViewPool viewPool) {
        super(context, entity);
    }
}
