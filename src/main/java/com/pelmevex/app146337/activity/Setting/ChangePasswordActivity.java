/*
 * Change-password form with old, new and confirm fields. A shared TextWatcher enables the next
 * button only while all three fields are non-empty. A tap on the button runs the checks in
 * onClick, in order, and calls requestChangePassword only if every one passes. On success the new
 * password is written into the local login record, a logout is started, and a dialog that cannot
 * be dismissed sends the user to MainTabActivity with should_login set. A find-password entry is
 * shown only when PasswordHelper allows it, and using it disables the button until onResume checks
 * the fields again.
 */
package com.pelmevex.app146337.activity.Setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelmevex.app146337.MainTabActivity;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.util.AccountUtils;
import com.pelmevex.app146337.wedgit.WarningView;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.PasswordHelper;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.StringUtils;

import database.DbManager;

import dialog.DialogUtils;
import dialog.TipDialog;

import network.ApiClient;

import app.api.PasswordApi;

import callback.HttpCallback;

import account.UserManager;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = ChangePasswordActivity.class.getSimpleName();
    private EditText oldPasswordEt, newPasswordEt, confirmPasswordEt;
    private WarningView warningView;
    private VariableStateButton nextButton;
    private InputMethodManager inputMethodManager;
    /**
     * Focus highlights: passwordDivider follows the old-password field, confirmAgainDivider the
     * new-password field, confirmDivider the confirm field.
     */
    private View passwordDivider, confirmDivider, confirmAgainDivider;
    /**
     * Shared by all three fields; after every edit it re-evaluates whether the next button may be
     * enabled.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateNextButtonState();
        }
    };
    private LinearLayout findPasswordLayout;

    @Override
    public void setAppTheme() {
    }

    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_password);
        setSlideBack();

        findViews();
        bindListeners();

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        // Re-evaluating here re-enables the button when the user returns from find-password, which
        // disabled it, with all fields still filled.
        super.onResume();
        updateNextButtonState();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Disabled before validation; every failing check returns with it still disabled
                // until the next edit runs the watcher.
                nextButton.setEnabled(false);
                String oldPassword = oldPasswordEt.getText().toString();
                String newPassword = newPasswordEt.getText().toString();
                String confirmPassword = confirmPasswordEt.getText().toString();
                // Only old and confirm are tested for emptiness; an empty new password reaches the
                // next check, where "[0-9]*" also matches the empty string, so it gets the style
                // warning.
                if (TextUtils.isEmpty(oldPassword)) {
                    nextButton.setEnabled(false);
                    warningView.showWarning("密码输入不能为空");
                    return;
                }
                if (TextUtils.isEmpty(confirmPassword)) {
                    nextButton.setEnabled(false);
                    warningView.showWarning("密码输入不能为空");
                    return;
                }
                // Rejects digits-only and letters-only passwords: "123456" fails here, "abcdef"
                // fails the next check, "abc123" passes both.
                if (newPassword.matches("[0-9]*")) {
                    warningView.showWarning(getResources().getString(R.string.password_style_msg));
                    return;
                }
                if (newPassword.matches("[a-zA-Z]+")) {
                    warningView.showWarning(getResources().getString(R.string.password_style_msg));
                    return;
                }
                // Mismatch is checked before the same-as-old and length rules: old "abc123" with
                // new and confirm both "abc123" passes here and fails the next check.
                if (!newPassword.equals(confirmPassword)) {
                    nextButton.setEnabled(false);
                    warningView.showWarning("两次密码输入不一致");
                    return;
                }
                if (oldPassword.equals(newPassword)) {
                    nextButton.setEnabled(false);
                    warningView.showWarning("新密码不能和旧密码一致哦");
                    return;
                }
                // Length is checked last, so a short password that also mismatches reports the
                // mismatch first.
                if (!StringUtils.isPasswordLengthValid(newPassword)) {
                    nextButton.setEnabled(false);
                    warningView.showWarning("密码输入在6位到16位之间");
                    return;
                }
                requestChangePassword(oldPassword, newPassword);
                // enqueue returns at once, so the button is re-enabled before the server answers.
                nextButton.setEnabled(true);
                break;
            case R.id.ll_find_password:
                // Disabled while the user is away on find-password; onResume restores it from the
                // field contents.
                nextButton.setEnabled(false);
                PasswordHelper.startFindPassword(this);
                break;
            default:
                break;
        }
    }

    private void findViews() {
        passwordDivider = findViewById(R.id.v_password_divider);
        confirmDivider = findViewById(R.id.v_confirm);
        confirmAgainDivider = findViewById(R.id.v_confirm_again);
        oldPasswordEt = findViewById(R.id.et_password_old);
        newPasswordEt = findViewById(R.id.et_password_new);
        confirmPasswordEt = findViewById(R.id.et_password_again);
        warningView = findViewById(R.id.warningview);
        nextButton = findViewById(R.id.btn_next);
        findPasswordLayout = findViewById(R.id.ll_find_password);
        // Starts disabled until the watcher sees three non-empty fields.
        nextButton.setEnabled(false);
        if (PasswordHelper.canFindPassword(this)) {
            findPasswordLayout.setVisibility(View.VISIBLE);
        } else {
            findPasswordLayout.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        nextButton.setOnClickListener(this);
        findPasswordLayout.setOnClickListener(this);
        oldPasswordEt.addTextChangedListener(textWatcher);
        newPasswordEt.addTextChangedListener(textWatcher);
        confirmPasswordEt.addTextChangedListener(textWatcher);
        oldPasswordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    passwordDivider.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    passwordDivider.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });
        newPasswordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    confirmAgainDivider.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    confirmAgainDivider.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });
        confirmPasswordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    confirmDivider.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    confirmDivider.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });
    }

    /**
     * Dims the button to 0.8 alpha and disables it when any of the three fields is empty.
     */
    private void updateNextButtonState() {
        if (TextUtils.isEmpty(oldPasswordEt.getText()) || TextUtils.isEmpty(newPasswordEt.getText()) || TextUtils.isEmpty(confirmPasswordEt.getText())) {
            nextButton.setAlpha(0.8f);
            nextButton.setEnabled(false);
        } else {
            nextButton.setAlpha(1f);
            nextButton.setEnabled(true);
        }
    }

    /**
     * On ACTION_DOWN, hides the soft keyboard of the focused view when that view has a window
     * token; the manager is fetched once and kept. Returning false lets the touch continue to the
     * view.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    //判断空指针
                    if (inputMethodManager == null) {
                        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    }
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

            }
            return false;
        }
    };
    private ProgressDialog progressDialog;


    private void requestChangePassword(final String oldpw, final String newpw) {
        // Created on the first request and reused afterwards; each request resets its message
        // before showing it.
        if (progressDialog == null) {
            progressDialog = DialogUtils.createProgressDialog(mContext);
        }
        progressDialog.setMessage("正在提交中。。。");
        progressDialog.show();
        ApiClient.getInstance().create(PasswordApi.class).changePassword(oldpw, newpw).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                progressDialog.dismiss();
                // Keeps the locally stored login record, keyed by the current uid, in step with
                // the new password; if no record exists, nothing is written.
                UserLoginEntity userLoginEntity = DbManager.getUserLoginDao().load(UserManager.getInstance().getUid());
                if (userLoginEntity != null) {
                    userLoginEntity.setUserPassword(newpw);
                    DbManager.getUserLoginDao().insertOrReplace(userLoginEntity);
                }
                // The logout result is ignored; the dialog below is shown whether logout succeeds
                // or fails.
                AccountUtils.logout(new AccountUtils.LogoutCallback() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFailure(String message) {
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
                final TipDialog tipDialog = new TipDialog(mContext);
                // Cannot be cancelled, so the only way out is the confirm button, which starts
                // MainTabActivity with should_login true.
                tipDialog.setCancelable(false);
                tipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ChangePasswordActivity.this, MainTabActivity.class);
                        intent.putExtra("should_login", true);
                        startActivity(intent);
                    }
                });
                tipDialog.setMessageAndButton("修改登录密码成功之后,需要重新登录哟~", "确定");
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<String>> call, Throwable t, int errorModel) {
                progressDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int errorModel) {
                progressDialog.dismiss();
            }

            @Override
            public void onAfter() {

            }
        });
    }
}
