/*
 * Shows the signed-in user's meeting lists as three or four tabbed MyMeetFragment pages, each
 * created with a different type value, and opens the page chosen by the intent's type extra. The
 * fragments report back through meetSelectListener. When the meet switch setting is 1, that
 * listener reveals a status bar and builds a SelectPopupWindow, and picking an option in the popup
 * sets the same filter type on every page. The activity also listens on the app bus for greeting
 * events tagged with its own name and sends the greeting.
 */
package com.pelmevex.app146337.activity.My;

import popup.SelectPopupWindow;

import account.UserManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.fragment.my.MyMeetFragment;
import com.pelmevex.app146337.util.DatingHiUtil;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.wangjing.utilslibrary.StringUtils;

import java.util.ArrayList;

public class MyMeetActivity extends BaseActivity {

    public Toolbar toolbar;
    public QFSlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public TextView titleTv;
    public MeetPagerAdapter pagerAdapter;
    public LinearLayout statusLayout;
    public TextView statusTv;
    public ImageView statusIv;
    public LinearLayout meetLayout;
    /**
     * True while the popup is showing. toggleDropDown flips it, and the popup's dismiss listener
     * resets it, so a dismissal from outside the status bar still lets the next tap open the
     * popup.
     */
    public boolean dropDownShown = false;
    /**
     * Created by initPopup, which meetSelectListener calls in the same branch that makes the
     * status bar visible.
     */
    public SelectPopupWindow popupWindow;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_meet);
        setSlideBack();
        // A user who is not logged in is sent to the login screen, and this screen closes before
        // bus registration and view setup, so none of the view fields get set.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        // Registration lets onEvent receive PaiGreetEvent posts; onDestroy unregisters.
        MyApplication.getBus().register(this);
        bindViews();
        setupPager(); // 初始化
    }

    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        tabLayout = (QFSlidingTabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.vp_content);
        titleTv = (TextView) findViewById(R.id.tv_toolbar_title);
        statusLayout = (LinearLayout) findViewById(R.id.ll_status_my_meet);
        statusTv = (TextView) findViewById(R.id.tv_status_my_meet);
        statusIv = (ImageView) findViewById(R.id.iv_status_my_meet);
        meetLayout = (LinearLayout) findViewById(R.id.fl_matchmaker_meet);

        // An empty listener, so taps on this layout are taken with no action.
        meetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Both the status bar and its arrow icon open or close the filter popup.
        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDropDown();
            }
        });
        statusIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDropDown();
            }
        });
    }

    private void setupPager() {
        setBaseBackToolbar(toolbar, "我的邂逅");
        setUniversalTitle(titleTv);

        pagerAdapter = new MeetPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setViewPager(viewPager);
        if (getIntent() != null) {
            String type = getIntent().getStringExtra("type");
            // A missing or empty type extra counts as 2. Fragment types sit on pages as 2 on page
            // 0, 1 on page 1, 0 on page 2 and 3 on page 3. So type 0 opens page 2 and type 3 opens
            // page 3, and any other value, such as the default 2 or a 1, opens page 0.
            int pos = Integer.valueOf(StringUtils.isEmpty(type) ? "2" : type);
            if (pos == 0) {//喜欢我

                viewPager.setCurrentItem(2);
            } else if (pos == 3) {  //提醒我
                viewPager.setCurrentItem(3);
            } else { //默认都定位到互相喜欢
                viewPager.setCurrentItem(0);
            }
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /** A greeting picked in the say-hi dialog that a row of this screen opened is sent. */
    public void onEvent(PaiGreetEvent event) {
        // Only greetings tagged with this screen's name are acted on, because events from other
        // screens share the same bus.
        if ("MyMeetActivity".equals(event.getTag())) {
            DatingHiUtil.INSTANCE.sayHi(event.getUid(), event.getNotifytext_id());
        }
    }

    /**
     * Keeps its fragments in a list built once in the constructor, so getItem hands back the same
     * instances each time instead of creating new ones.
     */
    public class MeetPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Four titles in page order. getCount comes from the fragment list, so the last title is
         * used only when the fourth page exists.
         */
        public String[] titles = {mContext.getString(R.string.like_each_other),
                mContext.getString(R.string.my_like),
                mContext.getString(R.string.like_me),
                mContext.getString(R.string.special_remind)};

        public ArrayList<Fragment> fragments = new ArrayList<>();

        /**
         * Page 0 gets type 2, page 1 type 1 and page 2 type 0, and a fourth page with type 3 is
         * added only when the meet switch setting is 1. All pages share meetSelectListener, which
         * is already assigned because field initializers run when the activity object is built,
         * before setupPager creates this adapter.
         */
        public MeetPagerAdapter(FragmentManager fm) {
            super(fm);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            fragments.add(MyMeetFragment.newInstance(bundle,meetSelectListener));

            Bundle bundle1 = new Bundle();
            bundle1.putInt("type", 1);
            fragments.add(MyMeetFragment.newInstance(bundle1,meetSelectListener));

            Bundle bundle2 = new Bundle();
            bundle2.putInt("type", 0);
            fragments.add(MyMeetFragment.newInstance(bundle2,meetSelectListener));

            if (BaseSettingUtils.getInstance().getMeetSwitch() == 1) {
                Bundle bundle3 = new Bundle();
                bundle3.putInt("type", 3);
                fragments.add(MyMeetFragment.newInstance(bundle3,meetSelectListener));
            }

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // After the base class handles the page, the fragment is also removed through its own
            // fragment manager in a separate transaction.
            super.destroyItem(container, position, object);
            Fragment f = (Fragment) object;
            FragmentManager manager = f.getFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(f);
            ft.commit();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 3 map straight onto the list, and any other position falls back to
            // the first page.
            switch (position) {
                case 0:
                default: {
                    return fragments.get(0);
                }
                case 1: {
                    return fragments.get(1);
                }
                case 2: {
                    return fragments.get(2);
                }
                case 3: {
                    return fragments.get(3);
                }
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }


    @Override
    public void onBackPressed() {
        // Back closes the screen directly.
        finish();
    }

    /**
     * Fragments call this with their meet type. With the switch at 1, it shows the status bar,
     * makes sure the popup exists, sets the label to the like-time text and gives the popup
     * selected type 3 plus the reported meet type. Otherwise the status bar is hidden.
     */
    public MyMeetFragment.MeetSelectListener meetSelectListener = (type) -> {
        if (BaseSettingUtils.getInstance().getMeetSwitch() == 1) {
            statusLayout.setVisibility(View.VISIBLE);
            initPopup();
            statusTv.setText(getString(R.string.like_time));
            popupWindow.setSelectedType(3);
            popupWindow.setMeetType(type);
        } else {
            statusLayout.setVisibility(View.GONE);
        }
    };

    /**
     * Flips dropDownShown, swaps the arrow icon, and either dismisses the popup or shows it under
     * the status bar.
     */
    private void toggleDropDown() {
        if (dropDownShown) {
            dropDownShown = false;
            popupWindow.dismiss();
            statusIv.setImageResource(R.mipmap.ic_forum_drop_down);
        } else {
            dropDownShown = true;
            statusIv.setImageResource(R.mipmap.ic_forum_drop_up);
            popupWindow.showAsDropDown(statusLayout);
        }
    }

    public final void initPopup() {
        // The popup is built once and later calls reuse it.
        if (popupWindow == null) {
            popupWindow = new SelectPopupWindow(mContext, (title, type) -> {
                // On a pick, the label shows the chosen title and the popup closes. The filter
                // type then goes to the current page first and then to every other page, so all
                // tabs share one filter; with page 1 of 4 current, page 1 gets it first, then
                // pages 0, 2 and 3.
                statusTv.setText(title);
                popupWindow.dismiss();
                ((MyMeetFragment) pagerAdapter.fragments.get(viewPager.getCurrentItem())).setFilterType(type);
                for (int i = 0; i < pagerAdapter.fragments.size(); i++) {
                    if (i != viewPager.getCurrentItem()) {
                        ((MyMeetFragment) pagerAdapter.fragments.get(i)).setFilterType(type);
                    }
                }
                return null;
            });
        }
        // This listener is set on every call, replacing the previous one. It clears dropDownShown
        // and restores the down arrow however the popup was closed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dropDownShown = false;
                statusIv.setImageResource(R.mipmap.ic_forum_drop_down);
            }
        });

    }
}
