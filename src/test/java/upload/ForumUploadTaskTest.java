package upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.BackendRule;
import backend.BackendServer;
import dbhelper.NewDraftDbHelper;

/** A post published in the background: its files go up to the server first, then the post; a refused file fails the post into the failed tab. */
@RunWith(RobolectricTestRunner.class)
public class ForumUploadTaskTest {

    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void freshDraftDatabase() throws Exception {
        java.lang.reflect.Field instance = NewDraftDbHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private ForumUploadTask publish(String taskId, long draftId, PublishForumPageData page) throws Exception {
        File photo = tmp.newFile(taskId + ".jpg");
        Files.write(photo.toPath(), "JPEG-BYTES".getBytes(StandardCharsets.UTF_8));
        FileEntity file = new FileEntity();
        file.setPath(photo.getPath());
        page.uploadFiles.add(file);
        ForumUploadTask task = new ForumUploadTask(taskId);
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
        long draftId = NewDraftDbHelper.saveDraft(-1L, 1, JSON.toJSONString(page), 1).getDraftId();

        ForumUploadTask task = publish("t1", draftId, page);
        BackendRule.idleUntil(() -> task.getTaskState() == UploadTask.STATE_DONE);

        assertTrue(BackendServer.lastRequest("upload/file").body.contains("JPEG-BYTES"));
        assertEquals(1.0, task.getCurrentProgress(), 0);
        assertTrue(BackendServer.lastRequest("forum/add-forum").body.contains("https://img.test/a.jpg"));
        assertNull(NewDraftDbHelper.getDraft(draftId));
        assertTrue(UploadTaskManager.getInstance().taskList.isEmpty());
    }

    @Test
    public void aRefusedFileFailsThePostIntoTheFailedTab() throws Exception {
        PublishForumPageData page = new PublishForumPageData();
        page.title = "发不出去";
        long draftId = NewDraftDbHelper.saveDraft(-1L, 1, JSON.toJSONString(page), 1).getDraftId();

        ForumUploadTask task = publish("t2", draftId, page);
        BackendRule.idleUntil(() -> task.getTaskState() == UploadTask.STATE_FAILED);

        assertNull(BackendServer.lastRequest("forum/add-forum"));
        assertEquals(3, NewDraftDbHelper.getDraft(draftId).getState());
        assertTrue(UploadTaskManager.getInstance().taskList.isEmpty());
    }
}
