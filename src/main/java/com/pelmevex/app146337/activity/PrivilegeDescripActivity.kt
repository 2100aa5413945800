/*
 * Shows four fixed description pages in a ViewPager, with a back button that closes the screen.
 * init inflates every page up front into pageViews and hands that list to ViewPagerAdapter. The
 * adapter then adds and removes those same View instances as the pager asks for them.
 */
package com.pelmevex.app146337.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.pelmevex.app146337.R
import com.pelmevex.app146337.databinding.ActivityPrivilegeDescripBinding
import com.qianfanyun.base.base.BaseActivity

class PrivilegeDescripActivity : BaseActivity() {
    private val binding: ActivityPrivilegeDescripBinding by lazy {
        val inflated = ActivityPrivilegeDescripBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPrivilegeDescripBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }
    private val pageViews = ArrayList<View>()

    override fun setAppTheme() {}

    override fun init(savedInstanceState: Bundle?) {
        // Inflated with no parent so the adapter can later attach each view to the pager's
        // container.
        pageViews.add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip1, null))
        pageViews.add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip2, null))
        pageViews.add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip3, null))
        pageViews.add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip4, null))
        binding.viewPager.adapter = ViewPagerAdapter(pageViews)

        binding.btnBack.setOnClickListener { onBackClicked(it) }
    }

    /**
     * 返回
     */
    private fun onBackClicked(view: View) {
        finish()
    }

    class ViewPagerAdapter(private val viewList: List<View>) : PagerAdapter() {

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(viewList[position])
        }

        override fun getCount(): Int {
            return viewList.size
        }

        /**
         * Returns the page view itself as the page key, which is why isViewFromObject can compare
         * by equality. destroyItem only detaches the view, so the same view is reused when its
         * page comes back.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(viewList[position], 0)
            return viewList[position]
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }
    }
}
