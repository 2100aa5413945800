/*
 * Shows the coupon history as three tabbed pages. init builds a title list and a fragment list
 * that match by position, hands both to a pager adapter and links the tab strip to the pager. The
 * back button closes the screen.
 */
package com.pelmevex.app146337.activity.coupon

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.pelmevex.app146337.R
import com.pelmevex.app146337.activity.adapter.CouponPagerAdapter
import com.pelmevex.app146337.databinding.ActivityCouponHistoryBinding
import com.pelmevex.app146337.fragment.coupon.CouponHistoryFragment
import com.qianfanyun.base.base.BaseActivity

class CouponHistoryActivity : BaseActivity() {
    // Inflated on first access, then set as the content view
    private val binding: ActivityCouponHistoryBinding by lazy {
        // The binding is made by calling its static inflate(LayoutInflater) through reflection.
        // initExtraViews runs before setContentView, and both happen on the first read of binding,
        // which is the first line of init that touches it.
        val inflated = ActivityCouponHistoryBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityCouponHistoryBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    override fun init(savedInstanceState: Bundle?) {
        val titles: ArrayList<String> = arrayListOf(resources.getString(R.string.already_used), resources.getString(R.string.already_expired), resources.getString(R.string.already_deleted))
        // Fragments are paired with titles by index: used with 2, expired with 4 and deleted with
        // 3. Reordering one list without the other mislabels the tabs.
        val fragments: ArrayList<Fragment> = arrayListOf(CouponHistoryFragment(2), CouponHistoryFragment(4), CouponHistoryFragment(3))

        val couponPagerAdapter = CouponPagerAdapter(supportFragmentManager, fragments, titles)
        binding.viewPager.adapter = couponPagerAdapter
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun setAppTheme() {}
}
