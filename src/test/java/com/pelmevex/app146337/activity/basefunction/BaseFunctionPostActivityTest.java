/*
 * Checks that a thread link handled by ChannelUtils.handleUrl opens BaseFunctionPostActivity while
 * the static base-function flag is set. That screen requests the thread's HTML from the
 * BackendRule stub and loads it into its WebView. BackendRule returns canned JSON per path and
 * records each request. The After hook clears the static flag again.
 */
package com.pelmevex.app146337.activity.basefunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelmevex.app146337.util.ChannelUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appconfig.AppState;
import backend.BackendRule;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BaseFunctionPostActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void leaveBaseFunctionMode() {
        AppState.useBaseFunctionMode = false;
    }

    @Test
    public void inBaseFunctionModeAThreadLinkShowsTheThreadsPageAlone() throws Exception {
        // The answer's data holds the HTML fragment, and its params echo tid 42.
        backend.answer("forum/view-thread-html", "{\"ret\":0,\"data\":{\"data\":\"<h3>周末去哪儿</h3>\",\"params\":{\"tid\":42}}}");
        AppState.useBaseFunctionMode = true; // as young mode sets it (YoungModeTest)
        // The tid 42 in the link is expected to reach the backend as the tid query parameter.
        ChannelUtils.handleUrl(RuntimeEnvironment.getApplication(), "app146337://thread?tid=42", true, null, false);
        // Running the main looper's posted work first ensures the started Intent has been recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BaseFunctionPostActivity.class.getName(), intent.getComponent().getClassName());

        BaseFunctionPostActivity screen = Robolectric.buildActivity(BaseFunctionPostActivity.class, intent).setup().get();
        // Polls until the WebView has received content through loadDataWithBaseURL, which happens
        // only after the stubbed request has answered.
        BackendRule.idleUntil(() -> shadowOf(screen.webView).getLastLoadDataWithBaseURL() != null);
        assertEquals("42", BackendServer.lastRequest("forum/view-thread-html").query.get("tid"));
        assertTrue(shadowOf(screen.webView).getLastLoadDataWithBaseURL().data.contains("周末去哪儿"));
        // Once the page is loaded, the loading view has been dismissed.
        assertTrue(!screen.mLoadingView.isShowing());
    }
}
