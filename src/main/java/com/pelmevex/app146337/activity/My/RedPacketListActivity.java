/*
 * Shows two tabbed pages of red-packet lists in a ViewPager, plus an optional tip bar whose button
 * opens a URL in a web view screen. init sets the layout, binds the views and then calls initView.
 * initView attaches the adapter to the pager and then the pager to the tab strip. The Intent's
 * "type" extra picks the starting page, and its "url" extra decides whether the tip bar is shown.
 * The nested adapter creates each page's fragment on first request and caches it.
 */
package com.pelmevex.app146337.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.fragment.packet.RedPacketActivitiesFragment;
import com.pelmevex.app146337.fragment.packet.RedPacketShareFragment;
import com.pelmevex.app146337.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app146337.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.wangjing.utilslibrary.ActivityStackUtils;
import com.wangjing.utilslibrary.StringUtils;

import listener.NoDoubleClickListener;

public class RedPacketListActivity extends BaseActivity {

    /**
     * The view fields are filled by ButterKnife.bind in init and stay null before that.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    public RedPacketPagerAdapter pagerAdapter;
    @BindView(R.id.rl_tip)
    RelativeLayout rl_tip;
    @BindView(R.id.tv_button)
    RTextView tv_button;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_red_packet_list);
        // Binding has to come after setContentView so the required views exist in the window.
        ButterKnife.bind(this);
        setSlideBack();
        initView();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void initView() {
        String red_packet = mContext.getResources().getString(R.string.red_packet_list);
        setBaseBackToolbar(toolbar, red_packet);
        // A missing Intent or a missing extra gives 0, which keeps the first page. Any nonzero
        // value, for example 2, selects page index 1.
        int type = getIntent() != null ? getIntent().getIntExtra("type", 0) : 0;
        pagerAdapter = new RedPacketPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(pagerAdapter);
        // With a limit of 2 and only two pages, both pages are kept alive while the pager shows
        // either one.
        vpContent.setOffscreenPageLimit(2);
        tabLayout.setViewPager(vpContent);
        if (type != 0) {
            vpContent.setCurrentItem(1);
        }
        setUniversalTitle(tvTitle);
        String url = getIntent().getStringExtra("url");
        // The tip bar is hidden whenever StringUtils.isEmpty accepts the url. Otherwise it is
        // shown and its button gets a handler.
        if (StringUtils.isEmpty(url)) {
            rl_tip.setVisibility(View.GONE);
        } else {
            rl_tip.setVisibility(View.VISIBLE);
            tv_button.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    // Both the Intent's context and the startActivity call use the top activity
                    // from ActivityStackUtils, not this activity. The url is passed along in a
                    // Bundle under "url".
                    Intent intent = new Intent(ActivityStackUtils.getTopActivity(), SystemWebviewActivity.class);
                    intent.putExtras(bundle);
                    ActivityStackUtils.getTopActivity().startActivity(intent);
                }

            });
        }
    }

    /**
     * Pager adapter with exactly two pages, whose fragments are kept in the fields below.
     */
    public class RedPacketPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The length of this array is the page count, so valid positions are 0 and 1.
         */
        public String[] titles = new String[]{"活动红包", "现金红包"};

        /**
         * Cached so that getItem returns the same fragment instance for a position each time it is
         * asked.
         */
        public RedPacketActivitiesFragment activitiesFragment;
        public RedPacketShareFragment shareFragment;

        public RedPacketPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // After the base class handles the page, the fragment is also removed with its own
            // FragmentManager in a separate transaction that is committed right away.
            super.destroyItem(container, position, object);
            Fragment mFragment = (Fragment) object;
            FragmentTransaction mCurTransaction = mFragment.getFragmentManager().beginTransaction();
            mCurTransaction.remove(mFragment);
            mCurTransaction.commit();
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Position 1 returns the share fragment. Position 0 and any other value fall through
            // to the activities fragment, so getItem never throws on an out-of-range index.
            switch (position) {
                case 1:
                    if (shareFragment == null) {
                        shareFragment = RedPacketShareFragment.newInstance();
                    }
                    fragment = shareFragment;
                    break;
                case 0:
                default:
                    if (activitiesFragment == null) {
                        activitiesFragment = RedPacketActivitiesFragment.newInstance();
                    }
                    fragment = activitiesFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            // Any exception thrown while restoring the saved pager state is printed and swallowed,
            // so a failed restore does not end the activity.
            try {
                super.restoreState(state, loader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Unlike getItem, this throws ArrayIndexOutOfBoundsException for a position outside 0
            // and 1.
            return titles[position];
        }
    }

    /**
     * Adds only the "url" extra, so the screen opens on the first page because the missing "type"
     * reads as 0.
     */
    public static void naveToActivity(Context context, String url) {
        Intent intent = new Intent(context, RedPacketListActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

}
