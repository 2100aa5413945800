/*
 * Checks the tribe home module in two steps. With a config that lists one tribe module, the
 * factory returns ZhiBuListFragment for a user who is not a party member and DangZhiBuFragment
 * once is_party_member is 1. DangZhiBuActivity then loads requests in a chain: tribe/my-tribe
 * gives the tribe id, that id is used to ask for tribe/tabs, and the first tab's page is asked for
 * from tribe/tab-data. Moving the pager to the second tab asks for that tab's data. The user set
 * here is cleared after the test.
 */
package com.pelmevex.app146337.fragment.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.HomeModuleFragmentFactory;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.resource.SkinApkManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import account.UserManager;
import backend.BackendRule;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DangZhiBuFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void logout() {
        // The user stays in UserManager after the test, so it is cleared to keep it out of later
        // tests.
        UserManager.getInstance().clearUser();
    }

    @Test
    public void aPartyMembersTribeTabShowsTheTabsOfTheirTribeAndLoadsTheFirst() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File skin = new File(SkinApkManager.getApkPath(context));
        skin.getParentFile().mkdirs();
        Files.write(skin.toPath(), "{\"layout_setting\":{\"modules\":[{\"type\":\"tribe\",\"tab_name\":\"支部\"}]}}".getBytes(StandardCharsets.UTF_8));
        ConfigProvider.getInstance(context).reload();
        UserDataEntity user = new UserDataEntity();
        user.setUid(9);
        UserManager.getInstance().setUser(user);
        assertTrue(HomeModuleFragmentFactory.createFragment(context, 0) instanceof ZhiBuListFragment);
        // The same entity is changed and handed to setUser again before the factory runs a second
        // time.
        user.setIs_party_member(1);
        UserManager.getInstance().setUser(user);
        assertTrue(HomeModuleFragmentFactory.createFragment(context, 0) instanceof DangZhiBuFragment);

        // the screen without a link shows the same home variant: the member's own tribe
        backend.answer("tribe/my-tribe", "{\"ret\":0,\"data\":{\"tribe_id\":7}}");
        backend.answer("tribe/tabs", "{\"ret\":0,\"data\":[{\"tab_id\":3,\"tab_name\":\"动态\"},{\"tab_id\":4,\"tab_name\":\"活动\"}]}");
        backend.answer("tribe/tab-data", "{\"ret\":0,\"data\":{\"feed\":[],\"cursors\":\"c1\"}}");
        DangZhiBuActivity screen = Robolectric.buildActivity(DangZhiBuActivity.class).setup().get();
        // tribe/tab-data is the last request in the chain, so once it has been made, the two
        // requests before it have been made too.
        BackendRule.idleUntil(() -> BackendServer.lastRequest("tribe/tab-data") != null);

        assertEquals("7", BackendServer.lastRequest("tribe/tabs").query.get("tribe_id"));
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("活动", tabs.getTabAt(1).getText().toString());
        BackendServer.Request page = BackendServer.lastRequest("tribe/tab-data");
        assertEquals("7", page.query.get("tribe_id"));
        assertEquals("3", page.query.get("tab_id"));
        assertEquals("1", page.query.get("page"));
        // The first page is asked for with cursor "0", not the "c1" that the tab-data answer
        // returns.
        assertEquals("0", page.query.get("cursor"));

        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The second tab has tab_id 4, so this request shows that the page switch loaded that tab.
        BackendRule.idleUntil(() -> "4".equals(BackendServer.lastRequest("tribe/tab-data").query.get("tab_id")));
    }
}
