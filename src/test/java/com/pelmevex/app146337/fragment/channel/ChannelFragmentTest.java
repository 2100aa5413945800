/*
 * Tests the channel screen and the home tab against a BackendServer that serves a copy of the
 * example backend folder. setUp copies that folder tree into a temporary folder, starts the server
 * on it and creates an AppRunner. tearDown stops the server after each test. One test opens
 * ChannelActivity directly and scrolls it to ask for a next page. The other starts the program
 * from its launcher intent, passes the two start screens and checks the channel requests and the
 * texts the phone shows.
 */
package com.pelmevex.app146337.fragment.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.ChannelActivity;
import com.pelmevex.app146337.util.PushHelper;
import com.pelmevex.app146337.AppRunner;
import com.pelmevex.app146337.MainTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Stream;

import backend.BackendRule;
import backend.BackendServer;

/** The home tab (a channel) from the program's start, against the example backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChannelFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AppRunner phone;

    @Before
    public void setUp() throws Exception {
        File answers = tmp.newFolder("backend");
        Path from = Paths.get("src/test/resources/example-backend");
        // Files.walk yields a directory before its contents, so each folder is created before any
        // file is copied into it. The try block closes the stream.
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                // The root maps to an empty relative path, which resolves to answers itself;
                // createDirectories accepts a folder that already exists.
                Path to = answers.toPath().resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(to);
                else Files.copy(p, to);
            }
        }
        BackendServer.start(answers);
        // registered is a static field and outlives a single test, so it is reset before each app
        // start.
        PushHelper.registered = false;
        phone = new AppRunner();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void theNextPageIsAskedForOfTheChannelShown() throws Exception {
        // the community tab's built-in channel 5
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelActivity.class).putExtra("cid", "5");
        ChannelActivity screen = Robolectric.buildActivity(ChannelActivity.class, intent).setup().get();
        ChannelFragment channel = (ChannelFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_channel);
        // The condition waits until the first page has arrived and no load is running, so the
        // scroll below is the only thing that can ask for more.
        BackendRule.idleUntil(() -> channel.page == 2 && !channel.loading);
        // The large offset moves the list to its end, which leads to the next-page request to
        // home/tab-data.
        channel.recyclerView.scrollBy(0, 100000);
        BackendRule.idleUntil(() -> BackendServer.lastRequest("home/tab-data") != null);
        // The next-page request carries the screen's cid "5" as channel_id.
        assertEquals("5", BackendServer.lastRequest("home/tab-data").query.get("channel_id"));
    }

    @Test
    public void theHomeTabLoadsItsChannelAndShowsItsModules() throws Exception {
        phone.launch(AppRunner.launcherIntent());
        phone.run(1);
        // Each tap is asserted, so a start screen that lacks its button fails here rather than at
        // a later check.
        assertTrue(phone.tap("同意"));
        phone.run(3);
        assertTrue(phone.tap("立即体验"));
        phone.run(2);
        assertTrue(phone.top() instanceof MainTabActivity);

        // the "dynamic" tab is the built-in channel 0
        assertEquals("0", BackendServer.lastRequest("home/channel").query.get("cid"));
        List<String> shown = phone.visibleTexts();
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList(
                "签到", "搜索感兴趣的内容", "本周社区热帖汇总", "热门")));

        // its columns (ext.tabs) show as tabs under its modules, the first column's page below them
        assertTrue(phone.runUntil(() -> phone.visibleTexts().contains("栏目精选：周末市集"), 5));
        assertTrue(phone.visibleTexts().containsAll(java.util.Arrays.asList("推荐", "话题", "活动")));
        // The first column's page is asked for with tab_id "21".
        assertEquals("21", BackendServer.lastRequest("home/column-data").query.get("tab_id"));

        // a tap on a list row (its title is inside it) opens its link
        int before = phone.started.size();
        // The title text sits inside the row, so the click goes to its parent, the row itself.
        assertTrue(((android.view.View) phone.findByText("本周社区热帖汇总").getParent()).performClick());
        phone.run(0.5);
        // phone.started grows by the tap, and the newest intent holds the thread link as its url
        // extra.
        assertTrue(phone.started.size() > before);
        assertEquals("https://forum.example/thread/101", phone.started.get(phone.started.size() - 1).getStringExtra("url"));
    }
}
