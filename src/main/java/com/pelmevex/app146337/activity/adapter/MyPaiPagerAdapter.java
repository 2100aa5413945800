package com.pelmevex.app146337.activity.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app146337.activity.My.myforums.MyReplyForumListFragment;

/**
 * The pages of my pai, one a title: the first lists what I published, the second what I replied to
 * (user/publish-forum type 0 and 1).
 */
public class MyPaiPagerAdapter extends FragmentPagerAdapter {
    public String[] titles;

    public MyPaiPagerAdapter(@NonNull FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        MyReplyForumListFragment fragment = new MyReplyForumListFragment();
        Bundle args = new Bundle();
        args.putInt("type", position == 0 ? 0 : 1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
