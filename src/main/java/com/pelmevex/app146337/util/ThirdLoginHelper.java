/*
 * login() sets the Sina authorization mode, then asks Umeng for the user's profile on the chosen
 * platform. When a handler is set, the result is sent to it as a Bundle message. Without one, the
 * result is posted on the app bus as a login event typed from the platform. Errors and
 * cancellations only show a toast, and release() frees the Umeng instance and drops the handler.
 */
package com.pelmevex.app146337.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Authorizes the user with a third-party platform through Umeng and hands the account (open id,
 * union id, platform key, nickname) to the handler as a Bundle in msg.obj; with no handler (the
 * login screens) it goes to the login screen as a Webview_ThirdWebLoginEvent "from_login".
 */
public class ThirdLoginHelper {
    private final SHARE_MEDIA media;
    private final Context context;
    /** true: authorize in a web page instead of the platform's app (no SSO). */
    private final boolean notSso;
    private final Activity activity;
    /**
     * Set through setHandler to take the Bundle path; it is read only when the authorization
     * returns.
     */
    private Handler handler;

    public ThirdLoginHelper(SHARE_MEDIA media, Context context, boolean notSso, Activity activity) {
        this.media = media;
        this.context = context;
        this.notSso = notSso;
        this.activity = activity;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void login() {
        UMShareConfig config = new UMShareConfig();
        // Only the Sina authorization type is set, so notSso changes nothing for QQ or WeChat.
        config.setSinaAuthType(notSso ? UMShareConfig.AUTH_TYPE_WEBVIEW : UMShareConfig.AUTH_TYPE_SSO);
        UMShareAPI.get(context).setShareConfig(config);
        UMShareAPI.get(context).getPlatformInfo(activity, media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (handler == null) {
                    // Any platform other than QQ or Sina is reported as "wechat".
                    String type = platform == SHARE_MEDIA.QQ ? "qq" : platform == SHARE_MEDIA.SINA ? "weibo" : "wechat";
                    com.pelmevex.app146337.MyApplication.getBus().post(new com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent(
                            "from_login", type, data.get("openid"), data.get("unionid"), data.get("name")));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("third_login_open_id", data.get("openid"));
                bundle.putString("third_login_unionId", data.get("unionid"));
                // Here the type is the platform's own name, not the "qq"/"weibo"/"wechat" key used
                // on the bus path.
                bundle.putString("third_login_type", platform.getName());
                bundle.putString("third_login_nickname", data.get("name"));
                Message msg = handler.obtainMessage();
                msg.obj = bundle;
                handler.sendMessage(msg);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Failures stop here: neither the handler nor the bus hears of them.
                Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Toast.makeText(context, "授权取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void release() {
        UMShareAPI.get(context).release();
        // Once the handler is cleared, a completion that still arrives takes the bus path.
        handler = null;
    }
}
