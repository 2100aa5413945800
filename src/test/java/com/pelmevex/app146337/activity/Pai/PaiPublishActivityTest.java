/*
 * Follows the pai publish links through the URL handler. open passes a link to
 * ChannelUtils.handleUrl, drains the main looper and returns the activity that was started.
 * Without a user the link goes to login; with settings that require a bound phone and a face
 * check, it goes to phone verification and then to the verification result screen. Once the gates
 * pass, the publish screen receives the files handed to the fake PictureSelector, or a video from
 * the link. Tapping publish queues a PaiPublishTask in the shared UploadTaskManager. The task
 * uploads the picture and then posts, or the post lands in the draft box's failed tab when the
 * upload fails.
 */
package com.pelmevex.app146337.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.My.MyDraftActivity;
import com.pelmevex.app146337.activity.My.VerifyBindPhoneActivity;
import com.pelmevex.app146337.activity.My.fragment.PublishFailDraftFragment;
import com.pelmevex.app146337.entity.pai.PaiPublishTask;
import com.pelmevex.app146337.util.ChannelUtils;
import com.qianfanyun.base.business.photo.PictureSelector;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import account.UserManager;
import backend.BackendRule;
import backend.BackendServer;
import upload.UploadTask;
import upload.UploadTaskManager;

/** Publishing a pai from its links: the login, bound-phone and face-check gates, then the picker and the publish screen. */
@RunWith(RobolectricTestRunner.class)
public class PaiPublishActivityTest {
    /**
     * Links are handled from the application context, so the started activity is read from the
     * application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The user is global in UserManager, so clearing it keeps the next test's login gate from
     * seeing this user.
     */
    @After
    public void reset() {
        UserManager.getInstance().clearUser();
    }

    private Intent open(String link) {
        ChannelUtils.handleUrl(app, link, true, null, false);
        // The looper is idled before reading, so work that handleUrl posted has already run.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static FileEntity file(String path) {
        FileEntity file = new FileEntity();
        file.setPath(path);
        return file;
    }

    private static void login() {
        UserDataEntity user = new UserDataEntity();
        user.setUid(9);
        UserManager.getInstance().setUser(user);
    }

    /** Opens link from the screen the user is on, with a picture picked, and taps 发布; the task it made. */
    private PaiPublishTask publish(String link) throws Exception {
        login();
        // The picture is a real file with known bytes, so the upload request body can be matched
        // against them.
        File picture = tmp.newFile("hill.jpg");
        Files.write(picture.toPath(), "JPEG-BYTES".getBytes());
        Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup();
        // give sets the files that the fake picker returns when the publish link opens it.
        PictureSelector.give(Collections.singletonList(file(picture.getPath())));
        PaiPublishActivity screen = Robolectric.buildActivity(PaiPublishActivity.class, open(link)).setup().get();
        screen.findViewById(R.id.tv_publish).performClick();
        // Tapping publish closes the screen at once, and the upload carries on inside the task.
        assertTrue(screen.isFinishing());
        List<UploadTask> tasks = UploadTaskManager.getInstance().taskList;
        // The task just added is taken from the end of the shared list.
        PaiPublishTask task = (PaiPublishTask) tasks.get(tasks.size() - 1);
        assertEquals(UploadTask.STATE_UPLOADING, task.getTaskState());
        return task;
    }

    @Test
    public void theGatesHoldThenThePickedFilesOpenThePublishScreen() throws Exception {
        String link = "app146337://paipublish?content=%E6%97%A5%E8%90%BD";
        // With no user logged in, the gate sends the link to the login screen.
        assertEquals("com.pelmevex.app146337.activity.LoginActivity", open(link).getComponent().getClassName());

        UserDataEntity user = new UserDataEntity();
        user.setUid(9);
        UserManager.getInstance().setUser(user);
        // Mode 2 for both settings turns on both gates, and the phone gate is met first.
        backend.settings("{\"bind_phone_mode\":2,\"face_auth_mode\":2}");
        Intent bind = open(link);
        assertEquals("com.pelmevex.app146337.activity.My.VerifyBindPhoneActivity", bind.getComponent().getClassName());
        // no phone to verify: the screen asks for one, and binding it opens the gate
        backend.answer("user/send-verify-code", "{\"ret\":0,\"data\":\"\"}");
        backend.answer("user/change-mobile", "{\"ret\":0,\"data\":\"\"}");
        VerifyBindPhoneActivity phone = Robolectric.buildActivity(VerifyBindPhoneActivity.class, bind).setup().get();
        ((EditText) phone.findViewById(R.id.et_phone)).setText("13800000000");
        phone.findViewById(R.id.tv_send_code).performClick();
        // Sending the code is asynchronous, so the test waits for the request and checks that it
        // carried the typed phone.
        BackendRule.idleUntil(() -> BackendServer.lastRequest("user/send-verify-code") != null);
        assertEquals("13800000000", JSON.parseObject(BackendServer.lastRequest("user/send-verify-code").body).get("phone"));
        ((EditText) phone.findViewById(R.id.et_check_sms)).setText("1234");
        phone.findViewById(R.id.btn_next).performClick();
        BackendRule.idleUntil(phone::isFinishing);
        assertEquals("1234", JSON.parseObject(BackendServer.lastRequest("user/change-mobile").body).get("verifyCode"));
        // Binding goes through change-mobile with the code, and no separate check-verify-code
        // request is made. The screen then finishes with result code 109.
        assertNull(BackendServer.lastRequest("user/check-verify-code"));
        assertEquals(109, shadowOf(phone).getResultCode());
        // With the phone bound, the face-check gate now sends the link to the verification result
        // screen.
        assertEquals("com.pelmevex.app146337.activity.My.identification.VerifiedResultActivity", open(link).getComponent().getClassName());
        // Dropping face_auth_mode leaves only the phone gate, which is now met.
        backend.settings("{\"bind_phone_mode\":2}");

        Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup(); // the screen the user is on
        // One picture and one video are handed to the picker, and the publish screen lists both
        // paths, one per line.
        PictureSelector.give(Arrays.asList(file("/sdcard/DCIM/a.jpg"), file("/sdcard/DCIM/b.mp4")));
        Intent publish = open(link);
        assertEquals(PaiPublishActivity.class.getName(), publish.getComponent().getClassName());
        PaiPublishActivity screen = Robolectric.buildActivity(PaiPublishActivity.class, publish).setup().get();
        // The content query parameter arrives URL-decoded in the text field.
        assertEquals("日落", screen.contentView.getText().toString());
        assertEquals("/sdcard/DCIM/a.jpg\n/sdcard/DCIM/b.mp4", screen.filesView.getText().toString());
    }

    @Test
    public void aVideoLinkOpensThePublishScreenWithTheLinkedVideo() {
        login();
        // The video link carries its URL encoded. The screen shows it decoded, and no other
        // activity is started.
        Intent publish = open("app146337://paipublishvideo?type=0&video=https%3A%2F%2Fvideo.example%2F9.mp4");
        PaiPublishActivity screen = Robolectric.buildActivity(PaiPublishActivity.class, publish).setup().get();
        assertEquals("https://video.example/9.mp4", screen.filesView.getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void publishUploadsThePickedPictureThenSendsThePost() throws Exception {
        // upload/file returns the picture's hosted URL, which pai/publish must then carry along
        // with the text.
        backend.answer("upload/file", "{\"ret\":0,\"data\":{\"url\":\"https://img.example/hill.jpg\"}}");
        backend.answer("pai/publish", "{\"ret\":0,\"data\":{\"id\":37}}");
        PaiPublishTask task = publish("app146337://paipublish?content=%E5%91%A8%E6%9C%AB%E5%8E%BB%E7%88%AC%E5%B1%B1");
        BackendRule.idleUntil(() -> task.getTaskState() == UploadTask.STATE_DONE);
        // The upload body holds the file's bytes, and the post sent afterwards holds the decoded
        // text and the returned URL.
        assertTrue(BackendServer.lastRequest("upload/file").body.contains("JPEG-BYTES"));
        String sent = BackendServer.lastRequest("pai/publish").body;
        assertTrue(sent, sent.contains("周末去爬山") && sent.contains("https://img.example/hill.jpg"));
        // A finished task is removed from the shared list.
        assertFalse(UploadTaskManager.getInstance().taskList.contains(task));
    }

    @Test
    public void aPictureThatFailsToUploadPutsThePostInTheDraftBoxsFailedTab() throws Exception {
        // No upload/file answer is registered, so the upload fails. fail-list answers with an
        // empty list, so the backend list is not where the post's row comes from.
        backend.answer("forum/fail-list", "{\"ret\":0,\"data\":{\"list\":[]}}");
        PaiPublishTask task = publish("app146337://paipublish?content=%E6%B1%9F%E8%BE%B9%E6%95%A3%E6%AD%A5");
        BackendRule.idleUntil(() -> task.getTaskState() == UploadTask.STATE_FAILED);
        // A failed upload stops the task before the post is sent.
        assertNull(BackendServer.lastRequest("pai/publish"));
        MyDraftActivity box = Robolectric.buildActivity(MyDraftActivity.class,
                new Intent(app, MyDraftActivity.class).putExtra(MyDraftActivity.TABINDEX, 2)).setup().get();
        // Tab index 2 is the failed tab, and the test waits for its list to hold a row titled with
        // the post's text.
        PublishFailDraftFragment failed = (PublishFailDraftFragment) box.fragments.get(2);
        BackendRule.idleUntil(() -> failed.draftList.stream().anyMatch(row -> "江边散步".equals(row.getTitle())));
    }

    @Test
    public void anEmptyPostSaysSoAndIsNotSent() {
        login();
        Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup();
        // is_text_only opens the screen without the picker, so there is neither text nor a file.
        PaiPublishActivity screen = Robolectric.buildActivity(PaiPublishActivity.class, open("app146337://paipublish?is_text_only=true")).setup().get();
        int tasks = UploadTaskManager.getInstance().taskList.size();
        screen.findViewById(R.id.tv_publish).performClick();
        assertEquals("请输入内容或选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The refused publish leaves the screen open and adds no task.
        assertEquals(tasks, UploadTaskManager.getInstance().taskList.size());
    }
}
