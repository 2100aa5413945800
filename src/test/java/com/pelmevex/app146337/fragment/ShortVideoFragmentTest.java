/*
 * Shows a home tab built from a site config that lists a single tiny_video module. The test writes
 * that config as JSON to the skin APK path and reloads ConfigProvider so HomeModuleFragmentFactory
 * sees it. It answers pai/video-detail-list with the feed shared from VideoDetailActivityTest,
 * then hosts fragment 0 in a bare activity. Once the request has been made and the feed has rows,
 * it checks the request's mode and the first row's username.
 */
package com.pelmevex.app146337.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.base.BaseHomeFragment;
import com.pelmevex.app146337.wedgit.HomeModuleFragmentFactory;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.resource.SkinApkManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.BackendRule;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theShortVideoTabShowsTheFeedWhenShown() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The config goes into the file at the skin APK path, so its parent folder has to exist
        // before the write.
        File skin = new File(SkinApkManager.getApkPath(context));
        skin.getParentFile().mkdirs();
        Files.write(skin.toPath(), "{\"layout_setting\":{\"modules\":[{\"type\":\"tiny_video\",\"tab_name\":\"短视频\"}]}}"
                .getBytes(StandardCharsets.UTF_8));
        // The reload has to come after the write, or the factory would build its tab from the
        // config it had before.
        ConfigProvider.getInstance(context).reload();
        backend.answer("pai/video-detail-list", com.pelmevex.app146337.activity.Pai.VideoDetailActivityTest.exampleFeed());

        // Index 0 is the single module in the config written above.
        BaseHomeFragment tab = HomeModuleFragmentFactory.createFragment(context, 0);
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow creates the fragment's view at once, so tab.getView() is ready for the
        // condition below.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The conditions run in order, and the null check on rv_video comes before its cast and
        // getAdapter call.
        BackendRule.idleUntil(() -> BackendServer.lastRequest("pai/video-detail-list") != null
                && tab.getView().findViewById(R.id.rv_video) != null
                && ((RecyclerView) tab.getView().findViewById(R.id.rv_video)).getAdapter().getItemCount() > 0);

        assertEquals("3", BackendServer.lastRequest("pai/video-detail-list").query.get("mode"));
        RecyclerView feed = tab.getView().findViewById(R.id.rv_video);
        // A RecyclerView has no child rows until it has been measured and laid out, so this
        // creates the first row that is read below.
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 1080, 1920);
        assertEquals("@小林", ((TextView) feed.getChildAt(0).findViewById(R.id.tv_username)).getText().toString());
    }
}
