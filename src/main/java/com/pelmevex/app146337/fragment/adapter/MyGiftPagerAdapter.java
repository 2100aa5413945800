package com.pelmevex.app146337.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The pages of MyGiftActivity. The first commit holds no page for it, so it has none yet.
 */
public class MyGiftPagerAdapter extends FragmentPagerAdapter {

    public MyGiftPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        throw new IndexOutOfBoundsException("no page " + position);
    }

    @Override
    public int getCount() {
        return 0;
    }
}
