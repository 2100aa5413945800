/*
 * A two-tab topic screen whose tab strip is driven by a ViewPager filled by TopicPagerAdapter.
 * initView inflates the layout, binds the views, then wires the pager and tabs. The steps run in
 * that order because the bound fields are null until ButterKnife.bind has run.
 */
package com.pelmevex.app146337.activity.Pai;

import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Pai.adapter.TopicPagerAdapter;
import com.pelmevex.app146337.base.BaseActivity;

public class PaiTopicSquareActivity extends BaseActivity {
    /**
     * One title per page. The array is passed to the adapter, so its length sets the number of
     * pages, here 2.
     */
    private static final String[] tabTitles = {"话题排行榜","最新话题"};
    private TopicPagerAdapter adapter;

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_paitopicsquare);
        // Needs setContentView first so the annotated views can be found.
        ButterKnife.bind(this);
        setSlidrCanBack();
        setupViewPager();
        setupClickListeners();
    }


    private void setupViewPager() {
        // With 2 pages, a limit of 2 keeps every page alive when switching tabs.
        viewpager.setOffscreenPageLimit(2);
        adapter =  new TopicPagerAdapter(getSupportFragmentManager(), tabTitles);
        viewpager.setAdapter(adapter);
        tabLayout.setTabTextColors(Color.GRAY, Color.BLACK);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Links tab selection and page swipes both ways.
        tabLayout.setupWithViewPager(viewpager);
        // Rebuilds the tabs from the adapter's pages and titles.
        tabLayout.setTabsFromPagerAdapter(adapter);
        viewpager.setCurrentItem(0);
    }

    private void setupClickListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
