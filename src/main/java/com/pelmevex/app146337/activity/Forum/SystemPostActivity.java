package com.pelmevex.app146337.activity.Forum;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.js.AndroidJsUtil;
import com.pelmevex.app146337.js.WapAppInterface;
import com.pelmevex.app146337.util.ChannelUtils;
import com.pelmevex.app146337.webviewlibrary.WebViewConfig;
import com.pelmevex.app146337.wedgit.PostAwardTip;
import com.pelmevex.app146337.wedgit.PostBottomRedPacket;
import com.pelmevex.app146337.wedgit.dialog.ActionDialog;
import com.pelmevex.app146337.wedgit.dialog.LoadingDialog;
import com.pelmevex.app146337.wedgit.dialog.PageDialog;
import com.pelmevex.app146337.wedgit.dialog.PhotoDialog;
import com.pelmevex.app146337.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.ShareDialog;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.wangjing.utilslibrary.LogUtil;
import dd.WebViewAdapter;
import e2.LikeHelper;
import ga.ShareHelper;
import s1.ActivityState;
import m2.CustomViewHolder;
import u8.AppState;
import ad.UserManager;
import q9.AnalyticsManager;
import g9.JsExecutor;
import g9.WebViewTypeUtil;
import b3.TaskProgressManager;

public class SystemPostActivity extends BaseActivity {
    public static final int TYPE_REPLY = 2;
    public static final int LOAD_FIRST = 1;
    public static final int LOAD_MORE = 2;
    public static final int REQUEST_CODE_PHOTO = 520;
    public static final int LOAD_REFRESH = 3;
    public static boolean hasShowPraise;
    public static boolean hasShowShareIcon;
    public static final int TYPE_COMMENT = 1;
    public int pageCount;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public String pageTitle;
    public IX5WebChromeClient.CustomViewCallback customViewCallback2;
    public String shareDescription;
    public String shareImage;
    public JsReplyView jsReplyView;
    public String shareLink;
    public ReplyConfig replyConfig;
    public String pageTitle2;
    public LikeHelper likeHelper;
    public int totalPages;
    public WxParams wxParams;
    public ActivityState activityState;
    public int replyCount;
    public String extraParams;
    public PaiPublishZhuanFaEntity paiPublishEntity;
    public String replyHint;
    public String replyTypeText;
    public int likeStatus;
    public boolean isPaddingBottom;
    public String displayName;
    public String currentUrl;
    public String currentTagType;
    public ShareHelper shareHelper;
    public ShareDialog shareDialog;
    public ShareEntity shareEntity;
    public String typeName;
    public LoadingDialog loadingDialog;
    public WebViewAdapter webViewAdapter;
    public ProgressDialog progressDialog;
    public ViewStub webViewStub;
    public String lastQuery;
    public WebView webView;

    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;

    @BindView(R.id.cover)
    View cover;

    public PageDialog pageDialog;

    @BindView(R.id.fl_all)
    FrameLayout fl_all;

    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;

    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;

    public ImageView ivImage;

    @BindView(R.id.icon_share)
    RelativeLayout icon_share;

    @BindView(R.id.imv_collect)
    ImageView imvCollect;

    @BindView(R.id.imv_comment)
    ImageView imvComment;

    @BindView(R.id.imv_like)
    ImageView imvLike;

    @BindView(R.id.imv_red_packet)
    ImageView imvRedPacket;

    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;

    @BindView(R.id.imv_video_back)
    ImageView imvVideoBack;

    public FrameLayout webContainer;
    public WapAppInterface wapInterface;
    public CustomViewHolder customViewHolder;
    public ActionDialog actionDialog;

    @BindView(R.id.lin_poi_detail_bottom)
    LinearLayout linBottom;

    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.ll_novideo)
    LinearLayout ll_novideo;

    public String jumpUrl;
    public String contentUrl;
    public String inspireCallbackName;
    public View fullscreenView;
    public int floorIndex;
    public int pageSizeSet;

    @BindView(R.id.pai_image_share)
    ImageView pai_image_share;

    @BindView(R.id.fl_poster_loading)
    RelativeLayout pbPoster;

    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;

    @BindView(R.id.post_comment)
    RelativeLayout post_comment;

    @BindView(R.id.post_share)
    RelativeLayout post_share;

    @BindView(R.id.post_share_num)
    TextView post_share_num;

    @BindView(R.id.post_zan_num)
    TextView post_zan_num;

    @BindView(R.id.praise_tip)
    PostAwardTip praise_tip;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    public int userId;
    public int forumId;

    @BindView(R.id.rel_root)
    LinearLayout rel_root;

    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;

    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;

    public float rewardGold;
    public PhotoDialog photoDialog;

    @BindView(R.id.share_tip)
    PostAwardTip share_tip;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public String originUrl;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @BindView(R.id.tv_page)
    TextView tvPage;

    @BindView(R.id.tv_say_post)
    TextView tvWriteComment;

    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;

    public int maxPage;
    public String baseUrl;
    public int currentPage;
    public int currentPage3;
    public String postIdText;
    public int currentPage4;
    public boolean allowShare;
    public int pageIndex;
    public long startTime;
    public String postId = null;
    public String fid = "0";
    public boolean isLoading = false;
    public int currentPage2 = 0;
    public int forumType = 0;
    public boolean followInProgress = false;
    public boolean canReply = true;
    public String hintPrefix = "";
    public String shareText = "";
    public boolean hasLoaded = false;
    public boolean goToMainOnExit = false;
    public boolean isLiked = false;
    public boolean canLoadMore = true;
    public boolean isCommentEnabled = true;
    public boolean isCollected2 = false;
    public int lastScrollY = 0;
    public int pageSizeSetting = 2;
    public int errorCount = 0;
    public int postType = 1;
    public int sortType = 1;
    public int fontSize = 0;
    public boolean isCustomView = false;
    public Handler handler = new Handler();
    public long lastClickTime2 = 0L;
    public long lastClickTime3 = 0L;
    public int customViewStatus = 0;
    public boolean isCollected = false;
    public boolean isCollecting = false;
    public boolean hasPermission = false;
    public boolean isDeleted = false;
    public long lastClickTime = 0L;
    public boolean hasJsCallback = false;
    public boolean fromNewJs = false;
    public boolean firstResume = true;
    public boolean hasPreload = false;
    public boolean hasFinished = false;

    private void injectJsAndFinishLoad() {
        if (AppState.isDebugMode()) {
            JsExecutor.evaluate(getIWebview(), AndroidJsUtil.getVConsoleJs());
        }
        AnalyticsManager.getApi()
                .newsInfoVisitV2("" + String.valueOf(UserManager.getInstance().getUserId()), "" + postId, "" + postIdText, "", "0", "" + ChannelUtils.getChannel(), 0, "4",
                "", "", "");
        try {
            // When the page has no QF object, the bridge scripts are injected one after another.
            if (WebViewTypeUtil.isX5WebView(getIWebview())) {
                getIWebview().getX5WebView()
                        .evaluateJavascript("javascript:typeof QF == 'function'", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (!"true".equals(value)) {
                            LogUtil.logMessage("");
                            JsExecutor.evaluateWithCallback(SystemPostActivity.getWebview(SystemPostActivity.this),
                                    AndroidJsUtil.getAndroidVideoJs(SystemPostActivity.getTitleContext(SystemPostActivity.this)),
                                    null, new ValueCallback() {
                                @Override
                                public void onReceiveValue(Object result) {
                                    JsExecutor.evaluateWithCallback(SystemPostActivity.getWebview(SystemPostActivity.this),
                                            AndroidJsUtil.getAndroidWapJs(SystemPostActivity.getDetailContext(SystemPostActivity.this)),
                                            null, new ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object result) {
                                            JsExecutor.evaluateWithCallback(SystemPostActivity.getWebview(SystemPostActivity.this),
                                                    AndroidJsUtil.getAndroidJs(mContext),
                                                    null, new ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object result) {
                                                    JsExecutor.evaluateWithCallback(SystemPostActivity.getWebview(SystemPostActivity.this),
                                                            "",
                                                            null, new ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object result) {
                                                            if (SystemPostActivity.isLoading(SystemPostActivity.this)) {
                                                                SystemPostActivity.setPosted(SystemPostActivity.this, false);
                                                                JsExecutor.evaluate(SystemPostActivity.getWebview(SystemPostActivity.this),
                                                                        "if(typeof(client_view_reply) != \"undefined\"){client_view_reply();}");
                                                            }
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            } else {
                getIWebview().getWebView()
                        .evaluateJavascript("javascript:typeof QF == 'function'",
                        new android.webkit.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (!"true".equals(value)) {
                            LogUtil.logMessage("");
                            JsExecutor.evaluateWithCallback(SystemPostActivity.getWebview(SystemPostActivity.this),
                                    AndroidJsUtil.getAndroidVideoJs(mContext),
                                    new android.webkit.ValueCallback() {
                                @Override
                                public void onReceiveValue(Object result) {
                                    JsExecutor.evaluateWithCallback(SystemPostActivity.getWebview(SystemPostActivity.this),
                                            AndroidJsUtil.getAndroidWapJs(SystemPostActivity.getThreadContext(SystemPostActivity.this)),
                                            new android.webkit.ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object result) {
                                            JsExecutor.evaluateWithCallback(SystemPostActivity.getWebview(SystemPostActivity.this),
                                                    AndroidJsUtil.getAndroidJs(SystemPostActivity.getUserContext(SystemPostActivity.this)),
                                                    new android.webkit.ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object result) {
                                                    JsExecutor.evaluateWithCallback(SystemPostActivity.getWebview(SystemPostActivity.this),
                                                            "",
                                                            new android.webkit.ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object result) {
                                                            if (SystemPostActivity.isLoading(SystemPostActivity.this)) {
                                                                SystemPostActivity.setPosted(SystemPostActivity.this, false);
                                                                JsExecutor.evaluate(SystemPostActivity.getWebview(SystemPostActivity.this),
                                                                        "if(typeof(client_view_reply) != \"undefined\"){client_view_reply();}");
                                                            }
                                                        }
                                                    }, null);
                                                }
                                            }, null);
                                        }
                                    }, null);
                                }
                            }, null);
                        }
                    }
                });
            }
            swipeRefreshLayout.setRefreshing(false);
            isCollected2 = true;
            icon_share.setEnabled(true);
            if (isCommentEnabled) {
                isCommentEnabled = false;
            }
            TaskProgressManager.getInstance().setPostId(postId);
            TaskProgressManager.getInstance().attachProgressView(circle_task_progress);
            TaskProgressManager.getInstance().setActive(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateProgress(int percent) {
        try {
            if (!isCustomView) {
                ProgressBar progressbar = this.progressbar;
                if (progressbar != null) {
                    progressbar.setProgress(percent);
                }
                if (percent == 100) {
                    this.progressbar.setVisibility(View.GONE);
                    linBottom.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    this.progressbar.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean shouldOverrideUrl(WebResourceRequest request) {
        LogUtil.logWithTag("aaaa", "" + request.getUrl().toString());
        String url = "" + request.getUrl().toString();
        if (url.startsWith("")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent("android.intent.action.DIAL", uri));
            return true;
        }
        if (url.startsWith(getString(R.string.app_name_pinyin))) {
            ChannelUtils.openUrl(mContext, url, false);
            return true;
        }
        if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT < 26) {
            checkSettingsAndLoad();
        }
        return Build.VERSION.SDK_INT < 26;
    }

    private int getCacheMode() {
        if (WebViewConfig.instance.isCacheEnabled()) {
            return -1;
        }
        return 2;
    }
}
