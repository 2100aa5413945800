/*
 * Follows the complete-your-profile prompt from a server return code to the profile editor and
 * checks that the editor loads and shows the user's info. NetErrorHandler turns return code 1511
 * into a two-button dialog whose OK starts the editor; that started intent is then used to open
 * the editor, which fetches the user info with a GET.
 */
package com.pelmevex.app146337.activity.My;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelmevex.app146337.base.retrofit.NetErrorHandler;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.ActivityStackUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendRule;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class EditPersonInfoActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theCompleteYourProfilePromptOpensTheEditorWithTheUsersInfo() throws Exception {
        backend.answer("user/user-info", "{\"ret\":0,\"data\":{\"uid\":9,\"username\":\"li\",\"nickname\":\"小李\",\"gender\":1,\"birthday\":\"1990-01-02\",\"sign\":\"你好\"}}");
        // The stack utility is set up and a plain activity started, so a current activity exists
        // for the handler's dialog.
        ActivityStackUtils.init(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(Activity.class).setup();
        // Return code 1511 with its prompt text brings up the two-button dialog; the other
        // arguments only fill in the message and the path.
        NetErrorHandler.handleRet(1511, "请完善资料", "user/x");
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        // The editor is started from the application context, so the intent is read from the
        // application's shadow instead of an activity's.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        EditPersonInfoActivity screen = Robolectric.buildActivity(EditPersonInfoActivity.class, intent).setup().get();
        // An editor opened from this prompt has type 2.
        assertEquals(2, screen.type);
        // The name appears only after the user-info answer is bound, so the test waits on it
        // before reading the other fields.
        BackendRule.idleUntil(() -> "小李".equals(screen.binding.tvName.getText().toString()));
        // Gender 1 in the answer is shown as its label, and the birthday and signature text are
        // shown unchanged.
        assertEquals("男", screen.binding.tvGender.getText().toString());
        assertEquals("1990-01-02", screen.binding.tvBirthday.getText().toString());
        assertEquals("你好", screen.binding.tvSignature.getText().toString());
        assertEquals("GET", BackendServer.lastRequest("user/user-info").method);
    }
}
