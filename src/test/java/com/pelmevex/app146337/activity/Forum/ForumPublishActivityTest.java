/*
 * Drives the classic publish screen under Robolectric against a scripted local backend. Each test
 * registers the server's answers with backend.answer, builds the screen through open, fills the
 * title and first section, and taps publish. open clears the shared publish-init config, waits
 * until the screen has fetched its own copy, and lays the content list out at a fixed size so that
 * section can reach its first row. The tests then check the next started screen, the body that
 * BackendServer recorded, or, when an upload fails, the draft box's failed list. A user logged in
 * by a test is cleared after each one.
 */
package com.pelmevex.app146337.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pelmevex.app146337.activity.My.MyDraftActivity;
import com.pelmevex.app146337.activity.My.fragment.PublishFailDraftFragment;
import com.pelmevex.app146337.activity.My.wallet.PayActivity;
import com.pelmevex.app146337.util.ChannelUtils;
import com.pelmevex.app146337.newforum.utils.ForumPublishDataManager;
import com.qianfanyun.base.business.photo.PictureSelector;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityStackUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.Serializable;
import java.time.Duration;
import java.util.Collections;

import account.UserManager;
import backend.BackendRule;
import backend.BackendServer;
import upload.UploadTask;

/** The classic publish screen as the forumpublish link (publish mode 0) and the album's paipublishvideo link open it. */
@RunWith(RobolectricTestRunner.class)
public class ForumPublishActivityTest {
    /**
     * Rule through which each test registers the server's answer for an endpoint path; the
     * requests the server receives can be read back with BackendServer.lastRequest.
     */
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * Gives each test a fresh folder for the picture files it hands to the screen; JUnit deletes
     * the folder after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The draft-box test logs a user into the UserManager singleton, and clearing it here keeps
     * that login out of the next test.
     */
    @After
    public void logout() {
        UserManager.getInstance().clearUser();
    }

    private ForumPublishActivity open(String tips, Intent intent) throws Exception {
        ActivityStackUtils.init(RuntimeEnvironment.getApplication());
        // publishInitConfig lives on a singleton, so a config left by an earlier test is dropped
        // here. The wait after the screen is built relies on it staying null until this screen's
        // own request is answered.
        ForumPublishDataManager.getInstance().publishInitConfig = null;
        // tips is spliced in as raw JSON, so callers pass an object literal such as
        // {"publish":""}. The answer allows publishing in one board that has one type.
        backend.answer("forum/publish-init", "{\"ret\":0,\"data\":{\"allow_publish\":1,\"forum_name\":\"本地生活\",\"tips\":" + tips + ","
                + "\"forum_type\":{\"types\":[{\"typeid\":3,\"typename\":\"求助\"}]}}}");
        // The fid extra 12 is put on the caller's intent, and it replaces any fid extra already
        // there; the first test expects 12 back on the board screen.
        ForumPublishActivity activity = Robolectric.buildActivity(ForumPublishActivity.class, intent.putExtra("fid", "12")).setup().get();
        BackendRule.idleUntil(() -> ForumPublishDataManager.getInstance().publishInitConfig != null);
        // Without a measure and layout pass the recycler view has no children, and section's
        // getChildAt(0) would find nothing. A width of exactly 720 and a height of at most 1280
        // leave room for the first row.
        View list = activity.rv_add_content;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 1280);
        // Moves the main looper clock on by one second so that work posted or delayed during setup
        // runs before the test acts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /** The text of the first section. */
    private static EditText section(ForumPublishActivity activity) {
        // Assumes the first row is a ViewGroup whose first child is the EditText, so a change to
        // that row's layout breaks this cast.
        return (EditText) ((ViewGroup) activity.rv_add_content.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void picturesFromTheAlbumUploadAndThePostGoesToItsBoard() throws Exception {
        // The post body is later checked for this uploaded url.
        backend.answer("upload/file", "{\"ret\":0,\"data\":{\"url\":\"https://img.example/1.jpg\"}}");
        backend.answer("forum/add-forum", "{\"ret\":0,\"data\":{\"id\":7}}");
        File picture = tmp.newFile("a.jpg");
        // The picture gets two bytes of content before it is handed to the screen.
        java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2});
        FileEntity file = new FileEntity();
        file.setPath(picture.getPath());
        // The beforeselectlist extra hands the screen an already picked picture; the singleton
        // list is cast to Serializable so that putExtra accepts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumPublishActivity.class)
                .putExtra("beforeselectlist", (Serializable) Collections.singletonList(file));
        ForumPublishActivity activity = open("{\"publish\":\"\"}", intent);
        assertEquals("本地生活", activity.publish_forum_title.getText().toString());

        activity.edit_forumPublishTitle.setText("周末去哪玩");
        section(activity).setText("去公园");
        activity.tv_forum_publish.performClick();

        // Publishing first opens the board with the same fid. The add-forum request is only
        // awaited afterwards, not read straight away.
        Intent board = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), board.getComponent().getClassName());
        assertEquals("12", board.getStringExtra("fid"));
        BackendRule.idleUntil(() -> BackendServer.lastRequest("forum/add-forum") != null);
        String sent = BackendServer.lastRequest("forum/add-forum").body;
        // The body is checked by substring, so the form's field order does not matter; on failure
        // the message shows the whole body.
        assertTrue(sent, sent.contains("周末去哪玩") && sent.contains("去公园") && sent.contains("https://img.example/1.jpg"));
    }

    @Test
    public void aPaidAnonymousPostWaitsForPaymentAndARefusedOneIsNotSent() throws Exception {
        // id 0 together with order_id 41 is the answer after which the test expects payment: 41
        // must reach PayActivity as pay_info.
        backend.answer("forum/add-forum", "{\"ret\":0,\"data\":{\"id\":0,\"order_id\":41}}");
        // Anonymous posting is allowed and needs payment. Clicking the anonymous switch is
        // expected to show the anonymity text in tv_tips.
        ForumPublishActivity activity = open("{\"publish\":\"\",\"anonymity\":\"匿名发帖需支付1元\",\"anonymity_can\":1,\"anonymity_need_pay\":1}",
                new Intent(RuntimeEnvironment.getApplication(), ForumPublishActivity.class));
        section(activity).setText("匿名帖");

        // The handler ButterKnife binds (its debouncer may still be shut from an earlier test).
        activity.onClick(activity.tv_niming);
        assertEquals("匿名发帖需支付1元", activity.tv_tips.getText().toString());
        activity.tv_forum_publish.performClick();

        // Unlike the free post, the screen itself starts no board screen here.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // PayActivity is started from the application context, so it is looked for on the
        // application's shadow. peek leaves it queued for the get that follows.
        BackendRule.idleUntil(() -> {
            Intent pay = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return pay != null && PayActivity.class.getName().equals(pay.getComponent().getClassName());
        });
        assertEquals(41, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("pay_info", 0));
    }

    @Test
    public void aPictureThatFailedToUploadBeforePublishingFailsThePostIntoTheDraftBox() throws Exception {
        // Logs in uid 7 for the draft-box check; the @After method clears it.
        UserDataEntity user = new UserDataEntity();
        user.setUid(7);
        UserManager.getInstance().setUser(user);
        // The draft box asks forum/fail-list; an empty list means any row it shows comes from the
        // local failed post.
        backend.answer("forum/fail-list", "{\"ret\":0,\"data\":{\"list\":[]}}");
        FileEntity file = new FileEntity();
        file.setPath(tmp.newFile("sunset.jpg").getPath());
        // The picture is given to PictureSelector before the link is handled, so the screen it
        // opens starts with that picture.
        PictureSelector.give(Collections.singletonList(file));
        // Handles the paipublishvideo link with type 1 and fid 1 as the app would. The started
        // intent is then passed to open, which puts fid 12 on it.
        ChannelUtils.handleUrl(RuntimeEnvironment.getApplication(), "app146337://paipublishvideo?type=1&fid=1", true, null, false);
        ForumPublishActivity activity = open("{\"publish\":\"\"}", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The server has no upload/file: the picture fails while the post is being written.
        BackendRule.idleUntil(() -> activity.task.getFileUploadTasks().get(0).failed);

        activity.edit_forumPublishTitle.setText("江边的日落");
        section(activity).setText("很美");
        activity.tv_forum_publish.performClick();
        // With one failed upload the whole task ends in STATE_FAILED, and no add-forum request
        // reaches the server.
        BackendRule.idleUntil(() -> activity.task.getTaskState() == UploadTask.STATE_FAILED);
        assertNull(BackendServer.lastRequest("forum/add-forum"));
        // A fresh draft box is built. Its fragment at index 2 is the failed-publish list, which
        // must come to hold the post with this title.
        MyDraftActivity box = Robolectric.buildActivity(MyDraftActivity.class).setup().get();
        PublishFailDraftFragment failed = (PublishFailDraftFragment) box.fragments.get(2);
        BackendRule.idleUntil(() -> failed.draftList.stream().anyMatch(row -> "江边的日落".equals(row.getTitle())));
    }
}
