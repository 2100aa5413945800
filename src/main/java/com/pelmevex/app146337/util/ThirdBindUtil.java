/*
 * Each bind asks Umeng for the user's profile on the chosen platform, then passes its open id,
 * union id and name to ThirdBindHelper under the app's type key ("qq", "wechat" or "weibo").
 * Unbind sends only that key to the unbind service. Every server answer goes through answer(),
 * which turns success into onSuccess with values fixed when the request was made, and turns a
 * network failure or a non-success ret into onFailure.
 */
package com.pelmevex.app146337.util;

import android.app.Activity;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import api.ThirdBindService;
import bind.ThirdBindHelper;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Binds the user's account to QQ, WeChat or Weibo (the platform authorizes, then the server binds)
 * and unbinds it.
 */
public class ThirdBindUtil {

    public interface BindCallback {
        void onFailure(String errorMsg);

        /** After a bind: the platform's nickname, access token and open id; after a web login: its type first. */
        void onSuccess(String first, String second, String third);
    }

    public static void bindQq(Activity activity, BindCallback callback) {
        bind(activity, SHARE_MEDIA.QQ, "qq", callback);
    }

    public static void bindWechat(Activity activity, BindCallback callback) {
        bind(activity, SHARE_MEDIA.WEIXIN, "wechat", callback);
    }

    public static void bindWeibo(Activity activity, BindCallback callback) {
        bind(activity, SHARE_MEDIA.SINA, "weibo", callback);
    }

    /**
     * No platform step runs before unbinding, and onSuccess receives three nulls.
     */
    public static void unbindQq(BindCallback callback) {
        unbind("qq", callback);
    }

    public static void unbindWechat(BindCallback callback) {
        unbind("wechat", callback);
    }

    public static void unbindWeibo(BindCallback callback) {
        unbind("weibo", callback);
    }

    /** A login finished in a web page: binds that platform account; onSuccess gets the type, the name and the open id. */
    public static void handleWebLogin(final Webview_ThirdWebLoginEvent event, final BindCallback callback) {
        // The event's platform type key goes both to the server and into onSuccess. The onSuccess
        // order here is type, username, open id, unlike a bind.
        new ThirdBindHelper().bindThirdAccount(event.getThirdLoginPlatType(), 0, event.getThirdLoginOpenId(),
                event.getThirdLoginUnionId(), event.getUsername(), answer(callback, event.getThirdLoginPlatType(), event.getUsername(), event.getThirdLoginOpenId()));
    }

    /**
     * media picks the Umeng platform and type is the key sent to the server, so the two must name
     * the same platform.
     */
    private static void bind(Activity activity, SHARE_MEDIA media, final String type, final BindCallback callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                String name = data.get("name");
                // The nickname, access token and open id are captured now and handed to onSuccess
                // only if the server bind succeeds.
                new ThirdBindHelper().bindThirdAccount(type, 0, data.get("openid"), data.get("unionid"), name,
                        answer(callback, name, data.get("accessToken"), data.get("openid")));
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                callback.onFailure(t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                // A cancelled authorization is reported as a failure with a fixed message, so
                // callers see a single failure path.
                callback.onFailure("已取消");
            }
        });
    }

    private static void unbind(String type, BindCallback callback) {
        ApiClient.getInstance().create(ThirdBindService.class).unbindThird(type).enqueue(answer(callback, null, null, null));
    }

    /**
     * first, second and third are fixed when the callback is built and passed through unchanged;
     * they are not taken from the server's response.
     */
    private static HttpCallback<BaseEntity<String>> answer(final BindCallback callback, final String first, final String second, final String third) {
        return new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                callback.onSuccess(first, second, third);
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                // Every transport failure gives the same fixed message, and the HTTP code is not
                // passed on.
                callback.onFailure("网络错误");
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int ret) {
                callback.onFailure(response.getText());
            }

            @Override
            public void onAfter() {
            }
        };
    }
}
