/*
 * Pins down NetErrorHandler.handleRet, which takes a server answer code, its message and the
 * request path and reacts on screen. Some codes raise a dialog whose button opens a screen, and
 * some go straight to LoginActivity. Others show the message in a dialog or a custom toast, and
 * the rest fall back to a plain toast unless the code, path or empty message silences it. setUp
 * registers the application with ActivityStackUtils and starts a bare Activity, so there is a
 * resumed activity on the stack. Each test reads the latest dialog, toast or started intent after
 * a call.
 */
package com.pelmevex.app146337.base.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.activity.My.EditPersonInfoActivity;
import com.pelmevex.app146337.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app146337.activity.My.PersonDetailActivity;
import com.pelmevex.app146337.activity.My.VerifyBindPhoneActivity;
import com.pelmevex.app146337.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app146337.wedgit.BindPhoneDialog;
import com.pelmevex.app146337.wedgit.dialog.ChargeDialog;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.ActivityStackUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dialog.TipDialog;

/** What each answer code of the server does on the screen. */
@RunWith(RobolectricTestRunner.class)
public class NetErrorHandlerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ActivityStackUtils.init(app);
        Robolectric.buildActivity(Activity.class).setup();
    }

    /**
     * Each call removes the intent it returns from the queue, so successive calls see only newer
     * starts, and null means nothing new started.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void dialogCodesOpenTheirScreenFromOk() {
        // 1511 shows a two-button dialog with the server text; OK opens EditPersonInfoActivity
        // with type 2.
        NetErrorHandler.handleRet(1511, "请完善资料", "user/x");
        Custom2btnDialog complete = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertTrue(text(complete.getContentTextView()).contains("请完善资料"));
        complete.getOkButton().performClick();
        Intent intent = nextStarted();
        assertEquals(EditPersonInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("type", 0));

        // 2008, 712 and 10009 follow the same dialog-then-OK pattern, each opening its own screen;
        // 10009 also sets needQueryBindExcept.
        NetErrorHandler.handleRet(2008, "请实名", "user/x");
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        assertEquals(IdentificationInfoActivity.class.getName(), nextStarted().getComponent().getClassName());

        NetErrorHandler.handleRet(712, "去完善", "user/x");
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        assertEquals(PersonDetailActivity.class.getName(), nextStarted().getComponent().getClassName());

        NetErrorHandler.handleRet(10009, "需要身份验证", "user/x");
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        intent = nextStarted();
        assertEquals(VerifyBindPhoneActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("needQueryBindExcept", false));

        // 1560 and 1561 both show ChargeDialog, whose charge button opens PayMakeFriendsActivity.
        for (int code : new int[]{1560, 1561}) {
            NetErrorHandler.handleRet(code, "次数用完", "meet/x");
            ((ChargeDialog) ShadowDialog.getLatestDialog()).getChargeButton().performClick();
            assertEquals(PayMakeFriendsActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void notLoggedInCodesGoToLoginExceptNewThreadFor2006() {
        // Each of the four codes opens LoginActivity and passes the code itself as "ret".
        for (int code : new int[]{401, 2005, 2006, 2007}) {
            NetErrorHandler.handleRet(code, "请登录", "user/info");
            Intent intent = nextStarted();
            assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(code, intent.getIntExtra("ret", 0));
        }
        // The same code 2006 on the new-thread path starts nothing, so the path as well as the
        // code decides.
        NetErrorHandler.handleRet(2006, "请登录", "forum/post-new-thread");
        assertNull(nextStarted());
    }

    @Test
    public void messageCodesShowTheServerText() {
        // 1009 shows BindPhoneDialog with the server text in its content view.
        NetErrorHandler.handleRet(1009, "需绑定手机", "x");
        assertTrue(ShadowDialog.getLatestDialog() instanceof BindPhoneDialog);
        assertEquals("需绑定手机", text(ShadowDialog.getLatestDialog().findViewById(R.id.content)));

        // Code 4 shows a TipDialog whose content contains the server text.
        NetErrorHandler.handleRet(4, "联系客服解冻", "x");
        Dialog frozen = ShadowDialog.getLatestDialog();
        assertTrue(frozen instanceof TipDialog);
        assertTrue(text(((TipDialog) frozen).getContentView()).contains("联系客服解冻"));

        // These three codes show the server text exactly as the content of a two-button dialog.
        for (int code : new int[]{10002, 80001, 80002}) {
            NetErrorHandler.handleRet(code, "提示" + code, "x");
            assertEquals("提示" + code, text(((Custom2btnDialog) ShadowDialog.getLatestDialog()).getContentTextView()));
        }

        // Code 5 uses a toast with its own view, so the text is read from toastTv instead of the
        // plain toast text.
        NetErrorHandler.handleRet(5, "登录提示", "x");
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("登录提示", text(toast.getView().findViewById(R.id.toastTv)));
    }

    @Test
    public void otherCodesToastUnlessSilenced() {
        NetErrorHandler.handleRet(9999, "出错了", "forum/list");
        assertEquals("出错了", ShadowToast.getTextOfLatestToast());

        // Clears the recorded toasts, so the zero count below covers only the next three calls.
        ShadowToast.reset();
        // A full URL whose path ends in user/account-del is silenced even with a code that
        // otherwise toasts; code 1204 and an empty message are silent too.
        NetErrorHandler.handleRet(9999, "出错了", "https://forum.example/user/account-del");
        NetErrorHandler.handleRet(1204, "静默", "forum/list");
        NetErrorHandler.handleRet(9999, "", "forum/list");
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
