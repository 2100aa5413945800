/*
 * Pages the draft box's fragments in the order given. Each page's tab title comes from TITLES at
 * the same position, so the fragment list must follow that order. Any position past the three
 * titles throws.
 */
package com.pelmevex.app146337.activity.My.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** The draft box's pages (waiting, uploading, failed) with their tab titles. */
public class MyDraftPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"待发布", "上传中", "发布失败"};
    private final List<Fragment> fragments;

    public MyDraftPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
