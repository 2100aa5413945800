/*
 * Handles a tap on a main-carousel image by opening the item's target with its direct value and
 * login flag. It then records and reports the click under ad slot "4_1" with the item's id and
 * title.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.view.View;

import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowViewPagerAdEntity;

import com.common.base.util.AdReporter;
import com.common.base.util.AppUtils;

//点击广告
public class AdItemClickListener implements View.OnClickListener {


    public final AdPagerAdapter pagerAdapter;
    public final InfoFlowViewPagerAdEntity.Item item;

    public AdItemClickListener(AdPagerAdapter pagerAdapter, InfoFlowViewPagerAdEntity.Item item) {
        this.pagerAdapter = pagerAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        //正常点击逻辑
        AppUtils.jumpByDirect(pagerAdapter.mainAdapter.context, item.getDirect(), item.getNeed_login());
        // The event record takes the id as a string, while the click report below takes the raw
        // id.
        AdReporter.recordEvent(pagerAdapter.mainAdapter.context, 0, "4_1", String.valueOf(item.getId()));
        AdReporter.reportClick(item.getId(), "4_1", item.getTitle());
    }
}
