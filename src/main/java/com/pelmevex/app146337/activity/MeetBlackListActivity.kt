/*
 * Shows a paged list of blacklisted users from DatingApi.getBlackList. Pull-to-refresh resets to
 * page 1, and scrolling to the bottom loads the next page. init wires the RecyclerView, adapter
 * and listeners, then starts the first getData. Each response is checked against the page it was
 * sent for before it replaces or extends the adapter's data. The page, hasMore and dataLoaded
 * fields are shared by the scroll listener, refresh, adapter callback and network callbacks, and
 * together decide when another page may be requested. A failure puts the loading view in a failed
 * state whose click retries the current page.
 */
package com.pelmevex.app146337.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.DatingApi
import com.pelmevex.app146337.activity.adapter.MeetBlackListAdapter
import com.pelmevex.app146337.databinding.ActivityMeetblacklistBinding
import com.pelmevex.app146337.entity.MeetBlackListEntity
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import network.ApiClient
import callback.HttpCallback
import retrofit2.Call

class MeetBlackListActivity : BaseActivity() {
    /**
     * The first access inflates the layout by calling the binding's static inflate(LayoutInflater)
     * through reflection, runs initExtraViews and installs the root as the content view, so init's
     * first use of binding is what puts the screen up.
     */
    private val binding: ActivityMeetblacklistBinding by lazy {
        val inflated = ActivityMeetblacklistBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityMeetblacklistBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: MeetBlackListAdapter
    /**
     * Page number sent to getBlackList; page 1 replaces the adapter's data, any later page appends
     * to it.
     */
    private var page = 1
    /**
     * Cleared when a response carries 6 items or fewer, which stops further scroll-triggered
     * loads.
     */
    private var hasMore = true
    /**
     * False while a request is in flight and set back in onAfter, so the scroll listener cannot
     * start a second load on top of a running one.
     */
    private var dataLoaded = false

    override fun setAppTheme() {}

    override fun init(savedInstanceState: Bundle?) {
        binding.swipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )
        layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        // The first callback advances the page and fetches it; the second shows the empty view
        // only when passed true.
        adapter =
            MeetBlackListAdapter(mContext, { page++; getData() }) { b -> if (b) mLoadingView.showEmpty(true) }
        binding.recyclerView.adapter = adapter
        binding.btnBack.setOnClickListener { onBackClicked(it) }
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Adding 1 turns the index into a count: with 20 items and index 19 fully visible,
                // 20 equals itemCount, so the bottom has been reached.
                val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition() + 1
                if (lastVisiblePosition == adapter.itemCount) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (dataLoaded) {
                            if (hasMore && !mLoadingView.isLoading()) {
                                adapter.setFooterState(1103)
                                page++
                                getData()
                            }
                        }
                    }
                }
            }
        })
        mLoadingView.showLoading(true)
        getData()
    }

    fun onBackClicked(view: View) {
        finish()
    }

    /**
     * 下拉刷新
     */
    private fun onRefresh() {
        page = 1
        getData()
    }

    /**
     * 重试加载数据
     */
    private fun onRetryClicked(v: View?) {
        getData()
    }

    fun getData() {
        dataLoaded = false
        val api = ApiClient.getInstance().create(DatingApi::class.java)
        // Captured so that a response arriving after page has moved on, for example after a
        // refresh reset it to 1, is dropped in onSuc.
        val requestPage = page
        val call = api.getBlackList(page)
        call?.enqueue(object : HttpCallback<BaseEntity<MeetBlackListEntity?>?>() {
            override fun onSuc(entity: BaseEntity<MeetBlackListEntity?>?) {
                if (requestPage != page) return
                // 加载完成 公用
                if (mLoadingView != null && mLoadingView.isShowing()) {
                    mLoadingView.dismissLoadingView()
                }
                //下拉刷新停止
                if (binding.swipeRefreshLayout.isRefreshing) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                if (page == 1) {
                    //下拉刷新
                    if (entity?.data?.list == null
                        || (entity == null || entity.data == null || entity.data?.list!!.size <= 0)
                    ) {
                        mLoadingView.showEmpty(true)
                    } else {
                        adapter.setData(entity.data?.list)
                    }
                } else {
                    if (entity != null && entity.data != null && entity.data?.list != null
                        && entity.data?.list!!.size > 0
                    ) {
                        //上拉加载更多
                        adapter.addData(entity.getData()?.list)
                    }
                }
                // Paging continues only when this response held more than 6 items: 7 keeps hasMore
                // true, 6 ends it. A null list leaves hasMore and the footer as they were.
                if (entity != null && entity.data != null && entity.data?.list != null) {
                    if (entity.data?.list!!.size > 6) {
                        hasMore = true
                        adapter.setFooterState(1104)
                    } else {
                        hasMore = false
                        adapter.setFooterState(1105)
                    }
                }
            }

            override fun onAfter() {
                dataLoaded = true
            }

            override fun onFail(
                call: Call<BaseEntity<MeetBlackListEntity?>?>?,
                t: Throwable?,
                errCode: Int
            ) {
                showFail(errCode)
            }

            override fun onOtherRet(entity: BaseEntity<MeetBlackListEntity?>?, ret: Int) {
                showFail(ret)
            }
        })
    }

    fun showFail(errorCode: Int) {
        binding.swipeRefreshLayout.isRefreshing = false
        mLoadingView.showFailed(true, errorCode)
        // Retry runs getData with page unchanged, so a failed next-page load is tried again
        // instead of restarting from page 1.
        mLoadingView.setOnFailedClickListener { v -> onRetryClicked(v) }
    }
}
