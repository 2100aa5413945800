/*
 * Publishes forum posts through ForumUploadTask against BackendRule's server, with the draft
 * helper rebuilt before each test. publish attaches one temporary photo to the page, registers it
 * with the task and calls startPublish with the draft id. Tests then idle until the task settles.
 * Four paths are covered. Success uploads the file, sends the post with the returned url, deletes
 * the draft and drops the task from UploadTaskManager. An unanswered upload fails the task, never
 * sends the post and marks the draft state 3. A paid post finishes only after payment, and a
 * cancel during payment leaves draft state 0.
 */
package upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.My.wallet.PayActivity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.BackendRule;
import backend.BackendServer;
import dbhelper.NewDraftDbHelper;
import pay.PaySdk;

/** A post published in the background: its files go up to the server first, then the post (paid for first where it must be); a refused file fails the post into the failed tab. */
@RunWith(RobolectricTestRunner.class)
public class ForumUploadTaskTest {

    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void freshDraftDatabase() throws Exception {
        // Clears the helper's static instance through reflection, so it is built again for this
        // test's application instead of reused from an earlier test.
        java.lang.reflect.Field instance = NewDraftDbHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private ForumUploadTask publish(String taskId, long draftId, PublishForumPageData page) throws Exception {
        // Overload that first creates a task with the given id.
        return publish(new ForumUploadTask(taskId), draftId, page);
    }

    private ForumUploadTask publish(ForumUploadTask task, long draftId, PublishForumPageData page) throws Exception {
        // Names the photo after the task id, so each task in a test gets a distinct file in the
        // temporary folder.
        File photo = tmp.newFile(task.getTaskId() + ".jpg");
        // Known bytes let the test find the file's content in the upload request body.
        Files.write(photo.toPath(), "JPEG-BYTES".getBytes(StandardCharsets.UTF_8));
        FileEntity file = new FileEntity();
        file.setPath(photo.getPath());
        page.uploadFiles.add(file);
        // The same FileEntity goes into the page's uploadFiles and is registered with the task.
        task.addEveryUploadFileTask(file);
        task.startPublish(true, draftId, page);
        return task;
    }

    @Test
    public void theFilesAreUploadedBeforeThePostIsSent() throws Exception {
        backend.answer("upload/file", "{\"ret\":0,\"data\":{\"url\":\"https://img.test/a.jpg\"}}");
        backend.answer("forum/add-forum", "{\"ret\":0,\"data\":{\"id\":90}}");
        PublishForumPageData page = new PublishForumPageData();
        page.title = "有图的帖";
        // The draft is saved first, and its id is what startPublish receives and what the
        // assertions later look up.
        long draftId = NewDraftDbHelper.saveDraft(-1L, 1, JSON.toJSONString(page), 1).getDraftId();

        ForumUploadTask task = publish("t1", draftId, page);
        // The task runs off the test thread, so the test idles until it reports STATE_DONE.
        BackendRule.idleUntil(() -> task.getTaskState() == UploadTask.STATE_DONE);

        assertTrue(BackendServer.lastRequest("upload/file").body.contains("JPEG-BYTES"));
        // Progress ends at exactly 1.0 once the upload and the post are done.
        assertEquals(1.0, task.getCurrentProgress(), 0);
        // The post body holds the url the upload returned, which shows the file went up before the
        // post was sent.
        assertTrue(BackendServer.lastRequest("forum/add-forum").body.contains("https://img.test/a.jpg"));
        // On success the draft is deleted and the task no longer sits in the manager's list.
        assertNull(NewDraftDbHelper.getDraft(draftId));
        assertFalse(UploadTaskManager.getInstance().taskList.contains(task));
    }

    @Test
    public void aRefusedFileFailsThePostIntoTheFailedTab() throws Exception {
        // No answer is set for upload/file, so the upload is refused.
        PublishForumPageData page = new PublishForumPageData();
        page.title = "发不出去";
        long draftId = NewDraftDbHelper.saveDraft(-1L, 1, JSON.toJSONString(page), 1).getDraftId();

        ForumUploadTask task = publish("t2", draftId, page);
        BackendRule.idleUntil(() -> task.getTaskState() == UploadTask.STATE_FAILED);

        // With the file refused, the post is never sent.
        assertNull(BackendServer.lastRequest("forum/add-forum"));
        // The draft is kept and marked with state 3.
        assertEquals(3, NewDraftDbHelper.getDraft(draftId).getState());
        assertFalse(UploadTaskManager.getInstance().taskList.contains(task));
    }

    @Test
    public void aPostThatMustBePaidForIsPublishedOnlyOnceItsOrderIsPaid() throws Exception {
        backend.answer("upload/file", "{\"ret\":0,\"data\":{\"url\":\"https://img.test/b.jpg\"}}");
        // An order_id in the add-forum reply makes the task open the pay screen instead of
        // finishing.
        backend.answer("forum/add-forum", "{\"ret\":0,\"data\":{\"id\":91,\"order_id\":44}}");
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // The screen the user is on when the post is sent (the pay screen opens over it).
        Robolectric.buildActivity(Activity.class).setup();
        // Two rounds share the same setup. Round 0's payment is declined and round 1's succeeds.
        long[] drafts = new long[2];
        for (int i = 0; i < 2; i++) {
            PublishForumPageData page = new PublishForumPageData();
            drafts[i] = NewDraftDbHelper.saveDraft(-1L, 1, JSON.toJSONString(page), 1).getDraftId();
            ForumUploadTask task = new ForumUploadTask("paid" + i);
            task.setNeedPay(true);
            publish(task, drafts[i], page);
            // Waits until the task asks for the pay screen, which happens only after the upload
            // and the post reply.
            BackendRule.idleUntil(() -> app.peekNextStartedActivity() != null);
            Intent pay = app.getNextStartedActivity();
            assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
            // While payment is pending, the task is still uploading.
            assertEquals(UploadTask.STATE_UPLOADING, task.getTaskState());
            // Sets what the next payment returns: declined on round 0, paid on round 1.
            PaySdk.answerPaid(i == 1);
            // Builds PayActivity from the intent the task started and taps pay. The task's state
            // is checked straight after the click.
            Robolectric.buildActivity(PayActivity.class, pay).setup().get().findViewById(R.id.btn_pay).performClick();
            assertEquals(i == 1 ? UploadTask.STATE_DONE : UploadTask.STATE_FAILED, task.getTaskState());
        }
        // Resets the payment answer so later tests start from a declined payment.
        PaySdk.answerPaid(false);
        // Unpaid, the post waits in the failed tab; paid, its draft is gone.
        assertEquals(3, NewDraftDbHelper.getDraft(drafts[0]).getState());
        assertNull(NewDraftDbHelper.getDraft(drafts[1]));
    }

    @Test
    public void aPostCancelledWhileItsOrderIsPaidGoesBackToTheWaitingTab() throws Exception {
        backend.answer("upload/file", "{\"ret\":0,\"data\":{\"url\":\"https://img.test/c.jpg\"}}");
        backend.answer("forum/add-forum", "{\"ret\":0,\"data\":{\"id\":92,\"order_id\":45}}");
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(Activity.class).setup();
        PublishForumPageData page = new PublishForumPageData();
        long draftId = NewDraftDbHelper.saveDraft(-1L, 1, JSON.toJSONString(page), 1).getDraftId();
        ForumUploadTask task = new ForumUploadTask("paid-cancelled");
        task.setNeedPay(true);
        publish(task, draftId, page);
        BackendRule.idleUntil(() -> app.peekNextStartedActivity() != null);
        Intent pay = app.getNextStartedActivity();

        // Cancels the task while its pay screen is open, before the payment answer arrives.
        task.cancel();
        PaySdk.answerPaid(false);
        Robolectric.buildActivity(PayActivity.class, pay).setup().get().findViewById(R.id.btn_pay).performClick();
        // The declined payment leaves the task CANCELLED, not FAILED, and its draft returns to
        // state 0.
        assertEquals(UploadTask.STATE_CANCELLED, task.getTaskState());
        assertEquals(0, NewDraftDbHelper.getDraft(draftId).getState());
    }
}
