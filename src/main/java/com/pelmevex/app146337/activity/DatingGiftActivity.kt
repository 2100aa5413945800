/*
 * Shows gifts received and sent as two DatingGiftFragment pages in a view pager linked to a tab
 * strip, reusing the same pager adapter as the charm ranking screen. The pages differ only by
 * type, 0 for received and 1 for sent, and no uid is passed to them.
 */
package com.pelmevex.app146337.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.pelmevex.app146337.R
import com.pelmevex.app146337.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app146337.databinding.ActivityDatinggiftBinding
import com.pelmevex.app146337.fragment.DatingGiftFragment
import com.qianfanyun.base.base.BaseActivity

class DatingGiftActivity : BaseActivity() {

    /**
     * The first read of binding inflates the layout through the generated inflate method, runs
     * initExtraViews and sets it as content; that first read happens in init.
     */
    private val binding: ActivityDatinggiftBinding by lazy {
        val inflated = ActivityDatinggiftBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDatinggiftBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    override fun init(savedInstanceState: Bundle?) {
        val tabs = arrayOf(resources.getString(R.string.me_receive), resources.getString(R.string.me_send))
        val list = ArrayList<Fragment>()
        val bundle1 = Bundle()
        bundle1.putInt("type", 0)
        val fragment1 = DatingGiftFragment()
        fragment1.arguments = bundle1
        list.add(
            fragment1
        )
        val bundle2 = Bundle()
        bundle2.putInt("type", 1)
        val fragment2 = DatingGiftFragment()
        fragment2.arguments = bundle2
        list.add(
            fragment2
        )

        // Fragments and titles are matched by index, so list and tabs must keep the same length
        // and order.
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
