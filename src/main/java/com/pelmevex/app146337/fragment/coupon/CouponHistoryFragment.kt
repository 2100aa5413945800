/*
 * Lists the user's coupons of one status from CouponApi, page by page, in a RecyclerView with a
 * footer state. initViews sets up the list and adapter, adds a scroll listener that loads more at
 * the bottom, and starts the first load. loadData requests the current page, replaces the rows on
 * page 1 or appends later pages, and advances page only after a non-empty result. The loading and
 * hasMore flags keep the scroll listener from sending a second request at once or asking past the
 * end.
 */
package com.pelmevex.app146337.fragment.coupon

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.CouponApi
import callback.HttpCallback
import com.pelmevex.app146337.R
import com.pelmevex.app146337.fragment.adapter.CouponListAdapter
import com.qianfanyun.base.BaseFragment
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.CouponBean
import network.ApiClient
import retrofit2.Call

/**
 * One tab of the coupon history: the user's coupons of one status (2 used, 4 expired, 3 deleted),
 * a page at a time.
 */
class CouponHistoryFragment(private val status: Int) : BaseFragment() {

    /**
     * Without an argument the status is 2; the status lives only in this constructor, not in the
     * fragment's arguments.
     */
    constructor() : this(2)

    lateinit var adapter: CouponListAdapter
    var page = 1
    var loading = false
    var hasMore = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_coupon_history
    }

    override fun initViews() {
        val list = viewRoot.findViewById<RecyclerView>(R.id.rv_coupon)!!
        list.layoutManager = LinearLayoutManager(mContext)
        adapter = CouponListAdapter(mContext, {}, { loadData() })
        list.adapter = adapter
        // the next page once the list stops at its last row, as the coupon list's LoadMoreListener asks for it
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Adding 1 turns the last fully visible index into a count: with 20 items and
                // index 19 fully shown, last is 20 and matches itemCount.
                val last = (list.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() + 1
                // A showing failure view also blocks paging, so a failed first page is retried
                // only from that view's click.
                if (last == adapter.itemCount && newState == RecyclerView.SCROLL_STATE_IDLE && !loading && hasMore && !mLoadingView.isFailedShowing()) {
                    adapter.setFooterState(1103)
                    loadData()
                }
            }
        })
        mLoadingView.showLoading(false)
        loadData()
    }

    fun loadData() {
        loading = true
        ApiClient.getInstance().create(CouponApi::class.java).getUserCouponRecords(status, page)
            .enqueue(object : HttpCallback<BaseEntity<List<CouponBean>>>() {
                override fun onSuc(response: BaseEntity<List<CouponBean>>?) {
                    mLoadingView.dismissLoadingView()
                    val records = response?.data
                    if (page == 1) adapter.setData(records) else adapter.addData(records)
                    // A null or empty page sets hasMore false and footer 1105. page moves on only
                    // after a non-empty page, so a failed request leaves page unchanged and the
                    // retry asks for the same one.
                    hasMore = !records.isNullOrEmpty()
                    if (hasMore) page++
                    adapter.setFooterState(if (hasMore) 1104 else 1105)
                }

                override fun onFail(call: Call<BaseEntity<List<CouponBean>>>?, t: Throwable?, httpCode: Int) {
                    showFailed(httpCode)
                }

                override fun onOtherRet(response: BaseEntity<List<CouponBean>>?, ret: Int) {
                    showFailed(ret)
                }

                override fun onAfter() {
                    // loading is reset only here, so the scroll listener waits for this callback
                    // before it can request again.
                    loading = false
                }
            })
    }

    private fun showFailed(code: Int) {
        // On page 1 the whole view turns into a retryable failure; on later pages the loaded rows
        // stay and only the footer shows 1106.
        if (page == 1) {
            mLoadingView.showFailed(false, code)
            mLoadingView.setOnFailedClickListener { loadData() }
        } else {
            adapter.setFooterState(1106)
        }
    }
}
