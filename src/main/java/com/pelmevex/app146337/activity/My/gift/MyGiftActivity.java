/*
 * Hosts the gift screen as a tabbed pager for a logged-in user. init inflates and binds the
 * layout, then sends a user who is not logged in to LoginActivity and finishes. Otherwise it sets
 * the title, attaches a MyGiftPagerAdapter to the ViewPager and links the tab strip to that pager.
 */
package com.pelmevex.app146337.activity.My.gift;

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
import com.pelmevex.app146337.fragment.adapter.MyGiftPagerAdapter;
import com.pelmevex.app146337.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.base.BaseActivity;

public class MyGiftActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.vp_content)
    ViewPager vp_content;

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;

    public MyGiftPagerAdapter pagerAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_gift);
        ButterKnife.bind(this);
        setSlideBack();
        // The check comes after binding, so the layout is built even for a user who is sent to log
        // in; the return skips the title, the pager and the finish button setup.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        setUniversalTitle(tvTitle);
        initViewPager();
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {

    }

    private void initViewPager() {
        // The adapter is set on vp_content before the tab strip is linked to it.
        pagerAdapter = new MyGiftPagerAdapter(getSupportFragmentManager());
        vp_content.setAdapter(pagerAdapter);
        tabLayout.setViewPager(vp_content);
    }

}
