/*
 * Handles a tap on a close button in the Pai ad carousel. With more than one ad left, it removes
 * the ad at the current position and calls setupPager to rebuild. With the last ad, it stops
 * auto-scroll and removes the module from the lists and from the delegate adapter.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.view.View;

public class PaiAdCloseClickListener implements View.OnClickListener {


    public final PaiAdPagerAdapter pagerAdapter;

    public PaiAdCloseClickListener(PaiAdPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onClick(View v) {
        if (pagerAdapter.paiAdapter.items.size() > 1) {   //还轮播，继续轮播
            // For example, with four ads and currentPosition 2, the third ad is removed and the
            // pager is rebuilt over three.
            pagerAdapter.paiAdapter.items.remove(pagerAdapter.paiAdapter.currentPosition);
            pagerAdapter.paiAdapter.setupPager(pagerAdapter.pager, pagerAdapter.indicator, pagerAdapter.position);
        } else {    //不轮播了
            // Auto-scroll is stopped first. The two lists are only touched when they are not null.
            pagerAdapter.pager.stopAutoScroll();
            if (pagerAdapter.paiAdapter.adapters != null)
                pagerAdapter.paiAdapter.adapters.remove(pagerAdapter.paiAdapter);   //从主 adapter 列表中移除
            if (pagerAdapter.paiAdapter.moduleAdapters != null)
                pagerAdapter.paiAdapter.moduleAdapters.remove(pagerAdapter.paiAdapter);
            pagerAdapter.paiAdapter.delegateAdapter.removeAdapter(pagerAdapter.paiAdapter);
        }
    }
}
