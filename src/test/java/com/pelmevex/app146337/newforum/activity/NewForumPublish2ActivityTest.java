package com.pelmevex.app146337.newforum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Forum.ForumPlateActivity;
import com.pelmevex.app146337.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app146337.newforum.utils.ForumPublishDataManager;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.utilslibrary.ActivityStackUtils;
import com.wangjing.utilslibrary.ClickUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendRule;
import backend.BackendServer;
import dbhelper.NewDraftDbHelper;

@RunWith(RobolectricTestRunner.class)
public class NewForumPublish2ActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Opens the screen for board 12 as ForumPlateFragment's publish button does, with the server's publish settings. */
    private NewForumPublish2Activity open(String tips) throws Exception {
        ActivityStackUtils.init(RuntimeEnvironment.getApplication());
        ForumPublishDataManager.getInstance().publishInitConfig = null;
        backend.answer("forum/publish-init", "{\"ret\":0,\"text\":\"\",\"data\":{\"allow_publish\":1,"
                + "\"forum_name\":\"本地生活\",\"edit_url\":\"about:blank\",\"tips\":" + tips + ","
                + "\"forum_type\":{\"types\":[{\"typeid\":3,\"typename\":\"求助\"}]}}}");
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = 12;
        pageParmer.forumPublishEnterFrom = 4;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewForumPublish2Activity.class);
        intent.putExtra("pageParmer", pageParmer);
        NewForumPublish2Activity activity = Robolectric.buildActivity(NewForumPublish2Activity.class, intent).setup().get();
        BackendRule.idleUntil(() -> ForumPublishDataManager.getInstance().publishInitConfig != null);
        // The editor page has loaded.
        shadowOf(activity.mEditor).getWebViewClient().onPageFinished(activity.mEditor, "about:blank");
        return activity;
    }

    private static void typeBody(NewForumPublish2Activity activity, String text) {
        NewForumPublish2Activity.getPublishForumPageData(activity).items_data.get(0).contentWithOutHtml = text;
        // The clock starts again in each test, while ClickUtil keeps the last click of an earlier one.
        ClickUtil.isFastClick(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void loadsBoardSettingsShowsThemAndSavesTitleAsDraft() throws Exception {
        NewForumPublish2Activity activity = open("{\"publish\":\"发帖需支付1金币\"}");

        assertEquals("12", BackendServer.lastRequest("forum/publish-init").query.get("fid"));
        assertEquals("about:blank", shadowOf(activity.mEditor).getLastLoadedUrl());
        assertEquals("本地生活", activity.publishForumTitle.getText().toString());
        assertEquals(View.VISIBLE, activity.zhifuTipMessage.getVisibility());
        assertEquals("发帖需支付1金币", activity.zhifuTipMessage.getText().toString());
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());

        activity.etTitle.setText("周末去哪玩");
        assertTrue(activity.draftId > 0);
        NewDraftEntity draft = NewDraftDbHelper.getDraft(activity.draftId);
        assertNotNull(draft);
        assertTrue(draft.getPublishJson(), draft.getPublishJson().contains("周末去哪玩"));
    }

    @Test
    public void paidPublishIsRefusedWhenTheUserMayNotPay() throws Exception {
        NewForumPublish2Activity activity = open("{\"publish\":\"发帖需支付1金币\",\"publish_can\":0,\"publish_need_pay\":1}");
        typeBody(activity, "周末去哪玩");

        // ButterKnife's debouncer stays shut after a click in an earlier test (its re-enable post is
        // dropped with that test's looper), so the tap goes to the handler it binds.
        activity.onViewClicked(activity.findViewById(R.id.tv_forum_publish));

        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals("发帖需支付1金币,无法发布帖子", content.getText().toString());
        assertNull(BackendServer.lastRequest("forum/add-forum"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void freePublishSendsThePostAndOpensTheBoard() throws Exception {
        NewForumPublish2Activity activity = open("{\"publish\":\"\"}");
        activity.etTitle.setText("周末去哪玩");
        typeBody(activity, "去公园");

        // ButterKnife's debouncer stays shut after a click in an earlier test (its re-enable post is
        // dropped with that test's looper), so the tap goes to the handler it binds.
        activity.onViewClicked(activity.findViewById(R.id.tv_forum_publish));

        Intent board = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), board.getComponent().getClassName());
        assertEquals("12", board.getStringExtra("fid"));
        assertTrue(activity.isFinishing());
        BackendRule.idleUntil(() -> BackendServer.lastRequest("forum/add-forum") != null);
        assertTrue(BackendServer.lastRequest("forum/add-forum").body.contains("周末去哪玩"));
    }
}
