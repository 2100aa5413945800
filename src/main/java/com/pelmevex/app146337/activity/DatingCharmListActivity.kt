/*
 * Shows weekly and total rankings as two DatingCharmFragment pages in a view pager linked to a tab
 * strip. Both pages get the uid from the launching intent and differ only by the type argument, 0
 * or 1, whose order matches the tab titles.
 */
package com.pelmevex.app146337.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.pelmevex.app146337.R
import com.pelmevex.app146337.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app146337.databinding.ActivityDatingcharmBinding
import com.pelmevex.app146337.fragment.DatingCharmFragment
import com.qianfanyun.base.base.BaseActivity

class DatingCharmListActivity : BaseActivity() {

    /**
     * Reflectively calls the generated static inflate(LayoutInflater); the first read of binding
     * also runs initExtraViews and setContentView, so both happen once and only when a view is
     * first needed, here inside init.
     */
    private val binding: ActivityDatingcharmBinding by lazy {
        val inflated = ActivityDatingcharmBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDatingcharmBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    private var uid: String = "0"

    override fun init(savedInstanceState: Bundle?) {
        // Falls back to "0" when there is no intent or no uid extra.
        uid = intent?.getStringExtra("uid") ?: "0"
        val tabs = arrayOf(resources.getString(R.string.week_rank), resources.getString(R.string.total_rank))
        val list = ArrayList<Fragment>()
        val bundle1 = Bundle()
        // Tab index 0 (week) gets type 0 and index 1 (total) gets type 1, because the adapter
        // pairs list and tabs by position.
        bundle1.putInt("type", 0)
        bundle1.putString("uid", uid)
        val fragment1 = DatingCharmFragment()
        fragment1.arguments = bundle1
        list.add(
            fragment1
        )
        val bundle2 = Bundle()
        bundle2.putInt("type", 1)
        bundle2.putString("uid", uid)
        val fragment2 = DatingCharmFragment()
        fragment2.arguments = bundle2
        list.add(
            fragment2
        )

        val adapter = DatingCharmPagerAdapter(supportFragmentManager, list, tabs)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)

        binding.ivBack.setOnClickListener { onBackClick(it) }
    }

    override fun setAppTheme() {}

    //————————————————————————————— 通用返回 —————————————————————————————
    private fun onBackClick(view: View) {
        finish()
    }
}
