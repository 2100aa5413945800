package com.pelmevex.app146337.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.pelmevex.app146337.util.ChannelUtils;
import com.qianfanyun.base.business.photo.PictureSelector;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import account.UserManager;
import backend.BackendRule;

/** Publishing a pai from its links: the login, bound-phone and face-check gates, then the picker and the publish screen. */
@RunWith(RobolectricTestRunner.class)
public class PaiPublishActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        UserManager.getInstance().clearUser();
    }

    private Intent open(String link) {
        ChannelUtils.handleUrl(app, link, true, null, false);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static FileEntity file(String path) {
        FileEntity file = new FileEntity();
        file.setPath(path);
        return file;
    }

    @Test
    public void theGatesHoldThenThePickedFilesOpenThePublishScreen() throws Exception {
        String link = "app146337://paipublish?content=%E6%97%A5%E8%90%BD";
        assertEquals("com.pelmevex.app146337.activity.LoginActivity", open(link).getComponent().getClassName());

        UserDataEntity user = new UserDataEntity();
        user.setUid(9);
        UserManager.getInstance().setUser(user);
        backend.settings("{\"bind_phone_mode\":2,\"face_auth_mode\":2}");
        assertEquals("com.pelmevex.app146337.activity.My.VerifyBindPhoneActivity", open(link).getComponent().getClassName());
        UserManager.getInstance().setPhone("13800000000");
        assertEquals("com.pelmevex.app146337.activity.My.identification.VerifiedResultActivity", open(link).getComponent().getClassName());
        backend.settings("{\"bind_phone_mode\":2}");

        Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup(); // the screen the user is on
        PictureSelector.give(Arrays.asList(file("/sdcard/DCIM/a.jpg"), file("/sdcard/DCIM/b.mp4")));
        Intent publish = open(link);
        assertEquals(PaiPublishActivity.class.getName(), publish.getComponent().getClassName());
        PaiPublishActivity screen = Robolectric.buildActivity(PaiPublishActivity.class, publish).setup().get();
        assertEquals("日落", screen.contentView.getText().toString());
        assertEquals("/sdcard/DCIM/a.jpg\n/sdcard/DCIM/b.mp4", screen.filesView.getText().toString());
    }

    @Test
    public void aVideoLinkOpensThePublishScreenWithTheLinkedVideo() {
        UserDataEntity user = new UserDataEntity();
        user.setUid(9);
        UserManager.getInstance().setUser(user);
        Intent publish = open("app146337://paipublishvideo?type=0&video=https%3A%2F%2Fvideo.example%2F9.mp4");
        PaiPublishActivity screen = Robolectric.buildActivity(PaiPublishActivity.class, publish).setup().get();
        assertEquals("https://video.example/9.mp4", screen.filesView.getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
