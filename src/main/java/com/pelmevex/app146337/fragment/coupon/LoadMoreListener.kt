/*
 * Requests the next coupon page once scrolling stops with the last item fully visible, advancing
 * the fragment's shared page field unless a load is running, no pages remain or the failed view
 * shows.
 */
package com.pelmevex.app146337.fragment.coupon

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class LoadMoreListener(
    private val layoutManager: LinearLayoutManager,
    private val fragment: AllCouponFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Adding one turns the position into a count: with 10 items, last position 9 gives 10,
        // which matches itemCount.
        val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition() + 1
        if (lastVisibleItem == fragment.bodyAdapter.itemCount && newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (!fragment.loading && fragment.hasMore && !fragment.mLoadingView.isFailedShowing()) {
                fragment.bodyAdapter.setFooterState(1103)
                fragment.page++
                fragment.loadData()
            }
        }
    }
}
