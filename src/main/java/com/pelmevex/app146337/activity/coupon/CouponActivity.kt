/*
 * Lists the user's coupons as tabs, with one AllCouponFragment page per coupon group returned by
 * getUserCoupons(0, 0, 1). The first load builds the pager and tabs through showData. Later loads
 * started by a fragment's update callback only rewrite the tab titles with fresh counts. A scan
 * button, shown only when confirm_status is 1, opens the scanner. Failures switch the loading view
 * to its failed state, and tapping it repeats the full load.
 */
package com.pelmevex.app146337.activity.coupon

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import app.api.CouponApi
import callback.HttpCallback
import com.pelmevex.app146337.activity.adapter.CouponPagerAdapter
import com.pelmevex.app146337.activity.photo.CaptureActivity
import com.pelmevex.app146337.databinding.ActivityCouponBinding
import com.pelmevex.app146337.fragment.coupon.AllCouponFragment
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.CouponEntity
import com.wangjing.utilslibrary.ClickUtil
import network.ApiClient
import retrofit2.Call

class CouponActivity : BaseActivity() {

    // Inflates the layout reflectively and sets it as content view on first access
    val mBinding: ActivityCouponBinding by lazy {
        val binding = ActivityCouponBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityCouponBinding
        initExtraViews()
        setContentView(binding.root)
        binding
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        mBinding.back.setOnClickListener {
            finish()
        }
        mBinding.scan.setOnClickListener {
            // Ignores rapid repeat taps so the scanner is not opened twice.
            if (ClickUtil.isFastClick()) {
                return@setOnClickListener
            }
            val intent = Intent(mContext, CaptureActivity::class.java)
            intent.putExtra("type", 0)
            // Unlike the confirm screen, this screen stays open under the scanner.
            startActivity(intent)
        }
        mLoadingView.showLoading(true)
        getData(false)
    }

    /**
     * update false builds the whole pager through showData; update true keeps the existing
     * fragments and only relabels the tabs, so the pager and each fragment's state survive a count
     * refresh.
     */
    fun getData(update: Boolean) {
        ApiClient.getInstance().create(CouponApi::class.java).getUserCoupons(0, 0, 1)
            .enqueue(object : HttpCallback<BaseEntity<CouponEntity?>>() {
                override fun onSuc(response: BaseEntity<CouponEntity?>?) {
                    // The loading view is only showing on the first load, so refreshes skip this.
                    if (mLoadingView != null && mLoadingView.isShowing()) {
                        mLoadingView.dismissLoadingView()
                    }
                    if (update) {
                        val data = response?.data

                        data?.group?.let { group ->
                            for (index in group.indices) {
                                // Relabels tabs by position, assuming the group order matches the
                                // one used to build them; for example, type_name "A" with num 3
                                // gives "A(3)".
                                mBinding.tabLayout.getTitleView(index).text =
                                    group[index].type_name + "(" + group[index].num + ")"
                            }
                        }
                    } else {
                        // The first load and a retry after failure both go through showData, which
                        // replaces the adapter.
                        showData(response?.data)
                    }
                }

                override fun onFail(
                    call: Call<BaseEntity<CouponEntity?>?>?,
                    t: Throwable?,
                    httpCode: Int,
                ) {
                    // Transport failures pass the HTTP code, and non-success return codes below
                    // pass ret, so the failed view shows whichever code applies.
                    showFail(httpCode)
                }

                override fun onOtherRet(response: BaseEntity<CouponEntity?>?, ret: Int) {
                    showFail(ret)
                }

                override fun onAfter() {

                }
            })
    }

    /**
     * Builds tabList and fragmentList in parallel, one entry per group at the same index, so tab i
     * titles page i.
     */
    fun showData(data: CouponEntity?) {
        val tabList = ArrayList<String>()
        val fragmentList = ArrayList<Fragment>()
        var fragment: AllCouponFragment
        // A null entity or null group gives zero iterations and an empty pager.
        for (index in 0 until (data?.group?.size ?: 0)) {
            val couponGroupItem = data?.group?.get(index)
            tabList.add(
                couponGroupItem?.type_name + "(" + (couponGroupItem?.num?.toInt() ?: 0) + ")"
            )
            // Default used when type matches none of the branches: a fragment with no arguments.
            fragment = AllCouponFragment()
            when (couponGroupItem?.type) {
                0 -> {
                    fragment = AllCouponFragment()
                    val bundle = Bundle().apply {
                        putInt("type", 0)
                        putString(couponGroupItem?.type_name, "")
                    }
                    fragment.arguments = bundle
                }
                1 -> {
                    fragment = AllCouponFragment()
                    val bundle = Bundle().apply {
                        putInt("type", 1)
                        putString(couponGroupItem?.type_name, "")
                    }
                    fragment.arguments = bundle
                }
                2 -> {
                    fragment = AllCouponFragment()
                    val bundle = Bundle().apply {
                        putInt("type", 2)
                        putString(couponGroupItem?.type_name, "")
                    }
                    fragment.arguments = bundle
                }
                3 -> {
                    fragment = AllCouponFragment()
                    val bundle = Bundle().apply {
                        putInt("type", 3)
                        putString(couponGroupItem?.type_name, "")
                    }
                    fragment.arguments = bundle
                }
                // Type 4 gets only the "type" key, unlike types 0 to 3.
                4 -> {
                    fragment = AllCouponFragment()
                    val bundle = Bundle().apply {
                        putInt("type", 4)
                    }
                    fragment.arguments = bundle
                }
            }

            // Each page can ask for a count refresh, which calls getData(true) and so leaves the
            // pages in place.
            fragment.setUpdateTabNum {
                getData(true)
            }

            fragmentList.add(fragment)
        }
        // The adapter gets the fragment manager and the two lists, which are paired by index.
        val adapter = CouponPagerAdapter(supportFragmentManager, fragmentList, tabList)
        mBinding.viewPager.adapter = adapter
        mBinding.tabLayout.setViewPager(mBinding.viewPager)
        // Only confirm_status 1 shows the scan button; any other value, including null data, hides
        // it.
        if (data?.confirm_status == 1) {
            mBinding.scan.visibility = View.VISIBLE
        } else {
            mBinding.scan.visibility = View.GONE
        }
    }

    /**
     * The retry listener reruns the first-load path, so a successful retry builds the tabs and
     * pager from scratch.
     */
    fun showFail(code: Int) {
        mLoadingView.showFailed(false, code)
        mLoadingView.setOnFailedClickListener {
            getData(false)
        }
    }
}
