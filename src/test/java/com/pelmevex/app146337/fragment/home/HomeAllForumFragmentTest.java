/*
 * Checks that a config whose only module is all_forum yields an all-boards tab on the main screen.
 * The test writes that config file, reloads it and has the backend answer forum/all-forum with one
 * board holding two sub-boards. It then opens MainTabActivity and waits until the list shows the
 * parent and both sub-boards as one flat run of rows. Tapping a sub-board must start
 * ForumPlateActivity with that sub-board's fid.
 */
package com.pelmevex.app146337.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.MainTabActivity;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Forum.ForumPlateActivity;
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
import java.util.ArrayList;
import java.util.List;

import backend.BackendRule;

/** The all-boards tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeAllForumFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Forces a measure and layout pass at 1080×4000 so the RecyclerView creates child views for
     * every row that fits, then reads each child's text in order. Every row view must be a
     * TextView, or the cast throws.
     */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i)).getText().toString());
        return out;
    }

    @Test
    public void theTabListsTheBoardsAndASubBoardOpensItsPage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File skin = new File(SkinApkManager.getApkPath(context));
        skin.getParentFile().mkdirs();
        // The config is written and reloaded before the screen is built, so the main screen builds
        // its tabs from this one-module list.
        Files.write(skin.toPath(), "{\"layout_setting\":{\"modules\":[{\"type\":\"all_forum\",\"tab_name\":\"版块\"}]}}".getBytes(StandardCharsets.UTF_8));
        ConfigProvider.getInstance(context).reload();
        backend.answer("forum/all-forum", "{\"ret\":0,\"data\":{\"forums\":[{\"fid\":\"1\",\"name\":\"生活\",\"subforum\":["
                + "{\"fid\":\"11\",\"name\":\"美食\"},{\"fid\":\"12\",\"name\":\"旅游\"}]}]}}");

        MainTabActivity screen = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_all_forum);
        // The board list arrives through the backend after setup, so the looper is idled until
        // three rows exist: 生活 plus its two sub-boards 美食 and 旅游.
        BackendRule.idleUntil(() -> rows(list).size() == 3);
        assertEquals(java.util.Arrays.asList("生活", "美食", "旅游"), rows(list));

        // Child 2 is the third row, 旅游 with fid 12, so the extra proves the tapped sub-board's own
        // id is passed, not the first one's.
        list.getChildAt(2).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("12", opened.getStringExtra("fid"));
    }
}
