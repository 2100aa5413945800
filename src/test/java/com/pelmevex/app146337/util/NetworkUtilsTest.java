/*
 * A single Robolectric test checks the app's failure listener for network requests. With the
 * network debug preference on, a failed request should raise a DebugDialog showing the status.
 * Confirming that dialog should open the failed request's URL in a browser intent. The activity
 * stack and a foreground activity are set up first, and the listener is installed before the
 * request, so the dialog has a screen to appear on.
 */
package com.pelmevex.app146337.util;

import com.pelmevex.app146337.MyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.utilslibrary.ActivityStackUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.api.CouponApi;
import backend.BackendRule;
import backend.BackendServer;
import dialog.DebugDialog;
import network.ApiClient;
import prefs.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void failedRequestShowsErrorAndOpensItsUrl() throws Exception {
        // The stack tracker must know the foreground activity built next, which later fires the
        // browser intent.
        ActivityStackUtils.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The error dialog appears only while this preference is true.
        PreferenceManager.getInstance().putBoolean("open_network_debug", true);
        // The app's own failure listener (it hands the error and the URL to the debug dialog).
        ((MyApplication) RuntimeEnvironment.getApplication()).initRetrofitListener();

        // No answer file: the stand-in answers 404.
        BackendRule.Outcome<BaseEntity<String>> out = BackendRule.enqueue(
                ApiClient.getInstance().create(CouponApi.class).deleteCoupons("1,2"));
        // The call to the unanswered path finishes with HTTP status 404.
        assertEquals(404, out.code);
        // The dialog is shown asynchronously after the failure, so the test polls for it.
        BackendRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DebugDialog);

        DebugDialog dialog = (DebugDialog) ShadowDialog.getLatestDialog();
        String content = dialog.getContentTextView().getText().toString();
        // The dialog text must include the status code; the full text is the failure message.
        assertTrue(content, content.contains("404"));
        dialog.getConfirmView().performClick();
        // Confirming starts an ACTION_VIEW intent from the foreground activity, aimed at the
        // coupon/delete URL that deleteCoupons requested.
        Intent browse = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(BackendServer.url() + "coupon/delete", browse.getDataString());
    }
}
