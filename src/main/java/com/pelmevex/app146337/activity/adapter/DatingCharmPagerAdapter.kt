package com.pelmevex.app146337.activity.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The pages of the dating lists (charm ranking, gifts): one fragment per tab, titled by titles in
 * the same order, as the coupon tabs are.
 */
class DatingCharmPagerAdapter(fm: FragmentManager, fragments: List<Fragment>, titles: Array<String>) :
    CouponPagerAdapter(fm, fragments, titles.asList())
