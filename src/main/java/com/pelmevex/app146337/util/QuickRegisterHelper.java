/*
 * Builds a register request from the third-party account and the bound phone, then sends it
 * asynchronously. On success it stores the returned user as both the third-party binding and the
 * current account, fetches the user's IM account, and then reports back. Server refusals and
 * network failures reach onFailure with a message instead.
 */
package com.pelmevex.app146337.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pelmevex.app146337.activity.LoginActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.HashMap;
import java.util.Map;

import app.api.LoginApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Registers a third-party sign-in at once with its bound phone, without the fill-in-your-data step
 * (when the site's base setting quick_register is 1), and logs the new user in.
 */
public class QuickRegisterHelper {
    public static final QuickRegisterHelper INSTANCE = new QuickRegisterHelper();

    public interface QuickRegisterCallback {
        void onSuccess();

        void onFailure(@NonNull String msg);
    }

    /**
     * Only a setting of exactly 1 turns quick register on; any other value leaves it off.
     */
    public boolean isQuickRegisterEnabled() {
        return BaseSettingUtils.getInstance().getIntSetting("quick_register") == 1;
    }

    public void quickRegister(Context context, String gender, final String type, final String openId, final String unionId,
                              String username, String phone, final QuickRegisterCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        // Any gender text other than "男", null included, is sent as 2.
        params.put("gender", "男".equals(gender) ? 1 : 2);
        params.put("phone", phone);
        params.put("needBindThird", 1);
        params.put("thirdPartyType", type);
        params.put("openId", openId);
        params.put("unionId", unionId);
        params.put("black_box", tongdun.BlackBoxUtils.getBlackBox(context));
        ApiClient.getInstance().create(LoginApi.class).register(params).enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                UserDataEntity user = entity.getData();
                // The third-party info is saved with the type, open id and union id this call was
                // given, not with values read back from the response.
                AccountUtils.saveThirdInfo(user, type, openId, unionId);
                AccountUtils.saveUserData(user);
                LoginActivity.getImAccount(false, user.getUser_id());
                callback.onSuccess();
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int ret) {
                // Concatenating with "" turns a missing server text into the string "null", so
                // onFailure never receives a null despite its @NonNull parameter.
                callback.onFailure("" + entity.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
                callback.onFailure("网络请求失败");
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
