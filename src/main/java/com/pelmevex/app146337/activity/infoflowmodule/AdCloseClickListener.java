/*
 * Handles a tap on a close button in the main feed's ad carousel. With more than one ad left, it
 * removes the ad on screen from the shared list and rebuilds the pager. With the last ad, it stops
 * auto-scroll and detaches the whole module from the feed.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.view.View;

public class AdCloseClickListener implements View.OnClickListener {


    public final AdPagerAdapter pagerAdapter;

    public AdCloseClickListener(AdPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onClick(View v) {
        // currentPosition holds the item index set by the page-selected listener in setupPager.
        // For example, with three ads and item 1 showing, item 1 is removed and setupPager runs
        // again over the remaining two.
        if (pagerAdapter.mainAdapter.items.size() > 1) {   //还轮播，继续轮播
            pagerAdapter.mainAdapter.items.remove(pagerAdapter.mainAdapter.currentPosition);
            pagerAdapter.mainAdapter.setupPager(pagerAdapter.pager, pagerAdapter.indicator, pagerAdapter.titleView, pagerAdapter.position);
        } else {    //不轮播了
            // Auto-scroll is stopped before the module leaves the feed. The adapters list is only
            // touched when it is not null.
            pagerAdapter.pager.stopAutoScroll();
            if (pagerAdapter.mainAdapter.adapters != null)
                pagerAdapter.mainAdapter.adapters.remove(pagerAdapter.mainAdapter);   //从主 adapter 列表中移除
            if (pagerAdapter.mainAdapter.moduleAdapters != null)
                pagerAdapter.mainAdapter.moduleAdapters.remove(pagerAdapter.mainAdapter);
            pagerAdapter.mainAdapter.delegateAdapter.removeAdapter(pagerAdapter.mainAdapter);
        }
    }
}
