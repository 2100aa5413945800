/*
 * Handles an incoming audio or video call broadcast when a user is logged in. It reads the caller
 * id and call kind from the intent extras and asks the server for the caller's profile through the
 * requester field. From the profile reply it opens the matching call screen in a new task, passing
 * the caller id, an incoming-call flag, and the caller's avatar and name.
 */
package com.pelmevex.app146337.easemob.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelmevex.app146337.activity.Chat.VideoCallActivity;
import com.pelmevex.app146337.activity.Chat.VoiceCallActivity;
import com.pelmevex.app146337.entity.chat.UserInfoEntity;

import com.pelmevex.app146337.api.HttpRequester;
import com.pelmevex.app146337.http.ResultCallback;
import com.wangjing.utilslibrary.LogUtil;

import account.UserManager;
import okhttp3.Request;

/**
 * 音视频来电广播接收器
 */
public class CallReceiver extends BroadcastReceiver {

    /**
     * Typed to UserInfoEntity so onSuccess below receives the parsed profile reply directly.
     */
    public HttpRequester<UserInfoEntity> userInfoRequest = new HttpRequester<>();

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Calls that arrive while signed out are dropped before any network request is made.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }

        // Appending "" turns a missing extra into the text "null" instead of a null reference, so
        // from and type are never null inside the callback.
        final String from = intent.getStringExtra("from") + "";
        // Any value other than exactly "video", a missing extra included, leads to the voice call
        // screen.
        final String type = intent.getStringExtra("type") + "";

        // The call screen opens only after the profile lookup succeeds with ret 0. On error or any
        // other ret, the call is ignored; a lookup error is logged.
        userInfoRequest.requestUserInfo(from, new ResultCallback<UserInfoEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                LogUtil.log("CallReceiver", "incoming call from " + from + " dropped, profile lookup failed: " + errorCode + " " + e);
            }

            @Override
            public void onSuccess(UserInfoEntity userInfoEntity) {
                // A non-zero ret ends the callback without opening a screen and without logging.
                if (userInfoEntity.getRet() == 0) {
                    String headimagename = userInfoEntity.getData().getAvatar() + "";
                    String nickname = userInfoEntity.getData().getUsername() + "";

                    if ("video".equals(type)) {
                        Intent intent = new Intent(context, VideoCallActivity.class);
                        intent.putExtra("uid", from + "");
                        intent.putExtra("isComingCall", true);
                        intent.putExtra("headimagename", headimagename + "");
                        intent.putExtra("nickname", nickname + "");
                        // The context given to a receiver is not an activity, and Android requires
                        // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, VoiceCallActivity.class);
                        intent.putExtra("uid", from + "");
                        intent.putExtra("isComingCall", true);
                        intent.putExtra("headimagename", headimagename + "");
                        intent.putExtra("nickname", nickname + "");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }

                    // Reached only when ret is 0, after one of the two screens was started.
                    LogUtil.log("CallReceiver", "app received a incoming call");
                }
            }
        });
    }
}
