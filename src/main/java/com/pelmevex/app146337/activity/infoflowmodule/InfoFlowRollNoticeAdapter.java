/*
 * Shows the rolling notices entity through InfoFlowModuleAdapter as a title bar and one tappable
 * text row per item.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowRollNoticeEntity;

/** The rolling notices module. */
public class InfoFlowRollNoticeAdapter extends InfoFlowModuleAdapter<InfoFlowRollNoticeEntity> {
    public InfoFlowRollNoticeAdapter(Context context, InfoFlowRollNoticeEntity entity) {
        super(context, entity);
    }
}
