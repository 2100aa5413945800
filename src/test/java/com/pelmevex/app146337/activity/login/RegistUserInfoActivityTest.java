/*
 * Covers the registration step that takes name and password, calling validateAndSubmit directly
 * and watching for the register request at the local backend. The base setting register_type
 * decides whether a terms dialog sits between validation and the request. With 0, the
 * ConfirmDialog2 must be confirmed first; with 1, a valid password is sent at once. The image-code
 * answer supplies the sessKey that the register body must carry.
 */
package com.pelmevex.app146337.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.pelmevex.app146337.wedgit.dialog.ConfirmDialog2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendRule;
import backend.BackendServer;

/** The registration step for name, password and gender: it loads the image check and keeps the terms gate. */
@RunWith(RobolectricTestRunner.class)
public class RegistUserInfoActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void loadsTheImageCheckAndRegistersOnlyAfterTheTermsAreAccepted() throws Exception {
        backend.answer("init/base-setting", "{\"ret\":0,\"data\":{\"register_type\":0}}");
        // Setting open to 1 with a captcha is the case in which the image-check row rl_check is
        // expected to be visible.
        backend.answer("user/image-verify-code", "{\"ret\":0,\"data\":{\"sessKey\":\"s1\",\"open\":1,\"captcha\":\"data:image/jpeg;base64,AAAA\"}}");
        Intent intent = new Intent().putExtra("regist_key_phone_number", "13800000000").putExtra("canStPrivacy", true);

        final RegistUserInfoActivity screen = Robolectric.buildActivity(RegistUserInfoActivity.class, intent).setup().get();
        // Waiting until sessKey matches the served value ensures the image-code answer has been
        // applied before the form is filled.
        BackendRule.idleUntil(() -> "s1".equals(screen.sessKey));

        assertEquals(View.VISIBLE, screen.rl_check.getVisibility());
        assertEquals("13800000000", screen.phoneNumber);
        screen.mUsernameEditText.setText("newuser");
        screen.mPasswordEditText.setText("abc123");
        screen.validateAndSubmit();
        ConfirmDialog2 terms = (ConfirmDialog2) ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        // No register request may exist yet, because the terms dialog stands between validation
        // and the request.
        assertNull(BackendServer.lastRequest("user/register"));

        terms.getConfirmButton().performClick();
        BackendRule.idleUntil(() -> BackendServer.lastRequest("user/register") != null);
        assertTrue(BackendServer.lastRequest("user/register").body.contains("\"sessKey\":\"s1\""));
    }

    @Test
    public void passwordsOutsideTheRulesAreRefusedBeforeAnythingIsSent() throws Exception {
        backend.settings("{\"register_type\":1}");
        final RegistUserInfoActivity screen = Robolectric.buildActivity(RegistUserInfoActivity.class,
                new Intent().putExtra("regist_key_phone_number", "13800000000")).setup().get();
        screen.mUsernameEditText.setText("newuser");
        // Each pair is a password and the warning expected for it. Five characters is below the
        // minimum of six, and the second case has seventeen characters, above sixteen. The
        // all-digit and all-letter passwords lack the required mix of letters and digits.
        String[][] cases = {{"abc12", "密码不能少于6位"}, {"abc1234567890abcd", "密码不能超过16位"},
                {"123456", "密码须同时包含字母和数字"}, {"abcdef", "密码须同时包含字母和数字"}};
        for (String[] c : cases) {
            screen.mPasswordEditText.setText(c[0]);
            screen.validateAndSubmit();
            assertEquals(c[1], screen.mWarningView.getText().toString());
        }
        assertNull(BackendServer.lastRequest("user/register"));

        // with the terms row hidden (register type 1), a valid password registers at once, with the phone
        screen.mPasswordEditText.setText("abc123");
        screen.validateAndSubmit();
        BackendRule.idleUntil(() -> BackendServer.lastRequest("user/register") != null);
        assertTrue(BackendServer.lastRequest("user/register").body.contains("\"phone\":\"13800000000\""));
    }
}
