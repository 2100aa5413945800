/*
 * Writes a skin config file at the path SkinApkManager reports, holding a layout_setting with two
 * home modules (a forum module and a publish module), and makes ConfigProvider reload it. It then
 * asks HomeModuleFragmentFactory for the fragment at each module index. Index 0 must give a
 * ForumPlateFragment whose arguments carry the forum id and the isFromModule flag, and whose
 * module keeps its tab name. Index 1 must give null.
 */
package com.pelmevex.app146337.wedgit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pelmevex.app146337.fragment.forum.ForumPlateFragment;
import com.pelmevex.app146337.base.BaseHomeFragment;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.resource.SkinApkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HomeModuleFragmentFactoryTest {

    @Test
    public void aForumTabGetsTheBoardPageOfItsForumAndPublishGetsNone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File skin = new File(SkinApkManager.getApkPath(context));
        // A fresh Robolectric sandbox may lack the folder, so the missing parents are created
        // before the file is written.
        skin.getParentFile().mkdirs();
        Files.write(skin.toPath(), ("{\"layout_setting\":{\"modules\":["
                + "{\"type\":\"forum\",\"forum_id\":\"31\",\"tab_name\":\"版块\"},{\"type\":\"publish\"}]}}")
                .getBytes(StandardCharsets.UTF_8));
        // Reloading makes the provider read the file just written before the factory is asked for
        // any fragment.
        ConfigProvider.getInstance(context).reload();

        BaseHomeFragment forum = HomeModuleFragmentFactory.createFragment(context, 0);
        assertTrue(forum instanceof ForumPlateFragment);
        assertEquals("31", forum.getArguments().getString(ForumPlateFragment.KEY_FID));
        assertTrue(forum.getArguments().getBoolean("isFromModule"));
        assertEquals("版块", forum.getModule().getTab_name());

        // Index 1 is the publish module, and the factory returns no fragment for it.
        assertNull(HomeModuleFragmentFactory.createFragment(context, 1));
    }
}
