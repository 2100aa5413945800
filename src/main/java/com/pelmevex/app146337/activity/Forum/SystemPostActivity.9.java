package com.pelmevex.app146337.activity.Forum;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app146337.MainTabActivity;
import com.pelmevex.app146337.activity.advertisement.RewardVideoActivity;
import com.pelmevex.app146337.wedgit.PostBottomRedPacket;
import com.pelmevex.app146337.wedgit.dialog.LoadingDialog;
import com.pelmevex.app146337.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.CusShareEntity;
import com.qianfanyun.base.entity.event.forum.CustomForumReplyEvent;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.my.JsOpenRedPacketEvent;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.pai.JsAddRedPacketEvent;
import com.qianfanyun.base.entity.event.pai.RedPacketReceiveEvent;
import com.qianfanyun.base.entity.event.webview.CusShareEvent;
import com.qianfanyun.base.entity.event.webview.FullVideoSizeEvent;
import com.qianfanyun.base.entity.event.webview.InspireVideoEvent;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;
import com.qianfanyun.base.entity.event.webview.PostSideEvent;
import com.qianfanyun.base.entity.event.webview.PostThreadEvent;
import com.qianfanyun.base.entity.event.webview.PreloadInspireEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_HideMenuEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareDialogEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetOutOpenEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetSharableEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareWordEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareFailedEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareSuccessEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_jumpNewWebviewEvent;
import com.qianfanyun.base.entity.event.webview.UpdateInsipreTask;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.util.CloudAdUtils;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.SaveImageUtils;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.MainHandler;
import com.wangjing.utilslibrary.StringUtils;

import share.ShareHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jsbridge.JsCallbacks;

import webevent.PageStateEvent;
import webevent.RedPacketChangedEvent;

import account.UserManager;

import imageevent.SaveImageEvent;
import navevent.CloseWebviewEvent;
import replyevent.JsReplyEvent;
import rewardevent.InspireVideoResultEvent;
import rewardevent.RewardResultEvent;
import taskprogress.TaskProgressManager;
import taskprogress.TaskProgressResetEvent;
import taskprogress.TaskProgressUpdateEvent;
import uploadevent.UploadForumFailedEvent;
import uploadevent.UploadPaiFailedEvent;
import uploadevent.UploadPaiSuccessEvent;
import uploadevent.UploadPublishForumSuccessEvent;

/**
 * Post page backed by a web view. Each onEvent handler turns an app event into a reply to a JS
 * callback in that page. Most handlers drop events whose tag differs from baseUrl, so several open
 * pages do not answer each other's calls. Where baseUrl.equals is used, baseUrl must be set before
 * events arrive; where getTag().equals is used, the event tag must be non-null.
 */
public class SystemPostActivity extends BaseActivity {
    /**
     * Holds a JS callback name set by PostSideEvent, not a URL. The upload success and failure
     * handlers reply only while it is non-empty.
     */
    public String currentShareUrl;
    /**
     * Holds the JS callback name set by PostThreadEvent. The forum upload handlers reply only
     * while it is non-empty.
     */
    public String draftText;
    public String baseUrl;
    public String postId = null;
    public String fid = "0";
    public String extraParams;
    public String replyTypeText;
    /**
     * Order id of the pending reward payment. PayResultEvent compares against it to pick the
     * page-level success call.
     */
    public int currentPage4;
    public float rewardGold;
    public String originUrl;
    public String lastQuery;

    @BindView(com.pelmevex.app146337.R.id.tv_reply_num)
    TextView tv_reply_num;
    public int replyCount;
    public int lastScrollY = 0;
    public int pageSizeSetting = 2;
    public int errorCount = 0;
    public long lastClickTime2 = 0;
    @BindView(com.pelmevex.app146337.R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;


    @BindView(com.pelmevex.app146337.R.id.icon_share)
    RelativeLayout icon_share;

    @BindView(com.pelmevex.app146337.R.id.rl_collect)
    RelativeLayout rlCollect;

    @BindView(com.pelmevex.app146337.R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;

    public ShareHelper shareHelper;
    public boolean hasPreload = false;

    public String inspireCallbackName;

    public FrameLayout webContainer;
    public View fullscreenView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public LoadingDialog loadingDialog;

    public void onEvent(QfH5_ShareSuccessEvent data) {
        // With no lastQuery the share result is dropped. Otherwise the reply is posted 500 ms
        // later on the web container's thread, and only once the page has loaded.
        if (StringUtils.isEmpty(lastQuery)) return;
        if (webContainer != null) {
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtil.e("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + data.getPlatType());
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", data.getPlatType());
                        if (isWebLoaded(SystemPostActivity.this)) {
                            JsCallbacks.invoke(getWebview(SystemPostActivity.this), 1, jsonObject.toString(), getContentUrl(SystemPostActivity.this));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        }
    }

    public void onEvent(QfH5_ShareFailedEvent data) {
        if (StringUtils.isEmpty(lastQuery)) return;
        if (webContainer != null) {
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + data.getFailedReason());
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error", data.getFailedReason() + "");
                    if (isWebLoaded(SystemPostActivity.this)) {
                        JsCallbacks.invoke(getWebview(SystemPostActivity.this), 0, jsonObject.toString(), getContentUrl(SystemPostActivity.this));
                    }
                }
            }, 500);
        }
    }

    public void onEvent(QfH5_HideMenuEvent data) {
        if (!data.getTag().equals(baseUrl)) {
            return;
        }
        // Only type 2 is handled here. hideMenu 1 hides both share and collect, and any other
        // value shows both.
        if (data.getType() == 2) {
            //隐藏分享按钮
            if (data.getHideMenu() == 1) {
                icon_share.setVisibility(View.GONE);
                rlCollect.setVisibility(View.GONE);
            }  else {
                icon_share.setVisibility(View.VISIBLE);
                rlCollect.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onEvent(QfH5_SetSharableEvent data) {
        if (!data.getTag().equals(baseUrl)) {
            return;
        }
        LogUtil.e("webviewActivity", "QfH5_SetSharableEvent===>hide:" + data.getHide());
        // Any value other than 1 shows sharing again, so the page can toggle it both ways.
        if (data.getHide() == 1) {
            LogUtil.e("webviewActivity", "QfH5_SetSharableEvent===>hide");
            if (shareHelper != null) {
                shareHelper.setShareHidden(true);
            }
        } else {
            LogUtil.e("webviewActivity", "QfH5_SetSharableEvent===>show");
            if (shareHelper != null) {
                shareHelper.setShareHidden(false);
            }
        }
    }

    public void onEvent(QfH5_SetOutOpenEvent data) {
        if (!data.getTag().equals(baseUrl)) {
            return;
        }
        LogUtil.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + data.getHideOut());
        // Any value other than 1 shows the open-outside option again.
        if (data.getHideOut() == 1) {
            LogUtil.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide");
            if (shareHelper != null) {
                shareHelper.setOutOpenHidden(true);
            }
        } else {
            LogUtil.e("webviewActivity", "QfH5_SetOutOpenEvent===>show");
            if (shareHelper != null) {
                shareHelper.setOutOpenHidden(false);
            }
        }
    }

    public void onEvent(CloseWebviewEvent data) {
        if (!data.getTag().equals(baseUrl)) {
            return;
        }
        // Type 1 restarts the main tab screen in a new task before closing. Any other type just
        // closes.
        if (data.getType() == 1) {
            Intent intent = new Intent(this, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    public void onEvent(RewardResultEvent data) {
        if (!data.getTag().equals(baseUrl)) {
            return;
        }
        if (data.getSource() != 1) {
            return;
        }
        // Only source 1 is handled. Result 1 with reward type 4 answers at once with the gold
        // amount and zero order id and cash. Type 3 only stores order, amount and URL for the
        // later PayResultEvent. Result 2 reports status 2 with the error. Any other result is
        // ignored.
        if (data.getResult() == 1) {
            if (data.getRewardType() == 4) {
                try {
                    String message = data.getRewardInfo().getContent();
                    // isEmpty also covers null, so desc is never null in the payload.
                    if (StringUtils.isEmpty(message)) {
                        message = "";
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("order_id", 0);
                    jsonObject.put("cash", 0);
                    jsonObject.put("gold", data.getAmount());
                    jsonObject.put("desc", message);
                    JsCallbacks.invoke(getIWebview(), 1, jsonObject.toString(), data.getCallbackName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (data.getRewardType() == 3) {
                currentPage4 = data.getOrderId();
                rewardGold = data.getAmount();
                originUrl = data.getUrl();
            }
        } else if (data.getResult() == 2) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", data.getError() + "");
            JsCallbacks.invoke(getIWebview(), 2, jsonObject.toString(), data.getCallbackName());
        }
    }

    public void onEvent(JsOpenRedPacketEvent data) {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject;
            // Fields of data.object are merged with open and err into one object, and that object
            // is sent as a one-element array. The open value also serves as the callback status.
            // Any exception is printed, and no callback is made.
            if (data.object != null) {
                jsonObject = (JSONObject) JSON.toJSON(data.object);
            } else {
                jsonObject = new JSONObject();
            }
            jsonObject.put("open", data.open);
            jsonObject.put("err", data.err);
            jsonArray.add(jsonObject);
            JsCallbacks.invoke(getIWebview(), data.open, jsonArray.toString(), data.getFunctionName());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onEvent(TaskProgressUpdateEvent data) {
        // Rebinds the progress view to this post's id on every update.
        TaskProgressManager.getInstance().bind(circle_task_progress, postId);
    }

    public void onEvent(PayResultEvent data) {
        if (!baseUrl.equals(data.getTag())) {
            return;
        }

        // The page-level reward callback runs only when the payment succeeded (9000) and the order
        // id matches the one saved by a reward-type-3 RewardResultEvent. Any other successful
        // order goes to the named callback instead.
        if (data.getResultCode() == 9000 && currentPage4 == data.getOrderId()) {
            // Only uid, the constant 2 and rewardGold go in unquoted; every string goes through
            // toJsStringLiteral. A float prints with a decimal point, so a gold amount of 5 is
            // sent as 5.0.
            String javaScript = "javascript:client_reward_success(" + UserManager.getInstance().getUid() + "," + toJsStringLiteral(UserManager.getInstance().getUserName()) + "," + toJsStringLiteral(UserManager.getInstance().getAvatar()) + ",2," + rewardGold + "," + toJsStringLiteral(originUrl) + ")";
            if (webContainer != null) {
                getIWebview().loadUrl(javaScript);
            }
        } else {
            if (data.getResultCode() == 9000) {
                // A successful but unmatched order answers through the main handler after 200 ms,
                // not straight away.
                MainHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("order_id", data.getOrderId());
                        JsCallbacks.invoke(getWebview(SystemPostActivity.this), 1, jsonObject.toString(), data.getFunctionName());
                    }
                }, 200);
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("error", data.getResultText());
                // A failed payment passes its own result code through as the callback status, with
                // the result text as the error.
                JsCallbacks.invoke(getIWebview(), data.getResultCode(), jsonObject.toString(), data.getFunctionName());
            }
        }

    }

    private static String toJsStringLiteral(Object value) {
        return JSON.toJSONString(String.valueOf(value))
                .replace("%", "\\u0025")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    public void onEvent(PageStateEvent data) {
        if (!data.getTag().equals(baseUrl)) {
            return;
        }
        lastScrollY = data.getScrollY();
        pageSizeSetting = data.getPageSize();
        errorCount = data.getErrorCount();
    }

    public void onEvent(QfH5_OpenShareDialogEvent data) {
        if (!data.getTag().equals(baseUrl)) {
            return;
        }
        try {
            showShareDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(UploadPaiSuccessEvent event) {
        if (TextUtils.isEmpty(currentShareUrl)) {
            return;
        }
        String sid = event.getSid() + "";
        String uid = UserManager.getInstance().getUid() + "";
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sid", sid);
        jsonObject.put("uid", uid);
        JsCallbacks.invoke(getIWebview(), 1, jsonObject.toString(), currentShareUrl);
        LogUtil.e("UploadPaiSuccessEvent", "webview本地圈发布成功");
    }

    public void onEvent(UploadPaiFailedEvent event) {
        if (TextUtils.isEmpty(currentShareUrl)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        String title = ConfigHelper.getPaiName(mContext) + "发布失败";
        jsonObject.put("error", title + "");
        JsCallbacks.invoke(getIWebview(), 0, jsonObject.toJSONString(), currentShareUrl);
        LogUtil.e("UploadPaiFailedEvent", "本地圈发布失败");
    }

    public void onEvent(PostSideEvent data) {
        if (!baseUrl.equals(data.getTag())) {
            return;
        }
        // The stored name is what the upload result handlers later invoke.
        currentShareUrl = data.getFunctionName();
    }

    public void onEvent(UploadForumFailedEvent event) {
        if (TextUtils.isEmpty(draftText)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("error", "帖子发布失败");
        // A failed forum upload uses status 2, while a failed pai upload uses status 0.
        JsCallbacks.invoke(getIWebview(), 2, jsonObject.toString(), draftText);
        LogUtil.e("UploadForumFailedlEvent", "帖子发布失败");
    }

    public void onEvent(UploadPublishForumSuccessEvent event) {
        if (TextUtils.isEmpty(draftText)) {
            return;
        }
        String tid = event.getTid() + "";
        String fid = event.getFid() + "";
        String title = event.getTitle() + "";
        String uid = UserManager.getInstance().getUid() + "";
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("tid", tid);
        jsonObject.put("fid", fid);
        jsonObject.put("title", title);
        jsonObject.put("uid", uid);
        JsCallbacks.invoke(getIWebview(), 1, jsonObject.toString(), draftText);
        LogUtil.e("UploadPublishForumSuccessEvent", "webview帖子发布成功");
    }


    public void onEvent(QfH5_jumpNewWebviewEvent data) {
        LogUtil.e("QfH5_jumpNewWebviewEvent", "收到QfH5_jumpNewWebviewEvent 回调");
        if (TextUtils.isEmpty(data.getFunctionName() + "")) {
            return;
        }
        if (!baseUrl.equals(data.getFromTag())) {
            return;
        }
        JsCallbacks.invoke(getIWebview(), 1, "", data.getFunctionName());
    }

    public void onEvent(PostThreadEvent data) {
        if (!baseUrl.equals(data.getTag())) {
            return;
        }
        draftText = data.getFunctionName();
    }

    public void onEvent(GiftResultEvent eventsa) {
        if (!baseUrl.equals(eventsa.getTag())) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        if (eventsa.getIsSuccess() == 1) {
            jsonObject.put("order_id", eventsa.getOrderId());
            jsonObject.put("name", eventsa.getDisplayEntity().getGiftName());
            jsonObject.put("num", eventsa.getDisplayEntity().getGiftCount());
            JsCallbacks.invoke(getIWebview(), 1, jsonObject.toString(), eventsa.getJsCallbackName());
            LogUtil.d("赠送礼物成功");
        } else {
            // On failure the page gets status 0 with an empty object.
            JsCallbacks.invoke(getIWebview(), 0, jsonObject.toString(), eventsa.getJsCallbackName());
            LogUtil.d("赠送礼物失败");
        }
    }

    public void onEvent(RedPacketChangedEvent redPacketChangedEvent) {
        if (redPacketChangedEvent.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST) {
            // Only red packets aimed at a post are checked. The event's int id is compared as text
            // with postId, so postId must be set. On a match the red packet settings are reloaded.
            if (postId.equals(Integer.toString(redPacketChangedEvent.getId()))) {
                checkSettingsAndLoad();
            }
        }
    }

    public void onEvent(RedPacketReceiveEvent redPacketReceiveEvent) {
        if (redPacketReceiveEvent.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST) {
            if (postId.equals(Integer.toString(redPacketReceiveEvent.getId()))) {
                checkSettingsAndLoad();
            }
        }
    }

    public void onEvent(JsUploadEvent data) {
        if (!data.getTag().equals(baseUrl)) {
            return;
        }
        LogUtil.e("webview", "收到JsUploadEvent==》" + data.getFunctionName());
        JsCallbacks.invoke(getIWebview(), data.getState(), data.getJsonUrls(), data.getFunctionName());
    }

    public void onEvent(QfH5_SetShareWordEvent data) {
        if (!data.getTag().equals(baseUrl)) {
            return;
        }
        LogUtil.e("webview", "收到QfH5_SetShareWordEvent==》" + data.getWord() + "\n" + "JsCallbackName==>" + data.getJsCallbackName());
        extraParams = data.getWord();
        replyTypeText = data.getJsCallbackName();
        // An empty share word is rejected with status 2. The word and callback name are stored
        // either way.
        if (!TextUtils.isEmpty(extraParams)) {
            JsCallbacks.invoke(getIWebview(), 1, "", replyTypeText);
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", "口令不能为空哦");
            JsCallbacks.invoke(getIWebview(), 2, jsonObject.toString(), replyTypeText);
        }
    }

    public void onEvent(JsAddRedPacketEvent data) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("order_id", data.getOrder_id());
        jsonObject.put("package_id", data.getPackage_id());
        JsCallbacks.invoke(getIWebview(), 1, jsonObject.toString(), data.getFuncationName());
    }

    public void onEvent(JsReplyEvent data) {
        if (baseUrl.equals(data.getTag())) {
            // When the face-auth limit applies, the reply dialog is not shown and the page gets no
            // answer.
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) return;
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("additionalParams", data.getAdditionalParams());
            paramsMap.put("requestUrl", data.getRequestUrl());
            paramsMap.put("callbackName", data.getJsCallbackName());
            // jsTag carries baseUrl so the CustomForumReplyEvent raised by the dialog passes this
            // page's tag check.
            paramsMap.put("jsTag", baseUrl);
            showReplyDialog("", "回复 ", getFloorLabel(), "0", data.getTargetName(), 2, paramsMap);
        }
    }


    // 自定义帖子评论，客户端互动
    public void onEvent(CustomForumReplyEvent data) {
        if (baseUrl.equals(data.getTag())) {
            // The local reply count goes up before the page is told. The event's callback params
            // get is_anonymous added before being passed back.
            replyCount++;
            tv_reply_num.setText(formatCountText(String.valueOf(replyCount)));
            JSONObject jsonObject = JSON.parseObject(data.getCallbackParams());
            jsonObject.put("is_anonymous", data.getAnonymous());
            JsCallbacks.invokeWithParams(getIWebview(), jsonObject.toString(), data.getCallbackName());
        }
    }

    public void onEvent(UpdateInsipreTask data) {
        if (baseUrl.equals(data.getTag())) {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
    }

    public void onEvent(CusShareEvent cusShareEvent) {
        List<CusShareEntity> cusShareEntities = cusShareEvent.getList();
        shareHelper.setCusShareList(cusShareEntities);
        shareHelper.attachWebview(getIWebview());
    }

    public void onEvent(FullVideoSizeEvent event) {
        LogUtil.e("Debug", "收到FullVideoSizeEvent==》width==>" + event.getWidth() + " height==>" + event.getHeight());
        // Acts only while a full-screen custom view is showing. It switches to landscape only when
        // the video is wider than tall. For example, 1920x1080 turns landscape, while 1080x1920 or
        // a square video leaves the orientation alone.
        if (customViewCallback != null && baseUrl.equals(event.getTag())) {
            if (fullscreenView != null) {
                fullscreenView.setVisibility(View.VISIBLE);
            }
            if (event.getWidth() > event.getHeight()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    public void onEvent(PreloadInspireEvent event) {
        LogUtil.e("webview", "PreloadInspireEvent==》" + event.getType() + event.getJsCallbackName());
        if (baseUrl.equals(event.getTag())) {
            // Records that an ad was preloaded, so the next RewardVideoActivity launch is told
            // through has_preload.
            hasPreload = true;
            CloudAdUtils.INSTANCE.preloadInspireVideo(mContext, event.getType(), baseUrl);
        }
    }

    public void onEvent(InspireVideoEvent event) {
        LogUtil.e("webview", "收到InspireVideoEvent==》" + event.getType() + event.getJsCallbackName());
        if (baseUrl.equals(event.getTag())) {
            // Only one callback name is kept. A second request before the result arrives replaces
            // it, and the result then goes to the newer callback.
            inspireCallbackName = event.getJsCallbackName();
            Intent videoIntent = new Intent(mContext, RewardVideoActivity.class);
            videoIntent.putExtra("sign_type", event.getType());
            videoIntent.putExtra("wap_tag", baseUrl);
            videoIntent.putExtra("has_preload", hasPreload);
            mContext.startActivity(videoIntent);
        }
    }

    public void onEvent(InspireVideoResultEvent event) {
        if (event != null && baseUrl.equals(event.getTag())) {
            // The preload is treated as used once a result comes back. A later video starts
            // without one unless another preload event arrives.
            hasPreload = false;
            CloudAdUtils.INSTANCE.callbackInspireVideoResult(getIWebview(), event.getStatus(), event.getResult(), inspireCallbackName);
        }
    }

    public void onEvent(TaskProgressResetEvent event) {
        if (event != null && baseUrl.equals(event.getTag())) {
            TaskProgressManager.getInstance().reset();
        }
    }

    public void onEvent(SaveImageEvent event) {
        if (event != null && baseUrl.equals(event.getTag())) {
            SaveImageUtils.saveImage(event.getImageUrl(), new SaveImageUtils.SaveImageListenerCallBack() {
                @Override
                public void onSuccess(String imagePath) {
                    Toast.makeText(getPingContext(SystemPostActivity.this), "图片保存成功", Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onError(String msg) {
                    Toast.makeText(getCommentContext(SystemPostActivity.this), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
