package com.pelmevex.app146337.activity.Pai.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The topic square's pages, one per title (topic ranking, newest topics). No topic list of the
 * pai area is in the program yet, so each page is empty.
 */
public class TopicPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;

    public TopicPagerAdapter(FragmentManager manager, String[] titles) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return new Fragment();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
