/*
 * Screen with a tab strip over a ViewPager of MyPaiPagerAdapter pages, open only to a logged-in
 * user. init sets the layout, binds the views and enables slide-back, then either sends the user
 * to LoginActivity and closes, or renames the first tab from the configuration and builds the
 * pager and close button in initView.
 */
package com.pelmevex.app146337.activity.My.mypai;

import account.UserManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.activity.adapter.MyPaiPagerAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

public class MyPaiActivity extends BaseActivity {
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tabLayout)
    QFSlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Static, so it is shared by every instance; init overwrites the first entry with the
     * configured name before the adapter receives the array.
     */
    public static String[] tabTitles = new String[]{"我的", "我回复的"};
    public MyPaiPagerAdapter pagerAdapter;

    private void initView() {
        pagerAdapter = new MyPaiPagerAdapter(getSupportFragmentManager(), tabTitles);
        viewpager.setAdapter(pagerAdapter);
        // With two titles, a limit of 2 keeps both pages created while switching tabs.
        viewpager.setOffscreenPageLimit(2);
        mTabLayout.setViewPager(viewpager);
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setUniversalTitle(tvTitle);

    }

    @Override
    public void init(Bundle datas) {
        setContentView(R.layout.activity_my_pai);
        ButterKnife.bind(this);
        setSlideBack();
        // Without a login the activity opens LoginActivity and finishes, so initView never runs
        // and the pager has no adapter.
        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            tabTitles[0] = ConfigHelper.getPaiName(mContext);
            initView();
        }

    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
