/*
 * Types InfoFlowModuleAdapter to HeadlineBannerEntiy and passes the context and entity straight to
 * it, adding no behavior.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app146337.entity.infoflowmodule.HeadlineBannerEntiy;

/** The headline banner module. */
public class HeadlineAdapter extends InfoFlowModuleAdapter<HeadlineBannerEntiy> {
    public HeadlineAdapter(Context context, HeadlineBannerEntiy entity) {
        super(context, entity);
    }
}
