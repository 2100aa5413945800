/*
 * Tests the paihot and video home tabs and the videoList link. showTab writes a one-module config
 * of the given type and reloads ConfigProvider. It answers one backend path with a JSON file from
 * the example backend resources, then hosts fragment 0 in a new activity. It stores that activity
 * in main, so the activity a tap starts can be read through shadowOf(main). laidOut gives a list
 * fixed bounds so that its rows exist as children.
 */
package com.pelmevex.app146337.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Pai.VideoDetailActivity;
import com.pelmevex.app146337.base.BaseHomeFragment;
import com.pelmevex.app146337.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app146337.wedgit.HomeModuleFragmentFactory;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.resource.SkinApkManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import backend.BackendRule;
import backend.BackendServer;

/** The main screen's paihot and video tabs, as the site config names them. */
@RunWith(RobolectricTestRunner.class)
public class VideoTabsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * main is set only by showTab, so a test that reads shadowOf(main) has to call showTab first.
     * The link test does not use it.
     */
    private AppCompatActivity main;

    private BaseHomeFragment showTab(String type, String answerPath, String answerFile) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File skin = new File(SkinApkManager.getApkPath(context));
        skin.getParentFile().mkdirs();
        Files.write(skin.toPath(), ("{\"layout_setting\":{\"modules\":[{\"type\":\"" + type + "\",\"tab_name\":\"视频\"}]}}")
                .getBytes(StandardCharsets.UTF_8));
        ConfigProvider.getInstance(context).reload();
        // The file path is relative, so it resolves against the working directory the tests run
        // in.
        backend.answer(answerPath, new String(Files.readAllBytes(Paths.get("src/test/resources/example-backend/" + answerFile)), StandardCharsets.UTF_8));
        BaseHomeFragment tab = HomeModuleFragmentFactory.createFragment(context, 0);
        main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    /**
     * It returns the same list, so a call can be chained straight into getChildAt, as the video
     * tab test does.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void theHotTabRanksTheWeekOrTheMonthAndOpensTheFeedFromARow() throws Exception {
        // The cast holds only if the factory maps the paihot type to this fragment class.
        Pai_WeekorMonthHotWithChooseFragment tab = (Pai_WeekorMonthHotWithChooseFragment) showTab("paihot", "pai/hot-rank", "pai/hot-rank.json");
        BackendRule.idleUntil(() -> tab.items.size() == 2);
        // The first load asks for type "2". After the tap on weekView, the next request must ask
        // for type "1".
        assertEquals("2", BackendServer.lastRequest("pai/hot-rank").query.get("type"));
        tab.weekView.performClick();
        // items already holds two entries from the first load, so the wait also checks the new
        // type. Waiting on the size alone would return before the second answer.
        BackendRule.idleUntil(() -> "1".equals(BackendServer.lastRequest("pai/hot-rank").query.get("type")) && tab.items.size() == 2);

        RecyclerView list = laidOut(tab.recyclerView);
        View first = list.getChildAt(0);
        assertEquals("江边的日落", ((TextView) first.findViewById(R.id.tv_rank_content)).getText().toString());
        first.performClick();
        // The intent comes from main, the activity that hosts the tab, and it carries the row's id
        // "55" and target type 2.
        Intent feed = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals("55", feed.getStringExtra("first_target_id"));
        assertEquals(2, feed.getIntExtra("first_target_type", 0));
    }

    @Test
    public void theVideoTabListsThePaidVideosAndATapOpensOne() throws Exception {
        BaseHomeFragment tab = showTab("video", "video/list", "video/list.json");
        RecyclerView list = tab.getView().findViewById(R.id.rv_pay_video);
        BackendRule.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // The outer list is laid out first so its single row exists. Then the grid inside that row
        // is laid out so its own cells exist.
        RecyclerView grid = laidOut(list).getChildAt(0).findViewById(R.id.rv_video_list);
        laidOut(grid);
        assertEquals(2, grid.getAdapter().getItemCount());
        View first = grid.getChildAt(0);
        assertEquals("手冲咖啡入门", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        // One second of main-looper time passes before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        first.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(PayContentVideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("31", detail.getStringExtra("videoId"));
    }

    @Test
    public void theVideoListLinkShowsThePaidVideosOnTheirOwn() throws Exception {
        // The answer is set before the link is handled, because the list screen asks for
        // video/list when it is set up.
        backend.answer("video/list", new String(Files.readAllBytes(Paths.get("src/test/resources/example-backend/video/list.json")), StandardCharsets.UTF_8));
        Context app = RuntimeEnvironment.getApplication();
        // The link is formed from the app_name_pinyin string plus "://videoList". Because the
        // application context is passed, the started intent is read from the application's shadow
        // below.
        com.pelmevex.app146337.util.ChannelUtils.handleUrl(app, app.getString(R.string.app_name_pinyin) + "://videoList", true, null, false);
        // Idling runs any work that handleUrl posted, so the intent has been started before
        // getNextStartedActivity reads it.
        shadowOf(Looper.getMainLooper()).idle();
        AppCompatActivity screen = (AppCompatActivity) Robolectric.buildActivity(com.pelmevex.app146337.activity.PayVideoListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_pay_video);
        BackendRule.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("1", BackendServer.lastRequest("video/list").query.get("page"));
    }
}
