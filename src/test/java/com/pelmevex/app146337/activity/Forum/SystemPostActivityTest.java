package com.pelmevex.app146337.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.activity.DatingHomeActivity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.tencent.mmkv.MMKV;
import com.wangjing.utilslibrary.ActivityStackUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendRule;
import backend.BackendServer;

/** A thread opened with its id ("tid", as NavigationUtils and the lists send it) is loaded from the server and shown. */
@RunWith(RobolectricTestRunner.class)
public class SystemPostActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void resetSettings() {
        BaseSettingUtils.getInstance().setBaseSetting(new com.alibaba.fastjson.JSONObject(), false);
        ActivityStackUtils.finishAllActivity();
    }

    /** Opens thread 42 as the app does (storage, then the site's settings) and waits for it to load. */
    private SystemPostActivity openThread() throws Exception {
        backend.answer("forum/view-thread-html", "{\"ret\":0,\"data\":{\"data\":\"<p>first floor</p>\",\"params\":"
                + "{\"tid\":42,\"fid\":7,\"touid\":5,\"threadTitle\":\"Hello\",\"pingnum\":3,\"totalReplies\":2,"
                + "\"totalpages\":4,\"allow_like\":1,\"allow_reply\":1,\"ifcheck\":1}}}");
        MMKV.initialize(RuntimeEnvironment.getApplication());
        BaseSettingUtils.getInstance().setBaseSetting(JSON.parseObject("{\"site_url\":\"" + BackendServer.url()
                + "\",\"site_domain\":\"127.0.0.1\",\"cookie_allow_domains\":\"127.0.0.1\"}"), true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemPostActivity.class).putExtra("tid", "42");
        final SystemPostActivity activity = Robolectric.buildActivity(SystemPostActivity.class, intent).setup().get();
        BackendRule.idleUntil(() -> activity.forumId != 0);
        return activity;
    }

    @Test
    public void loadsTheThreadByItsIdAndShowsIt() throws Exception {
        SystemPostActivity activity = openThread();
        BackendServer.Request request = BackendServer.lastRequest("forum/view-thread-html");
        assertEquals("42", request.query.get("tid"));
        WebView page = activity.webContainer.getChildAt(0) instanceof WebView ? (WebView) activity.webContainer.getChildAt(0) : null;
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("first floor"));
        assertEquals(7, activity.forumId);
        assertEquals("Hello", activity.pageTitle);
        assertEquals("3", activity.post_zan_num.getText().toString());
        assertEquals(View.VISIBLE, activity.tv_reply_num.getVisibility());
        assertEquals("2", activity.tv_reply_num.getText().toString());
    }

    @Test
    public void anAppLinkOnTheThreadPageOpensItsScreen() throws Exception {
        SystemPostActivity activity = openThread();
        activity.wapInterface.openUrl("app146337://meetprofile?uid=5");
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DatingHomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("5", opened.getStringExtra("user_id"));
    }
}
