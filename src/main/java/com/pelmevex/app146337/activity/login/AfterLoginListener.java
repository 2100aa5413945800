/*
 * Finishes a third-party registration once the current session has been logged out. It saves the
 * third-party binding and the user data, requests the IM account, then opens the avatar upload
 * screen with the avatar, the gender and a "third" type. Both logout outcomes run the same steps,
 * so the new account is stored whether or not the logout succeeded. Every request value it uses
 * comes from the LoginCallback that created it.
 */
package com.pelmevex.app146337.activity.login;

import android.content.Intent;

import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.util.AccountUtils;
import com.wangjing.dbhelper.model.UserDataEntity;

public class AfterLoginListener implements AccountUtils.LogoutCallback {
    public final LoginCallback outer;
    public final UserDataEntity entity;

    public AfterLoginListener(final LoginCallback outer, final UserDataEntity entity) {
        this.outer = outer;
        this.entity = entity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess() {
        AccountUtils.saveThirdInfo(entity, outer.accountType, outer.openId, outer.unionId);
        AccountUtils.saveUserData(entity);
        LoginActivity.getImAccount(false, entity.getUser_id());
        Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getContextOnSuccess(outer.activity),
                RegistUploadAvatarActivity.class);
        // Keep these extras identical to the ones LoginCallback.onSuc sets on its not-logged-in
        // path, because both routes lead to the same avatar screen.
        intent.putExtra("THIRD_AVATER", outer.avatar);
        intent.putExtra("regist_key_gender", outer.gender);
        intent.putExtra("type", "third");
        outer.activity.startActivity(intent);
    }

    @Override
    public void onFailure(final String msg) {
        AccountUtils.saveThirdInfo(entity, outer.accountType, outer.openId, outer.unionId);
        AccountUtils.saveUserData(entity);
        LoginActivity.getImAccount(false, entity.getUser_id());
        Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getContextOnFailure(outer.activity),
                RegistUploadAvatarActivity.class);
        intent.putExtra("THIRD_AVATER", outer.avatar);
        intent.putExtra("regist_key_gender", outer.gender);
        intent.putExtra("type", "third");
        outer.activity.startActivity(intent);
    }
}
