/*
 * Builds the cloud home tab from a config whose cloud module carries target_id and content_type,
 * and checks which content the resulting column shows. Each test hosts the tab in a bare
 * FragmentActivity. open writes and reloads the config and asks HomeModuleFragmentFactory for tab
 * 0. It then adds that tab to the host and returns the TopNovelOrVideoFragment it holds. With
 * target 2 and content type 1 the column shows VideoManager's videos without calling
 * home/column-data. With target 4 it asks the server, gets a web link, asks a guest to log in and
 * opens a SystemWebViewFragment once a LoginEvent is posted on the app bus. logout destroys the
 * host, clears the user and empties VideoManager's list, all of which would otherwise carry into
 * the next test.
 */
package com.pelmevex.app146337.fragment.pangolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.base.BaseHomeFragment;
import com.pelmevex.app146337.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app146337.wedgit.HomeModuleFragmentFactory;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.resource.SkinApkManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import backend.BackendRule;
import backend.BackendServer;
import video.VideoManager;

@RunWith(RobolectricTestRunner.class)
public class BottomNovelOrVideoFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private org.robolectric.android.controller.ActivityController<FragmentActivity> controller;
    private FragmentActivity host;

    @Before
    public void host() {
        // A plain FragmentActivity, taken through resume, hosts the tab outside the main screen.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = controller.get();
    }

    @After
    public void logout() {
        // the column leaves the app's event bus when it goes
        controller.destroy();
        UserManager.getInstance().clearUser();
        // VideoManager's list is process-wide, so it is emptied here.
        VideoManager.getInstance().setVideos(Collections.<Map<String, Object>>emptyList());
    }

    /** The main screen's cloud tab of a config whose cloud module has target and contentType. */
    private TopNovelOrVideoFragment open(int target, int contentType) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File skin = new File(SkinApkManager.getApkPath(context));
        skin.getParentFile().mkdirs();
        Files.write(skin.toPath(), ("{\"layout_setting\":{\"modules\":[{\"type\":\"cloud\",\"tab_name\":\"云\",\"cloud\":{\"target_id\":" + target
                + ",\"content_type\":" + contentType + "}}]}}").getBytes(StandardCharsets.UTF_8));
        ConfigProvider.getInstance(context).reload();
        // Index 0 is the only module in the config just written.
        BaseHomeFragment tab = HomeModuleFragmentFactory.createFragment(host, 0);
        assertTrue(tab instanceof BottomNovelOrVideoFragment);
        // commitNow attaches the tab at once; idling then runs the work it posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return ((BottomNovelOrVideoFragment) tab).column;
    }

    @Test
    public void theCloudTabShowsTheTargetAndContentTypeOfItsConfig() throws Exception {
        Map<String, Object> video = new HashMap<>();
        video.put("title", "小猫钓鱼");
        // The videos must be set before the tab opens, since the feed's first row is expected to
        // read this title.
        VideoManager.getInstance().setVideos(Collections.singletonList(video));
        TopNovelOrVideoFragment column = open(2, 1);
        // The feed child fragment is added asynchronously, so the looper runs until fl_container
        // holds one.
        BackendRule.idleUntil(() -> column.getChildFragmentManager().findFragmentById(R.id.fl_container) != null);
        // target 2 / content 1 of the config: the video feed, with no column asked of the server
        assertEquals("TopNovelOrVideoFragment2", column.tag);
        assertEquals(View.VISIBLE, column.fl_video.getVisibility());
        assertEquals(View.GONE, column.fl_grid_video.getVisibility());
        RecyclerView feed = (RecyclerView) column.getChildFragmentManager().findFragmentById(R.id.fl_container).getView();
        // An exact 1080×1920 layout gives the feed child views to read.
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 1080, 1920);
        assertEquals("小猫钓鱼", ((TextView) feed.getChildAt(0)).getText().toString());
        // A null last request shows this target never called home/column-data.
        assertEquals(null, BackendServer.lastRequest("home/column-data"));
    }

    @Test
    public void aWebPageColumnAsksAGuestToLogInAndOpensOnceLoggedIn() throws Exception {
        backend.answer("home/column-data", "{\"ret\":0,\"data\":{\"ext\":{\"target_id\":4,\"content_type\":1,\"link\":\"https://games.example/\",\"title\":\"云游戏\"}}}");
        TopNovelOrVideoFragment column = open(4, 1);
        // viewType only reaches 6 after the column-data answer, so this wait also covers the
        // server round trip.
        BackendRule.idleUntil(() -> column.viewType == 6);
        assertEquals(View.VISIBLE, column.loadingView.getVisibility());
        assertEquals(null, column.getCurrentFragment());
        TextView prompt = null;
        // The prompt is picked out of loadingView's children by its text. If no child matches,
        // prompt stays null and the next line throws.
        for (int i = 0; i < column.loadingView.getChildCount(); i++) {
            View child = column.loadingView.getChildAt(i);
            if (child instanceof TextView && host.getString(R.string.pai_friend_dynamic_not_loading).equals(((TextView) child).getText().toString())) {
                prompt = (TextView) child;
            }
        }
        assertEquals(View.VISIBLE, prompt.getVisibility());
        prompt.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // The user is set before the event is posted, so the column finds a logged-in user when
        // the event reaches it.
        UserDataEntity user = new UserDataEntity();
        user.setUid(9);
        UserManager.getInstance().setUser(user);
        MyApplication.getBus().post(new LoginEvent());
        // The web fragment is added after the event is handled, so the looper runs until the
        // column has a current fragment; its url argument is the link from column-data.
        BackendRule.idleUntil(() -> column.getCurrentFragment() != null);
        assertTrue(column.getCurrentFragment() instanceof SystemWebViewFragment);
        assertEquals("https://games.example/", column.getCurrentFragment().getArguments().getString("url"));
        assertEquals(View.VISIBLE, column.fl_novel.getVisibility());
    }
}
