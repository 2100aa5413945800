/*
 * Collects a username, a password and a gender for a phone registration, plus an image check code
 * when the server turns that check on. It then submits them and moves on to avatar upload. init
 * waits for base settings before running initRegistState. initRegistState presets female, builds
 * the progress dialog and, for register types other than 1 and 2, fetches an image check whose
 * sessKey is kept in a field. validateAndSubmit checks the form, then either shows the privacy
 * confirm dialog or calls submitRegist directly. RegistCallback saves and logs in the new user,
 * logging out any current user first, and opens RegistUploadAvatarActivity with the gender code;
 * failures re-enable the form.
 */
package com.pelmevex.app146337.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app146337.util.AccountUtils;
import com.pelmevex.app146337.util.AgreementSpanHelper;
import com.pelmevex.app146337.util.AgreementUtils;
import com.pelmevex.app146337.util.EventBusHelper;
import com.pelmevex.app146337.wedgit.WarningView;
import com.pelmevex.app146337.wedgit.dialog.ConfirmDialog2;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.AdStatUtils;
import com.qianfanyun.base.util.basesetting.BaseSettingObserver;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.StringUtils;

import dialog.DialogUtils;
import dialog.TipDialog;

import java.util.HashMap;

import network.ApiClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.api.LoginApi;

import callback.HttpCallback;

import retrofit2.Call;

import tongdun.BlackBoxUtils;

import event.RefreshEvent;

import debug.DebugFunction;

import account.UserManager;

/**
 * Registers itself as a focus listener on the username and password fields at the start of
 * initListener, though later calls in that method replace it on both fields.
 */
public class RegistUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {

    @BindView(R.id.btn_next)
    VariableStateButton btn_next;

    @BindView(R.id.et_check)
    EditText et_check;

    @BindView(R.id.icon_regist_baomi_userinfo)
    ImageView icon_regist_baomi;

    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female;

    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male;

    @BindView(R.id.imv_check)
    ImageView imv_check;

    @BindView(R.id.iv_select_privacy_register)
    ImageView iv_isselect_privacy;

    @BindView(R.id.ll_tiaokuan)
    LinearLayout ll_tiaokuan;

    @BindView(R.id.password)
    EditText mPasswordEditText;

    @BindView(R.id.username)
    EditText mUsernameEditText;

    @BindView(R.id.warningview)
    WarningView mWarningView;
    /**
     * Created in initView, so submitRegist and the register callbacks depend on initRegistState
     * having run first; it is shown while the register request is pending.
     */
    public ProgressDialog progressDialog;

    @BindView(R.id.rl_check)
    RelativeLayout rl_check;

    @BindView(R.id.tv_baomi_label_userinfo)
    TextView tv_baomi_label;

    @BindView(R.id.tv_des_privacy_register)
    TextView tv_des_privacy;

    @BindView(R.id.tv_female_label)
    TextView tv_female_label;

    @BindView(R.id.tv_male_label)
    TextView tv_male_label;

    @BindView(R.id.tv_privacy)
    TextView tv_privacy;

    @BindView(R.id.tv_service)
    TextView tv_service;

    @BindView(R.id.v_check_divider)
    View v_check_divider;

    @BindView(R.id.v_password_divider)
    View v_password_divider;

    @BindView(R.id.v_username_divider)
    View v_username_divider;

    /**
     * Trimmed form values captured by validateAndSubmit. The password is read again after
     * registration to save the account, so it is the value that was submitted.
     */
    public String username;

    public String password;

    /**
     * Taken from the regist_key_phone_number extra, or empty when the extras bundle is missing.
     */
    public String phoneNumber;

    public int registerType;

    /**
     * Flipped only by the privacy checkbox and consulted only when canStPrivacy is true.
     */
    public boolean isPrivacyChecked = false;

    /**
     * choseGender with 0, 1 or 2 leaves exactly one of these three flags true; validateAndSubmit
     * refuses to submit while all of them are false.
     */
    public boolean isMale = false;

    public boolean isFemale = false;

    public boolean isSecret = false;

    public boolean checkEnabled = true;

    /**
     * Gender code sent to the server and passed to the avatar screen: 0 keeps it secret, 1 is male
     * and 2 is female, matching the branches in choseGender.
     */
    public int gender = 2;

    /**
     * Set from each image check response; a value of 1 shows the check image and its input row.
     */
    public int imageVerifyOpen = 0;

    /**
     * Session key returned by the image check request. It is sent back when the image is reloaded
     * and with the register request, and stays empty until the first response arrives.
     */
    public String sessKey = "";

    /**
     * Read from the canStPrivacy intent extra. When true, the privacy checkbox is shown, and it
     * must be ticked or confirmed in a dialog before submitting.
     */
    public boolean canStPrivacy = false;

    /**
     * Debug entry added in initRegistState that forces the terms layout visible, which register
     * types 1 and 2 otherwise hide; call returns no text.
     */
    public class ShowTermsDebugFunction extends DebugFunction {
        public ShowTermsDebugFunction(String title) {
            super(title);
        }

        @Override
        public String call() throws Exception {
            RegistUserInfoActivity.this.ll_tiaokuan.setVisibility(View.VISIBLE);
            return null;
        }
    }

    /**
     * Used when a user is already logged in at registration time. After logout ends, success and
     * failure alike save and log in the new user, fetch its IM account and open the avatar screen.
     * These are the same steps RegistCallback runs when nobody is logged in.
     */
    public class RegistLogoutCallback implements AccountUtils.LogoutCallback {

        public final UserDataEntity userDataEntity;

        public RegistLogoutCallback(UserDataEntity userDataEntity) {
            this.userDataEntity = userDataEntity;
        }

        @Override
        public void onFailure(String message) {
            AccountUtils.saveUser(this.userDataEntity, RegistUserInfoActivity.this.password);
            AccountUtils.onLoginSuccess(this.userDataEntity);
            LoginActivity.getImAccount(false, this.userDataEntity.getUser_id());
            Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
            intent.putExtra("regist_key_gender", RegistUserInfoActivity.this.gender);
            RegistUserInfoActivity.this.startActivity(intent);
            RegistUserInfoActivity.this.finish();
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess() {
            AccountUtils.saveUser(this.userDataEntity, RegistUserInfoActivity.this.password);
            AccountUtils.onLoginSuccess(this.userDataEntity);
            LoginActivity.getImAccount(false, this.userDataEntity.getUser_id());
            Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
            intent.putExtra("regist_key_gender", RegistUserInfoActivity.this.gender);
            RegistUserInfoActivity.this.startActivity(intent);
            RegistUserInfoActivity.this.finish();
        }
    }

    /**
     * Handles the register response; both the success and failure paths dismiss the progress
     * dialog before anything else.
     */
    public class RegistCallback extends HttpCallback<BaseEntity<UserDataEntity>> {
        public RegistCallback() {
        }

        @Override
        public void onAfter() {
        }

        @Override
        public void onSuc(BaseEntity<UserDataEntity> baseEntity) {
            if (RegistUserInfoActivity.this.progressDialog != null && RegistUserInfoActivity.this.progressDialog.isShowing()) {
                RegistUserInfoActivity.this.progressDialog.dismiss();
            }
            // Only ret 0 is handled in this method. With ret 0 and no data, a toast is shown and
            // nothing else changes.
            if (baseEntity.getRet() == 0) {
                if (baseEntity.getData() != null) {
                    UserDataEntity data = baseEntity.getData();
                    AdStatUtils.reportRegister(mContext, data, "phone");
                    // An existing session is logged out first and the new account is stored from
                    // the logout callback, so this path returns without leaving the screen yet.
                    if (UserManager.getInstance().isLogin()) {
                        AccountUtils.logout(new RegistLogoutCallback(data));
                        return;
                    }
                    // Saves the account with the password typed on this screen, marks the login,
                    // requests the IM account, then opens the avatar step with the gender code. It
                    // finishes this screen so it leaves the back stack.
                    AccountUtils.saveUser(data, RegistUserInfoActivity.this.password);
                    AccountUtils.onLoginSuccess(data);
                    LoginActivity.getImAccount(false, data.getUser_id());
                    Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                    intent.putExtra("regist_key_gender", RegistUserInfoActivity.this.gender);
                    RegistUserInfoActivity.this.startActivity(intent);
                    RegistUserInfoActivity.this.finish();
                    return;
                }
                Toast.makeText(mContext, "注册失败...", 0).show();
            }
        }

        /**
         * Transport or network failure: hides the dialog and re-enables the form so the user can
         * try again; any exception here is only printed.
         */
        @Override
        public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable throwable, int code) {
            try {
                if (RegistUserInfoActivity.this.progressDialog != null && RegistUserInfoActivity.this.progressDialog.isShowing()) {
                    RegistUserInfoActivity.this.progressDialog.dismiss();
                }
                RegistUserInfoActivity.this.setViewEnableStatus(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * For ret 10004, a tip dialog is shown whose button posts a RefreshEvent and closes this
         * screen. Any other ret reloads the image check with the current sessKey, clears the typed
         * code and re-enables the form for another attempt.
         */
        @Override
        public void onOtherRet(BaseEntity<UserDataEntity> baseEntity, int ret) {
            RegistUserInfoActivity.this.progressDialog.dismiss();
            if (ret == 10004) {
                TipDialog tipDialog = new TipDialog(mContext);
                tipDialog.showTip("", "验证码已失效，请返回重新获取", "返回去获取");
                tipDialog.getOkButton().setOnClickListener(new CodeExpiredClickListener(tipDialog));
                return;
            }
            RegistUserInfoActivity.this.getAllowOpenImageVerify_v5(RegistUserInfoActivity.this.sessKey);
            RegistUserInfoActivity.this.et_check.setText("");
            RegistUserInfoActivity.this.setViewEnableStatus(true);
        }
    }

    /**
     * Keeps the dialog so the click can dismiss it before the bus event is posted and the activity
     * finishes.
     */
    public class CodeExpiredClickListener implements View.OnClickListener {

        public final TipDialog tipDialog;

        public CodeExpiredClickListener(TipDialog tipDialog) {
            this.tipDialog = tipDialog;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            this.tipDialog.dismiss();
            MyApplication.getBus().post(new RefreshEvent());
            RegistUserInfoActivity.this.finish();
        }
    }

    /**
     * Passed to ConfirmDialog2 as a Kotlin Function0. Invoking it submits the registration without
     * setting isPrivacyChecked, and it returns null where Unit is expected.
     */
    public class PrivacyConfirmCallback implements Function0<Unit> {
        public PrivacyConfirmCallback() {
        }

        @Override
        public Unit invoke() {
            RegistUserInfoActivity.this.submitRegist();
            return null;
        }
    }

    /**
     * Handles every image check load and reload. On success or another ret it dismisses the
     * loading view shown by initRegistState; on failure it turns that view into a retry screen.
     */
    public class ImageVerifyCallback extends HttpCallback<BaseEntity<ImgVerifyCodeEntity>> {
        public ImageVerifyCallback() {
        }

        @Override
        public void onAfter() {
        }

        @Override
        public void onSuc(BaseEntity<ImgVerifyCodeEntity> baseEntity) {
            try {
                // Each response replaces sessKey, so later reloads and the register request carry
                // the newest key.
                RegistUserInfoActivity.this.sessKey = baseEntity.getData().getSessKey();
                RegistUserInfoActivity.this.imageVerifyOpen = baseEntity.getData().getOpen();
                if (RegistUserInfoActivity.this.imageVerifyOpen == 1) {
                    RegistUserInfoActivity.this.rl_check.setVisibility(View.VISIBLE);
                    // The captcha arrives as a JPEG data URI whose prefix is stripped before
                    // Base64 decoding. For example, data:image/jpeg;base64,QUJD becomes QUJD,
                    // which decodes to the bytes handed to BitmapFactory.
                    byte[] decode = Base64.decode(baseEntity.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), 0);
                    RegistUserInfoActivity.this.imv_check.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));
                    // Tapping the image requests a new one with the current sessKey.
                    RegistUserInfoActivity.this.imv_check.setOnClickListener(new View.OnClickListener() {
                        @Override // android.view.View.OnClickListener
                        public void onClick(View view) {
                            RegistUserInfoActivity registUserInfoActivity = RegistUserInfoActivity.this;
                            registUserInfoActivity.getAllowOpenImageVerify_v5(registUserInfoActivity.sessKey);
                        }
                    });
                } else {
                    RegistUserInfoActivity.this.rl_check.setVisibility(View.GONE);
                }
                RegistUserInfoActivity.this.mLoadingView.dismissLoadingView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> baseEntity, int ret) {
            RegistUserInfoActivity.this.mLoadingView.dismissLoadingView();
        }

        @Override
        public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable throwable, int code) {
            try {
                // The retry listener set here reloads the check with the current sessKey.
                if (RegistUserInfoActivity.this.mLoadingView != null) {
                    RegistUserInfoActivity.this.mLoadingView.showFailed(code);
                    RegistUserInfoActivity.this.mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override // android.view.View.OnClickListener
                        public void onClick(View view) {
                            RegistUserInfoActivity registUserInfoActivity = RegistUserInfoActivity.this;
                            registUserInfoActivity.getAllowOpenImageVerify_v5(registUserInfoActivity.sessKey);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Warns only about a non-empty password that StringUtils.isValidPassword rejects; an empty
     * field is left for validateAndSubmit to report.
     */
    public final void checkPasswordFormat() {
        String passwordText = this.mPasswordEditText.getText().toString().trim();
        if (StringUtils.isEmpty(passwordText) || StringUtils.isValidPassword(passwordText)) {
            return;
        }
        this.mWarningView.showWarning(getString(R.string.warn_password));
    }

    /**
     * Stores the code, sets exactly one of the three flags and highlights the matching icon and
     * label. Any other value still stores gender but returns without touching flags or views. For
     * example, choseGender(3) keeps the previous selection on screen while gender becomes 3.
     */
    public void choseGender(int gender) {
        this.gender = gender;
        if (gender == 0) {
            this.isFemale = false;
            this.isMale = false;
            this.isSecret = true;
            this.icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
            this.icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
            this.icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
            this.tv_female_label.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_gender_unselected));
            this.tv_male_label.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_gender_unselected));
            this.tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
            return;
        }
        if (gender == 1) {
            this.isMale = true;
            this.isFemale = false;
            this.isSecret = false;
            this.icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
            this.icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
            this.icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
            this.tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
            this.tv_male_label.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_male_selected));
            this.tv_female_label.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_gender_unselected));
            return;
        }
        if (gender != 2) {
            return;
        }
        this.isFemale = true;
        this.isMale = false;
        this.isSecret = false;
        this.icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
        this.tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
        this.icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
        this.icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
        this.tv_female_label.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_female_selected));
        this.tv_male_label.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_gender_unselected));
    }

    /**
     * Installs focus listeners that recolour each field's divider; it is called from
     * initRegistState after the views are bound. A later setOnFocusChangeListener on the same
     * field replaces the earlier one, so the last call per field is the one in effect.
     */
    private void initListener() {
        this.mUsernameEditText.setOnFocusChangeListener(this);
        this.mPasswordEditText.setOnFocusChangeListener(this);
        this.mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                RegistUserInfoActivity.this.mUsernameEditText.getText().toString();
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        this.mPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                RegistUserInfoActivity.this.mPasswordEditText.getText().toString();
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        // Replaces the activity listener set at the top of this method for the username field;
        // this one only recolours the divider.
        this.mUsernameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override // android.view.View.OnFocusChangeListener
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    RegistUserInfoActivity.this.v_username_divider.setBackgroundColor(RegistUserInfoActivity.this.getResources().getColor(R.color.color_divider_selected));
                } else {
                    RegistUserInfoActivity.this.v_username_divider.setBackgroundColor(RegistUserInfoActivity.this.getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        // This replaces the activity listener set above for the password field; it recolours the
        // divider and checks the password format when focus leaves.
        this.mPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override // android.view.View.OnFocusChangeListener
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    RegistUserInfoActivity.this.v_password_divider.setBackgroundColor(RegistUserInfoActivity.this.getResources().getColor(R.color.color_divider_selected));
                } else {
                    RegistUserInfoActivity.this.v_password_divider.setBackgroundColor(RegistUserInfoActivity.this.getResources().getColor(R.color.color_divider_unselected));
                    RegistUserInfoActivity.this.checkPasswordFormat();
                }
            }
        });
        // The check code field only gets divider recolouring; its text is read when submitRegist
        // runs.
        this.et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override // android.view.View.OnFocusChangeListener
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    RegistUserInfoActivity.this.v_check_divider.setBackgroundColor(RegistUserInfoActivity.this.getResources().getColor(R.color.color_divider_selected));
                } else {
                    RegistUserInfoActivity.this.v_check_divider.setBackgroundColor(RegistUserInfoActivity.this.getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
    }

    /**
     * Runs only once base settings are available, because registerType comes from
     * BaseSettingUtils. choseGender needs bound views and presets female, so the gender check in
     * validateAndSubmit passes by default. initView must create progressDialog before any submit
     * can happen.
     */
    private void initRegistState() {
        if (getIntent() != null) {
            this.canStPrivacy = getIntent().getBooleanExtra("canStPrivacy", false);
            if (this.canStPrivacy) {
                this.tv_des_privacy.setText("我已阅读并同意");
                this.iv_isselect_privacy.setVisibility(View.VISIBLE);
            } else {
                this.iv_isselect_privacy.setVisibility(View.GONE);
            }
        }
        choseGender(2);
        initView();
        initListener();
        addDebugFunction(new ShowTermsDebugFunction("显示条款"));
        int type = BaseSettingUtils.getInstance().getRegisterType();
        this.registerType = type;
        // Types 1 and 2 hide the image check; any other type loads it
        if (type == 1 || type == 2) {
            this.rl_check.setVisibility(View.GONE);
            this.ll_tiaokuan.setVisibility(View.GONE);
        } else {
            this.rl_check.setVisibility(View.VISIBLE);
            this.ll_tiaokuan.setVisibility(View.VISIBLE);
            // The loading view stays up until ImageVerifyCallback answers; the first request sends
            // an empty sessKey since none has been received yet.
            this.mLoadingView.showLoading();
            getAllowOpenImageVerify_v5("");
        }
    }

    /**
     * A missing extras bundle throws here and falls back to an empty phone number. The method then
     * binds the agreement text spans and builds a progress dialog that touches outside cannot
     * close.
     */
    private void initView() {
        try {
            this.phoneNumber = getIntent().getExtras().getString("regist_key_phone_number", "");
        } catch (Exception e) {
            this.phoneNumber = "";
        }
        AgreementSpanHelper.INSTANCE.setAgreementText(tv_des_privacy, tv_privacy, tv_service);
        ProgressDialog dialog = DialogUtils.createProgressDialog(this);
        this.progressDialog = dialog;
        // Style 0 is ProgressDialog.STYLE_SPINNER.
        dialog.setProgressStyle(0);
        this.progressDialog.setMessage(getString(R.string.registering));
        this.progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Turns input off while a register request runs and back on after a failure or rejected ret;
     * the check code field, the secret icon and the gender labels are not part of this set.
     */
    private void setViewEnableStatus(boolean isEnable) {
        this.mUsernameEditText.setEnabled(isEnable);
        this.mPasswordEditText.setEnabled(isEnable);
        this.icon_regist_female.setEnabled(isEnable);
        this.icon_regist_male.setEnabled(isEnable);
        this.tv_service.setEnabled(isEnable);
        this.btn_next.setEnabled(isEnable);
    }

    /**
     * Builds the form map and enqueues the register call. It is reached from validateAndSubmit or
     * the privacy confirm dialog, so username and password have already been captured by then.
     */
    public final void submitRegist() {
        String code = this.et_check.getText().toString();
        // Device fingerprint from BlackBoxUtils, sent under black_box.
        String blackBox = BlackBoxUtils.getBlackBox(getApplicationContext());
        this.progressDialog.show();
        setViewEnableStatus(false);
        HashMap map = new HashMap();
        map.put("username", this.username);
        // The password is sent Base64 encoded from its default-charset bytes with flags 0,
        // alongside encode set to 1. sessKey may still be empty when no image check was loaded.
        map.put("password", Base64.encodeToString(this.password.getBytes(), 0));
        map.put("gender", Integer.valueOf(this.gender));
        map.put("sessKey", this.sessKey);
        map.put("phone", this.phoneNumber);
        map.put("needBindThird", 0);
        map.put("code", code);
        map.put("black_box", blackBox);
        map.put("encode", 1);
        LoginApi loginApi = ApiClient.getInstance().create(LoginApi.class);
        loginApi.register(map).enqueue(new RegistCallback());
    }

    /**
     * Checks run in order and stop at the first failure: empty username, empty password, no
     * gender, under 6 chars, over 16, all digits or all letters, then the privacy check. With no
     * gender flag set, the length and style checks are skipped and the gender warning shows. For
     * example, abc12 fails at length 5, 12345678 as all digits, abcdefgh as all letters, and
     * abc12345 passes.
     */
    public final void validateAndSubmit() {
        try {
            this.username = this.mUsernameEditText.getText().toString().trim();
            this.password = this.mPasswordEditText.getText().toString().trim();
            if (StringUtils.isEmpty(this.username)) {
                this.mWarningView.showWarning(getResources().getString(R.string.input_username_empty));
                return;
            }
            if (StringUtils.isEmpty(this.password)) {
                this.mWarningView.showWarning(getResources().getString(R.string.input_password));
                return;
            }
            if (this.isMale || this.isFemale || this.isSecret) {
                if (this.password.length() < 6) {
                    this.mWarningView.showWarning(getResources().getString(R.string.password_min));
                    return;
                }
                if (this.password.length() > 16) {
                    this.mWarningView.showWarning(getResources().getString(R.string.password_max));
                    return;
                } else if (this.password.matches("[0-9]*") || this.password.matches("[a-zA-Z]+")) {
                    this.mWarningView.showWarning(getResources().getString(R.string.password_style_msg));
                    return;
                } else if (this.canStPrivacy && !this.isPrivacyChecked) {
                    // Privacy terms not ticked yet: confirm in a dialog before registering
                    new ConfirmDialog2(this.mContext).showConfirm(new PrivacyConfirmCallback());
                    return;
                } else {
                    submitRegist();
                    return;
                }
            }
            this.mWarningView.showWarning(getString(R.string.warn_regist_select_gender));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the image check state for the given sessKey, and ImageVerifyCallback then updates
     * sessKey, imageVerifyOpen and the image. It is called on first load, on an image tap, on a
     * failed-load retry and after a rejected register.
     */
    private void getAllowOpenImageVerify_v5(String sessKey) {
        HashMap map = new HashMap();
        map.put("sessKey", sessKey);
        ApiClient.getInstance().create(LoginApi.class).getImageVerifyCode(map).enqueue(new ImageVerifyCallback());
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * The layout is bound before anything else because initRegistState touches bound views. If
     * base settings are not loaded yet, a loading view is shown and initRegistState runs from the
     * observer whether or not received is true.
     */
    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_regist_fill_info);
        ButterKnife.bind(this);
        setSlideBack();
        if (BaseSettingUtils.getInstance().isBaseSettingLoaded()) {
            initRegistState();
        } else {
            this.mLoadingView.showLoading(true);
            BaseSettingUtils.getInstance().addObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean received) {
                    RegistUserInfoActivity.this.mLoadingView.dismissLoadingView();
                    RegistUserInfoActivity.this.initRegistState();
                }
            });
        }
    }

    /**
     * Male, female and secret can each be picked by icon or by label. The privacy image flips
     * isPrivacyChecked and swaps its icon to match.
     */
    @OnClick({2131364944, 2131362174, 2131362998, 2131363000, 2131366373, 2131366144, 2131362997, 2131365919, 2131366670, 2131366563, 2131363627})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.pelmevex.app146337.R.id.btn_next:
                validateAndSubmit();
                return;
            case com.pelmevex.app146337.R.id.icon_regist_male:
            case com.pelmevex.app146337.R.id.tv_male_label:
                choseGender(1);
                return;
            case com.pelmevex.app146337.R.id.icon_regist_female:
            case com.pelmevex.app146337.R.id.tv_female_label:
                choseGender(2);
                return;
            case R.id.rl_finish:
                finish();
                return;
            case R.id.tv_service:
                AgreementUtils.openServiceAgreement(this.mContext);
                return;
            case com.pelmevex.app146337.R.id.icon_regist_baomi_userinfo:
            case com.pelmevex.app146337.R.id.tv_baomi_label_userinfo:
                choseGender(0);
                return;
            case com.pelmevex.app146337.R.id.iv_select_privacy_register:
                if (this.isPrivacyChecked) {
                    this.isPrivacyChecked = false;
                    this.iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    return;
                } else {
                    this.isPrivacyChecked = true;
                    this.iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    return;
                }
            case com.pelmevex.app146337.R.id.tv_privacy:
                AgreementUtils.openPrivacyPolicy(this.mContext);
                return;
            default:
                return;
        }
    }

    /**
     * Registers with the event bus here and unregisters in onDestroy, so the pair spans the
     * activity's lifetime.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    @Override // android.view.View.OnFocusChangeListener
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus && view.getId() == R.id.password) {
            checkPasswordFormat();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Back goes straight through finish, the same as the rl_finish button.
     */
    @Override // android.app.Activity
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {
    }
}
