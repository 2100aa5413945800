/*
 * Receives the result of the registration request sent by
 * ThirdLoginFillUserInfoActivity.registerUser and holds the third-party values needed after it. A
 * network failure or a non-zero server code hides the progress dialog and re-enables the form.
 * Code 10004 is the exception: it shows an expired-code dialog whose button closes the screen. On
 * success with ret 0 it reports the login for ad statistics, then either logs out the current user
 * through AfterLoginListener or saves the account directly. Both routes end on the avatar upload
 * screen.
 */
package com.pelmevex.app146337.activity.login;

import android.content.Intent;

import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.util.AccountUtils;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.AdStatUtils;
import com.wangjing.dbhelper.model.UserDataEntity;

import dialog.TipDialog;

import callback.HttpCallback;

import retrofit2.Call;

import account.UserManager;

public class LoginCallback extends HttpCallback<BaseEntity<UserDataEntity>> {
    public final ThirdLoginFillUserInfoActivity activity;
    public final String accountType;
    public final String openId;
    public final String unionId;
    public final String avatar;
    public final int gender;

    public LoginCallback(final ThirdLoginFillUserInfoActivity activity, final String accountType, final String openId, final String unionId, final String avatar, final int gender
    ) {
        this.activity = activity;
        this.accountType = accountType;
        this.openId = openId;
        this.unionId = unionId;
        this.avatar = avatar;
        this.gender = gender;
    }

    @Override
    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int type) {
        // Re-enable the inputs first, since the activity disabled the form before submitting.
        activity.setViewEnableStatus(true);
        if (ThirdLoginFillUserInfoActivity.getProgressDialog(activity) != null
                && ThirdLoginFillUserInfoActivity.getProgressDialog(activity).isShowing()) {
            ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        }
    }

    @Override
    public void onOtherRet(BaseEntity<UserDataEntity> data, int ret) {
        ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        // For 10004 the form is left disabled, and the dialog's button finishes the activity
        // instead.
        if (ret == 10004) {
            // 验证码失效，返回重新填写
            TipDialog tipDialog = new TipDialog(ThirdLoginFillUserInfoActivity.getDialogContext(activity));
            tipDialog.showTip("", "验证码已失效，请返回重新获取", "返回去获取");
            tipDialog.getOkButton().setOnClickListener(new CodeExpiredClickListener(this, tipDialog));
        } else {
            activity.setViewEnableStatus(true);
        }
    }

    @Override
    public void onSuc(BaseEntity<UserDataEntity> data) {
        int ret = data.getRet();
        ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        // Any ret other than 0 that reaches this method only dismisses the progress dialog.
        if (ret == 0) {
            // Maps the account type to the ad-report label, e.g. "sinaweibo" becomes "sina". Any
            // other type keeps the initial value.
            String adtype = "";
            if ("qq".equals(accountType)) {
                adtype = "qq";
            } else if ("wechat".equals(accountType)) {
                adtype = "wechat";
            } else if ("sinaweibo".equals(accountType)) {
                adtype = "sina";
            }
            UserDataEntity userDataEntity = data.getData();
            AdStatUtils.reportLogin(ThirdLoginFillUserInfoActivity.getContextForSave(activity), userDataEntity, adtype);
            // 登录
            if (UserManager.getInstance().isLogin()) {
                // An existing session is logged out before the new account is stored.
                // AfterLoginListener then runs the same save and navigation steps as the else
                // branch.
                AccountUtils.logout(new AfterLoginListener(this, userDataEntity));
            } else {
                AccountUtils.saveThirdInfo(userDataEntity, accountType, openId, unionId);
                AccountUtils.saveUserData(userDataEntity);
                LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getContextForIntent(activity),
                        RegistUploadAvatarActivity.class);
                intent.putExtra("THIRD_AVATER", avatar);
                intent.putExtra("regist_key_gender", gender);
                intent.putExtra("type", "third");
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void onAfter() {

    }
}
