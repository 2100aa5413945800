package com.pelmevex.app146337.activity.My;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.My.fragment.PublishFailDraftFragment;
import com.pelmevex.app146337.activity.My.fragment.WaitForPublishDraftFragment;
import com.pelmevex.app146337.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.UserManager;
import backend.BackendRule;
import dbhelper.NewDraftDbHelper;

/** The draft box: its three tabs, the drafts saved on this device and the posts the server failed to publish. */
@RunWith(RobolectricTestRunner.class)
public class MyDraftActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** The draft box starts empty: the database helper an earlier test opened still holds that test's drafts. */
    @Before
    public void freshDraftDatabase() throws Exception {
        java.lang.reflect.Field instance = NewDraftDbHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void logout() {
        UserManager.getInstance().clearUser();
    }

    private static String rowTitle(Fragment page, int row) {
        RecyclerView list = page.getView().<PullRefreshRecycleView>findViewById(R.id.pull_recyclerView).getRecycleView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void showsThreeTabsWithTheSavedDraftAndTheFailedPost() throws Exception {
        UserDataEntity user = new UserDataEntity();
        user.setUid(7);
        UserManager.getInstance().setUser(user);
        backend.answer("forum/fail-list", "{\"ret\":0,\"data\":{\"list\":[{\"id\":3,\"title\":\"没发出去的帖子\"}]}}");
        NewDraftDbHelper.saveDraft(-1L, 1, "{\"title\":\"周末去爬山\"}", 0);

        MyDraftActivity screen = Robolectric.buildActivity(MyDraftActivity.class).setup().get();

        PagerSlidingTabStrip tabs = screen.findViewById(R.id.tabLayout);
        assertEquals("待发布", tabs.getTitleView(0).getText().toString());
        assertEquals("上传中", tabs.getTitleView(1).getText().toString());
        assertEquals("发布失败", tabs.getTitleView(2).getText().toString());
        assertEquals(0, screen.<ViewPager>findViewById(R.id.view_page).getCurrentItem());

        WaitForPublishDraftFragment waiting = (WaitForPublishDraftFragment) screen.fragments.get(0);
        assertEquals(1, waiting.adapter.getItemCount());
        assertEquals("周末去爬山", rowTitle(waiting, 0));

        PublishFailDraftFragment failed = (PublishFailDraftFragment) screen.fragments.get(2);
        BackendRule.idleUntil(() -> failed.adapter.getItemCount() > 0);
        assertEquals(1, failed.adapter.getItemCount());
        assertEquals("没发出去的帖子", rowTitle(failed, 0));
    }
}
