package com.pelmevex.app146337.activity.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The pages of the dating lists (charm ranking, gifts): one fragment per tab, titled by titles in
 * the same order.
 */
class DatingCharmPagerAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>,
    private val titles: Array<String>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
