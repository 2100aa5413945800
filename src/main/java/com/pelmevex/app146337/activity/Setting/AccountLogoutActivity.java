/*
 * Shows the account-deletion agreement, lets the user request deletion of their account, and logs
 * them out once the request is accepted. init turns away users who are not logged in. It then
 * reads the agreement HTML and link from intent extras, and getData fetches them from the server
 * when the extra is empty. The check image toggles agreeChecked and the delete button together.
 * The button opens a reason dialog, and the chosen reason goes to logoutWithReason and then
 * requestDeleteAccount. The user's confirmation of the success dialog calls logout, which clears
 * the session cache, posts two logout events on the app bus and closes the screen.
 */
package com.pelmevex.app146337.activity.Setting;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import session.SessionCache;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.util.AccountUtils;
import com.pelmevex.app146337.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app146337.wedgit.dialog.LogoutReasonDialog;
import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.my.PrivateStatusEntity;
import com.qianfanyun.base.util.AdStatUtils;

import dialog.DialogUtils;
import dialog.TipDialog;

import network.ApiClient;

import app.api.AccountDeleteApi;

import callback.HttpCallback;

import retrofit2.Call;

import event.UserLogoutEvent;

import account.UserManager;

public class AccountLogoutActivity extends BaseActivity {
    @BindView(R.id.toolbar_logout)
    Toolbar toolbar;
    @BindView(R.id.tv_con)
    TextView conTv;
    @BindView(R.id.iv_check)
    ImageView checkIv;
    @BindView(R.id.applyBtn_logout)
    TextView btn_logout;
    /**
     * Agreement HTML shown in conTv; null until set from the intent extra or from getData.
     */
    private String agreement = null;
    /**
     * Mirrors the check image; the delete button is enabled and coloured only while this is true.
     */
    private boolean agreeChecked = false;
    /**
     * Link opened by agreeClick; it stays null when the extra is absent and the fetch has not
     * succeeded.
     */
    private String agreementLink;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_accountlogout);
        setSlideBack();
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        // The check runs before any extras are read or listeners attached, and the return stops
        // init so none of them are set up for a logged-out user.
        if (!UserManager.getInstance().isLogin()) {
            Toast.makeText(mContext, "未登录用户不可注销,请先登录", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (getIntent() != null) {
            getIntent().getIntExtra("delete_user_mobile", 0);
            agreement = getIntent().getStringExtra("delete_user_agreement");
            agreementLink = getIntent().getStringExtra("delete_user_agreement_link");
            // Concatenating with an empty string means Html.fromHtml is always given a String
            // object even when the extra is absent.
            conTv.setText(Html.fromHtml(agreement + ""));
            // Lets conTv scroll long agreement text within its own bounds.
            conTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        // Built once here and reused: logoutWithReason shows it and every requestDeleteAccount
        // callback dismisses it.
        progressDialog = DialogUtils.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("注销中...");
        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutReasonDialog();
            }
        });
        checkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the state, so an even number of taps returns to the unchecked,
                // disabled, grey button.
                if (agreeChecked) {
                    agreeChecked = false;
                    checkIv.setImageResource(R.mipmap.icon_checkbox_unselect);
                    btn_logout.setEnabled(false);
                    btn_logout.setTextColor(Color.parseColor("#CCCBCB"));
                } else {
                    agreeChecked = true;
                    checkIv.setImageResource(R.mipmap.icon_checked);
                    btn_logout.setEnabled(true);
                    btn_logout.setTextColor(Color.parseColor("#4B8DFF"));
                }
            }
        });
        // Fallback when the intent carried no agreement: the server copy fills agreement and
        // agreementLink asynchronously.
        if (TextUtils.isEmpty(agreement)){
            getData();
        }
    }

    /**
     * Opens the agreement link in a web view screen; an empty link, as when the fetch failed,
     * shows a toast instead.
     */
    public void agreeClick(View view){
        if (TextUtils.isEmpty(agreementLink)) {
            Toast.makeText(mContext, "获取注销协议失败", Toast.LENGTH_SHORT).show();
            return;
        }
        SystemWebviewActivity.jump(AccountLogoutActivity.this,agreementLink+"");
    }

    private void getData() {
        ApiClient.getInstance().create(UserService.class).getPrivateInfo().enqueue(new HttpCallback<BaseEntity<PrivateStatusEntity.Data>>() {
            @Override
            public void onSuc(BaseEntity<PrivateStatusEntity.Data> entity) {
                // Both fields are replaced from the response, so a later agreeClick uses the
                // server link.
                agreement=entity.getData().getDelete_user_agreement();
                agreementLink=entity.getData().getDelete_user_agreement_link();
                conTv.setText(Html.fromHtml(agreement+""));

            }

            @Override
            public void onFail(Call<BaseEntity<PrivateStatusEntity.Data>> call, Throwable t, int errorModel) {
                Toast.makeText(mContext, "获取注销协议失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<PrivateStatusEntity.Data> entity, int errorModel) {
                Toast.makeText(mContext, "获取注销协议失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {

            }
        });
    }

    public void backClick(View view) {
        finish();
    }

    /**
     * No request is sent until the dialog hands a reason back through reasonListener.
     */
    private void showLogoutReasonDialog() {
        LogoutReasonDialog dialog = new LogoutReasonDialog();
        dialog.reasonListener = reason -> logoutWithReason(reason);
        dialog.show(getSupportFragmentManager(), "logout_reason");
    }

    /**
     * The progress dialog is shown before the asynchronous request, and only the request's
     * callbacks dismiss it.
     */
    private void logoutWithReason(String reason) {
        progressDialog.show();
        requestDeleteAccount(reason);
    }

    private void logout() {
        // Reports the logout with the current user name before AccountUtils.logout runs.
        AdStatUtils.onLogout(mContext, UserManager.getInstance().getUserName());

        AccountUtils.logout(new AccountUtils.LogoutCallback() {

            @Override
            public void onFailure(final String message) {
                // The toast is posted through runOnUiThread so it runs on the UI thread whichever
                // thread calls onFailure.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String toastMsg;
                        if (TextUtils.isEmpty(message)) {
                            toastMsg = "退出登录失败...";
                        } else {
                            toastMsg = "退出登录失败," + message;
                        }
                        Toast.makeText(mContext, toastMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                // Clears cached session data, then posts both logout events so bus subscribers can
                // react, then closes this screen.
                SessionCache.getInstance().clear();
                MyApplication.getBus().post(new UserLogoutEvent());
                MyApplication.getBus().post(new LoginOutEvent());
                finish();
            }
        });
    }

    private void requestDeleteAccount(String reason) {
        ApiClient.getInstance().create(AccountDeleteApi.class).deleteAccount(reason).enqueue(new HttpCallback<BaseEntity<String>>() {

            // Acceptance means the request is under review; logout runs only when the user taps
            // the dialog's confirm button.
            @Override
            public void onSuc(BaseEntity<String> entity) {
                progressDialog.dismiss();
                TipDialog tipDialog = new TipDialog(mContext);
                tipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        logout();
                    }
                });
                tipDialog.showTip("审核中", "您的申请我们已经收到，我们会在3-5个工作日内审核完成。", "好的");
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorModel) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "注销账号出错了", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int errorModel) {
                progressDialog.dismiss();
                String text = entity.getText();
                TipDialog tipDialog = new TipDialog(mContext);
                tipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                tipDialog.showTip("提示", text, "好的");
            }

            @Override
            public void onAfter() {

            }
        });

    }

    /**
     * Created in init and shared by logoutWithReason and the deletion request callbacks.
     */
    ProgressDialog progressDialog;

}
