/*
 * Tests the columns a channel page shows as tabs, against stubbed home/channel and
 * home/column-data answers. open starts ChannelActivity for cid "3", keeps its controller for
 * tearDown and waits until the pager has the four columns that CHANNEL lists. current takes the
 * fragment from the pager adapter at the current index, tapTab clicks a tab title and idles the
 * main looper, and shows searches visible views for exact text. The tests cover which fragment
 * each column type gets, paging with cursors, refresh, cache reads after the server stops
 * answering, and the failed view.
 */
package com.pelmevex.app146337.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.ChannelActivity;
import com.pelmevex.app146337.fragment.TopJiaoYouFragment;
import com.pelmevex.app146337.fragment.adapter.HomeColumnPagerAdapter;
import com.pelmevex.app146337.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendRule;
import backend.BackendServer;
import db.DataCache;

/** A channel page's columns (FragmentFactory by column type, HomeColumnPagerAdapter): tabs, paging, refresh and cache. */
@RunWith(RobolectricTestRunner.class)
public class ChannelColumnsTest {
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * Every controller that open creates is kept, including the second screen some tests open, so
     * tearDown can end each one.
     */
    private final List<ActivityController<ChannelActivity>> opened = new ArrayList<>();

    /**
     * There are four columns, ids 11 to 14, with types 6, 4, 9 and 21. head and feed are empty, so
     * the rows the tests look for come from the column answers.
     */
    private static final String CHANNEL = "{\"ret\":0,\"data\":{\"cursor\":0,\"head\":[],\"feed\":[],\"ext\":{\"tabs\":["
            + "{\"col_id\":11,\"col_type\":6,\"col_name\":\"热门\"},{\"col_id\":12,\"col_type\":4,\"col_name\":\"话题\"},"
            + "{\"col_id\":13,\"col_type\":9,\"col_name\":\"活动\"},{\"col_id\":14,\"col_type\":21,\"col_name\":\"交友\"}]}}}";

    /** A page of 20 rows named prefix1..prefix20 under cursor. */
    private static String page(String prefix, String cursor) {
        // For example, page("第二页", "c2") builds 20 rows of type 111 with ids 1 to 20 and titles
        // 第二页1 to 第二页20, under the key "cursors" with the value "c2".
        StringBuilder feed = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            if (i > 1) feed.append(',');
            feed.append("{\"type\":111,\"data\":{\"id\":").append(i).append(",\"title\":\"").append(prefix).append(i).append("\"}}");
        }
        return "{\"ret\":0,\"data\":{\"cursors\":\"" + cursor + "\",\"feed\":[" + feed + "]}}";
    }

    private ChannelActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelActivity.class).putExtra("cid", "3");
        ActivityController<ChannelActivity> controller = Robolectric.buildActivity(ChannelActivity.class, intent).setup().visible();
        opened.add(controller);
        ChannelActivity screen = controller.get();
        BackendRule.idleUntil(() -> ((ViewPager) screen.findViewById(R.id.vp_channel_columns)).getAdapter().getCount() == 4);
        return screen;
    }

    private static Fragment current(ChannelActivity screen) {
        ViewPager pager = screen.findViewById(R.id.vp_channel_columns);
        return ((HomeColumnPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    private static void tapTab(ChannelActivity screen, int index) {
        PagerSlidingTabStrip tabs = screen.findViewById(R.id.tab_channel_columns);
        ((View) tabs.getTitleView(index)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(View root, String text) {
        // A view that is not visible stops the search before its children are checked, so text in
        // a hidden branch does not count.
        if (root.getVisibility() != View.VISIBLE) return false;
        // The match is exact, so "栏目帖子1" does not match "栏目帖子10".
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static String query(String path, String key) {
        // The result of lastRequest is read directly, so this must be called only after a request
        // to that path has been made.
        return BackendServer.lastRequest(path).query.get(key);
    }

    /** Scrolls only until page 2 is asked for: a scroll after its answer would ask for page 3. */
    private static void scrollUntilPageTwoIsAskedFor(RecyclerView list) throws Exception {
        BackendRule.idleUntil(() -> {
            // The check comes before the scroll, so once page 2 has been asked for, no more
            // scrolling happens.
            if ("2".equals(query("home/column-data", "page"))) return true;
            list.scrollBy(0, 3000);
            return false;
        });
    }

    @After
    public void tearDown() {
        // Each screen goes through pause, stop and destroy in that order.
        for (ActivityController<ChannelActivity> controller : opened) controller.pause().stop().destroy();
    }

    @Test
    public void aChannelShowsItsColumnsAsTabsEachByItsType() throws Exception {
        backend.answer("home/channel", CHANNEL);
        backend.answer("home/column-data", page("栏目帖子", "c1"));
        // The dating column, type 21, asks for meet/home, which is why it gets an answer here.
        backend.answer("meet/home", "{\"ret\":0,\"data\":{\"feed\":[]}}");
        ChannelActivity screen = open();
        PagerSlidingTabStrip tabs = screen.findViewById(R.id.tab_channel_columns);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals("话题", tabs.getTitleView(1).getText().toString());

        // the first column (hot, type 6) shows its column's modules
        BackendRule.idleUntil(() -> current(screen).getView() != null && shows(current(screen).getView(), "栏目帖子1"));
        assertTrue(current(screen) instanceof HomeForumHotFragment);
        assertEquals("11", query("home/column-data", "tab_id"));

        // a tap on a tab shows that column by its type: topic (4), activities (9), dating (21)
        tapTab(screen, 1);
        // Both conditions are needed, because tab_id changes when the request is sent, before the
        // new column has rendered its rows.
        BackendRule.idleUntil(() -> "12".equals(query("home/column-data", "tab_id")) && shows(current(screen).getView(), "栏目帖子1"));
        assertTrue(current(screen) instanceof HomeTopicFragment);
        tapTab(screen, 2);
        BackendRule.idleUntil(() -> "13".equals(query("home/column-data", "tab_id")));
        assertTrue(current(screen) instanceof MultiHomeActivityFragment);
        tapTab(screen, 3);
        BackendRule.idleUntil(() -> BackendServer.lastRequest("meet/home") != null);
        assertTrue(current(screen) instanceof TopJiaoYouFragment);
    }

    @Test
    public void aColumnLoadsMoreRefreshesAndShowsItsCacheWhenTheServerIsGone() throws Exception {
        backend.answer("home/channel", CHANNEL);
        backend.answer("home/column-data", page("栏目帖子", "c1"));
        ChannelActivity screen = open();
        BackendRule.idleUntil(() -> current(screen).getView() != null && shows(current(screen).getView(), "栏目帖子1"));
        HomeForumHotFragment column = (HomeForumHotFragment) current(screen);

        // page 1 is kept in the column's cache
        ModuleDataEntity.DataEntity cached = (ModuleDataEntity.DataEntity) DataCache.get(screen).getAsObject("forum_hot_cache_key11");
        assertEquals(20, cached.getFeed().size());

        // scrolled to its end, it asks for page 2 from page 1's cursor
        backend.answer("home/column-data", page("第二页", "c2"));
        RecyclerView list = column.getView().findViewById(R.id.recyclerView);
        scrollUntilPageTwoIsAskedFor(list);
        // Page 2 is asked for with "c1", the cursors value from the page 1 answer.
        assertEquals("c1", query("home/column-data", "cursor"));
        // Once page 2's answer has arrived, the page counter moves on to 3.
        BackendRule.idleUntil(() -> column.page == 3);

        // a refresh starts again at page 1 with the first cursor
        column.refresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        BackendRule.idleUntil(() -> "1".equals(query("home/column-data", "page")));
        // The refresh sends cursor "0" again, not the "c2" from the last answer.
        assertEquals("0", query("home/column-data", "cursor"));

        // with the server gone, a new channel page shows the column's cached rows
        BackendRule.idleUntil(() -> column.page == 2);
        // With the route removed, the new screen's column can show rows only from its cache.
        backend.remove("home/column-data");
        ChannelActivity again = open();
        BackendRule.idleUntil(() -> current(again).getView() != null && shows(current(again).getView(), "第二页1"));
    }

    @Test
    public void theTopicColumnsRefreshStartsAgainFromTheFirstCursor() throws Exception {
        backend.answer("home/channel", CHANNEL);
        backend.answer("home/column-data", page("话题帖", "t1"));
        ChannelActivity screen = open();
        tapTab(screen, 1);
        BackendRule.idleUntil(() -> current(screen).getView() != null && shows(current(screen).getView(), "话题帖1"));
        HomeTopicFragment topic = (HomeTopicFragment) current(screen);

        RecyclerView grid = topic.getView().findViewById(R.id.recyclerview_topic);
        scrollUntilPageTwoIsAskedFor(grid);
        assertEquals("t1", query("home/column-data", "cursor"));
        BackendRule.idleUntil(() -> topic.page == 3);

        topic.onRefresh();
        BackendRule.idleUntil(() -> "1".equals(query("home/column-data", "page")));
        assertEquals("0", query("home/column-data", "cursor"));
    }

    @Test
    public void theActivitiesColumnShowsItsCacheOnAFailedAnswerAndOtherwiseFails() throws Exception {
        backend.answer("home/channel", CHANNEL);
        // ret 1 marks every answer from home/column-data as failed in this test.
        backend.answer("home/column-data", "{\"ret\":1,\"text\":\"服务器开小差了\"}");

        // no cache: the failed view, not a spinner forever
        ChannelActivity screen = open();
        tapTab(screen, 2);
        BackendRule.idleUntil(() -> "13".equals(query("home/column-data", "tab_id")));
        MultiHomeActivityFragment column = (MultiHomeActivityFragment) current(screen);
        // With a failed answer and nothing cached, the failed view must show and loading must have
        // stopped.
        BackendRule.idleUntil(() -> column.loadingView.isFailedShowing());
        assertFalse(column.loadingView.isLoading());

        // with the column's cached page, a failed answer shows it
        DataCache.get(screen).put("homeActivity13", com.alibaba.fastjson.JSON.parseObject(page("活动", "a1"), com.alibaba.fastjson.JSONObject.class)
                .getObject("data", ModuleDataEntity.DataEntity.class));
        ChannelActivity again = open();
        tapTab(again, 2);
        BackendRule.idleUntil(() -> current(again).getView() != null && shows(current(again).getView(), "活动1"));
        assertNotNull(((MultiHomeActivityFragment) current(again)).loadingView);
        assertFalse(((MultiHomeActivityFragment) current(again)).loadingView.isFailedShowing());
    }
}
