package com.pelmevex.app146337.activity.Forum;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import asset.AssetImageLoader;
import butterknife.BindView;
import callback.HttpCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.util.ChannelUtils;
import com.pelmevex.app146337.util.ResourceManager;
import com.pelmevex.app146337.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app146337.wedgit.PostBottomRedPacket;
import com.pelmevex.app146337.wedgit.dialog.LoadingDialog;
import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.forum.ForumReplySuccessEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_AddressEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_RefreshEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareInfoEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetTitleEvent;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.BindPhoneUtils;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.PlatformShareHelper;
import com.qianfanyun.base.util.ReplyActionUtil;
import com.qianfanyun.base.util.ShareUtils;
import com.qianfanyun.base.util.TaskReportUtil;
import com.qianfanyun.base.wedgit.expression.ExpressionDataManager;
import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.wangjing.utilslibrary.HandlerUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

import config.UrlConfig;

import event.BottomRedStatusEvent;
import event.CaptureEvent;
import event.RefreshPostActivityEvent;
import event.WebviewLoginEvent;

import image.ImageUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jsbridge.JsCallbackUtil;
import jsbridge.WebviewTypeUtil;

import jsevent.ClientCaptureEvent;
import jsevent.ClientFollowUserEvent;
import jsevent.ClientPageEvent;
import jsevent.ClientReplyUserEvent;
import jsevent.ClientRewardUserEvent;
import jsevent.LikeEvent;
import jsevent.LikeReplyEvent;
import jsevent.WebviewReplyEvent;

import network.ApiClient;

import retrofit2.Call;

import screenshot.ScreenShotListenManager;

import share.ShareDialog;

import state.PageStateManager;

import stats.StatService;

import user.UserManager;

import webview.WebviewController;

/**
 * 使用原生WebView的帖子详情页
 */
public class SystemPostActivity extends BaseActivity {
    public String pageTitle;
    public IX5WebChromeClient.CustomViewCallback customViewCallback2;
    public String shareImage;
    public String displayName;
    public String shareDescription;
    public String pageTitle2;
    public int replyCount;
    public WxParams wxParams;
    public int pageIndex;
    public String jumpUrl;
    public String shareUrl;
    public String extraParams;
    public String lastQuery;
    public ShareDialog postShareDialog;
    public ShareEntity shareEntity;
    public WebviewController webViewAdapter;
    public ProgressDialog progressDialog;
    public String currentUrl;
    public WebView webView;
    public ImageView likeImageView;
    public FrameLayout webContainer;
    public ScreenShotListenManager customViewCallback3;
    public LoadingDialog shareDialog2;
    public View fullscreenView;
    @BindView(com.pelmevex.app146337.R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(com.pelmevex.app146337.R.id.rel_root)
    LinearLayout rel_root;
    @BindView(com.pelmevex.app146337.R.id.tv_page)
    TextView tvPage;
    @BindView(com.pelmevex.app146337.R.id.tv_reply_num)
    TextView tv_reply_num;
    public int forumId;
    public String baseUrl;
    public int userId;
    public String postIdText;
    public int totalPages;
    public long startTime;
    public String postId = null;
    public String fid = "0";
    public boolean isLoading = false;
    public int currentPage2 = 0;
    public int forumType = 0;
    public boolean followInProgress = false;
    public boolean canReply = true;
    public String hintPrefix = "";
    public int lastScrollY = 0;
    public int errorCount = 0;
    public int postType = 1;
    public int sortType = 1;
    public boolean isCustomView = false;
    public Handler handler = new Handler();
    public boolean isDeleted = false;
    public boolean hasJsCallback = false;
    public boolean fromNewJs = false;
    public boolean firstResume = true; // 标识页面是否首次加载   true:第一次加载
    public boolean isFinishing = false;

    @Override
    public void onDestroy() {
        try {
            int duration = (int) ((System.currentTimeMillis() - startTime) / 1000);
            StatService.getInstance().newsInfoVisitV2(String.valueOf(UserManager.getInstance().getUid()), postId, postIdText, "", "1", ChannelUtils.getChannelId() + "", duration, "4", System.currentTimeMillis() / 1000 + "", "", "");
            saveScrollPosition();
            MyApplication.getBus().unregister(this);

            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            if (rel_root != null && webContainer != null) {
                if (webView != null) {
                    webView.destroy();
                }
                getIWebview().release();
                webViewAdapter = null;
                webContainer.setVisibility(View.GONE);
                webContainer.removeAllViews();
                rel_root.removeView(webContainer);
                webContainer = null;
            }
            handler.removeCallbacksAndMessages(null);
            reportContentDetail();

            PageStateManager.getInstance().onPageDestroy();
            PageStateManager.getInstance().release();
            ResourceManager.getInstance().release();

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    @Deprecated
    public void onEvent(ClientCaptureEvent onCaptureEvent) {
    }

    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    public void onResume() {
        super.onResume();

        // 首次进入时不刷新红包任务数据
        if (firstResume) {
            firstResume = false;
        } else {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }

        if (isDeleted) {
            PageStateManager.getInstance().resume();
            PageStateManager.getInstance().setEnabled(true);
            isDeleted = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setAppTheme() {

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(16777216, 16777216);
    }

    public void showShareDialog() {
        if (forumId == 0) {
            Toast.makeText(this.mContext, "加载中，请稍后操作...",
                    Toast.LENGTH_SHORT).show();
            return;
        }


        try {
            if (postShareDialog == null) {
                initShareDialog();
            }

            shareEntity = new ShareEntity("" + postId,
                    "" + getDisplayName(),
                    "" + pageTitle,
                    "" + shareDescription,
                    "" + shareImage, 0,
                    currentPage2,
                    forumType,
                    pageIndex,
                    "" + jumpUrl,
                    UrlConfig.getUrl(UrlConfig.POST_URL) + postId,
                    extraParams, wxParams);


            LocalShareEntity localShareEntity = new LocalShareEntity("" + postId,
                    "" + pageTitle,
                    0,
                    forumId,
                    currentPage2,
                    forumType,
                    "" + shareUrl,
                    totalPages,
                    userId,
                    lastScrollY == 1,
                    errorCount == 0, null);

            localShareEntity.settTitle(getDisplayName());

            if (isLoading) {
                postShareDialog.showWithOptions(true, true, shareEntity, localShareEntity, getIWebview().getIView().getDrawingCache());
            } else {
                postShareDialog.show(shareEntity, localShareEntity, getIWebview().getIView().getDrawingCache());
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopScreenShotListen() {
        if (isFinishing && customViewCallback3 != null) {
            customViewCallback3.stopListen();
            isFinishing = false;
        }
    }

    public void onEvent(LoginEvent loginEvent) {
        LogUtil.e("onEvent", "收到LoginEvent");
        if (webContainer != null) {
            resetPage();
            saveScrollPosition();
            checkSettingsAndLoad();
        }
        isDeleted = true;

    }

    public void onEvent(WebviewLoginEvent webviewLoginEvent) {
        if (!webviewLoginEvent.getTag().equals(this.baseUrl)) return;
        LogUtil.e("onEvent", "收到WebviewLoginEvent");
        if (webContainer != null) {

            if (!UserManager.getInstance().isLogin() && !TextUtils.isEmpty(webviewLoginEvent.getFunctionName())) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("error", "登录失败");
                String jsCode = "javascript:" + webviewLoginEvent.getFunctionName() + "(0," + jsonObject.toString() + ");";
                getIWebview().loadUrl(jsCode);
            }
        }

    }

    public void onEvent(QfH5_JumpBindMobileEvent qfH5_JumpBindMobileEvent) {
        if (!baseUrl.equals(qfH5_JumpBindMobileEvent.getTag())) return;
        JSONObject jsonObject = new JSONObject();
        if (qfH5_JumpBindMobileEvent.isBindSuccess()) {
            LogUtil.e("QfH5_JumpBindMobileEvent", "bind success");
            String out_put_uid = UserManager.getInstance().getUid() + "";
            String nick_name = UserManager.getInstance().getUserName() + "";
            String face = UserManager.getInstance().getFaceUrl() + "";
            String agent_id = ChannelUtils.getDeviceId() + "";
            String phone = UserManager.getInstance().getPhone() + "";

            jsonObject.put("uid", out_put_uid);
            jsonObject.put("etUserName", nick_name);
            jsonObject.put("face", face);
            jsonObject.put("deviceid", agent_id);
            jsonObject.put("phone", phone);

            JsCallbackUtil.callback(getIWebview(), 1, jsonObject.toString(), qfH5_JumpBindMobileEvent.getFunctionName());
            checkSettingsAndLoad();
        } else {
            jsonObject.put("error", "绑定手机失败");
            JsCallbackUtil.callback(getIWebview(), 0, jsonObject.toString(), qfH5_JumpBindMobileEvent.getFunctionName());
            LogUtil.e("QfH5_JumpBindMobileEvent", "bind fail");
        }

    }

    private boolean afterShouldOverrideUrlLoading(String url) {
        LogUtil.e("bbbbb", url + "");
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            startActivity(intent);
        } else if (url.startsWith(getString(com.pelmevex.app146337.R.string.app_name_pinyin))) {
            ChannelUtils.openUrl(mContext, url, false);
        } else if (url.startsWith("http") || url.startsWith("https")) {
            Intent intent = new Intent(mContext, SystemWebviewActivity.class);
            intent.putExtra("url", url + "");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);


        } else {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);

                    Intent view = new Intent(Intent.ACTION_VIEW, uri);

                    if (view.resolveActivity(getPackageManager()) != null) {
                        startActivity(view);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        return true;
    }

    public void onEvent(CaptureEvent onCaptureEvent) {
        LogUtil.e("onCaptureEvent", "收到了onCaptureEvent" + onCaptureEvent.getContent());
        if (!this.baseUrl.equals(onCaptureEvent.getTag())) return;
        if (!onCaptureEvent.getContent().equals("qianfan##1024")) {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content", onCaptureEvent.getContent());
            JsCallbackUtil.callback(getIWebview(), 1, jsonObject.toString(), onCaptureEvent.getFunctionName());
        } else {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", "取消了扫一扫");
            JsCallbackUtil.callback(getIWebview(), 2, jsonObject.toString(), onCaptureEvent.getFunctionName());

        }
    }

    public void onEvent(WebviewReplyEvent webviewReplyEvent) {
        if (!webviewReplyEvent.getTag().equals(this.baseUrl)) return;

        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        canReply = false;

        if (forumId == 0) {
            Toast.makeText(this.mContext, "加载中，请稍后操作...",
                    Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        if (!BindPhoneUtils.checkBindPhone(mContext, 3)) {
            return;
        }

        // 判断人脸禁用功能，true：功能被禁用
        boolean disable = FaceAuthLimitUtil.INSTANCE.isLimited(1);
        if (disable) return;


        showReplyDialog("0", "回复 ",
                getFloorLabel(),
                "" + userId, null, 1, null);
    }

    public void onEvent(QfH5_AddressEvent qfH5_addressEvent) {
        if (!this.baseUrl.equals(qfH5_addressEvent.getTag())) return;

        JSONObject jsonObject = new JSONObject();

        jsonObject.put("id", qfH5_addressEvent.getId());

        JsCallbackUtil.callback(getIWebview(), 1, jsonObject.toString(), qfH5_addressEvent.getFunctionName());
    }

    public void onEvent(QfH5_SetTitleEvent st) {
        if (!st.getTag().equals(this.baseUrl)) return;
    }

    public void onEvent(LikeEvent likeEvent) {
        // 处理点赞事件
        if (!likeEvent.getTag().equals(this.baseUrl)) return;
        hasJsCallback = true;
        String id = likeEvent.getJsCallbackName();
        requestLike(id + "");
    }

    public void onEvent(BottomRedStatusEvent user_bottom_red_status) {
        jumpToRewardPage();
    }

    public void onEvent(ClientFollowUserEvent clientFollowUserEvent) {
        if (!clientFollowUserEvent.getTag().equals(this.baseUrl)) return;
        int type = clientFollowUserEvent.getFollowStatus();
        int isfollow = type == 1 ? 0 : 1;


        if (followInProgress) {
            return;
        }

        try {
            followInProgress = true;
            if (isfollow == 1) {
                showProgressDialog("正在关注用户...");
            } else if (isfollow == 0) {
                showProgressDialog("正在取消关注用户...");
            }
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        UserService userService = ApiClient.getInstance().create(UserService.class);
        Call<BaseEntity<String>> call = userService.followUser(userId + "", isfollow);

        int finalIsfollow = isfollow;
        call.enqueue(new HttpCallback<BaseEntity<String>>() {


            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int error_type) {

            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                if (0 == data.getRet()) {

                    final String jsCode = clientFollowUserEvent.getFunctionName() + "(" + finalIsfollow + ");";
                    JsCallbackUtil.evaluate(getIWebview(), jsCode);
                    if (finalIsfollow == 1) {
                        Toast.makeText(SystemPostActivity.this, "关注用户成功", Toast.LENGTH_SHORT).show();
                        TaskReportUtil.INSTANCE.report(mContext, 2);
                    } else {
                        Toast.makeText(SystemPostActivity.this, "取消关注用户成功", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {

            }

            @Override
            public void onAfter() {
                try {
                    SystemPostActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            followInProgress = false;
                            if (!isFinishing()) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void onEvent(ForumReplySuccessEvent replySuccessEvent) {
        try {
            if (!replySuccessEvent.getTag().equals(postId)) return;

            TaskReportUtil.INSTANCE.report(mContext, 4);

            final String parentPid = canReply ? hintPrefix : "0";


            currentUrl = ("" + replySuccessEvent.getReplyContent()).replace("'", "\\'");

            // 匹配自定义的【表情图集】占位符：[s:id]
            String regEx = "\\[s:[0-9]+\\]";
            Pattern pattern = Pattern.compile(regEx);
            Matcher matcher = pattern.matcher(this.currentUrl);
            while (matcher.find()) {
                String match = matcher.group();

                for (ExpressionClassification classification : ExpressionDataManager.getInstance().getClassifications()) {
                    for (EveryExpression everyExpression : classification.allExpression) {
                        if (everyExpression.getName().equals(match)) {

                            String imgPath = everyExpression.getLocalSmilePath();
                            Bitmap bitmap;
                            if (imgPath.startsWith(ExpressionDataManager.LOCAL_PATH_PREFIX)) {
                                bitmap = BitmapFactory.decodeFile(imgPath);
                            } else {
                                bitmap = AssetImageLoader.loadBitmap(mContext, imgPath);
                            }
                            String imgBase64 = ImageUtils.bitmapToBase64(bitmap);
                            currentUrl = currentUrl.replace(match, "<img src='data:image/png;base64," + imgBase64 + "' width='24' height='24' />").replace("\n", "").replace("\r", "");
                        }
                    }
                }
            }

            String url = "javascript:client_comment_user(" + toJsString(parentPid) + "," + toJsString(UserManager.getInstance().getFaceUrl()) + "," + toJsString(UserManager.getInstance().getUserName()) + "," + this.currentUrl + "," + toJsString(replySuccessEvent.getReply_username()) + "," + toJsString(replySuccessEvent.getReply_avatar()) + "," + toJsString(replySuccessEvent.getPid()) + ")";

            LogUtil.e("ForumReplySuccessEvent", "url: " + url);

            if (WebviewTypeUtil.isX5(getIWebview())) {
                getIWebview().getX5WebView().evaluateJavascript(url, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtil.e("onReceiveValue", "s==>" + s);
                    }
                });
            } else {
                getIWebview().getWebView().evaluateJavascript(url, new android.webkit.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtil.e("onReceiveValue", "s==>" + s);
                    }
                });
            }
            replyCount = replyCount + 1;
            tv_reply_num.setText(formatCountText(String.valueOf(replyCount)));
            tv_reply_num.setVisibility(View.VISIBLE);
            adjustCounterPositions();
            int currentReplyCount = Integer.parseInt(pageTitle2) + 1;
            pageTitle2 = currentReplyCount + "";
            int totalReplies = currentReplyCount;
            sortType = calcPageCount(totalReplies);
            setPageIndicator(sortType, this.postType);
            HandlerUtil.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (replySuccessEvent.getTask_reply_info() != null) {
                        postBottomRedPacket.setTaskReplyInfo(replySuccessEvent.getTask_reply_info());
                        postBottomRedPacket.showTaskReplyInfo(replySuccessEvent.getTask_reply_info());
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String toJsString(Object value) {
        return JSON.toJSONString(String.valueOf(value));
    }

    public void onEvent(LikeReplyEvent likeReplyEvent) {
        if (!likeReplyEvent.getTag().equals(this.baseUrl)) return;
        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        } else {
            ReplyActionUtil.openReplyAction(mContext, Integer.valueOf(postId), Integer.valueOf(likeReplyEvent.getType()),
                    Integer.valueOf(likeReplyEvent.getPid()));
        }
    }

    public void onEvent(ClientPageEvent clientPageEvent) {
        try {
            if (!clientPageEvent.getTag().equals(this.baseUrl)) return;
            if (postType <= sortType) {
                postType = clientPageEvent.getPage();
            }
            TextView tvPage = this.tvPage;
            if (tvPage != null) {
                tvPage.setText(postType + "/" + sortType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onEvent(ClientReplyUserEvent clientReplyUserEvent) {
        if (!clientReplyUserEvent.getTag().equals(this.baseUrl)) return;

        if(forumId == 0) {
            Toast.makeText(this.mContext, "加载中，请稍后操作...",
                    Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        if (!BindPhoneUtils.checkBindPhone(mContext, 3)) {
            return;
        }

        // 判断人脸禁用功能，true：功能被禁用
        boolean disable = FaceAuthLimitUtil.INSTANCE.isLimited(1);
        if (disable) return;

        String floorName = clientReplyUserEvent.getUserName();
        if (!TextUtils.isEmpty(clientReplyUserEvent.getUserTag()) && clientReplyUserEvent.getUserTag().contains("楼主")) {
            floorName = clientReplyUserEvent.getUserName() + "(楼主)";
        }

        showReplyDialog(clientReplyUserEvent.getPid(), "回复",
                floorName,
                clientReplyUserEvent.getUid(), null, 1, null);

        canReply = true;

        hintPrefix = clientReplyUserEvent.getPid();
    }

    public void onEvent(ClientRewardUserEvent clientRewardUserEvent) {

        if (!clientRewardUserEvent.getTag().equals(this.baseUrl)) return;

        LogUtil.print("linmo", "postActivity rewardlist");

        clientRewardUserEvent.getRewardBack();
        clientRewardUserEvent.getRewardPid();
        String reward_uid_avatar = clientRewardUserEvent.getTypeHeader();

        Intent intent = new Intent(this, RankListActivity.class);
        intent.putExtra("tid", StringUtils.isEmpty(postId) ? 0 : Integer.valueOf(postId));
        intent.putExtra("type", 1);
        intent.putExtra("type_header", reward_uid_avatar);
        startActivity(intent);

    }

    public void onEvent(QfH5_RefreshEvent qfH5_refreshEvent) {
        if (!baseUrl.equals(qfH5_refreshEvent.getTag())) return;
        resetPage();
        checkSettingsAndLoad();
    }

    public void onEvent(RefreshPostActivityEvent refreshPostActivityEvent) {
        resetPage();
        checkSettingsAndLoad();
    }

    public void onEvent(QfH5_OpenShareEvent qfH5_ShareEvent) {
        if (!qfH5_ShareEvent.getTag().equals(this.baseUrl)) return;
        LogUtil.e("PostActivity", "QfH5_OpenShareEvent===>platform: " + qfH5_ShareEvent.getPlatform());
        PlatformShareHelper shareDialog = new PlatformShareHelper(this.mContext, this.getSupportFragmentManager(), "" + postId,
                "" + getDisplayName(),
                "" + pageTitle,
                "" + shareDescription,
                "" + shareImage, 0, pageIndex, wxParams, extraParams);
        Bitmap bitmap = getIWebview().getIView().getDrawingCache();
        shareDialog.setScreenshot(bitmap);
        switch (qfH5_ShareEvent.getPlatform()) {
            case 1:
                shareDialog.shareToWechat();
                break;
            case 2:
                shareDialog.shareToWechatMoments();
                break;
            case 3:
                shareDialog.shareToQQ();
                break;
            case 4:
                shareDialog.shareToQZone();
                break;
            case 5:
                shareDialog.shareToWeibo();
                break;
            case 6:
                shareEntity = new ShareEntity("" + postId,
                        "" + getDisplayName(),
                        "" + pageTitle,
                        "" + shareDescription,
                        "" + shareImage, 0,
                        pageIndex,
                        jumpUrl);
                ShareUtils.share(this.mContext, shareEntity);
                break;
            default:
                if (!StringUtils.isEmpty(lastQuery)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error", "" + "分享平台错误，platforum:0不存在");
                    JsCallbackUtil.callback(getIWebview(), 0, jsonObject.toString(), lastQuery);
                }
                return;
        }
    }


    public void onEvent(QfH5_SetShareInfoEvent clientShareInfoEvent) {
        if (!clientShareInfoEvent.getTag().equals(this.baseUrl)) return;
        displayName = "" + clientShareInfoEvent.getTitle();
        {
            pageTitle = "" + clientShareInfoEvent.getUrl();
        }
        shareImage = "" + clientShareInfoEvent.getImage();
        shareDescription = "" + clientShareInfoEvent.getDescription();
        pageIndex = clientShareInfoEvent.getShareType();
        jumpUrl = clientShareInfoEvent.getShareAppLink();
        fromNewJs = clientShareInfoEvent.isFromNewJS();
        lastQuery = clientShareInfoEvent.getFunctionName();
        LogUtil.e("PostActivity", "QfH5_SetShareInfoEvent===>threadTitle: " + displayName + "; shareLink : " + pageTitle + ": sahreimg: " + shareImage + "; sharecontent: " + shareDescription + "; fromNewJs: " + fromNewJs + "; shareFunctionName: " + lastQuery);
    }
}
