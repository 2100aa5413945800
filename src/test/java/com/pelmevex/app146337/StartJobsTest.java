/*
 * Drives the program's start under Robolectric through an AppRunner, against a BackendServer that
 * serves JSON answers copied into a per-test folder. setUp copies the example answers, starts the
 * server, resets shared static state and makes a fresh AppRunner; tearDown stops the server. A
 * test may rewrite an answer with write before the launch that requests it. It then launches an
 * intent, runs the looper for some seconds and taps views by their text. It checks the top
 * activity, the requests the server received, preferences and static fields such as
 * ChannelUtils.lastUrl, MiniProgramUtils.lastPath and AdStatUtils.reports.
 */
package com.pelmevex.app146337;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.pelmevex.app146337.activity.GuideActivity;
import com.pelmevex.app146337.activity.MiPushActivity;
import com.pelmevex.app146337.activity.StartActivity;
import com.pelmevex.app146337.activity.basefunction.BaseFunctionActivity;
import com.pelmevex.app146337.activity.basefunction.BaseFunctionSettingActivity;
import com.pelmevex.app146337.util.PushHelper;
import com.pelmevex.app146337.util.ChannelUtils;
import com.pelmevex.app146337.webviewlibrary.SystemWebviewActivity;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.router.QfRouterClass;
import com.qianfanyun.base.util.MiniProgramUtils;
import com.qianfanyun.base.util.AdStatUtils;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import account.UserManager;
import backend.BackendServer;
import prefs.PreferenceManager;
import router.QfRouter;

/** The start of the program, through the launcher intent, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartJobsTest {
    /**
     * A new folder for each test, so a test that rewrites an answer leaves the next test's copy
     * untouched.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The folder BackendServer serves; a request path such as home/start-ad maps to
     * home/start-ad.json inside it.
     */
    private File answers;
    /**
     * A fresh runner per test; its started list records every intent started and stack holds the
     * open activities.
     */
    private AppRunner phone;

    @Before
    public void setUp() throws Exception {
        answers = tmp.newFolder("backend");
        // A relative path, so the tests must run with the module root as the working directory.
        Path from = Paths.get("src/test/resources/example-backend");
        try (Stream<Path> files = Files.walk(from)) {
            // Files.walk visits a directory before its entries, so createDirectories runs before
            // any copy into that directory.
            for (Path p : (Iterable<Path>) files::iterator) {
                // The path is resolved as a string relative to the source root, e.g.
                // home/start-ad.json lands at answers/home/start-ad.json.
                Path to = answers.toPath().resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(to);
                else Files.copy(p, to);
            }
        }
        // The server must be up before any launch, because the start screen requests its answers
        // as soon as the user agrees.
        BackendServer.start(answers);
        backend.BackendRule.forgetSettings();
        // A static flag outlives a single test; without this reset the check that push stays
        // unregistered before consent could see an earlier test's true.
        PushHelper.registered = false;
        phone = new AppRunner();
    }

    @After
    public void tearDown() {
        // Stops the server so the next setUp can start it again on a fresh folder.
        BackendServer.stop();
    }

    private void write(String path, String json) throws Exception {
        // Files.write truncates an existing file, so this replaces the copied answer outright.
        Files.write(new File(answers, path + ".json").toPath(), json.getBytes("UTF-8"));
    }

    /** First launch up to the guide: the user agrees to the privacy policy. */
    private void firstLaunchAndAgree() throws Exception {
        phone.launch(AppRunner.launcherIntent());
        // One second lets the consent dialog appear; a tap before that finds no view and the
        // assertTrue fails.
        phone.run(1);
        assertTrue(phone.tap("同意"));
        // Three seconds covers the start requests and the move to the guide screen.
        phone.run(3);
    }

    @Test
    public void firstLaunchAsksConsentAndAgreeingGoesOn() throws Exception {
        phone.launch(AppRunner.launcherIntent());
        phone.run(2);
        assertTrue(phone.top() instanceof StartActivity);
        assertNotNull(phone.findByText("同意"));
        assertNotNull(phone.findByText("不同意，仅使用基础功能"));
        // the gate: nothing is asked of the server before the user agrees
        assertNull(BackendServer.lastRequest("home/init-start"));
        assertNull(BackendServer.lastRequest("init/base-setting"));
        // Push registration is also held back until the user agrees.
        assertFalse(PushHelper.registered);

        assertTrue(phone.tap("同意"));
        phone.run(3);
        // The agreement is kept in preferences; later launches read this key and skip the dialog.
        assertTrue(PreferenceManager.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false));
        assertTrue(PushHelper.registered);
        // Agreeing triggers the start-ad request, the init-start request and the loading of the
        // base settings, all checked below.
        assertNotNull(BackendServer.lastRequest("home/start-ad"));
        assertNotNull(BackendServer.lastRequest("home/init-start"));
        assertTrue(BaseSettingUtils.getInstance().isLoaded());
        assertTrue(phone.top() instanceof GuideActivity);
    }

    @Test
    public void refusingOpensThePolicyDialogWithSettingsAndBack() throws Exception {
        phone.launch(AppRunner.launcherIntent());
        phone.run(1);
        assertTrue(phone.tap("不同意，仅使用基础功能"));
        // the policy dialog: its "back" shows the consent dialog again
        assertTrue(phone.tap("同意"));
        assertNotNull(phone.findByText("个人信息保护指引"));
        assertFalse(PreferenceManager.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false));
        // refuse again, then "settings": the base-function settings
        assertTrue(phone.tap("不同意，仅使用基础功能"));
        assertTrue(phone.tap("不同意，仅使用基础功能"));
        phone.run(1);
        assertTrue(phone.top() instanceof BaseFunctionSettingActivity);
        // Refusing never reaches the init-start request.
        assertNull(BackendServer.lastRequest("home/init-start"));
    }

    @Test
    public void laterLaunchShowsGuideOnceThenTheTabsOfTheConfig() throws Exception {
        firstLaunchAndAgree();
        assertTrue(phone.top() instanceof GuideActivity);
        assertTrue(phone.tap("立即体验"));
        phone.run(1);
        assertTrue(phone.top() instanceof MainTabActivity);
        // tabs from the config the server's skin package carries
        assertTrue(phone.visibleTexts().containsAll(java.util.Arrays.asList("首页", "社区", "消息", "视频", "我的")));

        // a later launch: no consent dialog, no guide, the main screen after the ad
        phone.launch(AppRunner.launcherIntent());
        // Six seconds covers the start ad's countdown from the example answer before the main
        // screen opens.
        phone.run(6);
        assertNull(phone.findByText("个人信息保护指引"));
        assertTrue(phone.top() instanceof MainTabActivity);
        // started spans both launches, so a count of exactly one shows the guide was not shown
        // again.
        long guides = phone.started.stream().filter(i -> GuideActivity.class.getName().equals(i.getComponent().getClassName())).count();
        assertEquals(1, guides);
    }

    @Test
    public void startAdShowsSkipAndCountdownAndATapOpensItsLink() throws Exception {
        // an ad that counts down from 30 s
        String ad = new String(Files.readAllBytes(new File(answers, "home/start-ad.json").toPath()), "UTF-8");
        // The replace only matches the exact text "time": 3000; if the example answer's spacing
        // changes, nothing is replaced and the ad keeps its short countdown.
        write("home/start-ad", ad.replace("\"time\": 3000", "\"time\": 30000"));
        // Marks the guide as already seen, so the start screen goes to the main screen rather than
        // the guide.
        PreferenceManager.getInstance().putBoolean("has_show_guide", true);
        StartActivity start = (StartActivity) phone.launch(AppRunner.launcherIntent());
        phone.run(1);
        assertTrue(phone.tap("同意"));
        // runUntil gives the condition up to 5 seconds; assertTrue fails if the ad never loads in
        // that time.
        assertTrue(phone.runUntil(() -> start.currentAd != null, 5));
        // 7 is the ad_id in the example answer.
        assertEquals(7, start.currentAd.getAd_id());
        assertTrue(phone.runUntil(() -> phone.visibleTexts().stream().anyMatch(t -> t.startsWith("跳过 ")), 2));
        assertNotNull(phone.findByText("广告"));
        start.adLayout.performClick();
        phone.run(1);
        assertTrue(phone.top() instanceof SystemWebviewActivity);
        assertEquals("https://forum.example/welcome", phone.top().getIntent().getStringExtra("url"));
        // The click report ends with the ad id, 7.
        assertTrue(AdStatUtils.reports.contains("click:1:1:7"));
    }

    @Test
    public void withoutAdTheLogoShowsForOneSecond() throws Exception {
        // An empty data list means there is no ad to show.
        write("home/start-ad", "{\"ret\":0,\"data\":[]}");
        PreferenceManager.getInstance().putBoolean("has_show_guide", true);
        StartActivity start = (StartActivity) phone.launch(AppRunner.launcherIntent());
        phone.run(1);
        assertTrue(phone.tap("同意"));
        assertTrue(phone.runUntil(() -> start.skipTimer != null, 5));
        // With no ad the countdown is 1000 ms, the one second the logo stays.
        assertEquals(1000, start.skipTime);
        assertEquals(android.view.View.VISIBLE, start.logoLayout.getVisibility());
        // The cached ad is cleared to an empty string, not removed, so the default null is not
        // returned.
        assertEquals("", PreferenceManager.getInstance().getString("start_ad", null));
        // 1.5 s is past the 1 s logo timer, so the main screen has opened by now.
        phone.run(1.5);
        assertTrue(phone.top() instanceof MainTabActivity);
    }

    @Test
    public void youngModeOpensBaseFunctionActivity() throws Exception {
        phone.launch(AppRunner.launcherIntent());
        phone.run(1);
        phone.tap("不同意，仅使用基础功能");
        phone.tap("不同意，仅使用基础功能");
        phone.run(1);
        assertTrue(phone.tap("使用基础功能模式"));
        phone.run(1);
        assertTrue(phone.top() instanceof BaseFunctionActivity);
        // the next launch goes straight to the base-function screen
        phone.launch(AppRunner.launcherIntent());
        phone.run(1);
        assertTrue(phone.top() instanceof BaseFunctionActivity);
        assertNull(phone.findByText("个人信息保护指引"));
    }

    @Test
    public void aLauncherStartOverTheRunningProgramClosesItself() {
        // the start screen finishes in onCreate, so Android destroys it without starting it
        org.robolectric.android.controller.ActivityController<StartActivity> start =
                org.robolectric.Robolectric.buildActivity(StartActivity.class, AppRunner.launcherIntent());
        // Not the task root stands for a launcher intent arriving while the program already runs
        // in its task.
        org.robolectric.Shadows.shadowOf(start.get()).setIsTaskRoot(false);
        start.create();
        assertTrue(start.get().isFinishing());
        // The activity is destroyed straight after create, as Android does for one that finished
        // in onCreate.
        start.destroy();
    }

    @Test
    public void aLinkWithAnotherHostGoesToChannelUtils() throws Exception {
        PreferenceManager.getInstance().putBoolean("has_show_guide", true);
        write("home/start-ad", "{\"ret\":0,\"data\":[]}");
        // The program's own scheme with a thread host, which the start screen hands to
        // ChannelUtils rather than opening the main tabs.
        String link = "app146337://thread?tid=12";
        phone.launch(AppRunner.linkIntent(link));
        phone.run(1);
        assertTrue(phone.top() instanceof StartActivity);
        phone.tap("同意");
        phone.run(3);
        assertEquals(link, ChannelUtils.lastUrl);
        // The link takes the place of the main screen; MainTabActivity is never started.
        assertFalse(phone.started.stream().anyMatch(i -> MainTabActivity.class.getName().equals(i.getComponent().getClassName())));
    }

    @Test
    public void aMiniProgramLinkAtStartOpensOnceTheMainScreenIsUp() throws Exception {
        PreferenceManager.getInstance().putBoolean("has_show_guide", true);
        write("home/start-ad", "{\"ret\":0,\"data\":[]}");
        MiniProgramUtils.lastPath = null;
        // Everything after path= is kept, so "pages/index&b=2" comes back as the path, not just
        // "pages/index".
        phone.launch(AppRunner.linkIntent("app146337://gominiprogram?pid=p1&path=pages/index&b=2"));
        phone.run(1);
        phone.tap("同意");
        phone.run(3);
        // the start screen was on top: the link waits for the main screen
        assertNull(MiniProgramUtils.lastPath);
        // A launcher start brings up the main screen, where the waiting link is opened.
        phone.launch(AppRunner.launcherIntent());
        phone.run(3);
        assertTrue(phone.top() instanceof MainTabActivity);
        assertEquals("p1", MiniProgramUtils.lastPid);
        assertEquals("pages/index&b=2", MiniProgramUtils.lastPath);
    }

    @Test
    public void aPushTapOpensItsLinkOnTheMainScreenAfterTheStart() throws Exception {
        PreferenceManager.getInstance().putBoolean("has_show_guide", true);
        write("home/start-ad", "{\"ret\":0,\"data\":[]}");
        ChannelUtils.lastUrl = null;
        String link = "app146337://thread?tid=12";
        // A push tap arrives as MiPushActivity carrying the link in its pushMsg extra.
        phone.launch(new Intent(phone.app, MiPushActivity.class).putExtra("pushMsg", link));
        phone.run(1);
        // the start screen's gates first
        assertTrue(phone.top() instanceof StartActivity);
        assertNull(ChannelUtils.lastUrl);
        phone.tap("同意");
        phone.run(3);
        assertTrue(phone.started.stream().anyMatch(i -> MainTabActivity.class.getName().equals(i.getComponent().getClassName())));
        assertEquals(link, ChannelUtils.lastUrl);
        // Once the link is opened, the pushMsg preference is removed, so it does not open again on
        // a later start.
        assertNull(PreferenceManager.getInstance().getString("pushMsg", null));
    }

    @Test
    public void backAfterThreeHoursReopensStartToUpdateTheConfig() throws Exception {
        PreferenceManager.getInstance().putBoolean("has_show_guide", true);
        write("home/start-ad", "{\"ret\":0,\"data\":[]}");
        firstLaunchAndAgree();
        phone.run(2);
        assertTrue(phone.top() instanceof MainTabActivity);
        phone.toBackground();
        // Moves the last update back by 3 h plus 1 s, i.e. 10,801,000 ms, just past the three-hour
        // limit.
        MyApplication.mConfigLastUpdateTime -= 3 * 60 * 60 * 1000 + 1000;
        int before = phone.started.size();
        phone.toForeground();
        phone.run(3);
        // The first intent started after returning to the foreground is the start screen, flagged
        // to update the config.
        Intent update = phone.started.get(before);
        assertEquals(StartActivity.class.getName(), update.getComponent().getClassName());
        assertTrue(update.getBooleanExtra("update_config", false));
        // the new config is fetched and the main screen restarted with it
        assertTrue(phone.top() instanceof MainTabActivity);
        assertTrue(phone.top().getIntent().getBooleanExtra("restart", false));
    }

    @Test
    public void theRouterAnswersEachEntryWithAScreenOfTheBuild() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        int answered = 0;
        for (QfRouterClass entry : QfRouterClass.values()) {
            Class<?> cls = QfRouter.getClass(entry);
            // Entries the router gives no class for are skipped and not counted.
            if (cls == null) continue;
            answered++;
            if (Activity.class.isAssignableFrom(cls)) {
                // An Activity the router returns must be declared in the manifest; getActivityInfo
                // throws otherwise.
                assertNotNull(entry.name(), pm.getActivityInfo(new android.content.ComponentName(RuntimeEnvironment.getApplication(), cls), 0));
            } else {
                assertTrue(entry.name(), androidx.fragment.app.Fragment.class.isAssignableFrom(cls));
            }
        }
        // The count of entries that resolve to a class; it must change whenever an entry is added
        // or removed.
        assertEquals(71, answered);
    }

    @Test
    public void aLogoutCommandWithNoScreenOpenLogsTheUserOut() throws Exception {
        // ImCore.INSTANCE is shared by every test, so listeners left by earlier launches are
        // cleared first.
        ImCore.INSTANCE.messageListeners.clear();
        write("home/start-ad", "{\"ret\":0,\"data\":[]}");
        PreferenceManager.getInstance().putBoolean("has_show_guide", true);
        firstLaunchAndAgree();
        UserDataEntity user = new UserDataEntity();
        user.setUid(5);
        user.setUsername("u5");
        UserManager.getInstance().setUser(user);
        // Finishes every open screen so the logout command arrives with no activity on top.
        for (int i = 0; i < phone.stack.size(); i++) phone.stack.get(i).get().finish();
        phone.run(0.5);
        assertNull(phone.top());
        QfMessage cmd = new QfMessage();
        cmd.setExt(new JSONObject().put("action", "logout"));
        // An IM message whose ext carries action logout is the command under test.
        ImCore.INSTANCE.dispatchMessage(cmd, true);
        phone.run(0.5);
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void theMainScreensCommunityTabShowsTheBoardOfTheConfig() throws Exception {
        firstLaunchAndAgree();
        assertTrue(phone.tap("立即体验"));
        phone.run(1);
        assertTrue(phone.tap("社区"));
        assertTrue(phone.runUntil(() -> phone.findByText("精华") != null, 5));
        // The board request carries fid 1, the board the example config names for the community
        // tab.
        assertEquals("1", BackendServer.lastRequest("forum/forum-plate-index").query.get("fid"));
        assertEquals("本地生活", ((android.widget.TextView) phone.top().findViewById(R.id.tv_forum_name)).getText().toString());
    }

    @Test
    public void aCustomTabOfTheConfigShowsItsWebPage() throws Exception {
        String config = new String(Files.readAllBytes(new File(answers, "skin/config.json").toPath()), "UTF-8");
        // The message tab's JSON must match this text exactly; the define tab with direct type 1
        // shows the given URL in a web page.
        write("skin/config", config.replace("{\"type\": \"message\", \"tab_name\": \"消息\"}",
                "{\"type\": \"define\", \"tab_name\": \"店铺\", \"define_direct_type\": 1, \"define_direct_url\": \"https://forum.example/shop\"}"));
        firstLaunchAndAgree();
        assertTrue(phone.tap("立即体验"));
        phone.run(1);
        assertTrue(phone.tap("店铺"));
        phone.run(1);
        android.webkit.WebView page = null;
        // Finds the web fragment among those the main screen holds; if there is none, page stays
        // null and shadowOf below fails.
        for (androidx.fragment.app.Fragment f : ((MainTabActivity) phone.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.pelmevex.app146337.webviewlibrary.SystemWebViewFragment) page = ((com.pelmevex.app146337.webviewlibrary.SystemWebViewFragment) f).webView;
        }
        assertEquals("https://forum.example/shop", org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
    }
}
