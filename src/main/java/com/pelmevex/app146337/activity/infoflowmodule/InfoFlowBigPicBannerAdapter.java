/*
 * Hands its entity straight to InfoFlowModuleAdapter, so the big picture banner shows as that
 * class's title bar and one tappable text row per item.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowBigPicBannerEntity;

/** The big picture banner module. */
public class InfoFlowBigPicBannerAdapter extends InfoFlowModuleAdapter<InfoFlowBigPicBannerEntity> {
    public InfoFlowBigPicBannerAdapter(Context context, InfoFlowBigPicBannerEntity entity) {
        super(context, entity);
    }
}
