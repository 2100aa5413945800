/*
 * Handles a tap on one card of the hot-video strip: it finds the card's place in the adapter's
 * item list, opens the module-level link for the last card and the card's own link for any other,
 * then reports the click with the module row index and the card's sid.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.view.View;

import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowHotVideoEntity;

import common.base.core.util.JumpUtil;
import stat.StatisticsUtil;
import common.base.core.widget.listener.SingleClickListener;

public class HotVideoClickListener extends SingleClickListener {

    private final HotVideoItemAdapter itemAdapter;
    private final InfoFlowHotVideoEntity.ItemsBean bean;

    public HotVideoClickListener(HotVideoItemAdapter itemAdapter, InfoFlowHotVideoEntity.ItemsBean bean) {
        this.itemAdapter = itemAdapter;
        this.bean = bean;
    }

    @Override
    public void onSingleClick(View view) {
        // The position is looked up at click time, so it reflects the list as it is then; with 5
        // items only index 4 takes the first branch.
        int indexOf = itemAdapter.getItemList().indexOf(bean);
        int aSize = itemAdapter.getItemList().size() - 1;
        if (indexOf == aSize) {
            //点击更多
            JumpUtil.jump(itemAdapter.getAdapterContext(), InfoFlowHotVideoAdapter.getEntity(itemAdapter.adapter).direct, 0);
        } else {
            //点击视频
            JumpUtil.jump(itemAdapter.getAdapterContext(), bean.direct, 0);
        }
        StatisticsUtil.reportModuleClick(219, 0, itemAdapter.index, bean.sid);
    }
}
