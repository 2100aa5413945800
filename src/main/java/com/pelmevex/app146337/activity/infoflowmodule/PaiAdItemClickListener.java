/*
 * Handles a tap on a Pai carousel image by opening the item's target with its direct value and
 * login flag. It then records and reports the click. The slot id is "8_1" when ForumPlateActivity
 * is the top activity and "5_1" otherwise, matching the exposure slot chosen in setupPager.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.view.View;

import com.pelmevex.app146337.activity.Forum.ForumPlateActivity;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowViewPagerAdEntity;

import com.toolkit.util.ActivityStack;
import com.common.base.util.AdReporter;
import com.common.base.util.AppUtils;

//派接口广告
public class PaiAdItemClickListener implements View.OnClickListener {


    public final PaiAdPagerAdapter pagerAdapter;
    public final InfoFlowViewPagerAdEntity.Item item;

    public PaiAdItemClickListener(PaiAdPagerAdapter pagerAdapter, InfoFlowViewPagerAdEntity.Item item) {
        this.pagerAdapter = pagerAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AppUtils.jumpByDirect(pagerAdapter.paiAdapter.context, item.getDirect(), item.getNeed_login());
        // The slot is chosen at tap time, so the same carousel reports under "8_1" only while
        // ForumPlateActivity is on top.
        String position_id = "5_1";
        if (ActivityStack.getTopActivity() != null && ActivityStack.getTopActivity() instanceof ForumPlateActivity) {     //版块列表的 广告位
            position_id = "8_1";
        }
        // The event record gets the id as a string, while the click report takes the raw id.
        AdReporter.recordEvent(pagerAdapter.paiAdapter.context, 0, position_id, String.valueOf(item.getId()));
        AdReporter.reportClick(item.getId(), position_id, item.getTitle());
    }
}
