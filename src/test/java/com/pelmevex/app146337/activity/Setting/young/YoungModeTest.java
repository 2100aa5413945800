/*
 * Drives the young-mode screens end to end under Robolectric. Each step opens an activity with the
 * Intent the previous screen started, types a code or guardian details into its binding, and
 * checks three things: the MMKV default store, the static AppState.useBaseFunctionMode flag and
 * the next started screen. One test sets and confirms a password to switch the mode on, then
 * passes the password check from the base screen to switch it off. The other switches the mode on
 * with guardian details and resets a forgotten password through the guardian check.
 */
package com.pelmevex.app146337.activity.Setting.young;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.StartActivity;
import com.pelmevex.app146337.activity.basefunction.BaseFunctionActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import appconfig.AppState;

@RunWith(RobolectricTestRunner.class)
public class YoungModeTest {

    /**
     * Clears the static flag that switching the mode on sets, so a later test does not start with
     * base-function mode still on.
     */
    @After
    public void leaveYoungMode() {
        AppState.useBaseFunctionMode = false;
    }

    /**
     * Robolectric records each startActivity call on the shadow, and this takes the oldest
     * recorded Intent off that queue. It returns null when nothing was started, which the
     * wrong-code checks rely on.
     */
    private static Intent nextStarted(Activity screen) {
        return Shadows.shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Passing null launches the screen with no extras. setup drives the activity through create,
     * start and resume, and the live instance is returned so its binding can be driven directly.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void aConfirmedPasswordTurnsYoungModeOnAndOnlyThatPasswordTurnsItOff() {
        // With the mode off, the entry button shows the switch-on label, and tapping it starts the
        // set-password screen.
        YoungModeActivity entry = open(YoungModeActivity.class, null);
        assertEquals("开启", entry.getBinding().tvYoungMode.getText().toString());
        entry.getBinding().youngModeButton.performClick();
        Intent set = nextStarted(entry);
        assertEquals(SetYoungModePasswordActivity.class.getName(), set.getComponent().getClassName());

        SetYoungModePasswordActivity first = open(SetYoungModePasswordActivity.class, set);
        // Filling the four-digit field starts the confirm screen by itself, with no button tap,
        // and passes the code as the password extra.
        first.getBinding().passwordView.setText("1234");
        Intent confirm = nextStarted(first);
        assertEquals("1234", confirm.getStringExtra("password"));

        ConfirmYoungModePasswordActivity second = open(ConfirmYoungModePasswordActivity.class, confirm);
        // A mismatching code shows the wrong-code hint and leaves the stored open flag false.
        second.getBinding().passwordView.setText("4321");
        assertEquals(View.VISIBLE, second.getBinding().tvWrong.getVisibility());
        assertFalse(MMKV.defaultMMKV().getBoolean("is_open_young_mode", false));
        // A code that matches the extra stores that code, then sets both the MMKV open flag and
        // the static flag.
        second.getBinding().passwordView.setText("1234");
        assertEquals("1234", MMKV.defaultMMKV().getString("young_mode_password", null));
        assertTrue(MMKV.defaultMMKV().getBoolean("is_open_young_mode", false));
        assertTrue(AppState.useBaseFunctionMode);
        Intent basic = nextStarted(second);
        assertEquals(BaseFunctionActivity.class.getName(), basic.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK on the base-screen Intent means the young-mode screens are not
        // left on the back stack.
        assertTrue((basic.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // the base screen's "full function" button asks for the password in young mode
        BaseFunctionActivity base = open(BaseFunctionActivity.class, basic);
        // While the mode is on, the full-function button starts the password check instead of
        // leaving the base screen, and the static flag stays set.
        base.findViewById(R.id.btn_full_function).performClick();
        Intent verify = nextStarted(base);
        assertEquals(VerifyYoungModePasswordActivity.class.getName(), verify.getComponent().getClassName());
        assertTrue(AppState.useBaseFunctionMode);

        VerifyYoungModePasswordActivity gate = open(VerifyYoungModePasswordActivity.class, verify);
        // A wrong code shows the hint, keeps the mode on and starts nothing, so nextStarted
        // returns null.
        gate.getBinding().passwordView.setText("0000");
        assertEquals(View.VISIBLE, gate.getBinding().tvWrong.getVisibility());
        assertTrue(AppState.useBaseFunctionMode);
        assertNull(nextStarted(gate));
        gate.getBinding().passwordView.setText("1234");
        assertFalse(AppState.useBaseFunctionMode);
        // Both MMKV keys are read with a true default, so these checks pass only if false was
        // actually written, not merely if the key is absent.
        assertFalse(MMKV.defaultMMKV().getBoolean("useBaseFunctionMode", true));
        assertFalse(MMKV.defaultMMKV().getBoolean("is_open_young_mode", true));
        assertEquals(StartActivity.class.getName(), nextStarted(gate).getComponent().getClassName());
    }

    @Test
    public void guardianInfoTurnsItOnAndResetsAForgottenPassword() {
        GuardianInfoActivity guardian = open(GuardianInfoActivity.class, null);
        guardian.getBinding().etName.setText("张三");
        // The confirm tap rejects this ID number: the error text shows and the mode stays off.
        guardian.getBinding().etIdCard.setText("110101199003070000");
        guardian.getBinding().btnConfirm.performClick();
        assertEquals(View.VISIBLE, guardian.getBinding().tvError.getVisibility());
        assertFalse(MMKV.defaultMMKV().getBoolean("is_open_young_mode", false));

        // The same name with this ID number switches the mode on and starts the base screen.
        guardian.getBinding().etIdCard.setText("11010519491231002X");
        guardian.getBinding().btnConfirm.performClick();
        assertTrue(MMKV.defaultMMKV().getBoolean("is_open_young_mode", false));
        assertTrue(AppState.useBaseFunctionMode);
        Intent basic = nextStarted(guardian);
        assertEquals(BaseFunctionActivity.class.getName(), basic.getComponent().getClassName());
        // Only these two flags are kept from the Intent's flags, so any other flags on the Intent
        // do not affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK,
                basic.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));

        // no password was set: leaving the base screen goes through the guardian check
        BaseFunctionActivity base = open(BaseFunctionActivity.class, basic);
        base.findViewById(R.id.btn_full_function).performClick();
        Intent verify = nextStarted(base);
        assertEquals(VerifyGuardianInfoActivity.class.getName(), verify.getComponent().getClassName());

        VerifyGuardianInfoActivity check = open(VerifyGuardianInfoActivity.class, verify);
        // The accepted ID number paired with a different name is refused and starts nothing. Only
        // the pair used to switch the mode on opens the reset screen.
        check.getBinding().etName.setText("李四");
        check.getBinding().etIdCard.setText("11010519491231002X");
        check.getBinding().btnConfirm.performClick();
        assertEquals(View.VISIBLE, check.getBinding().tvError.getVisibility());
        assertNull(nextStarted(check));
        check.getBinding().etName.setText("张三");
        check.getBinding().btnConfirm.performClick();
        Intent reset = nextStarted(check);
        assertEquals(ResetYoungModePasswordActivity.class.getName(), reset.getComponent().getClassName());

        ResetYoungModePasswordActivity newPassword = open(ResetYoungModePasswordActivity.class, reset);
        newPassword.getBinding().passwordView.setText("5678");
        // The reset screens chain like set and confirm. A matching second entry overwrites the
        // stored password and finishes the confirm screen.
        ResetConfirmYoungModePasswordActivity again = open(ResetConfirmYoungModePasswordActivity.class, nextStarted(newPassword));
        again.getBinding().passwordView.setText("5678");
        assertEquals("5678", MMKV.defaultMMKV().getString("young_mode_password", null));
        assertTrue(again.isFinishing());
    }
}
