/*
 * Shows one forum thread as server-rendered HTML in a web view, with a native bar beneath it for
 * replying, liking, collecting, sharing and paging. init reads the thread id and the reply to open
 * at, then waits for the base settings before initWebview builds an X5 or system web view and
 * registers its JS bridges. loadPostData fetches the thread's HTML and a Params object, loads the
 * HTML and copies Params into fields that the bar, share sheet and reply box read later. Scripts
 * in the page reach the activity as bus events, most of which are ignored unless their tag equals
 * baseUrl; handlers answer through JsCallUtil callbacks or script calls into the page.
 */
package com.pelmevex.app146337.activity.Forum;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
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
import com.pelmevex.app146337.wedgit.dialog.PhotoDialog;
import com.pelmevex.app146337.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.base.BaseActivity;
import com.pelmevex.app146337.entity.WxParams;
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
import webview.WebviewStrategy;
import like.LikeHelper;
import common.ShareHelper;
import s1.ActivityState;
import m2.CustomViewHolder;
import appconfig.AppState;
import account.UserManager;
import q9.AnalyticsManager;
import g9.JsExecutor;
import webtype.WebviewTypeUtil;
import b3.TaskProgressManager;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.js.WebAppInterface;
import com.pelmevex.app146337.js.system.SystemCookieUtil;
import com.pelmevex.app146337.util.TextSizeUtil;
import com.pelmevex.app146337.util.TrackUtils;
import com.pelmevex.app146337.webviewlibrary.SystemPermissionRequest;
import com.pelmevex.app146337.webviewlibrary.VideoUtils2;
import com.pelmevex.app146337.webviewlibrary.X5PermissionRequest;
import com.pelmevex.app146337.weboffonline.WebOfflineLoader;
import com.pelmevex.app146337.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.entity.event.pai.PaiPostLikeEvent;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.my.CollectResponse;
import com.qianfanyun.base.wedgit.collect.CollectToastUtil;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import dialog.DialogUtils;
import event.RefreshPostActivityEvent;
import history.ViewHistoryManager;
import com.pelmevex.app146337.wedgit.dialog.PageSelectDialog;
import com.pelmevex.app146337.wedgit.postview.NewSharePosterView;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.CheckAnonymous;
import com.qianfanyun.base.entity.forum.Params;
import com.qianfanyun.base.entity.forum.PostData;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.util.BindPhoneUtils;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.pelmevex.app146337.util.NetworkUtils;
import com.qianfanyun.base.util.ThemeUtils;
import com.qianfanyun.base.util.WebviewSetupUtil;
import com.qianfanyun.base.util.basesetting.BaseSettingObserver;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.share.ShareCallback;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.wangjing.qfwebview.custom.CustomWebview;
import com.wangjing.qfwebview.customx5.CustomWebviewX5;
import com.wangjing.utilslibrary.ActivityStackUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.ResourceConfigUtils;
import com.wangjing.utilslibrary.StringUtils;
import java.util.HashMap;
import java.util.Map;
import constants.UrlConstants;
import callback.HttpCallback;
import config.UrlConfig;
import constants.PathConstants;
import debug.DebugFunction;
import network.ApiClient;
import popup.PopupManager;
import prefs.PreferenceManager;
import readstat.ReadRecorder;
import retrofit2.Call;
import systemclient.FileChooserListener;
import systemclient.RequestInterceptor;
import systemclient.UrlLoadingListener;
import systemclient.WebCallback;
import webview.IWebview;
import webview.OnScrollChangedListener;
import webview.WebviewBuilder;
import x5client.X5FileChooserListener;
import x5client.X5RequestInterceptor;
import x5client.X5UrlLoadingListener;
import x5client.X5WebCallback;
import android.content.res.Configuration;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import android.graphics.BitmapFactory;
import asset.AssetImageLoader;
import com.qianfanyun.base.entity.event.forum.ForumReplySuccessEvent;
import com.qianfanyun.base.util.TaskReportUtil;
import com.qianfanyun.base.wedgit.expression.ExpressionDataManager;
import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import image.ImageUtils;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.net.MalformedURLException;
import java.net.URL;
import com.pelmevex.app146337.entity.packet.SendPacketEntity;
import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.umeng.event.UmengContentDetailEntity;
import com.qianfanyun.base.util.AdStatUtils;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.wangjing.utilslibrary.MainHandler;
import event.RedPacketChangedEvent;
import jsbridge.JsCallUtil;
import jsevent.CommentUserEvent;
import jsevent.FollowUserEvent;
import jsevent.PingThreadEvent;
import jsevent.RewardTopListEvent;
import jsevent.UpdatePageEvent;
import capturelistener.CaptureListener;
import webcapture.LongScreenshot;
import screenshot.ScreenshotMonitor;
import com.pelmevex.app146337.wedgit.cropscreenshare.CropScreenShareDialog;
import com.pelmevex.app146337.MainTabActivity;
import com.pelmevex.app146337.activity.advertisement.RewardVideoActivity;
import com.pelmevex.app146337.event.upload.UploadForumFailedEvent;
import com.pelmevex.app146337.event.upload.UploadPaiFailedEvent;
import com.pelmevex.app146337.event.upload.UploadPaiSuccessEvent;
import com.pelmevex.app146337.event.upload.UploadPublishForumSuccessEvent;
import com.alibaba.fastjson.JSONArray;
import com.qianfanyun.base.entity.CusShareEntity;
import com.qianfanyun.base.entity.event.forum.CustomForumReplyEvent;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.my.JsOpenRedPacketEvent;
import com.qianfanyun.base.entity.event.pai.JsAddRedPacketEvent;
import com.qianfanyun.base.entity.event.pai.RedPacketReceiveEvent;
import com.qianfanyun.base.entity.event.webview.*;
import com.qianfanyun.base.util.CloudAdUtils;
import com.qianfanyun.base.util.DeviceUtils;
import com.qianfanyun.base.util.PlatformShareHelper;
import com.qianfanyun.base.util.ReplyActionUtil;
import com.qianfanyun.base.util.SaveImageUtils;
import com.qianfanyun.base.util.ShareUtils;
import java.util.List;
import event.BottomRedStatusEvent;
import event.CaptureEvent;
import event.WebviewLoginEvent;
import imageevent.SaveImageEvent;
import jsevent.ClientCaptureEvent;
import jsevent.LikeReplyEvent;
import jsevent.WebviewReplyEvent;
import navevent.CloseWebviewEvent;
import replyevent.JsReplyEvent;
import rewardevent.InspireVideoResultEvent;
import rewardevent.RewardResultEvent;
import taskprogress.TaskProgressResetEvent;
import taskprogress.TaskProgressUpdateEvent;
import webevent.PageStateEvent;

/**
 * Nearly all state sits in public fields, and many static helpers read or write one field or
 * return mContext. Several helpers reach the same field under different names, for example
 * getLoadedCount and getForumFid both return forumId, and getForumId returns userId. When changing
 * a helper, check which field it touches rather than relying on its name.
 */
public class SystemPostActivity extends BaseActivity {
    public static final int TYPE_REPLY = 2;
    public static final int LOAD_FIRST = 1;
    public static final int LOAD_MORE = 2;
    public static final int REQUEST_CODE_PHOTO = 520;
    public static final int LOAD_REFRESH = 3;
    /**
     * Static, so the "点赞有礼" tip shows at most once per process across all threads; loadPostData
     * sets it right after showing the tip.
     */
    public static boolean hasShowPraise;
    /**
     * Static like hasShowPraise: the "分享领红包" tip shows for the first thread with share type 1 in
     * the process and is never shown again.
     */
    public static boolean hasShowShareIcon;
    public static final int TYPE_COMMENT = 1;
    public int pageCount;
    public int loadCommentNum;
    public int pageOffset;
    /**
     * Full-screen callback of the system web view, stored by its onShowCustomView.
     * hideFullscreenVideo calls it once and nulls it, and FullVideoSizeEvent acts only while it is
     * non-null.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Filled with the thread title by loadPostData, but QfH5_SetShareInfoEvent later stores the
     * page's share URL here; every ShareEntity takes it as its third argument, so the last writer
     * decides what is shared.
     */
    public String pageTitle;
    /**
     * X5 counterpart of customViewCallback, set by the X5 onShowCustomView and cleared by the X5
     * onHideCustomView.
     */
    public IX5WebChromeClient.CustomViewCallback customViewCallback2;
    /**
     * Share text and image: loadPostData writes them from Params and QfH5_SetShareInfoEvent
     * overwrites them, so whichever runs last is what the share paths send.
     */
    public String shareDescription;
    public String shareImage;
    /**
     * Created on the first showReplyDialog and reused for every reply after it.
     */
    public JsReplyView jsReplyView;
    public String shareLink;
    /**
     * Created on the first showReplyDialog; its onAfter callback overwrites most fields before
     * each showing, while hideUser comes from the anonymity check.
     */
    public ReplyConfig replyConfig;
    public String pageTitle2;
    public LikeHelper likeHelper;
    public int totalPages;
    public WxParams wxParams;
    public ActivityState activityState;
    /**
     * Total reply count from Params, shown on the reply badge; ForumReplySuccessEvent and
     * CustomForumReplyEvent each add one locally without asking the server.
     */
    public int replyCount;
    /**
     * The share word from QfH5_SetShareWordEvent; each ShareEntity and the platform share helper
     * receive it.
     */
    public String extraParams;
    /**
     * Retweet data from Params (setRetweet); passed to the share sheet in shareThread and to the
     * reply view in showReplyDialog.
     */
    public PaiPublishZhuanFaEntity paiPublishEntity;
    public String replyHint;
    /**
     * Holds the JS callback name from QfH5_SetShareWordEvent and is passed into the reply view by
     * showReplyDialog.
     */
    public String replyTypeText;
    /**
     * 1 when the user likes the thread, 0 otherwise; set from Params isping and flipped by
     * requestLike only after the server accepts.
     */
    public int likeStatus;
    public boolean isPaddingBottom;
    /**
     * Share title sent by the page; getDisplayName falls back to postIdText while it is empty.
     */
    public String displayName;
    public String currentUrl;
    public String currentTagType;
    public ShareHelper shareHelper;
    /**
     * Built lazily by whichever share path runs first: initShareDialog through showShareDialog, or
     * a type-1 ShareDialog in shareThread. The other path then reuses that instance, with the menu
     * it was built with.
     */
    public ShareDialog shareDialog;
    /**
     * Rebuilt on every share call; loadShareWeb uses the one left by the last share.
     */
    public ShareEntity shareEntity;
    public String typeName;
    public LoadingDialog loadingDialog;
    /**
     * Created by getWebviewStrategy on first use and nulled in onDestroy; every getIWebview call
     * goes through it.
     */
    public WebviewStrategy webViewAdapter;
    /**
     * Replaced by each showProgressDialog call, so only the latest dialog can be dismissed through
     * this field.
     */
    public ProgressDialog progressDialog;
    public ViewStub webViewStub;
    /**
     * The share function the page named in QfH5_SetShareInfoEvent; share success, failure and
     * bad-platform answers are sent to it, and an empty value suppresses them.
     */
    public String lastQuery;
    public WebView webView;

    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;

    @BindView(R.id.cover)
    View cover;

    public PageSelectDialog pageDialog;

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

    /**
     * The frame holding the web view, found in init and nulled in onDestroy; several handlers skip
     * their work when it is null so late events after teardown do nothing.
     */
    public FrameLayout webContainer;
    /**
     * The bridge registered as "QFNewPost"; created with baseUrl as its tag, and loadPostData
     * pushes the board, author, anonymity and thread id into it.
     */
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

    /**
     * The app link the page gave in QfH5_SetShareInfoEvent; share entities carry it.
     */
    public String jumpUrl;
    /**
     * Holds the author's name (setAuthor); getFloorLabel puts it in the reply box title.
     */
    public String contentUrl;
    public String inspireCallbackName;
    /**
     * The video view moved into the full-screen frame; hidden until FullVideoSizeEvent makes it
     * visible, cleared by hideFullscreenVideo.
     */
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

    /**
     * The thread author's uid (setToUid); follow, gift and share-to-chat checks use it.
     */
    public int userId;
    /**
     * The board id from Params, 0 until a thread loads; reply, share and like paths treat 0 as
     * "still loading" and stop with a toast.
     */
    public int forumId;

    @BindView(R.id.rel_root)
    LinearLayout rel_root;

    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;

    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;

    /**
     * Gold and address of a reward saved by RewardResultEvent (type 3); PayResultEvent sends them
     * to client_reward_success when the matching payment succeeds.
     */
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
    /**
     * Set in init to the current time in ms followed by postId, e.g. 1000 and "123" give
     * "1000123". It tags this screen: the web view builder, WapAppInterface and most bus handlers
     * compare against it.
     */
    public String baseUrl;
    public int currentPage;
    public int currentPage3;
    /**
     * The thread id as the server reports it in Params (setTid); several accessors named after
     * forums or threads all read this field.
     */
    public String postIdText;
    /**
     * Order id of the reward payment awaited, set by RewardResultEvent; PayResultEvent compares
     * payment results with it.
     */
    public int currentPage4;
    public boolean allowShare;
    /**
     * Share type from QfH5_SetShareInfoEvent; getShareType reads it for the red-packet display,
     * and onSortChanged turns 1 into 2.
     */
    public int pageIndex;
    /**
     * Set when init starts; onDestroy and reportContentDetail subtract it from the current time.
     * The title-bar tap handler also keeps the previous tap's time here.
     */
    public long startTime;
    /**
     * The thread id as the intent gave it; set to "" when reading a VIEW link fails. Many paths
     * parse it with Integer.parseInt, so it must be numeric once loading starts.
     */
    public String postId = null;
    /**
     * The reply to open the thread at, from replyid or reply_id, sent as fid with every page
     * request; "0" means none, and reloads from the share sheet and page picker reset it to "0".
     */
    public String fid = "0";
    public boolean isLoading = false;
    public int currentPage2 = 0;
    public int forumType = 0;
    /**
     * Busy flag shared by requestLike and the follow handler, so a like and a follow never run at
     * the same time; each request's onAfter clears it.
     */
    public boolean followInProgress = false;
    /**
     * Whether the next reply success belongs to a floor: CommentUserEvent sets it with hintPrefix,
     * reply-to-thread paths clear it.
     */
    public boolean canReply = true;
    /**
     * Pid of the floor being replied to; ForumReplySuccessEvent uses it as the parent while
     * canReply is true.
     */
    public String hintPrefix = "";
    public String shareText = "";
    public boolean hasLoaded = false;
    /**
     * When true, leaving the screen opens the main screen instead of just finishing; init sets it
     * for VIEW links started as the task root or when the stack says so, and from the isGoToMain
     * extra otherwise.
     */
    public boolean goToMainOnExit = false;
    /**
     * Holds the toComment extra: true makes injectJsAndFinishLoad call client_view_reply once
     * after a load and then clear it.
     */
    public boolean isLiked = false;
    /**
     * True makes the next loadPostData show the full loading view; that call clears it and reload
     * paths set it again.
     */
    public boolean canLoadMore = true;
    /**
     * True until the first page load finishes; while true the title-bar tap handler does nothing.
     */
    public boolean isCommentEnabled = true;
    /**
     * Whether the page has finished loading: set false in onPageStarted and true after a finished
     * load; isWebLoaded reads it before share results are sent to the page.
     */
    public boolean isCollected2 = false;
    /**
     * The thread page number (1-based as set by the pickers), sent with each page request and
     * shown by setPageIndicator; page pickers and PageStateEvent write it.
     */
    public int lastScrollY = 0;
    /**
     * Sent with each page request; PageStateEvent replaces the default 2 with the page's own
     * value.
     */
    public int pageSizeSetting = 2;
    /**
     * Sent with each page request as the replies' order; onSortChanged and PageStateEvent write
     * it, and showShareDialog passes errorCount == 0 to the local share entity.
     */
    public int errorCount = 0;
    /**
     * From the target_page extra (default 1) and sent with each page request; resetPageState sets
     * it to 2.
     */
    public int postType = 1;
    public int sortType = 1;
    public int fontSize = 0;
    public boolean isCustomView = false;
    public Handler handler = new Handler();
    public long lastClickTime2 = 0L;
    public long lastClickTime3 = 0L;
    /**
     * Author-only mode sent with each page request; onViewModeToggled flips it between 0 and 1.
     */
    public int customViewStatus = 0;
    public boolean isCollected = false;
    /**
     * Debug switch: when true onShare builds the poster from a fixed address instead of
     * sharePosterUrl.
     */
    public boolean isCollecting = false;
    /**
     * From Params package_open (1 gives true); the share-to-chat entry of the share sheet requires
     * it.
     */
    public boolean hasPermission = false;
    /**
     * Set by LoginEvent and cleared in onResume after reactivating the reading task; while it is
     * true initShareDialog builds the reduced menu.
     */
    public boolean isDeleted = false;
    /**
     * Time of the last call to isFastDoubleClick; the title-bar tap handler writes it too.
     */
    public long lastClickTime = 0L;
    /**
     * Set by PingThreadEvent; requestLike then calls the page function it was given instead of
     * client_ping_thread.
     */
    public boolean hasJsCallback = false;
    public boolean fromNewJs = false;
    /**
     * Skips the red-packet task refresh on the first onResume, which follows onCreate, and allows
     * it on every later resume.
     */
    public boolean firstResume = true;
    /**
     * Whether a reward video was preloaded for the page; passed to RewardVideoActivity and cleared
     * once a result arrives.
     */
    public boolean hasPreload = false;
    public boolean hasFinished = false;

    // Fields the members taken from the other versions (SystemPostActivity.2-9) use.
    public ImageView likeImageView;
    /**
     * Values saved by enterFullscreenVideo before it clears the root's insets; savedPaddingBottom
     * stores the root's top padding, and hideFullscreenVideo puts it back as top padding.
     */
    public boolean savedFitsSystemWindows;
    public int savedPaddingBottom;
    /**
     * Gates share sheet entries: above 0 the tip entry shows and share-to-chat is hidden.
     */
    public int tipCount = 0;
    public int editStatus;
    public int complainStatus;
    public int authorUid;
    public String shareUrl;
    public int collectStatus;
    // Thread parameters the server sends with the page (loadPostData).
    public int isAnonymous;
    /**
     * True when Params ifcheck is 0 but a share link exists.
     */
    public boolean pendingReview;
    public int isCanDel;
    public int packageId;
    public int packageStatus;
    public int direct;
    public String allowEditUrl;
    public String sharePosterUrl;
    public int isHotPings;
    public int isHidePoster;
    public int isHidePosterContent;
    /**
     * Reply count from Params as text; ForumReplySuccessEvent parses it, adds one and stores it
     * back, so it must stay numeric.
     */
    public String replies;
    /**
     * Set to 1 by the share sheet's sort and page callbacks.
     */
    public int deletedState;
    /**
     * Written by the title-bar tap handler: true after a double tap scrolled to the top.
     */
    public boolean fullScreen;
    /**
     * Set by the reply button when it asks this page to show its replies.
     */
    public boolean viewingReplies;
    public boolean likeBusy;
    /**
     * Like count shown on the like badge; starts from Params pingnum and requestLike moves it by
     * one per accepted like or unlike.
     */
    public int likeNum;

    /**
     * Runs after each finished page load. It adds the debug console in debug builds, reports a
     * visit start, then checks whether the page defines QF; only if not are the video, wap and
     * base bridge scripts injected, each from the previous one's callback so they run in that
     * order. After the chain, a pending "open at replies" request scrolls the page there once. The
     * UI steps at the end run right after the check is started, not after the chain.
     */
    private void injectJsAndFinishLoad() {
        if (AppState.isDebugMode()) {
            JsExecutor.evaluate(getIWebview(), AndroidJsUtil.getVConsoleJs());
        }
        // Visit report with "0" as its state argument; onDestroy sends the matching report with
        // "1" and the stay in seconds.
        AnalyticsManager.getApi()
                .newsInfoVisitV2("" + String.valueOf(UserManager.getInstance().getUserId()), "" + postId, "" + postIdText, "", "0", "" + ChannelUtils.getChannel(), 0, "4",
                "", "", "");
        try {
            // When the page has no QF object, the bridge scripts are injected one after another.
            if (WebviewTypeUtil.isX5(getIWebview())) {
                // The expression evaluates to a boolean, so the callback value is the text "true"
                // only when the page already defines QF; any other value starts the injection
                // chain.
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
                                                    // The empty script closes the chain; its callback
                                                    // runs once all three bridge scripts have been
                                                    // evaluated.
                                                    JsExecutor.evaluateWithCallback(SystemPostActivity.getWebview(SystemPostActivity.this),
                                                            "",
                                                            null, new ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object result) {
                                                            // isLoading reads the toComment flag; clearing it
                                                            // before calling client_view_reply makes later
                                                            // reloads and page changes stay where they are.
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
                // Same chain for the system web view; here JsExecutor takes the callback third and
                // null fourth, the reverse of the X5 calls.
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
            // Refreshing stops, isCollected2 marks the page loaded for the share callbacks, and
            // the share icon is enabled again after onPageStarted disabled it.
            swipeRefreshLayout.setRefreshing(false);
            isCollected2 = true;
            icon_share.setEnabled(true);
            // isCommentEnabled drops to false on the first finished load and is never set back,
            // which arms the title-bar double tap.
            if (isCommentEnabled) {
                isCommentEnabled = false;
            }
            // The reading-task progress is bound to this thread and made active on each load;
            // onResume reactivates it after a login and onDestroy releases it.
            TaskProgressManager.getInstance().setPostId(postId);
            TaskProgressManager.getInstance().attachProgressView(circle_task_progress);
            TaskProgressManager.getInstance().setActive(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors the web view's load progress from 0 to 100 while isCustomView is false. At 100 the
     * bar hides, the bottom bar appears and refreshing stops; any lower value keeps the bar
     * visible, e.g. 45 shows the bar at 45. Exceptions are caught so a call during teardown only
     * logs.
     */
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

    /**
     * Decides X5 request-based navigations. tel: opens the dialer and links starting with the
     * app_name_pinyin string go to ChannelUtils, both consumed. Other non-http schemes open in an
     * app when one resolves. For http(s) links, below API 26 the thread data is requested again
     * and true is returned; from API 26 false lets the web view load the link itself.
     */
    private boolean shouldOverrideUrl(WebResourceRequest request) {
        LogUtil.logWithTag("aaaa", "" + request.getUrl().toString());
        String url = "" + request.getUrl().toString();
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent("android.intent.action.DIAL", uri));
            return true;
        }
        // The app_name_pinyin resource is used as the app's own link prefix; ChannelUtils opens
        // such links inside the app.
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
            // Below API 26 an http(s) navigation re-requests the thread page instead of following
            // the link.
            checkSettingsAndLoad();
        }
        // Reached for http(s) links and for non-http links no app can open. Example: an
        // unresolvable custom link returns true on API 24 and false on API 30, where the web view
        // then handles it.
        return Build.VERSION.SDK_INT < 26;
    }

    /**
     * -1 and 2 are the WebSettings cache modes LOAD_DEFAULT and LOAD_NO_CACHE: normal caching when
     * WebViewConfig enables it, network only otherwise.
     */
    private int getCacheMode() {
        if (WebViewConfig.instance.isCacheEnabled()) {
            return -1;
        }
        return 2;
    }

    /**
     * The close button goes through onBackPressed so a playing full-screen video is closed before
     * the screen.
     */
    @OnClick(R.id.rl_finish)
    public void onClick(View view) {
        if (view.getId() == R.id.rl_finish) {
            onBackPressed();
        }
    }

    /**
     * Back first leaves full-screen video when its frame is visible; only the next back leaves the
     * thread, through finishAndGoToMain when goToMainOnExit was set in init, otherwise a plain
     * finish.
     */
    @Override
    public void onBackPressed() {
        if (frame_full_video != null && frame_full_video.getVisibility()
                == View.VISIBLE) {
            hideFullscreenVideo();
            return;
        } else {
            if (goToMainOnExit) {
                finishAndGoToMain();
            } else {
                finish();
            }
        }
    }

    /**
     * Undoes enterFullscreenVideo: the system web view is told once that its custom view is gone,
     * the frame is emptied, the root's saved insets and top padding come back, the screen returns
     * to portrait and the window flags are reversed. Only customViewCallback is handled here; the
     * X5 callback is cleared by the X5 onHideCustomView.
     */
    public final void hideFullscreenVideo() {
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
        frameFullVideoContent.removeAllViews();
        frame_full_video.setVisibility(View.GONE);
        fullscreenView = null;
        // Restores the fitsSystemWindows value and top padding saved when full-screen began;
        // without this the content stays shifted.
        rel_root.setFitsSystemWindows(savedFitsSystemWindows);
        rel_root.setPadding(0, savedPaddingBottom, 0, 0);
        // 退出全屏播放模式
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Reverses the two flags set by enterFullscreenVideo, bringing the status bar back.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        fl_all.setVisibility(View.VISIBLE);
    }

    /**
     * Entry point from BaseActivity. A VIEW intent takes tid and replyid from the link's query;
     * any other start takes tid, reply_id, target_page, point, toComment and isGoToMain from the
     * extras. With a non-empty postId it builds baseUrl, sets up the native views, shows the
     * loading view and waits for the base settings before building the web view; with an empty one
     * nothing further is set up.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        startTime = System.currentTimeMillis();
        setContentView(R.layout.activity_systempost);
        ButterKnife.bind(this);
        setSlideBack();
        this.loadingDialog = new LoadingDialog(mContext);

        // A link opening the screen may have no other screen under it, which is why goToMainOnExit
        // is decided here from the task stack.
        if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    if (isTaskRoot()) {//如果此任务栈中只有一个activity为根Activity
                        goToMainOnExit = true;//activity销毁时，finish()后在首页启动
                    } else if (ActivityStackUtils.shouldReturnToMain()) {
                        goToMainOnExit = true;
                    } else {
                        goToMainOnExit = false;
                    }
                    this.postId = uri.getQueryParameter("tid") + "";
                    this.fid = uri.getQueryParameter("replyid") + "";
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure while reading the link leaves postId empty, which skips all setup
                    // below.
                    this.postId = "";
                }
            }
        } else {
            try {
                // Each value gets + "" so postId and fid are strings; the reply id defaults to
                // "0", meaning no reply to open at.
                this.postId = getIntent().getExtras().getString("tid", "") + "";
                this.fid = getIntent().getExtras().getString("reply_id", "0") + "";
                this.postType = getIntent().getExtras().getInt("target_page", 1);
                this.fontSize = getIntent().getExtras().getInt("point", 0);
                // toComment is kept in isLiked, which isLoading and setPosted use as the "open at
                // the replies" flag.
                this.isLiked = getIntent().getExtras().getBoolean("toComment", false);

                LogUtil.e("reply_id", "" + fid);
                LogUtil.e("reply_id", "reply_id==>" + fid);
                goToMainOnExit = getIntent().getBooleanExtra("isGoToMain", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        webContainer = findViewById(R.id.web_layout);

        if (!StringUtils.isEmpty(postId)) {
            // The time prefix makes the tag differ between two screens showing the same thread, so
            // their bus events do not mix.
            baseUrl = System.currentTimeMillis() + postId;
            initView();
            if (mLoadingView != null) {
                mLoadingView.showLoading(true);
            }
            // The web view is built only after the base settings arrive, because its cookies, user
            // agent and cache mode depend on them; the success flag is not checked here, as
            // checkSettingsAndLoad at the end of initWebview checks the settings again.
            BaseSettingUtils.getInstance().addObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isSuccess) {
                    invokeInitWebview(SystemPostActivity.this);
                }
            });
            // Marks the thread as read; postId must be numeric here.
            ReadRecorder.record(Integer.parseInt(postId));
        }
    }

    /**
     * Returns true when called within 1000 ms of the previous call and always stores the current
     * time, so taps at 0, 1500 and 2000 ms return false, false and true.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        if (timeD <= 1000) {
            return true;
        }
        return false;
    }

    /**
     * Opens the native reply box after asking the server whether this board and thread allow
     * anonymous replies. onSuc, onFail and onOtherRet only set hideUser; onAfter runs after any of
     * them, fills the rest of replyConfig and shows the view, so the box opens even when the check
     * fails. commentConfig is JSON text that can turn emoji, @ and attachments off and replace the
     * title.
     */
    public final void showReplyDialog(String replyIds, String page_title_pre, String page_title_after, String contentPlaceholder, String commentConfig, int commentId, Map<String, String> extParams) {
        if (jsReplyView == null) {
            jsReplyView = new JsReplyView();
        }
        if (replyConfig == null) {
            replyConfig = new ReplyConfig();
        }
        // The check uses forumId and postId, so the thread must have loaded; callers stop earlier
        // while forumId is 0.
        ForumService forumService = ApiClient.getInstance().create(ForumService.class);
        Map params2 = new HashMap<>();
        params2.put("fid", forumId);
        params2.put("tid", postId);

        forumService.getHasOpenAnonymous(params2).enqueue(new HttpCallback<BaseEntity<CheckAnonymous>>() {
            @Override
            public void onAfter() {
                getReplyConfig(SystemPostActivity.this).page_title_pre = page_title_pre;
                getReplyConfig(SystemPostActivity.this).page_title_after = page_title_after;
                // A reply hint from the base settings replaces the built-in video_comment_hint
                // placeholder.
                if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getReplyHint())) {
                    getReplyConfig(SystemPostActivity.this).contentPlaceholder = getContentContext(SystemPostActivity.this).getResources().getString(R.string.video_comment_hint);
                } else {
                    getReplyConfig(SystemPostActivity.this).contentPlaceholder = BaseSettingUtils.getInstance().getReplyHint();
                }
                getReplyConfig(SystemPostActivity.this).login = 0;//0不是必须登录
                getReplyConfig(SystemPostActivity.this).content = 1;//内容必须不为空
                getReplyConfig(SystemPostActivity.this).style = 0;
                // Without a commentConfig emoji and @ are on and attach is 3; with one, each
                // switch becomes 1 or 0.
                if (TextUtils.isEmpty(commentConfig)) {
                    getReplyConfig(SystemPostActivity.this).emoticon = 1;
                    getReplyConfig(SystemPostActivity.this).at = 1;
                    getReplyConfig(SystemPostActivity.this).attach = 3;
                } else {
                    // The emoji, at and section keys must all be present, since each getBoolean
                    // result is unboxed into an if.
                    JSONObject commentObject = JSON.parseObject(commentConfig);
                    if (commentObject.getBoolean("emoji")) {
                        getReplyConfig(SystemPostActivity.this).emoticon = 1;
                    } else {
                        getReplyConfig(SystemPostActivity.this).emoticon = 0;
                    }
                    if (commentObject.getBoolean("at")) {
                        getReplyConfig(SystemPostActivity.this).at = 1;
                    } else {
                        getReplyConfig(SystemPostActivity.this).at = 0;
                    }
                    if (commentObject.getBoolean("section")) {
                        getReplyConfig(SystemPostActivity.this).attach = 1;
                    } else {
                        getReplyConfig(SystemPostActivity.this).attach = 0;
                    }
                    //重新处理title显示
                    String textPlaceholder = commentObject.getString("textPlaceholder");
                    // A textPlaceholder turns the title into "回复给" plus the text without "回复",
                    // e.g. "回复楼主" gives "楼主".
                    if (!TextUtils.isEmpty(textPlaceholder)) {
                        getReplyConfig(SystemPostActivity.this).page_title_pre = "回复给";
                        getReplyConfig(SystemPostActivity.this).page_title_after = textPlaceholder.replace("回复", "");
                    }
                }
                getReplyConfig(SystemPostActivity.this).filter_type = 0;
                getReplyConfig(SystemPostActivity.this).callBackName = "";
                getReplyConfig(SystemPostActivity.this).attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                getReplyConfig(SystemPostActivity.this).position = 1;
                // If the activity closed while the check ran, the fragment manager is destroyed
                // and the reply view is not shown.
                if (!getSupportFragmentManager().isDestroyed()) {
                    // Passes the config, the web view, the caller's commentId, forumId, postIdText
                    // as an int, the reply ids, the author uid, the caller's contentPlaceholder
                    // argument (callers pass a uid or "0"), replyTypeText, extParams and the
                    // retweet data; postIdText must be numeric by now.
                    getJsReplyView(SystemPostActivity.this).showReplyView(getSupportFragmentManager(), getReplyConfig(SystemPostActivity.this),
                            getJsWebview(SystemPostActivity.this), true, commentId, getLoadedCount(SystemPostActivity.this), Integer.parseInt(getPostIdText(SystemPostActivity.this)), replyIds, "" + getForumId(SystemPostActivity.this), contentPlaceholder, getReplyTypeText(SystemPostActivity.this), extParams, true, getPaiPublishEntity(SystemPostActivity.this));
                }
            }

            @Override
            public void onOtherRet(BaseEntity<CheckAnonymous> data, int ret) {
                getReplyConfig(SystemPostActivity.this).hideUser = 0;
            }

            @Override
            public void onFail(Call<BaseEntity<CheckAnonymous>> call, Throwable t, int httpResCode) {
                getReplyConfig(SystemPostActivity.this).hideUser = 0;
            }

            @Override
            public void onSuc(BaseEntity<CheckAnonymous> data) {
                if (data.getData().anonymous == 1) {
                    if (data.getData().select_anonymous_btn == 1) {
                        getReplyConfig(SystemPostActivity.this).hideUser = 2; //可匿可不匿
                    } else {
                        getReplyConfig(SystemPostActivity.this).hideUser = 1; //强制匿
                    }
                } else {
                    getReplyConfig(SystemPostActivity.this).hideUser = 0; //强制不匿
                }
                getReplyConfig(SystemPostActivity.this).setCheckAnonymous(data.getData());//保存匿名信息
            }
        });
    }

    /**
     * Shows the poster view for the given page address with the shareEntity built when the share
     * sheet opened; the flag is true only when maxPage is 1.
     */
    public void loadShareWeb(String saveImagePath) {
        NewSharePosterView shareDialog = new NewSharePosterView();
        shareDialog.setPosterData(saveImagePath, shareEntity, maxPage == 1);
        shareDialog.showPoster(this);
    }

    /**
     * Share path used when the share type setting is 1. It stops with a toast while forumId is 0,
     * creates a type-1 ShareDialog the first time, and shows it with an entity linked to the
     * POST_SHARE address plus postId. Unlike showShareDialog it passes postIdText instead of the
     * display name and the retweet data instead of a local share entity.
     */
    public final void shareThread() {
        if (forumId == 0) {
            Toast.makeText(mContext, "加载中，" + "请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {

            // Only created when no sheet exists yet; a sheet built earlier by initShareDialog is
            // reused as is.
            if (shareDialog == null) {
                shareDialog = new ShareDialog(mContext, 1);
            }
            shareEntity = new ShareEntity("" + postId, "" + postIdText,
                    "" + pageTitle, "" + shareDescription, "" + shareImage, 0,
                    currentPage2, forumType, pageIndex, "" + jumpUrl, UrlConfig.getUrl(UrlConfig.POST_SHARE) + postId, extraParams, wxParams);
            shareDialog.showShare(shareEntity, paiPublishEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setAppTheme() {

        // Window setup: a translucent pixel format, no title bar, and one window flag given as a
        // raw value with itself as the mask, so only that bit is set.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(16777216, 16777216);
    }

    /**
     * The main share sheet. The dialog is built once by initShareDialog, so its menu entries
     * reflect the state at the first opening; both entities are rebuilt on every call. ShareEntity
     * carries outside-share data with the POST_URL address plus postId; LocalShareEntity carries
     * in-app data such as the board, page counts, the author and the order. The web view's drawing
     * cache, enabled in initWebview, goes along as the screenshot.
     */
    public void showShareDialog() {
        if (forumId == 0) {
            Toast.makeText(this.mContext, "加载中，请稍后操作...",
                    Toast.LENGTH_SHORT).show();
            return;
        }


        try {
            if (shareDialog == null) {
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


            // LocalShareEntity gets lastScrollY == 1 (on the first page) and errorCount == 0 (the
            // order flag) as its two booleans.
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

            // isLoading picks the variant with two extra options; both get the same entities and
            // screenshot.
            if (isLoading) {
                shareDialog.showWithOptions(true, true, shareEntity, localShareEntity, getIWebview().getIView().getDrawingCache());
            } else {
                shareDialog.show(shareEntity, localShareEntity, getIWebview().getIView().getDrawingCache());
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getPostUrlParam(SystemPostActivity instance) {
        return instance.getDisplayName();
    }

    public static IWebview getWebview(SystemPostActivity instance) {
        return instance.getIWebview();
    }

    /**
     * Every web view access goes through the strategy, so the first call creates the web view.
     */
    private IWebview getIWebview() {
        return getWebviewStrategy().getWebview();
    }

    /**
     * Creates the adapter lazily and replaces it when it has lost its web view. The X5 or system
     * choice follows useX5Webview at that moment; later branches test WebviewTypeUtil.isX5 on the
     * web view rather than the setting.
     */
    private WebviewStrategy getWebviewStrategy() {
        WebviewStrategy strategy = webViewAdapter;
        if (strategy == null || strategy.getWebview() == null) {
            IWebview webview = BaseSettingUtils.getInstance().useX5Webview() ? new CustomWebviewX5(this) : new CustomWebview(this);
            webViewAdapter = new WebviewStrategy(webview);
        }
        return webViewAdapter;
    }

    /**
     * Called from the system onShowCustomView with the video view; it enters full-screen video.
     */
    public static void handleCollectClick(SystemPostActivity instance, View v) {
        instance.enterFullscreenVideo(v);
    }

    public static Context getLikeContext(SystemPostActivity instance) {
        return instance.mContext;
    }

    public static IX5WebChromeClient.CustomViewCallback getX5CustomViewCallback(SystemPostActivity instance) {
        return instance.customViewCallback2;
    }

    /**
     * Formats a count for the badges through formatCountText, e.g. "12345" gives "1.2w".
     */
    public static String formatPostUrl(SystemPostActivity instance, String x1) {
        return instance.formatCountText(x1);
    }

    /**
     * Sets up the native part once postId is known: toolbar, page picker and jump dialog,
     * pull-to-refresh, collect, share and bottom bar listeners, the title-bar double tap, a debug
     * switch and the bottom button widths. Bus registration happens here, so a screen opened with
     * an empty postId receives no events.
     */
    private void initView() {
        likeImageView = findViewById(R.id.imv_like);

        setSupportActionBar(toolbar);
        // The root starts fitting system windows; enterFullscreenVideo saves and clears this and
        // hideFullscreenVideo restores it.
        rel_root.setFitsSystemWindows(true);
        toolbar.setContentInsetsAbsolute(0, 0);

        pageDialog = new PageSelectDialog(mContext);
        actionDialog = new ActionDialog(mContext);

        // In dark mode the comment icon is tinted white so it stays visible.
        if (ThemeUtils.isDarkMode()) {
            imvComment.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        }


        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Pull-to-refresh shows the bottom bar again, turns the spinner on, sets canLoadMore so
        // the loading view appears, and requests the thread again with the same page, order and
        // reply target.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                ll_bottom.setVisibility(View.VISIBLE);
                prepareRefresh(SystemPostActivity.this);
                invokeResetWebState(SystemPostActivity.this);
                reloadPage(SystemPostActivity.this);

            }
        });

        // The page button opens the picker with totalPages and the current page from lastScrollY,
        // anchored to the toolbar.
        tvPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPageDialog(SystemPostActivity.this).showPages(getMaxPage(SystemPostActivity.this), getCurrentPageIndex(SystemPostActivity.this), toolbar);
            }
        });

        // The cover dims the page while the picker is open; the arrow on the page button points up
        // while open and down after it closes.
        pageDialog.setOnPageListener(new PageSelectDialog.OnPageListener() {
            @Override
            public void onShow() {
                cover.setVisibility(View.VISIBLE);
                cover.startAnimation(getPageDialog(SystemPostActivity.this).getShowAnimation(getDialogContext(SystemPostActivity.this)));

                Drawable drawable = ContextCompat.getDrawable(getWebViewContext(SystemPostActivity.this), R.mipmap.ic_forum_drop_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawable, null);

            }

            @Override
            public void onPageSelected(int page) {
                // The chosen page goes into lastScrollY, which the page request sends.
                setCurrentPage(SystemPostActivity.this, page);
                // Choosing a page drops the reply the thread was opened at ("0"), before reloading.
                setLastQuery(SystemPostActivity.this, "0");
                reloadPage(SystemPostActivity.this);
            }

            @Override
            public void onDismiss() {
                cover.startAnimation(getPageDialog(SystemPostActivity.this).getDismissAnimation(getDismissContext(SystemPostActivity.this)));
                cover.setVisibility(View.GONE);

                Drawable drawable = ContextCompat.getDrawable(getActivityContext(SystemPostActivity.this), R.mipmap.ic_forum_drop_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }
        });


        // Toggles collecting: with collectStatus 1 it asks to un-collect (type 0), otherwise to
        // collect (type 1). The message shows in a progress dialog that requestCollect's onAfter
        // dismisses; postId must be numeric.
        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCollectStatus(SystemPostActivity.this) == 1) {
                    showMessageToast(SystemPostActivity.this, "正在取消收藏...");
                    invokeCollectPost(SystemPostActivity.this, Integer.parseInt(getPostId(SystemPostActivity.this)), 0);
                } else {
                    showMessageToast(SystemPostActivity.this, "正在收藏...");
                    invokeCollectPost(SystemPostActivity.this, Integer.parseInt(getPostId(SystemPostActivity.this)), 1);
                }
            }
        });

        // Registered here so only a screen with a thread id gets events; onDestroy unregisters.
        MyApplication.getBus().register(this);
        // Opening the share sheet from the top icon also hides the red dot for good, because
        // loadPostData checks this preference before showing it.
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
                imvShareNew.setVisibility(View.GONE);
                PreferenceManager.getInstance().putBoolean("forum_has_show_share_red_point", true);

            }
        });

        initClickListeners();
        initListener();
        // 双击标题栏回到顶部
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works only after the first finished load. Two taps under 200 ms apart scroll the
                // page to the top and store 0, so the next tap starts a new pair; otherwise the
                // tap's time is kept as the previous tap. Example: taps at 1000 and 1150 ms scroll
                // up, a tap at 1400 then only stores 1400.
                if (!isCommentEnabled(SystemPostActivity.this)) {
                    if (getStartTime(SystemPostActivity.this) > 0) {
                        setLastClickTime(SystemPostActivity.this, System.currentTimeMillis());
                        if (getLastClickTime(SystemPostActivity.this) - getStartTime(SystemPostActivity.this) < 200) {
                            getWebview(SystemPostActivity.this).scrollTo(0, 0);
                            setStartTime(SystemPostActivity.this, 0L);
                            setFullScreen(SystemPostActivity.this, true);
                        } else {
                            setStartTime(SystemPostActivity.this, System.currentTimeMillis());
                            setFullScreen(SystemPostActivity.this, false);
                        }
                    } else {
                        setStartTime(SystemPostActivity.this, System.currentTimeMillis());
                        setFullScreen(SystemPostActivity.this, false);
                    }
                }
            }
        });

        // Debug menu entry that flips isCollecting and reports the new poster address mode.
        addDebugFunction(new DebugFunction("海报固定地址") {
            @Override
            public String call() throws Exception {
                setVideoShowing(SystemPostActivity.this, !isCollecting(SystemPostActivity.this));
                return isCollecting(SystemPostActivity.this) ? "固定地址" : "正常地址";
            }
        });



        // Runs after all views are bound, so the three bottom buttons get their computed widths
        // before first layout.
        adjustBottomButtonWidths();
    }

    private void initListener() {


        // The "write a comment" bar replies to the thread through onReplyClick.
        llWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshPostList(SystemPostActivity.this);
            }
        });


        likeHelper = new LikeHelper();
        // Logged in and loaded: the helper gets 2 to like or 3 to unlike based on likeStatus, the
        // button animation runs, and only when it ends is the icon switched and the like request
        // sent. Logged out: login opens unless the tap came within a second of the previous one.
        // forumId 0 means the thread has not loaded and only a toast shows.
        likeHelper.bind(rl_forum_detail_like, new LikeHelper.OnLikeClickListener() {
            @Override
            public void onClick() {
                setLikeBusy(SystemPostActivity.this, false);
                if (UserManager.getInstance().isLogin()) {
                    if (SystemPostActivity.getLoadedCount(SystemPostActivity.this) == 0) {
                        Toast.makeText(SystemPostActivity.getDialogContext2(SystemPostActivity.this), "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (getLikeStatus(SystemPostActivity.this) == 0) {
                        getLikeHelper(SystemPostActivity.this).performLike(2);

                    } else {
                        getLikeHelper(SystemPostActivity.this).performLike(3);
                    }

                    AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(getAnimationContext(SystemPostActivity.this), R.animator.btn_like_click);
                    set.setTarget(likeImageView);
                    set.start();
                    set.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            try {
                                // The icon shows the state the request will lead to: likeStatus 0
                                // (not liked yet) gets the selected icon; likeStatus itself flips
                                // only when the server answers. imvLike and likeImageView are the
                                // same imv_like view.
                                if (getLikeStatus(SystemPostActivity.this) == 0) {
                                    likeImageView.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(getDrawableContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getColorContext(SystemPostActivity.this))));
                                } else {
                                    imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
                                }
                                notifyLikeResult(SystemPostActivity.this, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    if (isFastDoubleClick()) {
                        return;
                    } else {
                        Intent intent = new Intent(getPostContext(SystemPostActivity.this), LoginActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        // Jump-to-page confirm. Text that is not a number becomes 0 and fails the 1..totalPages
        // check; with 5 pages "3" loads page 3, while "7" or "abc" shows the error toast and keeps
        // the dialog open.
        actionDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = getActionDialog(SystemPostActivity.this).getEditText().getText().toString();
                if (StringUtils.isEmpty(s.trim())) {
                    Toast.makeText(SystemPostActivity.this, "请输入需要跳转的页数", Toast.LENGTH_SHORT).show();
                } else {
                    int result = 0;
                    try {
                        result = Integer.valueOf(s);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    if (result >= 1 && result <= getMaxPage(SystemPostActivity.this)) {
                        setCurrentPage(SystemPostActivity.this, result);
                        dismissKeyboard(SystemPostActivity.this);
                        getActionDialog(SystemPostActivity.this).dismiss();
                        reloadPage(SystemPostActivity.this);

                    } else {
                        Toast.makeText(SystemPostActivity.this, "请输入正确的页数", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        // Cancel hides the keyboard before closing so it does not stay up over the page.
        actionDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissKeyboard(SystemPostActivity.this);
                getActionDialog(SystemPostActivity.this).dismiss();
            }
        });
    }

    public static Context getDialogContext2(SystemPostActivity instance) {
        return instance.mContext;
    }

    public static void dismissKeyboard(SystemPostActivity instance) {
        instance.hideKeyboard();
    }

    /**
     * Hides the soft keyboard when an input method is active, using the focused view's window or,
     * with no focus, the page-jump dialog's edit text.
     */
    private void hideKeyboard() {
        InputMethodManager systemService = (InputMethodManager) getSystemService("input_method");
        if (systemService.isActive()) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    systemService.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
                }
            } else {
                systemService.hideSoftInputFromWindow(actionDialog.getEditText().getWindowToken(), 2);
            }
        }
    }

    /**
     * Reloads through the settings check, so a reload before the settings arrive waits for them.
     */
    public static void reloadPage(SystemPostActivity instance) {
        instance.checkSettingsAndLoad();
    }

    public static Context getColorContext(SystemPostActivity instance) {
        return instance.mContext;
    }

    public static Context getDrawableContext(SystemPostActivity instance) {
        return instance.mContext;
    }

    public static Context getAnimationContext(SystemPostActivity instance) {
        return instance.mContext;
    }

    public static void refreshPostList(SystemPostActivity instance) {
        instance.onReplyClick();
    }

    public static void setCustomViewStatus(SystemPostActivity instance, int customViewStatus) {
        instance.customViewStatus = customViewStatus;
    }

    public static Context getToastContext(SystemPostActivity instance) {
        return instance.mContext;
    }

    public static Context getShareContext(SystemPostActivity instance) {
        return instance.mContext;
    }

    /**
     * Shows the message in a progress dialog, which requestCollect's onAfter dismisses.
     */
    public static void showMessageToast(SystemPostActivity instance, String message) {
        instance.showProgressDialog(message);
    }

    /**
     * Builds the web view once the base settings are in: adds it to the container, allows
     * third-party cookies, copies the site cookies, appends the app tag to the user agent and
     * registers QFNew and QFH5 (two separate WebAppInterface objects) and QFNewPost. The X5 and
     * system branches set the same options with engine-specific listeners. It ends with image
     * long-press handling, the drawing cache for share screenshots and the first data request.
     */
    private void initWebview() {
        webContainer.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The container is shown only after the web view is added so the page area does not appear
        // empty.
        webContainer.setVisibility(View.VISIBLE);
        getIWebview().setAcceptThirdPartyCookies(true);
        // 同步Cookie
        SystemCookieUtil.syncBBSCookie(this, "." + ResourceConfigUtils.getString(R.string.site_domain));

        // 生成UA
        String ua = getIWebview().getUserAgentString()
                + "; " + PathConstants.userAgentTag;

        // 初始化JS接口
        wapInterface = new WapAppInterface(this, getIWebview(), baseUrl);
        //判断是否使用x5
        if (WebviewTypeUtil.isX5(getIWebview())) {
            // X5 branch. The builder gets baseUrl, the screen tag, as its URL; the thread's HTML
            // itself arrives later through loadDataWithBaseURL in loadPostData.
            WebviewSetupUtil.initX5WebView(getIWebview().getX5WebView());
            // X5-only video settings, skipped when the X5 extension is not available.
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                // X5 内核的视频播放参数
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);
                data.putBoolean("supportLiteWnd", false);
                data.putInt("DefaultVideoScreen", 2);
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }

            //x5
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDebuggable(AppState.isDebugMode())
                    .setUserAgent(ua)
                    .setNetworkAvailable(NetworkUtils.isNetworkConnected(mContext))
                    .setUrl(baseUrl)
                    .setCacheMode(getCacheMode())
                    .setJavaScriptEnabled(true)
                    .setDomStorageEnabled(true)
                    .setTextZoom(TextSizeUtil.getTextZoom())
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, postId, 0, DensityUtil.dp2px(mContext, 50)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, postId, 0, DensityUtil.dp2px(mContext, 50)), "QFH5")
                    .addJavascriptInterface(wapInterface, "QFNewPost")
                    .setOnScrollChangedListener(new OnScrollChangedListener() {
                        @Override
                        public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                            // Pull-to-refresh is allowed only at the top (scrollY 0 or 1), so
                            // pulling down elsewhere scrolls the page; every scroll also closes
                            // the open popup.
                            if (scrollY <= 1) {
                                SystemPostActivity.setLoadingState(SystemPostActivity.this, true);
                            } else {
                                SystemPostActivity.setLoadingState(SystemPostActivity.this, false);
                            }
                            PopupManager.getInstance().dismiss();
                        }
                    }).
                            setX5FileChooserListener(new X5FileChooserListener() {
                                @Override
                                public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                                    // File inputs in the page open the native photo dialog.
                                    return SystemPostActivity.handleFileChooserX5(SystemPostActivity.this, filePathCallback, fileChooserParams);
                                }
                            })
                    .setX5UrlLoadingListener(new X5UrlLoadingListener() {
                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                            // The string-based callback always consumes the link (see
                            // afterShouldOverrideUrlLoading(String)); the request-based one
                            // decides by scheme and API level.
                            return SystemPostActivity.handleOverrideUrl(SystemPostActivity.this, url);
                        }


                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest) {
                            return SystemPostActivity.handleUrlRequest(SystemPostActivity.this, webResourceRequest);
                        }
                    }).setX5WebCallback(new X5WebCallback() {
                        @Override
                        public void onHideCustomView() {
                            // Leaves X5 full screen: the callback is told once and cleared, the
                            // content shows again and the frame is emptied. Orientation, window
                            // flags and padding stay as they are, since the X5 onShowCustomView
                            // did not change them.
                            LogUtil.e("Debug", "onHideCustomView");
                            if (SystemPostActivity.getX5CustomViewCallback(SystemPostActivity.this) != null) {
                                SystemPostActivity.getX5CustomViewCallback(SystemPostActivity.this).onCustomViewHidden();
                                SystemPostActivity.setX5CustomViewCallback(SystemPostActivity.this, null);
                            }
                            fl_all.setVisibility(View.VISIBLE);
                            frameFullVideoContent.removeAllViews();
                            frame_full_video.setVisibility(View.GONE);
                        }

                        @Override
                        public void onJsAlert(String url, String message, JsResult result) {
                            // Shows alert() as a dialog; it cannot be dismissed without a button,
                            // so the JsResult the page waits on is always answered.
                            AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.getPostContext2(SystemPostActivity.this))
                                    .setTitle("提示")
                                    .setMessage(message)
                                    // 自定义按键设置
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.cancel();
                                        }
                                    })
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.confirm();
                                        }
                                    });
                            builder.setCancelable(false);
                            builder.create();
                            builder.show();
                        }

                        @Override
                        public void onPageFinished(String s) {
                            super.onPageFinished(s);
                            // Each finished load re-checks the bridge and finishes the screen's
                            // load steps.
                            SystemPostActivity.notifyPageFinished(SystemPostActivity.this);
                        }

                        @Override
                        public void onPageStarted(String s, Bitmap bitmap) {
                            super.onPageStarted(s, bitmap);
                            try {
                                // A new load marks the page as not loaded and disables sharing
                                // until it finishes.
                                SystemPostActivity.setShareOpen(SystemPostActivity.this, false);
                                if (icon_share != null) {
                                    icon_share.setEnabled(false);
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }


                        @Override
                        public void onPermissionRequest(PermissionRequest permissionRequest) {
                            // Camera or microphone requests from the page go through VideoUtils2.
                            VideoUtils2.handlePermissionRequest(SystemPostActivity.getX5PermissionContext(SystemPostActivity.this), new X5PermissionRequest(permissionRequest));
                        }


                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            SystemPostActivity.setProgress(SystemPostActivity.this, newProgress);
                        }

                        @Override
                        public void onReceivedSslError(SslErrorHandler handler, SslError error) {
                            // Both buttons cancel the request, so a page whose certificate fails
                            // never loads; the dialog only tells the user.
                            AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.getForumContext(SystemPostActivity.this));
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }

                        @Override
                        public void onReceivedTitle(String s) {
                            super.onReceivedTitle(s);

                        }

                        @Override
                        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                            LogUtil.e("Debug", "onShowCustomViewX5");

                            SystemPostActivity.setX5CustomViewCallback(SystemPostActivity.this, customViewCallback);

                            // The frame is emptied first so only the new video view is in it.
                            frameFullVideoContent.removeAllViews();
                            // 添加全屏视图
                            frameFullVideoContent.addView(view, 0);
                            frame_full_video.setVisibility(View.VISIBLE);
                            fl_all.setVisibility(View.GONE);


                        }
                    }).
                            setX5RequestInterceptor(new X5RequestInterceptor() {
                                @Override
                                public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, WebResourceRequest request) {
                                    // shouldInterceptRequest runs off the main thread, so the
                                    // cookie sync for each requested URL is posted to the UI
                                    // thread. The response is whatever WebOfflineLoader returns
                                    // for the request.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            LogUtil.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                            String url = "" + request.getUrl().toString();
                                            SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, url);
                                        }
                                    });
                                    return WebOfflineLoader.INSTANCE.interceptX5Request(request);
                                }

                                @Override
                                public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, String s) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    });
                                    return null;
                                }
                            }));
            // Downloads are handed to an app that can view the URL; nothing happens when none
            // resolves.
            getIWebview().getX5WebView().setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    LogUtil.log("download url--->" + url + " userAgent--->" + userAgent + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength);
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }

                }
            });
        } else {
            // System web view branch with the same builder options and bridges as the X5 branch.
            WebviewSetupUtil.initWebView(getIWebview().getWebView());
            //默认
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDebuggable(AppState.isDebugMode())
                    .setUserAgent(ua)
                    .setNetworkAvailable(NetworkUtils.isNetworkConnected(mContext))
                    .setUrl(baseUrl)
                    .setCacheMode(getCacheMode())
                    .setJavaScriptEnabled(true)
                    .setDomStorageEnabled(true)
                    .setTextZoom(TextSizeUtil.getTextZoom())
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, postId, 0, DensityUtil.dp2px(mContext, 50)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, postId, 0, DensityUtil.dp2px(mContext, 50)), "QFH5")
                    .addJavascriptInterface(wapInterface, "QFNewPost")
                    .setOnScrollChangedListener(new OnScrollChangedListener() {
                        @Override
                        public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                            if (scrollY <= 1) {
                                SystemPostActivity.setLoadingState(SystemPostActivity.this, true);
                            } else {
                                SystemPostActivity.setLoadingState(SystemPostActivity.this, false);
                            }
                            PopupManager.getInstance().dismiss();
                        }
                    }).
                            setFileChooserListener(new FileChooserListener() {
                                @Override
                                public boolean onShowFileChooser(android.webkit.ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                                    return SystemPostActivity.handleFileChooser(SystemPostActivity.this, filePathCallback, fileChooserParams);
                                }
                            })
                    .setUrlLoadingListener(new UrlLoadingListener() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            return SystemPostActivity.handleOverrideUrl(SystemPostActivity.this, url);
                        }


                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, android.webkit.WebResourceRequest request) {
                            return SystemPostActivity.callAfterShouldOverrideUrlLoading(SystemPostActivity.this, request);
                        }
                    }).setWebCallback(new WebCallback() {
                        @Override
                        public void onHideCustomView() {
                            // Leaves full screen through hideFullscreenVideo, which undoes
                            // everything enterFullscreenVideo changed.
                            super.onHideCustomView();
                            LogUtil.e("Debug", "onHideCustomView");
                            SystemPostActivity.invokeHideFullscreenVideo(SystemPostActivity.this);
                        }

                        @Override
                        public void onJsAlert(String url, String message, android.webkit.JsResult result) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.getAlertContext(SystemPostActivity.this))
                                    .setTitle("提示")
                                    .setMessage(message)
                                    // 自定义按键设置
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.cancel();
                                        }
                                    })
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.confirm();
                                        }
                                    });
                            builder.setCancelable(false);
                            builder.create();
                            builder.show();
                        }

                        @Override
                        public void onPageFinished(String s) {
                            super.onPageFinished(s);
                            SystemPostActivity.notifyPageFinished(SystemPostActivity.this);
                        }

                        @Override
                        public void onPageStarted(String s, Bitmap bitmap) {
                            super.onPageStarted(s, bitmap);
                            try {
                                SystemPostActivity.setShareOpen(SystemPostActivity.this, false);
                                if (icon_share != null) {
                                    icon_share.setEnabled(false);
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }


                        @Override
                        public void onPermissionRequest(android.webkit.PermissionRequest permissionRequest) {
                            VideoUtils2.handlePermissionRequest(SystemPostActivity.getPermissionContext(SystemPostActivity.this), new SystemPermissionRequest(permissionRequest));
                        }


                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            SystemPostActivity.setProgress(SystemPostActivity.this, newProgress);
                        }

                        @Override
                        public void onReceivedSslError(android.webkit.SslErrorHandler handler, android.net.http.SslError error) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.getLikeContext(SystemPostActivity.this));
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }


                        @Override
                        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
                            super.onShowCustomView(view, customViewCallback);
                            LogUtil.e("Debug", "onShowCustomView");
                            // The callback is stored before full screen starts, so
                            // hideFullscreenVideo and FullVideoSizeEvent can use it.
                            SystemPostActivity.setCustomViewCallback(SystemPostActivity.this, customViewCallback);
                            //全屏播放的处理
                            SystemPostActivity.handleCollectClick(SystemPostActivity.this, view);
                        }
                    }).
                            setRequestInterceptor(new RequestInterceptor() {

                                @Override
                                public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, android.webkit.WebResourceRequest request) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String url = "" + request.getUrl().toString();
                                            SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, url);
                                        }
                                    });
                                    // Same interception as the X5 branch, through the loader's
                                    // method for system requests.
                                    return WebOfflineLoader.INSTANCE.interceptRequest(request);
                                }

                                @Override
                                public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    });
                                    return null;
                                }
                            }));
            getIWebview().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    LogUtil.log("download url--->" + url + " userAgent--->" + userAgent + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength);
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }
        //长按
        getIWebview().getIView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-pressing an image, plain or inside a link, gives the dialog the post id and
                // display name and then shows the hit image URL; other targets do nothing here.
                if (WebviewTypeUtil.isX5(SystemPostActivity.getWebview(SystemPostActivity.this))) {
                    com.tencent.smtt.sdk.WebView.HitTestResult hitTestResult = SystemPostActivity.getWebview(SystemPostActivity.this).getHitTestResult2X5();
                    LogUtil.log("长按事件触发,type=====>" + hitTestResult.getType() + "extra=====>" + hitTestResult.getExtra());

                    if (hitTestResult.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        SystemPostActivity.getLoadingDialog(SystemPostActivity.this).setPostInfo("" + SystemPostActivity.getPostIdValue(SystemPostActivity.this), "" + SystemPostActivity.getPostUrlParam(SystemPostActivity.this), 0);

                        SystemPostActivity.getLoadingDialog(SystemPostActivity.this).showImage(hitTestResult.getExtra());
                    }


                } else {
                    WebView.HitTestResult hitTestResult = SystemPostActivity.getWebview(SystemPostActivity.this).getHitTestResult2();

                    LogUtil.log("长按事件触发,type=====>" + hitTestResult.getType() + "extra=====>" + hitTestResult.getExtra());

                    if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        SystemPostActivity.getLoadingDialog(SystemPostActivity.this).setPostInfo("" + SystemPostActivity.getPostIdValue(SystemPostActivity.this), "" + SystemPostActivity.getPostUrlParam(SystemPostActivity.this), 0);

                        SystemPostActivity.getLoadingDialog(SystemPostActivity.this).showImage(hitTestResult.getExtra());
                    }
                }
                // Returning false leaves the web view's own long-press handling in place.
                return false;
            }
        });

        // Needed because the share paths take getDrawingCache as the page screenshot.
        getIWebview().getIView().setDrawingCacheEnabled(true);

        // The first data request; it waits for the base settings if they are still missing.
        checkSettingsAndLoad();
    }

    public static Context getPermissionContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void invokeHideFullscreenVideo(SystemPostActivity activity) {
        activity.hideFullscreenVideo();
    }

    public static String getShareUrl(SystemPostActivity activity) {
        return activity.shareUrl;
    }

    public static long getLastClickTime(SystemPostActivity activity) {
        return activity.lastClickTime;
    }

    public static void setLastClickTime(SystemPostActivity activity, long lastClickTime) {
        activity.lastClickTime = lastClickTime;
    }

    public static ReplyConfig getReplyConfig(SystemPostActivity activity) {
        return activity.replyConfig;
    }

    public static String getPostIdText(SystemPostActivity activity) {
        return activity.postIdText;
    }

    public static void setPageIndex(SystemPostActivity activity, int value) {
        activity.pageIndex = value;
    }

    public static Context getActivityContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * The page's share title when it sent one, otherwise the server's thread id text.
     */
    public final String getDisplayName() {
        return TextUtils.isEmpty(displayName) ? postIdText : displayName;
    }

    /**
     * Moves the system web view's video view into the full-screen frame. The view stays hidden
     * until FullVideoSizeEvent reports its size. The root's insets and top padding are saved
     * before being cleared so hideFullscreenVideo can restore them; the system bars are hidden,
     * the normal content is gone and the window goes full screen.
     */
    public final void enterFullscreenVideo(View view) {

        // The extra back arrow on the video is shown only when VideoUtils2 asks for it; it leaves
        // full screen like the back key.
        if (VideoUtils2.showVideoBack()) {
            imvVideoBack.setVisibility(View.VISIBLE);
            imvVideoBack.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    quitFullscreenVideo(SystemPostActivity.this);
                }
            });
        }

        fullscreenView = view;

        // Hidden until FullVideoSizeEvent reports the size, which also decides landscape.
        fullscreenView.setVisibility(View.GONE);

        // 先把rel_root的fitsSystemWindows和顶部padding记录下来，再清除
        savedFitsSystemWindows = rel_root.getFitsSystemWindows();
        savedPaddingBottom = rel_root.getPaddingTop();

        // The root must not keep status-bar insets or padding, or the video would not cover the
        // screen.
        rel_root.setFitsSystemWindows(false);
        rel_root.setPadding(0, 0, 0, 0);

        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE // 保持布局状态
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // 隐藏导航栏
                | View.SYSTEM_UI_FLAG_LOW_PROFILE // 低调模式
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏导航栏
                | View.SYSTEM_UI_FLAG_FULLSCREEN); // 全屏

        // Emptied first so only one video view is in the frame.
        frameFullVideoContent.removeAllViews();
        frameFullVideoContent.addView(view);

        frame_full_video.setVisibility(View.VISIBLE);
        fl_all.setVisibility(View.GONE);

        // The window goes full screen; hideFullscreenVideo reverses both flags.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);


    }

    /**
     * Requests the thread at once when the site URL, site domain and allowed cookie domains are
     * all known. Otherwise it adds a settings observer: a success requests the thread, a failure
     * shows the failed view whose retry runs this check again.
     */
    public final void checkSettingsAndLoad() {
        if (!TextUtils.isEmpty(BaseSettingUtils.getInstance().getSiteUrl())
                && !TextUtils.isEmpty(BaseSettingUtils.getInstance().getSiteDomain()) && !SystemCookieUtil.getAllowdomainsIsEmpty()) {
            loadPostData();
        } else {
            // 监听 setting
            BaseSettingUtils.getInstance().addObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean b) {
                    if (b) {
                        try {
                            startLoadPostData(SystemPostActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (getLoadingLayout(SystemPostActivity.this) != null) {
                            getLoadingView(SystemPostActivity.this).dismissLoadingView();
                            // The failed view gets a fixed error code because no request was made.
                            getStatusController(SystemPostActivity.this).showFailed(9999);
                            getFailedView(SystemPostActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    retryCheckSettings(SystemPostActivity.this);
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Below 10000 the number is printed as is; from 10000 it is divided by 10000 with one decimal
     * and "w" added: 9999 gives "9999", 12345 gives "1.2w", 10000 gives "1.0w". Text that is not a
     * number comes back unchanged.
     */
    public final String formatCountText(String num) {
        try {
            int numValue = Integer.parseInt(num);
            if (numValue < 10000) {
                return numValue + "";
            } else {
                return String.format("%.1f", (float) numValue / 10000) + "w";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    public static Context getUncollectColorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getCollectColorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getCollectIconContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setTotalPages(SystemPostActivity activity, int totalPages) {
        activity.totalPages = totalPages;
    }

    public static LikeHelper getLikeHelper(SystemPostActivity activity) {
        return activity.likeHelper;
    }

    /**
     * Splits a share of the screen among the three bottom buttons: (screen width − 43dp) ×
     * 0.41551247, then a third each. Example: 1080 px at density 3 gives (1080 − 129) × 0.4155 ≈
     * 395 px, so each button is 131 px wide.
     */
    public final void adjustBottomButtonWidths() {
        float scale = 0.41551247f;//按钮正常比例
        float recentTimeWidth = (DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(mContext, 43f)) * scale;
        ViewGroup.LayoutParams layoutParams = post_comment.getLayoutParams();
        layoutParams.width = (int) (recentTimeWidth / 3);
        post_comment.setLayoutParams(layoutParams);

        layoutParams = rl_forum_detail_like.getLayoutParams();
        layoutParams.width = (int) (recentTimeWidth / 3);
        rl_forum_detail_like.setLayoutParams(layoutParams);

        layoutParams = post_share.getLayoutParams();
        layoutParams.width = (int) (recentTimeWidth / 3);
        post_share.setLayoutParams(layoutParams);
    }

    public static int getLikeStatus(SystemPostActivity activity) {
        return activity.likeStatus;
    }

    /**
     * Reply to the thread from the bottom bar. Taps within a second are ignored, logged-out users
     * go to login, and a thread still loading shows a toast. canReply is cleared so the reply
     * attaches to the thread, then phone binding and the face-auth limit are checked before the
     * box opens with the floor label as title.
     */
    public final void onReplyClick() {
        if (isFastDoubleClick()) return;
        if (UserManager.getInstance().isLogin()) {
            if (forumId == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            canReply = false;
            // A false result from the phone-binding check or a true one from the face-auth limit
            // stops the reply.
            boolean canPost = BindPhoneUtils.checkBindPhone(mContext, 3);
            if (!canPost) return;
            boolean limite = FaceAuthLimitUtil.Companion.isLimited(1);
            if (limite) return;
            showReplyDialog("0", "回复 ", getFloorLabel(), userId + "", null, TYPE_COMMENT, null);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * contentUrl holds the author's name, so the label reads "楼主(name)"; without a name it is just
     * "楼主".
     */
    public final String getFloorLabel() {
        if (!TextUtils.isEmpty(contentUrl)) {
            return "楼主(" + contentUrl + ")";
        } else {
            return "楼主";
        }
    }

    public final void initClickListeners() {
        // 点击分享
        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share type 1 from the settings uses shareThread; any other value the main share
                // sheet.
                if (BaseSettingUtils.getInstance().getShareType() == 1) {
                    startShareThread(SystemPostActivity.this);
                } else {
                    showShareDialog();
                }
            }
        });

        post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getForumIdString returns postIdText. With a thread id other than "0", a new
                // screen for that thread opens at its replies; otherwise this page is marked as
                // showing replies and client_view_reply is called.
                if (!TextUtils.isEmpty(getThreadIdText(SystemPostActivity.this)) && !getThreadIdText(SystemPostActivity.this).equals("0")) {
                    if (webContainer != null) {
                        Intent intent = new Intent(SystemPostActivity.this, SystemPostActivity.class);
                        intent.putExtra("tid", "" + getForumIdString(SystemPostActivity.this));
                        intent.putExtra("toComment", true);
                        SystemPostActivity.this.startActivity(intent);
                    }
                } else {
                    if (webContainer != null) {
                        setPosted(SystemPostActivity.this, true);
                        setCustomView(SystemPostActivity.this, true);
                        getWebview(SystemPostActivity.this).loadUrl("javascript:client_view_reply();");
                    }
                }
            }
        });
    }

    public static int getPageIndex(SystemPostActivity activity) {
        return activity.pageIndex;
    }

    public static int getCollectStatus(SystemPostActivity activity) {
        return activity.collectStatus;
    }

    public static void setCollectStatus(SystemPostActivity activity, int collectStatus) {
        activity.collectStatus = collectStatus;
    }

    public static void startShareThread(SystemPostActivity activity) {
        activity.shareThread();
    }

    /**
     * Both branches create the same ProgressDialog on mContext; the newest one replaces the field.
     */
    public final void showProgressDialog(String str) {
        if (DialogUtils.isUseApplication()) {
            progressDialog = ProgressDialog.show(mContext, null, str);
        } else {
            progressDialog = ProgressDialog.show(mContext, null, str);
        }
    }

    public static boolean handleUrlRequest(SystemPostActivity activity, WebResourceRequest request) {
        return activity.shouldOverrideUrl(request);
    }

    /**
     * Requests the thread page and its Params. The request sends postId, postType, lastScrollY,
     * errorCount, pageSizeSetting, the isnew flag, fid and customViewStatus, plus the screen width
     * as a parameter. On success the HTML is loaded and Params copied into fields, badges and
     * menus; failures show the failed view with a retry. Exceptions while building the request are
     * only logged.
     */
    private void loadPostData()
    {
        try {

            // Only the first request after a reset shows the full loading view; canLoadMore stays
            // false until a refresh, sort or view-mode change sets it again.
            if (canLoadMore){ // 如果允许加载更多
                if (mLoadingView != null) {
                    mLoadingView.showLoading(true);
                }
                canLoadMore = false;
            }

            // Any non-zero setting is sent as 1.
            int isnew = BaseSettingUtils.getInstance().getIsNew() != 0 ? 1 : 0;
            Map<String, String> params = new HashMap<>();
            params.put("screen-width", "" + PathConstants.screenWidth);
            ApiClient.getInstance().create(ForumService.class).getWebString(params,postId, postType,lastScrollY,errorCount,pageSizeSetting,isnew,fid,customViewStatus).enqueue(new HttpCallback<BaseEntity<PostData>>() {
                @Override
                public void onSuc(BaseEntity<PostData> response) {
                    if (SystemPostActivity.getLoadingViewOnSuccess(SystemPostActivity.this) != null) {
                        SystemPostActivity.getLoadingViewToHide(SystemPostActivity.this).dismissLoadingView();
                    }
                    // An empty HTML body leaves the page and bottom bar as they were; only the
                    // badge layout at the end runs.
                    if (!TextUtils.isEmpty(response.getData().getData())) {
                        // A response arriving after onDestroy, when webContainer is null, is
                        // ignored.
                        if (webContainer == null) {
                            return;
                        }

                        // The base URL decides how relative addresses in the HTML resolve: the
                        // configured web base when set, otherwise BASE_URL + "v5_0/".
                        String baseUrl = BaseSettingUtils.getInstance().getWebBaseUrl();
                        if (TextUtils.isEmpty(baseUrl)) {
                            SystemPostActivity.getWebview(SystemPostActivity.this).loadDataWithBaseURL(UrlConstants.BASE_URL + "v5_0/", "" + response.getData().getData(), "text/html", "utf-8", null);
                        } else {
                            SystemPostActivity.getWebview(SystemPostActivity.this).loadDataWithBaseURL(baseUrl, "" + response.getData().getData(), "text/html", "utf-8", null);
                        }
                        final Params extParams = response.getData().getParams();
                        SystemPostActivity.setRetweet(SystemPostActivity.this, extParams.getRetweet());
                        // A deleted thread hides share, collect and the bottom bar and skips every
                        // field below, so on a first load forumId stays 0 and replies, likes and
                        // sharing keep answering "loading".
                        if (extParams.getIs_delete() == 1) {
                            //帖子不存在或已删除
                            icon_share.setVisibility(View.GONE);
                            rlCollect.setVisibility(View.GONE);
                            ll_bottom.setVisibility(View.GONE);
                        } else {
                            rlCollect.setVisibility(View.VISIBLE);
                            ll_bottom.setVisibility(View.VISIBLE);
                            // Ids are stored before they are handed to the bridge: setAuthorId
                            // gets userId through getForumId, and setFid gets forumId.
                            SystemPostActivity.setTid(SystemPostActivity.this, "" + extParams.getTid());
                            SystemPostActivity.setForumFid(SystemPostActivity.this, extParams.getFid());
                            SystemPostActivity.setIsAnonymous(SystemPostActivity.this, extParams.getIs_anonymous());
                            SystemPostActivity.getWapInterface(SystemPostActivity.this).setFid(SystemPostActivity.getForumFid(SystemPostActivity.this));
                            SystemPostActivity.setToUid(SystemPostActivity.this, extParams.getTouid());
                            SystemPostActivity.getWapInterface(SystemPostActivity.this).setAuthorId(SystemPostActivity.getForumId(SystemPostActivity.this));
                            SystemPostActivity.getWapInterface(SystemPostActivity.this).setAnonymous(SystemPostActivity.getIsAnonymous(SystemPostActivity.this));
                            SystemPostActivity.getWapInterface(SystemPostActivity.this).setTid(extParams.getTid());
                            SystemPostActivity.setThreadTitle(SystemPostActivity.this, extParams.getThreadTitle());
                            SystemPostActivity.setIsPing(SystemPostActivity.this, extParams.getIsping());
                            // The like helper starts from the server's like state.
                            SystemPostActivity.getLikeHelper(SystemPostActivity.this).setStatus(SystemPostActivity.getIsPing(SystemPostActivity.this));
                            SystemPostActivity.setIsFavor(SystemPostActivity.this, extParams.getIsfavor());
                            SystemPostActivity.setShareLink(SystemPostActivity.this, extParams.getSharelink());
                            SystemPostActivity.setShareImage(SystemPostActivity.this, extParams.getShareimg());
                            SystemPostActivity.setShareTitle(SystemPostActivity.this, extParams.getShareTitle());
                            SystemPostActivity.setShareContent(SystemPostActivity.this, extParams.getSharecontent());
                            SystemPostActivity.setWxMiniProgram(SystemPostActivity.this, extParams.getWxMiniProgram());
                            // replies stays text and totalReplies goes into replyCount, the badge
                            // number.
                            SystemPostActivity.setReplies(SystemPostActivity.this, "" + extParams.getReplies());
                            SystemPostActivity.setTotalReplies(SystemPostActivity.this, extParams.getTotalReplies());
                            SystemPostActivity.setTotalPages(SystemPostActivity.this, extParams.getTotalpages());
                            SystemPostActivity.setIsCanDel(SystemPostActivity.this, extParams.getIs_can_del());
                            SystemPostActivity.setPackageId(SystemPostActivity.this, extParams.getPackage_id());
                            SystemPostActivity.setPackageStatus(SystemPostActivity.this, extParams.getPackage_status());
                            SystemPostActivity.setDirect(SystemPostActivity.this, extParams.getDirect());
                            SystemPostActivity.setAllowEditUrl(SystemPostActivity.this, extParams.getAllow_edit_url());
                            SystemPostActivity.setAuthor(SystemPostActivity.this, extParams.getAuthor());
                            SystemPostActivity.setSharePosterUrl(SystemPostActivity.this, extParams.getShare_poster_url());
                            SystemPostActivity.setIsHotPings(SystemPostActivity.this, extParams.getIs_hot_pings());
                            SystemPostActivity.setIsHidePoster(SystemPostActivity.this, extParams.getIs_hide_poster());
                            SystemPostActivity.setIsHidePosterContent(SystemPostActivity.this, extParams.getIs_hide_poster_content());

                            // The top share icon shows when the thread is checked (ifcheck 1) or a
                            // share link exists.
                            if (extParams.getIfcheck() == 1) {
                                icon_share.setVisibility(View.VISIBLE);
                            } else if (!TextUtils.isEmpty(SystemPostActivity.getShareUrl(SystemPostActivity.this))) {
                                icon_share.setVisibility(View.VISIBLE);
                            } else {
                                icon_share.setVisibility(View.GONE);
                            }
                            // Saves the thread into the reading history.
                            SystemPostActivity.applyPostParams(SystemPostActivity.this, extParams);
                            // getCollectState returns replyCount: 0 makes the reply badge
                            // INVISIBLE, keeping its space, otherwise it shows the formatted count
                            // and the badges are placed again.
                            if (SystemPostActivity.getCollectState(SystemPostActivity.this) == 0) {
                                tv_reply_num.setVisibility(View.INVISIBLE);
                            } else {
                                tv_reply_num.setVisibility(View.VISIBLE);
                                tv_reply_num.setText(SystemPostActivity.formatPostUrl(SystemPostActivity.this,
                                        String.valueOf(SystemPostActivity.getCollectState(SystemPostActivity.this))));
                                SystemPostActivity.initLikeView(SystemPostActivity.this);
                            }
                            // The like badge starts from pingnum and hides at 0; requestLike
                            // changes likeNum by one afterwards.
                            likeNum = extParams.getPingnum();
                            if (extParams.getPingnum() == 0) {
                                post_zan_num.setVisibility(View.GONE);
                            } else {
                                post_zan_num.setVisibility(View.VISIBLE);
                                post_zan_num.setText(SystemPostActivity.formatPostUrl(SystemPostActivity.this, "" + extParams.getPingnum()));
                                SystemPostActivity.initLikeView(SystemPostActivity.this);
                            }
                            LogUtil.e("Client_get_paramsEvent", "totalPages==>" + SystemPostActivity.getTotalPages(SystemPostActivity.this));
                            // Only isping 1 or 0 changes the icon; any other value leaves it as it
                            // was.
                            if (SystemPostActivity.getIsPing(SystemPostActivity.this) == 1) {
                                likeImageView.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(SystemPostActivity.getLikeIconContext(SystemPostActivity.this),
                                        R.mipmap.ic_forum_like_selected),
                                        ConfigHelper.getColorMainInt(SystemPostActivity.getLikeColorContext(SystemPostActivity.this))));
                            } else if (SystemPostActivity.getIsPing(SystemPostActivity.this) == 0) {
                                likeImageView.setImageResource(R.mipmap.ic_forum_like_unselected);
                            }
                            // The indicator shows lastScrollY over totalPages, e.g. "2/5".
                            SystemPostActivity.updatePagination(SystemPostActivity.this, SystemPostActivity.getTotalPages(SystemPostActivity.this),
                                    SystemPostActivity.getCurrentPage(SystemPostActivity.this));
                            if (SystemPostActivity.getIsFavor(SystemPostActivity.this) == 1) {
                                imvCollect.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(SystemPostActivity.getCollectIconContext(SystemPostActivity.this),
                                        R.mipmap.ic_forum_collection_selected),
                                        ConfigHelper.getColorMainInt(SystemPostActivity.getCollectColorContext(SystemPostActivity.this))));
                            } else {
                                imvCollect.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(SystemPostActivity.getUncollectIconContext(SystemPostActivity.this),
                                        R.mipmap.ic_forum_collection_unselected),
                                        ContextCompat.getColor(SystemPostActivity.getUncollectColorContext(SystemPostActivity.this),
                                        R.color.color_666666)));
                            }
                            // The author uid is kept in preferences for other screens.
                            PreferenceManager.getInstance().putInt("author_id", SystemPostActivity.getForumId(SystemPostActivity.this));
                            // 作者本人且未看过分享红点时显示
                            if (UserManager.getInstance().isLogin() && SystemPostActivity.getForumId(SystemPostActivity.this) == UserManager.getInstance().getUid()
                                    && BaseSettingUtils.getInstance().getShareRedPointFlag() == 1
                                    && !PreferenceManager.getInstance().getBoolean("forum_has_show_share_red_point", false)
                                    && SystemPostActivity.getIsAnonymous(SystemPostActivity.this) == 0) {
                                imvShareNew.setVisibility(View.VISIBLE);
                            } else {
                                imvShareNew.setVisibility(View.GONE);
                            }

                            // getShareType returns pageIndex. Type 2 shows the used-up red packet
                            // icon, type 1 the active one plus a one-time five-second tip; for 0,
                            // 1 and 2 a non-zero share_help_num replaces the icon with the count,
                            // e.g. "12000" shows "1.2w". Other types leave these views unchanged.
                            if (SystemPostActivity.getShareType(SystemPostActivity.this) != 0) {
                                if (SystemPostActivity.getShareType(SystemPostActivity.this) == 2) {
                                    share_tip.setVisibility(View.GONE);
                                    if (!StringUtils.isEmpty(extParams.getShare_help_num()) && Integer.valueOf(extParams.getShare_help_num()) != 0) {
                                        post_share_num.setVisibility(View.VISIBLE);
                                        imvRedPacket.setVisibility(View.GONE);
                                        post_share_num.setText(SystemPostActivity.formatPostUrl(SystemPostActivity.this, extParams.getShare_help_num()));
                                    } else {
                                        imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet_empty);
                                        imvRedPacket.setVisibility(View.VISIBLE);
                                        post_share_num.setVisibility(View.GONE);
                                    }
                                } else if (SystemPostActivity.getShareType(SystemPostActivity.this) == 1) {
                                    // The tip appears only for the first type-1 thread in the
                                    // process and only while red packets are not closed in the
                                    // settings.
                                    if (!hasShowShareIcon ) {
                                        if(BaseSettingUtils.getInstance().getCloseRedPacket() == 0) {
                                            share_tip.setVisibility(View.VISIBLE);
                                            share_tip.setText("分享领红包");
                                            // Posted on the root view, so the tip hides after five
                                            // seconds while the screen is still shown.
                                            SystemPostActivity.getRootLayout(SystemPostActivity.this).postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    share_tip.setVisibility(View.GONE);
                                                }
                                            }, 5000L);
                                            hasShowShareIcon = true;
                                        }else{
                                            share_tip.setVisibility(View.GONE);
                                        }
                                    } else {
                                        share_tip.setVisibility(View.GONE);
                                    }
                                    if (!StringUtils.isEmpty(extParams.getShare_help_num()) && Integer.valueOf(extParams.getShare_help_num()) != 0) {
                                        post_share_num.setVisibility(View.VISIBLE);
                                        imvRedPacket.setVisibility(View.GONE);
                                        post_share_num.setText(SystemPostActivity.formatPostUrl(SystemPostActivity.this, extParams.getShare_help_num()));
                                    } else {
                                        imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet);
                                        imvRedPacket.setVisibility(View.VISIBLE);
                                        post_share_num.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                imvRedPacket.setVisibility(View.GONE);
                                if (!StringUtils.isEmpty(extParams.getShare_help_num()) && Integer.valueOf(extParams.getShare_help_num()) != 0) {
                                    post_share_num.setVisibility(View.VISIBLE);
                                    post_share_num.setText(SystemPostActivity.formatPostUrl(SystemPostActivity.this, extParams.getShare_help_num()));
                                } else {
                                    post_share_num.setVisibility(View.GONE);
                                }
                                share_tip.setVisibility(View.GONE);
                            }
                            // Only package_open 1 grants hasPermission; every other value clears
                            // it.
                            if(extParams.package_open == 1 ){
                                hasPermission = true;
                            }else{
                                hasPermission = false;
                            }

                            // A thread not yet checked but with a share link counts as pending
                            // review.
                            if (extParams.getIfcheck() == 0 && !TextUtils.isEmpty(SystemPostActivity.getShareUrl(SystemPostActivity.this))) {
                                SystemPostActivity.setPendingReview(SystemPostActivity.this, true);
                            } else {
                                SystemPostActivity.setPendingReview(SystemPostActivity.this, false);
                            }
                            // Shows the collect button as selected when collectStatus is 1.
                            SystemPostActivity.loadFavoriteState(SystemPostActivity.this);
                            // The floating frame, the reply task and the like tip exist only while
                            // red packets are not closed in the settings.
                            if(BaseSettingUtils.getInstance().getCloseRedPacket() == 0) {
                                //悬浮框
                                postBottomRedPacket.setFloatFrame(extParams.getShow_float_frame(), extParams.getFloat_frame_icon(), extParams.getFloat_frame_direct());
                                //红包任务
                                if (extParams.getTask_reply_info() != null) {
                                    postBottomRedPacket.setTaskInfo(extParams.getTask_reply_info());

                                    postBottomRedPacket.setTaskReply(extParams.getTask_reply_info());

                                    //点赞有礼
                                    if (extParams.getTask_reply_info().ping_open == 1 &&
                                            share_tip.getVisibility() != View.VISIBLE && !hasShowPraise) {
                                        // The like tip shows only when the reply task has
                                        // ping_open 1, the share tip is not visible and this tip
                                        // was not shown before in the process.
                                        praise_tip.setText("点赞有礼");
                                        praise_tip.setVisibility(View.VISIBLE);
                                        SystemPostActivity.getRootLayout(SystemPostActivity.this).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                praise_tip.setVisibility(View.GONE);
                                            }
                                        }, 5000L);
                                        hasShowPraise = true;
                                    } else {
                                        praise_tip.setVisibility(View.GONE);
                                    }
                                }
                            }
                            try {
                                // A thread id that is not numeric only logs, so the rest of onSuc
                                // still runs.
                                TrackUtils.getInstance().track(1, Integer.valueOf(SystemPostActivity.getThreadId(SystemPostActivity.this)), SystemPostActivity.getForumFid(SystemPostActivity.this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // allow_like and allow_reply hide the like and reply buttons; with
                            // replies closed the write bar shows the closed hint and is disabled.
                            if (extParams.getAllow_like() == 1) {
                                rl_forum_detail_like.setVisibility(View.VISIBLE);
                            } else {
                                rl_forum_detail_like.setVisibility(View.GONE);
                            }
                            if (extParams.getAllow_reply() == 1) {
                                post_comment.setVisibility(View.VISIBLE);
                                if(StringUtils.isEmpty( BaseSettingUtils.getInstance().getReplyHint())){
                                    tvWriteComment.setText("说点什么吧...");
                                }else{
                                    tvWriteComment.setText(BaseSettingUtils.getInstance().getReplyHint());
                                }

                                llWriteComment.setEnabled(true);
                            } else {
                                post_comment.setVisibility(View.GONE);
                                tvWriteComment.setText(BaseSettingUtils.getInstance().getReplyClosedHint());
                                llWriteComment.setEnabled(false);

                            }
                        }
                        // Runs for deleted threads too: the bottom share button shows when ifcheck
                        // is 1 or shareUrl, left from any earlier load, is not empty.
                        if (extParams.getIfcheck() == 1) {
                            post_share.setVisibility(View.VISIBLE);
                        } else if (!TextUtils.isEmpty(SystemPostActivity.getShareUrl(SystemPostActivity.this))) {
                            post_share.setVisibility(View.VISIBLE);
                        } else {
                            post_share.setVisibility(View.GONE);
                        }
                    }
                    LogUtil.e("onResponse", "" + response.getData().getData());
                    // Runs on every success, even with an empty body, so the badges are placed
                    // once more.
                    SystemPostActivity.initLikeView(SystemPostActivity.this);
                }

                @Override
                public void onFail(Call<BaseEntity<PostData>> call, Throwable t, int errCode) {
                    // The retry calls loadPostData directly, skipping the settings check.
                    if (SystemPostActivity.getLoadingViewOnFail(SystemPostActivity.this) != null) {
                        SystemPostActivity.getFailLoadingViewToHide(SystemPostActivity.this).dismissLoadingView();
                        SystemPostActivity.getFailLoadingViewToShow(SystemPostActivity.this).showFailed(errCode);
                        SystemPostActivity.getFailLoadingViewForRetry(SystemPostActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SystemPostActivity.retryLoadPostData(SystemPostActivity.this);
                            }
                        });
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<PostData> response, int errCode) {
                    // Same handling as onFail for answers with a non-zero ret.
                    if (SystemPostActivity.getLoadingViewOnOtherRet(SystemPostActivity.this) != null) {
                        SystemPostActivity.getOtherRetLoadingViewToHide(SystemPostActivity.this).dismissLoadingView();
                        SystemPostActivity.getOtherRetLoadingViewToShow(SystemPostActivity.this).showFailed(errCode);
                        SystemPostActivity.getOtherRetLoadingViewForRetry(SystemPostActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SystemPostActivity.retryLoadPostData(SystemPostActivity.this);
                            }
                        });
                    }
                }

                @Override
                public void onAfter() {

                }


            });

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    public static Context getDialogContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Builds the share sheet once; its entries reflect the state at that moment. Report follows
     * the report setting, edit editStatus 1, share-to-group a non-empty shareUrl. Without
     * isDeleted, the tip entry shows when tipCount > 0, complain when complainStatus is 0 and
     * delete when isCanDel is 1; with isDeleted every optional entry is turned off and build(true)
     * is used.
     */
    private void initShareDialog() {
        ShareDialog.Builder builder = new ShareDialog.Builder(mContext, 0)
                .showReport(BaseSettingUtils.getInstance().getReportStatus() != 0)
                .showEdit(editStatus == 1)
                .showShareToGroup(!TextUtils.isEmpty(shareUrl));
        // Share-to-chat needs all of: no tip count, the viewer is the author, edit allowed in the
        // settings, hasPermission and floorIndex 0.
        if (!isDeleted) {
            // Only the author, when the setting allows it and the post is unrestricted, gets this entry
            builder.showShareToChat(tipCount <= 0 && account.UserManager.getInstance().getUid() == userId
                            && BaseSettingUtils.getInstance().getAllowEdit() == 1 && hasPermission && floorIndex == 0)
                    .showTip(tipCount > 0)
                    .showComplain(complainStatus == 0)
                    .showDelete(isCanDel == 1);
            shareDialog = builder.build();
        } else {
            builder.showShareToChat(false)
                    .showTip(false)
                    .showComplain(false)
                    .showBlacklist(false)
                    .showDelete(false)
                    .showBubble(false)
                    .showCollect(false)
                    .showPrivacy(false)
                    .showStickTop(false)
                    .showAdminMenu(false)
                    .showVisibility(false);
            shareDialog = builder.build(true);
        }
        // The sheet gets the web view for actions that work on the page.
        shareDialog.setWebView(getIWebview());
        shareDialog.setShareCallback(new ShareCallback() {
            // The sheet's collect action updates collectStatus and the bottom icon, selected and
            // tinted for 1, grey otherwise.
            @Override
            public void onCollectChanged(int status) {
                super.onCollectChanged(status);
                SystemPostActivity.setCollectStatus(SystemPostActivity.this, status);
                if (SystemPostActivity.getCollectStatus(SystemPostActivity.this) == 1) {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.imvCollect.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(SystemPostActivity.getDialogContext2(activity),
                            com.pelmevex.app146337.R.mipmap.ic_forum_collection_selected),
                            ConfigHelper.getColorMainInt(SystemPostActivity.getShareContext(SystemPostActivity.this))));
                } else {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.imvCollect.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(SystemPostActivity.getToastContext(activity),
                            com.pelmevex.app146337.R.mipmap.ic_forum_collection_unselected),
                            ContextCompat.getColor(SystemPostActivity.getPageContext(SystemPostActivity.this),
                            com.pelmevex.app146337.R.color.color_666666)));
                }
            }

            // Deleting the thread from the sheet closes the screen.
            @Override
            public void onDeleted() {
                super.onDeleted();
                SystemPostActivity.this.finish();
            }

            // Opens the page-jump dialog with an empty field and a hint like "当前2/5页", built from
            // lastScrollY and totalPages, and asks for the keyboard.
            @Override
            public void onJumpPage() {
                super.onJumpPage();
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getEditText().setText(null);
                String pageText = "当前" + SystemPostActivity.getCurrentPage(SystemPostActivity.this) + "/"
                        + SystemPostActivity.getTotalPages(SystemPostActivity.this) + "页";
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getHintView().setText(pageText);
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getWindow().setSoftInputMode(4);
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).show();
            }

            // Stores the chosen order in errorCount, turns share type 1 into 2, sets deletedState
            // and reloads; the page and reply target stay.
            @Override
            public void onSortChanged(int order) {
                super.onSortChanged(order);
                SystemPostActivity.setLastVisibleState(SystemPostActivity.this, order);
                if (SystemPostActivity.getPageIndex(SystemPostActivity.this) == 1) {
                    SystemPostActivity.setPageIndex(SystemPostActivity.this, 2);
                }
                SystemPostActivity.setDeletedState(SystemPostActivity.this, 1);
                SystemPostActivity.reloadPage(SystemPostActivity.this);
            }

            // Reload from the sheet: the loading view is shown again and the reply target is
            // cleared to "0".
            @Override
            public void onRefresh() {
                super.onRefresh();
                SystemPostActivity.resetWebState(SystemPostActivity.this);
                SystemPostActivity.resetReplyState(SystemPostActivity.this);
                SystemPostActivity.reloadPage(SystemPostActivity.this);
            }

            // Flips author-only mode: customViewStatus 0 becomes 1 and any other value 0, then
            // reloads as onRefresh does.
            @Override
            public void onViewModeToggled() {
                super.onViewModeToggled();
                if (SystemPostActivity.getSendCount(SystemPostActivity.this) == 0) {
                    SystemPostActivity.setCustomViewStatus(SystemPostActivity.this, 1);
                } else {
                    SystemPostActivity.setCustomViewStatus(SystemPostActivity.this, 0);
                }
                SystemPostActivity.resetWebState(SystemPostActivity.this);
                SystemPostActivity.resetReplyState(SystemPostActivity.this);
                SystemPostActivity.reloadPage(SystemPostActivity.this);
            }

            // The debug switch isCollecting picks a fixed poster address; otherwise the poster URL
            // from Params is used.
            @Override
            public void onShare() {
                super.onShare();
                LogUtil.e("cost_time_load", "" + System.currentTimeMillis());
                if (SystemPostActivity.isCollecting(SystemPostActivity.this)) {
                    SystemPostActivity.this.loadShareWeb("https://forum.example/wap/thread/view-thread/tid/211583/share_user_id/1730");
                } else {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.loadShareWeb(SystemPostActivity.getContentUrl(activity));
                }
            }

            // The sheet's page choice goes into lastScrollY and reloads; unlike the page picker it
            // keeps the reply target.
            @Override
            public void onPageSelected(int page) {
                super.onPageSelected(page);
                SystemPostActivity.setLastScrollY(SystemPostActivity.this, page);
                SystemPostActivity.setDeletedState(SystemPostActivity.this, 1);
                SystemPostActivity.reloadPage(SystemPostActivity.this);
            }
        });
    }

    public static boolean handleOverrideUrl(SystemPostActivity activity, String url) {
        return activity.afterShouldOverrideUrlLoading(url);
    }

    /**
     * Reads hasJsCallback, set once the page asked for a like with its own callback.
     */
    public static boolean isShareRedPacket(SystemPostActivity systemPostActivity)
    {
        return systemPostActivity.hasJsCallback;
    }

    public static boolean callAfterShouldOverrideUrlLoading(SystemPostActivity activity, android.webkit.WebResourceRequest request) {
        return activity.afterShouldOverrideUrlLoading(request);
    }

    /**
     * Same rules as shouldOverrideUrl for the system web view: tel: and app links are consumed,
     * other schemes open in an app that resolves, and http(s) below API 26 re-requests the thread
     * data. The result is true below API 26 and false from 26 unless a branch returned early.
     */
    private boolean afterShouldOverrideUrlLoading(android.webkit.WebResourceRequest request) {
        LogUtil.e("aaaa", "" + request.getUrl().toString());
        String urlNew = "" + request.getUrl().toString();
        if (urlNew.startsWith("tel:")) { //这里看url的开头是不是tel:
            Uri uri = Uri.parse(urlNew);
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
            return true;
        } else if (urlNew.startsWith(getString(R.string.app_name_pinyin))) {
            ChannelUtils.openUrl(mContext, urlNew, false);
            return true;
        } else if (urlNew.startsWith("http") || urlNew.startsWith("https")) {
            if (Build.VERSION.SDK_INT < 26) {
                checkSettingsAndLoad();
            }
        } else {
            try {
                if (!TextUtils.isEmpty(urlNew)) {
                    Uri uri = Uri.parse(urlNew);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {

                        startActivity(intent);
                        return true;
                    }
                }

            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }
        return Build.VERSION.SDK_INT < 26;
    }

    /**
     * String-based navigation handler for both engines; it always returns true, so the web view
     * never follows these links itself. http(s) opens in SystemWebviewActivity as a new task, tel:
     * in the dialer, app links through ChannelUtils and other schemes in an app when one resolves.
     */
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

    /**
     * Opens the photo dialog for a file input, created on first use. Returning true means the web
     * view waits for the given callback to be answered.
     */
    public final boolean showFileChooser(final android.webkit.ValueCallback<Uri[]> uriValueCallback, final WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtil.e("onShowFileChooser==>", "执行了");
        if (photoDialog == null)
            initFileChooseDialog();
        photoDialog.setFileChooserCallback(uriValueCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    /**
     * Same as showFileChooser with the X5 callback types.
     */
    public final boolean showFileChooserX5(final com.tencent.smtt.sdk.ValueCallback<Uri[]> uriValueCallback, final com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtil.e("onShowFileChooser==>", "执行了");
        if (photoDialog == null)
            initFileChooseDialog();
        photoDialog.setX5FileChooserCallback(uriValueCallback, fileChooserParams);
        photoDialog.show();

        return true;
    }

    private void initFileChooseDialog() {
        photoDialog = new PhotoDialog(mContext);
    }

    /**
     * The null check covers calls from scroll callbacks after the views are gone.
     */
    public final void setRefreshEnabled(boolean enabled) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enabled);
        }
    }

    /**
     * Shows "current/total", e.g. current 2 of 5 gives "2/5".
     */
    public final void setPageIndicator(int total, int current) {
        tvPage.setVisibility(View.VISIBLE);
        tvPage.setText(current + "/" + total);
        tvPage.setVisibility(View.VISIBLE);
    }

    /**
     * Places each count badge after the next layout pass, when widths are known: x is the icon's
     * right edge minus width / 2.2, raised by a quarter of its height. Example: icon right 120 px,
     * badge 44×32 px gives x 100 and translationY −8. Each listener removes itself, so one call
     * moves each badge once.
     */
    public final void layoutCountLabels() {
        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_reply_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                tv_reply_num.setX(imvComment.getRight() - tv_reply_num.getWidth() / 2.2F);
                tv_reply_num.setTranslationY(-tv_reply_num.getHeight() / 4);
            }
        });
        post_zan_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                post_zan_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                post_zan_num.setX(imvLike.getRight() - post_zan_num.getWidth() / 2.2F);
                LogUtil.log("post_zan_num_x===>" + post_zan_num.getX() + "post_zan_num_trans===>"
                        + post_zan_num.getTranslationX() + "width===>" + post_zan_num.getWidth());
                post_zan_num.setTranslationY(-post_zan_num.getHeight() / 4);
            }
        });
        post_share_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                post_share_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                post_share_num.setX(pai_image_share.getRight() - post_share_num.getWidth() / 2.2F);
                post_share_num.setTranslationY(-post_share_num.getHeight() / 4);
            }
        });
    }

    /**
     * Skipped when the MMKV flag not_save_read_history is set.
     */
    public final void saveReadHistory(final Params forum) {
        if (MMKV.defaultMMKV().getBoolean("not_save_read_history", false)) {
            return;
        }
        ViewHistoryItemEntity item = new ViewHistoryItemEntity();
        item.setUid(UserManager.getInstance().getUid());
        item.setSide_id(forum.getTid());
        item.setContent(forum.getThreadTitle());
        item.setNum_replay(forum.getReplies());
        item.setType(1);
        // Stored with type 1 and a like count of −1.
        item.setNum_like(-1);
        ViewHistoryManager.getInstance().insert(item);
    }

    /**
     * Sends like or unlike from likeStatus, type 1 for 0 and 0 for 1, and does nothing while
     * followInProgress is set, including during a follow. On success it posts a PaiPostLikeEvent,
     * moves likeNum, tells the page, flips likeStatus and logs; task info comes only with a like.
     * A failure restores the helper to the unchanged likeStatus; onAfter clears the busy flag.
     */
    public final void requestLike(final String fun) {
        if (followInProgress) return;

        int type = 1;
        if (likeStatus == 1) type = 0;
        followInProgress = true;
        final int finalType = type;
        ApiClient.getInstance().create(ForumService.class).requestPingForum(type, userId + "", postId + "", postIdText, 3).enqueue(new HttpCallback<BaseEntity<ThumbsUpEntity>>() {
            @Override
            public void onSuc(BaseEntity<ThumbsUpEntity> result) {
                String uid = "" + UserManager.getInstance().getUid();
                String name = "" + UserManager.getInstance().getUserName();
                String image = "" + UserManager.getInstance().getFaceUrl();
                PaiPostLikeEvent paiPostLikeEvent = new PaiPostLikeEvent();
                // postIdText is parsed here, so it must be numeric.
                paiPostLikeEvent.setFid(Integer.valueOf(getForumIdString(SystemPostActivity.this)));
                paiPostLikeEvent.setLike(getLikeStatus(SystemPostActivity.this) == 0);
                MyApplication.getBus().post(paiPostLikeEvent);
                // likeStatus still holds the old value: 0 means this request was a like and the
                // count goes up, e.g. 9 becomes 10 and 10000 shows "1.0w"; an unlike reaching 0
                // hides the badge.
                if (getLikeStatus(SystemPostActivity.this) == 0) {
                    int pinnum = ++likeNum;
                    post_zan_num.setVisibility(View.VISIBLE);
                    post_zan_num.setText(formatPostUrl(SystemPostActivity.this, pinnum + ""));
                } else {
                    int pinnum = --likeNum;
                    // Reaching 0 or below hides the counter and clears its text.
                    if (pinnum <= 0) {
                        post_zan_num.setVisibility(View.GONE);
                        post_zan_num.setText("");
                    } else {
                        post_zan_num.setVisibility(View.VISIBLE);
                        post_zan_num.setText(formatPostUrl(SystemPostActivity.this, pinnum + ""));
                    }
                }
                refreshLikeView(SystemPostActivity.this);

                // With isShareRedPacket true, the icon is tinted and the page function named by
                // fun is called; otherwise client_ping_thread. Either gets uid, name and face URL,
                // the last two as quoted strings.
                if (isShareRedPacket(SystemPostActivity.this)) {
                    // The user's name and face URL are passed as JSON string literals so quotes or
                    // % in them cannot break the script.
                    likeImageView.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(getReplyContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getShareContext2(SystemPostActivity.this))));
                    jsbridge.JsCallUtil.callJs(getWebview(SystemPostActivity.this), fun + "(" + uid + "," + toJsStringLiteral(name) + "," + toJsStringLiteral(image) + ");");
                } else {
                    getWebview(SystemPostActivity.this).loadUrl("javascript:client_ping_thread(" + uid + "," + toJsStringLiteral(name) + "," + toJsStringLiteral(image) + ")");
                }

                // likeStatus flips only after the server accepted, and the helper follows it.
                if (getLikeStatus(SystemPostActivity.this) == 0) {
                    setLikeStatus(SystemPostActivity.this, 1);
                } else {
                    setLikeStatus(SystemPostActivity.this, 0);
                }
                getLikeHelper(SystemPostActivity.this).setStatus(getLikeStatus(SystemPostActivity.this));
                // finalType keeps the type sent, so the log reports 1 for a like and 2 for an
                // unlike even though likeStatus has already flipped.
                if (finalType == 1) {
                    stat.StatisticsUtil.getInstance().thumbsUpLogV2(String.valueOf(UserManager.getInstance().getUid()), getForumIdString(SystemPostActivity.this), getPostIdString(SystemPostActivity.this), 1, "4");
                } else {
                    stat.StatisticsUtil.getInstance().thumbsUpLogV2(String.valueOf(UserManager.getInstance().getUid()), getForumIdString(SystemPostActivity.this), getPostIdString(SystemPostActivity.this), 2, "4");
                }
                if (finalType == 1) {
                    if (result.getData() != null && result.getData().task_info != null) {
                        postBottomRedPacket.setTaskInfo(result.getData().task_info);
                        postBottomRedPacket.showTaskInfo(result.getData().task_info);
                    }
                }
            }

            // A rejected request resets the helper and icon to the unchanged likeStatus.
            @Override
            public void onOtherRet(BaseEntity<ThumbsUpEntity> arg0, int errorType) {
                getLikeHelper(SystemPostActivity.this).setStatus(getLikeStatus(SystemPostActivity.this));
                if (getLikeStatus(SystemPostActivity.this) == 0) {
                    likeImageView.setImageResource(R.mipmap.ic_forum_like_unselected);
                } else {
                    likeImageView.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(getWebContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getDialogContext3(SystemPostActivity.this))));
                }
            }

            // A failed request resets the helper and releases the busy flag; onAfter clears it
            // again.
            @Override
            public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int errorType) {
                getLikeHelper(SystemPostActivity.this).setStatus(getLikeStatus(SystemPostActivity.this));
                setLikeInProgress(SystemPostActivity.this, false);
            }

            @Override
            public void onAfter() {
                setLikeInProgress(SystemPostActivity.this, false);
            }
        });

    }

    public static void refreshLikeView(SystemPostActivity activity) {
        activity.refreshLikeIcon();
    }

    public static void setLikeStatus(SystemPostActivity activity, int likeStatus) {
        activity.likeStatus = likeStatus;
    }

    public static Context getReplyContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void invokeInitWebview(SystemPostActivity activity) {
        activity.initWebview();
    }

    /*
     * Static accessors that the members taken from the other versions call and that no version
     * defines: each reads or writes one field, or calls one member, of the given activity.
     */
    public static Context getAlertContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getContentContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getDetailContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getDismissContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getForumContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getLikeColorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getLikeIconContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getPageContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getPostContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getPostContext2(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getThreadContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getTitleContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getUncollectIconContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getUserContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getWebViewContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getX5PermissionContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getShareContext2(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getWebContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getDialogContext3(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * All of these return BaseActivity's mLoadingView, which can be null; callers test one
     * accessor before using another.
     */
    public static com.qianfanyun.base.wedgit.LoadingView getLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static com.qianfanyun.base.wedgit.LoadingView getLoadingLayout(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static com.qianfanyun.base.wedgit.LoadingView getStatusController(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static com.qianfanyun.base.wedgit.LoadingView getFailedView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static com.qianfanyun.base.wedgit.LoadingView getLoadingViewOnSuccess(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static com.qianfanyun.base.wedgit.LoadingView getLoadingViewToHide(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static com.qianfanyun.base.wedgit.LoadingView getLoadingViewOnFail(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static com.qianfanyun.base.wedgit.LoadingView getFailLoadingViewToHide(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static com.qianfanyun.base.wedgit.LoadingView getFailLoadingViewToShow(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static com.qianfanyun.base.wedgit.LoadingView getFailLoadingViewForRetry(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static com.qianfanyun.base.wedgit.LoadingView getLoadingViewOnOtherRet(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static com.qianfanyun.base.wedgit.LoadingView getOtherRetLoadingViewToHide(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static com.qianfanyun.base.wedgit.LoadingView getOtherRetLoadingViewToShow(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static com.qianfanyun.base.wedgit.LoadingView getOtherRetLoadingViewForRetry(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * Used once the settings arrived, so it skips the settings check.
     */
    public static void startLoadPostData(SystemPostActivity activity) {
        activity.loadPostData();
    }

    /**
     * Retry from the failed view; it requests again without the settings check.
     */
    public static void retryLoadPostData(SystemPostActivity activity) {
        activity.loadPostData();
    }

    /**
     * Retry after a settings failure: checks the settings again before requesting.
     */
    public static void retryCheckSettings(SystemPostActivity activity) {
        activity.checkSettingsAndLoad();
    }

    /** After the page loaded: the bridge scripts, the visit report and the reading task. */
    public static void notifyPageFinished(SystemPostActivity activity) {
        activity.injectJsAndFinishLoad();
    }

    public static void setProgress(SystemPostActivity activity, int progress) {
        activity.updateProgress(progress);
    }

    /** The page is scrolled to its top (pull-to-refresh may start) or not. */
    public static void setLoadingState(SystemPostActivity activity, boolean atTop) {
        activity.setRefreshEnabled(atTop);
    }

    /**
     * Writes isCollected2, which isWebLoaded reads before share results are sent to the page.
     */
    public static void setShareOpen(SystemPostActivity activity, boolean open) {
        activity.isCollected2 = open;
    }

    /**
     * Stores the system web view's full-screen callback for hideFullscreenVideo and
     * FullVideoSizeEvent.
     */
    public static void setCustomViewCallback(SystemPostActivity activity, WebChromeClient.CustomViewCallback callback) {
        activity.customViewCallback = callback;
    }

    public static void setX5CustomViewCallback(SystemPostActivity activity, IX5WebChromeClient.CustomViewCallback callback) {
        activity.customViewCallback2 = callback;
    }

    /**
     * Used by the video back arrow; same as the back key in full screen.
     */
    public static void quitFullscreenVideo(SystemPostActivity activity) {
        activity.hideFullscreenVideo();
    }

    public static boolean handleFileChooser(SystemPostActivity activity, android.webkit.ValueCallback<Uri[]> callback,
                                            WebChromeClient.FileChooserParams params) {
        return activity.showFileChooser(callback, params);
    }

    public static boolean handleFileChooserX5(SystemPostActivity activity, ValueCallback<Uri[]> callback,
                                              com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        return activity.showFileChooserX5(callback, params);
    }

    public static WapAppInterface getWapInterface(SystemPostActivity activity) {
        return activity.wapInterface;
    }

    public static IWebview getJsWebview(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    public static JsReplyView getJsReplyView(SystemPostActivity activity) {
        return activity.jsReplyView;
    }

    public static String getReplyTypeText(SystemPostActivity activity) {
        return activity.replyTypeText;
    }

    public static PaiPublishZhuanFaEntity getPaiPublishEntity(SystemPostActivity activity) {
        return activity.paiPublishEntity;
    }

    public static LoadingDialog getLoadingDialog(SystemPostActivity activity) {
        return activity.loadingDialog;
    }

    public static ActionDialog getActionDialog(SystemPostActivity activity) {
        return activity.actionDialog;
    }

    /**
     * Returns the same actionDialog as getActionDialog; it serves as the page-jump dialog.
     */
    public static ActionDialog getPageJumpDialog(SystemPostActivity activity) {
        return activity.actionDialog;
    }

    public static PageSelectDialog getPageDialog(SystemPostActivity activity) {
        return activity.pageDialog;
    }

    public static LinearLayout getRootLayout(SystemPostActivity activity) {
        return activity.rel_root;
    }

    // The thread as the server describes it (loadPostData).
    public static void setRetweet(SystemPostActivity activity, PaiPublishZhuanFaEntity retweet) {
        activity.paiPublishEntity = retweet;
    }

    /**
     * Stores the server's thread id in postIdText; getThreadId, getThreadIdText and
     * getForumIdString all return it.
     */
    public static void setTid(SystemPostActivity activity, String tid) {
        activity.postIdText = tid;
    }

    public static String getThreadId(SystemPostActivity activity) {
        return activity.postIdText;
    }

    public static String getThreadIdText(SystemPostActivity activity) {
        return activity.postIdText;
    }

    public static String getForumIdString(SystemPostActivity activity) {
        return activity.postIdText;
    }

    /**
     * postId is the id as the screen was opened; getPostIdValue and getPostIdString return the
     * same field.
     */
    public static String getPostId(SystemPostActivity activity) {
        return activity.postId;
    }

    public static String getPostIdValue(SystemPostActivity activity) {
        return activity.postId;
    }

    /** The board (forum) the thread is in; 0 until the thread has loaded. */
    public static void setForumFid(SystemPostActivity activity, int fid) {
        activity.forumId = fid;
    }

    public static int getForumFid(SystemPostActivity activity) {
        return activity.forumId;
    }

    /**
     * Returns forumId; callers treat 0 as "thread not loaded yet".
     */
    public static int getLoadedCount(SystemPostActivity activity) {
        return activity.forumId;
    }

    public static void setIsAnonymous(SystemPostActivity activity, int anonymous) {
        activity.isAnonymous = anonymous;
    }

    public static int getIsAnonymous(SystemPostActivity activity) {
        return activity.isAnonymous;
    }

    /** The thread's author. */
    public static void setToUid(SystemPostActivity activity, int uid) {
        activity.userId = uid;
    }

    /**
     * Returns userId, the author's uid, not a board id.
     */
    public static int getForumId(SystemPostActivity activity) {
        return activity.userId;
    }

    public static void setThreadTitle(SystemPostActivity activity, String title) {
        activity.pageTitle = title;
    }

    /** 1: the user likes the thread. */
    public static void setIsPing(SystemPostActivity activity, int isPing) {
        activity.likeStatus = isPing;
    }

    /**
     * Returns likeStatus, which setIsPing and setLikeStatus both write.
     */
    public static int getIsPing(SystemPostActivity activity) {
        return activity.likeStatus;
    }

    /** 1: the user collected the thread. */
    public static void setIsFavor(SystemPostActivity activity, int isFavor) {
        activity.collectStatus = isFavor;
    }

    /**
     * Returns collectStatus, also written by requestCollect and the share sheet.
     */
    public static int getIsFavor(SystemPostActivity activity) {
        return activity.collectStatus;
    }

    public static void setShareLink(SystemPostActivity activity, String link) {
        activity.shareUrl = link;
    }

    public static void setShareImage(SystemPostActivity activity, String image) {
        activity.shareImage = image;
    }

    public static void setShareTitle(SystemPostActivity activity, String title) {
        activity.pageTitle2 = title;
    }

    public static void setShareContent(SystemPostActivity activity, String content) {
        activity.shareDescription = content;
    }

    public static void setWxMiniProgram(SystemPostActivity activity, WxParams params) {
        activity.wxParams = params;
    }

    public static void setReplies(SystemPostActivity activity, String replies) {
        activity.replies = replies;
    }

    /**
     * Writes replyCount, the number on the reply badge.
     */
    public static void setTotalReplies(SystemPostActivity activity, int totalReplies) {
        activity.replyCount = totalReplies;
    }

    /** The reply count shown on the reply button. */
    public static int getCollectState(SystemPostActivity activity) {
        return activity.replyCount;
    }

    public static int getTotalPages(SystemPostActivity activity) {
        return activity.totalPages;
    }

    /**
     * getTotalPages and getMaxPage both read totalPages; the page picker and jump check use it as
     * the last page.
     */
    public static int getMaxPage(SystemPostActivity activity) {
        return activity.totalPages;
    }

    public static void setIsCanDel(SystemPostActivity activity, int canDel) {
        activity.isCanDel = canDel;
    }

    public static void setPackageId(SystemPostActivity activity, int packageId) {
        activity.packageId = packageId;
    }

    public static void setPackageStatus(SystemPostActivity activity, int packageStatus) {
        activity.packageStatus = packageStatus;
    }

    public static void setDirect(SystemPostActivity activity, int direct) {
        activity.direct = direct;
    }

    public static void setAllowEditUrl(SystemPostActivity activity, String url) {
        activity.allowEditUrl = url;
    }

    /** The author's name, shown as "楼主(name)" in the reply box. */
    public static void setAuthor(SystemPostActivity activity, String author) {
        activity.contentUrl = author;
    }

    public static void setSharePosterUrl(SystemPostActivity activity, String url) {
        activity.sharePosterUrl = url;
    }

    /** The page the share poster is made from. */
    public static String getContentUrl(SystemPostActivity activity) {
        return activity.sharePosterUrl;
    }

    public static void setIsHotPings(SystemPostActivity activity, int isHotPings) {
        activity.isHotPings = isHotPings;
    }

    public static void setIsHidePoster(SystemPostActivity activity, int isHidePoster) {
        activity.isHidePoster = isHidePoster;
    }

    public static void setIsHidePosterContent(SystemPostActivity activity, int isHidePosterContent) {
        activity.isHidePosterContent = isHidePosterContent;
    }

    /** Keeps the params of the loaded thread: it goes into the reading history. */
    public static void applyPostParams(SystemPostActivity activity, Params params) {
        activity.saveReadHistory(params);
    }

    /** Places the count badges of the reply, like and share buttons. */
    public static void initLikeView(SystemPostActivity activity) {
        activity.layoutCountLabels();
    }

    public static void updatePagination(SystemPostActivity activity, int total, int current) {
        activity.setPageIndicator(total, current);
    }

    /** The share red-packet mode (0 none, 1 share for a red packet, 2 red packet gone). */
    public static int getShareType(SystemPostActivity activity) {
        return activity.pageIndex;
    }

    public static void setPendingReview(SystemPostActivity activity, boolean pending) {
        activity.pendingReview = pending;
    }

    /** Shows the collect icon for the thread's collect state. */
    public static void loadFavoriteState(SystemPostActivity activity) {
        activity.rlCollect.setSelected(activity.collectStatus == 1);
    }

    // Pages, order and view mode (sent with each page request).
    public static int getCurrentPage(SystemPostActivity activity) {
        // Both getters read lastScrollY, which page choices and PageStateEvent write.
        return activity.lastScrollY;
    }

    public static int getCurrentPageIndex(SystemPostActivity activity) {
        return activity.lastScrollY;
    }

    public static void setCurrentPage(SystemPostActivity activity, int page) {
        activity.lastScrollY = page;
    }

    public static void setLastScrollY(SystemPostActivity activity, int page) {
        activity.lastScrollY = page;
    }

    /** The reply the page opens at ("0": none); lastQuery is the page's share function (QfH5_SetShareInfoEvent). */
    public static void setLastQuery(SystemPostActivity activity, String query) {
        activity.fid = query;
    }

    /** The replies' order the page is asked for (errorCount goes out as "order"; 0 newest first, as the share sheet shows it). */
    public static void setLastVisibleState(SystemPostActivity activity, int order) {
        activity.errorCount = order;
    }

    /**
     * Writes deletedState; the share sheet's sort and page callbacks set it to 1.
     */
    public static void setDeletedState(SystemPostActivity activity, int state) {
        activity.deletedState = state;
    }

    /** The author-only view mode: 0 all replies, 1 the author's only. */
    public static int getSendCount(SystemPostActivity activity) {
        return activity.customViewStatus;
    }

    /** Before a reload: the page shows the loading view again. */
    public static void resetWebState(SystemPostActivity activity) {
        activity.canLoadMore = true;
    }

    /**
     * Same as resetWebState: the next loadPostData shows the loading view.
     */
    public static void invokeResetWebState(SystemPostActivity activity) {
        activity.canLoadMore = true;
    }

    /**
     * Turns the refresh spinner on; injectJsAndFinishLoad or a finished load turns it off.
     */
    public static void prepareRefresh(SystemPostActivity activity) {
        activity.swipeRefreshLayout.setRefreshing(true);
    }

    /** Before a reload: no reply is the target any more. */
    public static void resetReplyState(SystemPostActivity activity) {
        activity.fid = "0";
    }

    // "Open at the replies" (the toComment extra): the page jumps to its replies once loaded.
    public static boolean isLoading(SystemPostActivity activity) {
        return activity.isLiked;
    }

    public static void setPosted(SystemPostActivity activity, boolean toReplies) {
        activity.isLiked = toReplies;
    }

    /**
     * Writes viewingReplies, set when the reply button asks this page for its replies.
     */
    public static void setCustomView(SystemPostActivity activity, boolean viewingReplies) {
        activity.viewingReplies = viewingReplies;
    }

    // The title bar's double tap.
    public static boolean isCommentEnabled(SystemPostActivity activity) {
        return activity.isCommentEnabled;
    }

    public static long getStartTime(SystemPostActivity activity) {
        return activity.startTime;
    }

    public static void setStartTime(SystemPostActivity activity, long time) {
        activity.startTime = time;
    }

    public static void setFullScreen(SystemPostActivity activity, boolean fullScreen) {
        activity.fullScreen = fullScreen;
    }

    /** The debug switch "fixed poster address". */
    public static boolean isCollecting(SystemPostActivity activity) {
        return activity.isCollecting;
    }

    public static void setVideoShowing(SystemPostActivity activity, boolean fixedPosterAddress) {
        activity.isCollecting = fixedPosterAddress;
    }

    /**
     * Writes likeBusy; the like click clears it before starting.
     */
    public static void setLikeBusy(SystemPostActivity activity, boolean busy) {
        activity.likeBusy = busy;
    }

    /** After the like button's animation: the like (or unlike) is sent to the server. */
    public static void notifyLikeResult(SystemPostActivity activity, String jsCallbackName) {
        activity.requestLike(jsCallbackName);
    }

    /** Shows the like icon for likeStatus. */
    private void refreshLikeIcon() {
        if (likeStatus == 1) {
            likeImageView.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_like_selected),
                    ConfigHelper.getColorMainInt(mContext)));
        } else {
            likeImageView.setImageResource(R.mipmap.ic_forum_like_unselected);
        }
    }

    /**
     * Sends collect (type 1) or un-collect (type 0) for the thread id. On success the local state
     * flips from collectStatus, not from the type sent, and the icon, toast and log follow.
     * Failures change nothing, and onAfter closes the progress dialog from the tap unless the
     * screen is finishing.
     */
    public final void requestCollect(int postId, int type) {
        ApiClient.getInstance().create(ForumService.class).requestCollectThreadNew(postId, type).enqueue(new HttpCallback<BaseEntity<CollectResponse>>() {

            @Override
            public void onSuc(BaseEntity<CollectResponse> result) {
                // collectStatus 0 means this request was a collect; the state becomes 1 with the
                // tinted icon and the collect toast.
                if (getCollectStatus(SystemPostActivity.this) == 0) {
                    setCollectStatus(SystemPostActivity.this, 1);
                    imvCollect.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(getSslContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(getCollectColorContext(SystemPostActivity.this))));
                    // postId here is the int parameter, not the field.
                    CollectToastUtil.Companion.showCollectToast(result.getData().getFavorite(), postId, 2);
                    stat.StatisticsUtil.getInstance().newsInfoCollectV2(UserManager.getInstance().getUid() + "", postId + "", getPostIdString(SystemPostActivity.this), "4", true);
                } else {
                    setCollectStatus(SystemPostActivity.this, 0);
                    imvCollect.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(getCollectIconContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(getUncollectColorContext(SystemPostActivity.this), R.color.color_666666)));
                    Toast.makeText(SystemPostActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                    stat.StatisticsUtil.getInstance().newsInfoCollectV2(UserManager.getInstance().getUid() + "", postId + "", getPostIdString(SystemPostActivity.this), "4", false);

                }
            }


            @Override
            public void onOtherRet(BaseEntity<CollectResponse> arg0, int errorType) {
            }

            @Override
            public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable t, int errorType) {
            }

            // isFinishing guards against dismissing a dialog of a screen already closing.
            @Override
            public void onAfter() {
                if (isFinishing()) return;
                if (getProgressDialog(SystemPostActivity.this) != null) {
                    getProgressDialog(SystemPostActivity.this).dismiss();
                }
            }
        });
    }

    public static ProgressDialog getProgressDialog(SystemPostActivity activity) {
        return activity.progressDialog;
    }

    public static void invokeCollectPost(SystemPostActivity activity, int tid, int type) {
        activity.requestCollect(tid, type);
    }

    public static Context getSslContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getPostIdString(SystemPostActivity activity) {
        return activity.postId;
    }

    public static void setLikeInProgress(SystemPostActivity activity, boolean inProgress) {
        activity.followInProgress = inProgress;
    }

    // 重置分页状态
    private void resetPageState() {
        // Resets paging counters before a reload from events; of these only postType is sent with
        // the request, where it becomes 2.
        loadCommentNum = 0;
        postType = 2;
        pageOffset = 0;
        currentPage = 1;
        pageCount = 1;
    }

    /**
     * Not filtered by tag, so every open thread screen reloads.
     */
    public void onEvent(RefreshPostActivityEvent refreshPostActivityEvent) {
        resetPageState();
        checkSettingsAndLoad();
    }

    /**
     * Ends the visit: reports the stay in seconds, saves the scroll position, unregisters from the
     * bus, empties the window, drops the web view container, clears handler callbacks, sends the
     * content report and releases the reading task. All of it runs in one try, so a failure skips
     * the remaining steps, but super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try {
            // Whole seconds since startTime, e.g. 95 400 ms gives 95.
            int duration = (int) ((System.currentTimeMillis() - startTime) / 1000);
            AnalyticsManager.getApi().newsInfoVisitV2(String.valueOf(UserManager.getInstance().getUid()), postId, postIdText, "", "1", ChannelUtils.getChannel() + "", duration, "4", System.currentTimeMillis() / 1000 + "", "", "");
            saveScrollPosition();
            MyApplication.getBus().unregister(this);

            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            if (rel_root != null && webContainer != null) {
                if (webView != null) {
                    webView.destroy();
                }
                // Without the adapter, a later getIWebview call would build a new web view.
                webViewAdapter = null;
                webContainer.setVisibility(View.GONE);
                webContainer.removeAllViews();
                rel_root.removeView(webContainer);
                webContainer = null;
            }
            handler.removeCallbacksAndMessages(null);
            // Sent after the web view is gone; it needs only postId, forumId and startTime.
            reportContentDetail();

            TaskProgressManager.getInstance().release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Request 564 with RESULT_OK opens the gift dialog for the thread author. Request 621 carries
     * a picked location for the page function named in jsCallbackName: status 1 with address,
     * latitude and lontitude, or status 2 when poi_name is "显示位置".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 564) {
            if (resultCode == RESULT_OK) {
                GiftDialog dialog = new GiftDialog();
                GiftSourceEntity entity = new GiftSourceEntity();
                entity.setType(1);// 帖子
                entity.setToUid(userId);
                entity.setTargetId(userId);
                dialog.showDialog(getSupportFragmentManager(), entity);
            }
        } else if (requestCode == 621) {
            // poi_name must be present, since equals is called on it.
            if (null != intent) {
                String poiName = intent.getExtras().getString("poi_name");
                String latitude = intent.getExtras().getString("latitude", "");
                String lontitude = intent.getExtras().getString("lontitude", "");
                String jsCallbackName = intent.getExtras().getString("jsCallbackName", "");
                if (!TextUtils.isEmpty(jsCallbackName)) {
                    if (poiName.equals("显示位置")) {
                        JSONObject jsonObject = new JSONObject();
                        // 未选中
                        jsonObject.put("error", "未选择位置");
                        JsCallUtil.callback(getIWebview(), 2, jsonObject.toString(), jsCallbackName);
                    } else {
                        // 选中
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("address", poiName);
                        jsonObject.put("latitude", latitude);
                        jsonObject.put("lontitude", lontitude);
                        JsCallUtil.callback(getIWebview(), 1, jsonObject.toString(), jsCallbackName);
                    }
                }
            }
        }
    }

    /**
     * Sends one content-detail record: the thread, the user when logged in with level "0", the
     * board, and the time since startTime both in ms and in seconds.
     */
    public final void reportContentDetail() {
        UmengContentDetailEntity contentDetailEntity = new UmengContentDetailEntity();
        contentDetailEntity.setUM_Key_Content_id(postId);
        UserManager userManager = UserManager.getInstance();
        if (userManager.isLogin()) {
            contentDetailEntity.setUM_Key_User_ID(userManager.getUid());
            contentDetailEntity.setUM_Key_User_Level("0");
        }
        contentDetailEntity.setUM_Key_Content_Type("帖子");
        contentDetailEntity.setUM_Key_Content_forum(String.valueOf(forumId));
        contentDetailEntity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - startTime);
        contentDetailEntity.setUM_Key_Hold_Duration((System.currentTimeMillis() - startTime) / 1000);
        AdStatUtils.sendContentDetail(mContext, contentDetailEntity);
    }

    /**
     * Pages of 10 replies rounded up, at least 1: 0 → 1, 10 → 1, 11 → 2, 25 → 3.
     */
    public final int calcPageCount(int i) {
        if (i == 0) return 1;
        return i / 10 + ((i % 10 <= 0) ? 0 : 1);
    }

    /**
     * 跳转到悬赏
     */
    public final void jumpToRewardPage() {
        // The page must define client_reward_jump; BottomRedStatusEvent calls this for every open
        // thread, as it checks no tag.
        getIWebview().loadUrl("javascript:client_reward_jump()");
    }

    /**
     * 切换软键盘
     */
    public final void toggleSoftInput2() {
        // 调用系统输入法
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 从链接获取host
     */
    public final String getUrlHost(String s) {
        // Returns "" when java.net.URL cannot parse the text, for example one without a known
        // protocol.
        String host = "";
        try {
            URL url = new URL(s);
            host = url.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return host;
    }

    public final void onPosterReady(Bitmap posterBitmap) {

    }

    /**
     * 0 when no scroll state was saved for this thread; postId must be numeric.
     */
    public final int getSavedScrollY() {
        ForumViewStateEntity scrollStatus = db.ForumViewStateUtil.getForumViewState(Integer.parseInt(postId));
        if (scrollStatus == null) {
            return 0;
        } else {
            return scrollStatus.getScrollY();
        }
    }

    /**
     * 保存当前滚动位置
     */
    public final void saveScrollPosition() {
        // Updates the saved row's scrollY or inserts a new row; postId must be numeric and the web
        // view is read for the scroll value.
        ForumViewStateEntity scrollStatus = db.ForumViewStateUtil.getForumViewState(Integer.parseInt(postId));
        if (scrollStatus == null) {
            db.ForumViewStateUtil.saveForumViewState(Integer.parseInt(postId), getIWebview().getScrollY2(), 1);
        } else {
            scrollStatus.setScrollY(getIWebview().getScrollY2());
            dao.ForumViewStateDao.getInstance().update(scrollStatus);
        }

    }

    /**
     * Not filtered by tag: every open thread screen with a web container saves its scroll and
     * reloads after a login.
     */
    public void onEvent(LoginEvent loginEvent) {
        LogUtil.e("onEvent", "收到LoginEvent");
        if (webContainer != null) {
            resetPageState();
            saveScrollPosition();
            checkSettingsAndLoad();
        }
        // Set even without a container; onResume then reactivates the reading task and clears it.
        isDeleted = true;
    }

    // The page's bridge (QFNewPost) asks to like the thread; WapAppInterface checked the login.
    public void onEvent(PingThreadEvent likeEvent) {
        // 处理点赞事件
        if (!likeEvent.getTag().equals(this.baseUrl)) return;
        // Makes requestLike call the page function named by the event rather than
        // client_ping_thread.
        hasJsCallback = true;
        String id = likeEvent.jsCallbackName;
        requestLike(id + "");
    }

    /**
     * isFollow 1 (already following) asks to unfollow with 0, any other value to follow with 1,
     * for the thread author. It shares followInProgress with likes, so it does nothing while a
     * like runs. On ret 0 the page function gets the new state, e.g. callback(1) after following,
     * and a follow reports task 2.
     */
    public void onEvent(FollowUserEvent clientFollowUserEvent) {
        if (!clientFollowUserEvent.getTag().equals(this.baseUrl)) return;
        int type = clientFollowUserEvent.isFollow;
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
                    final String jsCode = clientFollowUserEvent.jsCallbackName + "(" + finalIsfollow + ");";
                    JsCallUtil.callJs(getIWebview(), jsCode);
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

            // Always clears the busy flag and closes the dialog unless the screen is finishing.
            @Override
            public void onAfter() {
                followInProgress = false;
                if (!isFinishing()) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }

    // A reply to a floor of the page: author (and "楼主" in the name shown), pid and uid.
    public void onEvent(CommentUserEvent clientReplyUserEvent) {
        // Replies to one floor of the page; the same load, phone-binding and face-auth checks as
        // onReplyClick apply.
        if (!clientReplyUserEvent.getTag().equals(this.baseUrl)) return;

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

        // A floor whose replyName contains "楼主" is shown as the author followed by "(楼主)".
        String floorName = clientReplyUserEvent.author;
        if (!TextUtils.isEmpty(clientReplyUserEvent.replyName) && clientReplyUserEvent.replyName.contains("楼主")) {
            floorName = clientReplyUserEvent.author + "(楼主)";
        }

        showReplyDialog(clientReplyUserEvent.pid, "回复",
                floorName,
                clientReplyUserEvent.authorId, null, 1, null);

        // canReply and hintPrefix make the next reply success attach to this floor's pid.
        canReply = true;

        hintPrefix = clientReplyUserEvent.pid;
    }

    /**
     * Tagged with postId, not baseUrl, so every screen of this thread reacts. It inserts the new
     * reply into the page through client_comment_user with the parent pid, the user's face and
     * name, the content, the replied user and the new pid. It then raises replyCount and replies,
     * recomputes the pages and shows task info a second later.
     */
    public void onEvent(ForumReplySuccessEvent replySuccessEvent) {
        try {
            if (!replySuccessEvent.getTag().equals(postId)) return;

            TaskReportUtil.INSTANCE.report(mContext, 4);

            // The reply attaches to the floor only when canReply is true; otherwise the parent is
            // "0", the thread.
            final String parentPid = canReply ? hintPrefix : "0";

            currentUrl = ("" + replySuccessEvent.getReplyContent()).replace("'", "\\'");

            // 匹配自定义的【表情图集】占位符：[s:id]
            String regEx = "\\[s:[0-9]+\\]";
            // Each [s:id] placeholder that matches an expression name, e.g. [s:12], becomes an
            // inline 24×24 base64 PNG img tag, and line breaks are removed from the whole text;
            // unmatched placeholders stay as text.
            Pattern pattern = Pattern.compile(regEx);
            Matcher matcher = pattern.matcher(this.currentUrl);
            while (matcher.find()) {
                String match = matcher.group();

                for (ExpressionClassification classification : ExpressionDataManager.getInstance().getClassifications()) {
                    for (EveryExpression everyExpression : classification.allExpression) {
                        if (everyExpression.getName().equals(match)) {

                            String imgPath = everyExpression.getLocalSmilePath();
                            Bitmap bitmap;
                            // Expressions under the local path prefix are decoded from files;
                            // others load from the app's assets.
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

            // Every argument except the content goes through toJsString so quotes in names or URLs
            // cannot break the call.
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
            // The badge counts up locally and is placed again, as its width may change.
            replyCount = replyCount + 1;
            tv_reply_num.setText(formatCountText(String.valueOf(replyCount)));
            tv_reply_num.setVisibility(View.VISIBLE);
            layoutCountLabels();
            // replies must be numeric; "24" becomes 25, which gives 3 pages.
            int currentReplyCount = Integer.parseInt(replies) + 1;
            replies = currentReplyCount + "";
            int totalReplies = currentReplyCount;
            setTotalPages(this, calcPageCount(totalReplies));
            updatePagination(this, getTotalPages(this), getCurrentPage(this));
            // Task info shows a second later on the main thread.
            MainHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (replySuccessEvent.getTask_reply_info() != null) {
                        postBottomRedPacket.setTaskReply(replySuccessEvent.getTask_reply_info());
                        postBottomRedPacket.showTaskInfo(replySuccessEvent.getTask_reply_info());
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns any value into a quoted JSON string literal for script calls; null becomes the quoted
     * text "null".
     */
    private static String toJsString(Object value) {
        return JSON.toJSONString(String.valueOf(value));
    }

    /**
     * Takes the page's page number only while the stored page does not exceed the total; the
     * indicator is refreshed either way.
     */
    public void onEvent(UpdatePageEvent clientPageEvent) {
        try {
            if (!clientPageEvent.getTag().equals(this.baseUrl)) return;
            if (getCurrentPage(this) <= getTotalPages(this)) {
                setCurrentPage(this, clientPageEvent.getPage());
            }
            if (tvPage != null) {
                updatePagination(this, getTotalPages(this), getCurrentPage(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The reward list of the page: the ranking screen of this thread's rewards.
    public void onEvent(RewardTopListEvent clientRewardUserEvent) {
        // Opens the reward ranking for this thread, with the avatar from the event.
        if (!clientRewardUserEvent.getTag().equals(this.baseUrl)) return;

        String reward_uid_avatar = clientRewardUserEvent.getAvator();

        Intent intent = new Intent(this, RankListActivity.class);
        // An empty postId sends 0; otherwise it must be numeric.
        intent.putExtra("tid", StringUtils.isEmpty(postId) ? 0 : Integer.valueOf(postId));
        intent.putExtra("type", 1);
        intent.putExtra("type_header", reward_uid_avatar);
        startActivity(intent);
    }

    /**
     * Result code 9000 is treated as success. A success for the order saved by RewardResultEvent
     * calls client_reward_success with the user, 2, the gold and the saved address; any other
     * success answers the page function with the order id 200 ms later; other codes answer with
     * the code and the result text.
     */
    public void onEvent(PayResultEvent data) {
        if (!baseUrl.equals(data.getTag())) {
            return;
        }

        if (data.getResultCode() == 9000 && currentPage4 == data.getOrderId()) {
            String javaScript = "javascript:client_reward_success(" + UserManager.getInstance().getUid() + "," + toJsStringLiteral(UserManager.getInstance().getUserName()) + "," + toJsStringLiteral(UserManager.getInstance().getFaceUrl()) + ",2," + rewardGold + "," + toJsStringLiteral(originUrl) + ")";
            if (webContainer != null) {
                getIWebview().loadUrl(javaScript);
            }
        } else {
            if (data.getResultCode() == 9000) {
                MainHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("order_id", data.getOrderId());
                        JsCallUtil.callback(getWebview(SystemPostActivity.this), 1, jsonObject.toString(), data.getFunctionName());
                    }
                }, 200);
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("error", data.getResultText());
                JsCallUtil.callback(getIWebview(), data.getResultCode(), jsonObject.toString(), data.getFunctionName());
            }
        }
    }

    private static String toJsStringLiteral(Object value) {
        return JSON.toJSONString(String.valueOf(value))
                .replace("%", "\\u0025")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    /**
     * A red packet change on this thread reloads it; events for other posts or other target types
     * are ignored.
     */
    public void onEvent(RedPacketChangedEvent redPacketChangedEvent) {
        if (redPacketChangedEvent.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST) {
            if (postId.equals(Integer.toString(redPacketChangedEvent.getId()))) {
                checkSettingsAndLoad();
            }
        }
    }

    /**
     * Forwards the upload state and URLs to the page function that started the upload.
     */
    public void onEvent(JsUploadEvent data) {
        if (!data.getTag().equals(baseUrl)) {
            return;
        }
        LogUtil.e("webview", "收到JsUploadEvent==》" + data.getFunctionName());
        JsCallUtil.callback(getIWebview(), data.getState(), data.getJsonUrls(), data.getFunctionName());
    }

    // The poster and screenshot shares, from SystemPostActivity.7-.8.
    public LongScreenshot pageView;
    /**
     * Screenshot monitor created on each resume; onPause stops it.
     */
    public ScreenshotMonitor customViewCallback3;
    /**
     * True while a screenshot monitor is listening.
     */
    public boolean isFinishing = false;
    /**
     * JS callback name from PostSideEvent; the local post upload results are sent to it, and an
     * empty value drops them.
     */
    public String currentShareUrl;
    /**
     * JS callback name from PostThreadEvent; the thread upload results are sent to it.
     */
    public String draftText;

    /**
     * Builds a long screenshot of the page once, auto-scrolling up to 10 times, and reuses it on
     * later calls. On success the poster loading view hides, the bitmap goes to onPosterReady and
     * the page scrolls back to the top; on failure only the loading view hides.
     */
    public final void generatePoster(WebView view) {
        if (pageView == null) {
            pageView = new LongScreenshot.Builder(this).setWebView(view).setAutoScroll(true)
                    .setScrollCount(10).setCallback(new CaptureListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(final Bitmap bitmap, boolean isLoadMoreSuccess) {
                            pbPoster.setVisibility(View.GONE);
                            onPosterReady(bitmap);
                            LogUtil.e("cost_time_pic_merg", System.currentTimeMillis() + "");
                            view.scrollTo(0, 0);
                        }

                        @Override
                        public void onFail(int errorCode, String msg) {
                            pbPoster.setVisibility(View.GONE);
                            new StringBuilder().append("onFail = ").append(msg);
                        }
                    }).build();
        }
        pageView.start();
    }

    /** While the page shows (onResume), a screenshot the user takes is offered for sharing with the thread. */
    public final void shareScreenshot() {
        // Starts only when no monitor is marked as listening and creation returned one.
        customViewCallback3 = ScreenshotMonitor.create(mContext);
        if (isFinishing || customViewCallback3 == null)
            return;
        customViewCallback3.setListener(new ScreenshotMonitor.OnScreenshotListener() {
            @Override
            public void onScreenshot(String filePath) {
                // A screenshot taken before the thread loaded only shows a toast.
                if (getLoadedCount(SystemPostActivity.this) == 0) {
                    Toast.makeText(getToastContext(SystemPostActivity.this), "请稍后操作，" + "请稍后操作...", Toast.LENGTH_SHORT).show();
                    return;
                }
                ShareEntity shareEntity = new ShareEntity("" + postId, "" + postIdText, "" + pageTitle,
                        "" + shareDescription, "" + shareImage, 0, currentPage2, forumType, pageIndex, "" + jumpUrl, UrlConfig.getUrl(UrlConfig.POST_SHARE) + postId, extraParams, wxParams);
                // The crop-and-share dialog opens on whichever activity is on top when the
                // screenshot arrives.
                new CropScreenShareDialog().showCropShare((BaseActivity) ActivityStackUtils.getTopActivity(), filePath, shareEntity);
            }
        });
        customViewCallback3.start();
        isFinishing = true;
    }

    /**
     * Stops only a monitor marked as listening, then clears the mark.
     */
    public void stopScreenShotListen() {
        if (isFinishing && customViewCallback3 != null) {
            customViewCallback3.stopListen();
            isFinishing = false;
        }
    }

    /**
     * Screenshots stop being watched once the screen is no longer in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopScreenShotListen();
    }

    /**
     * Resuming watches for screenshots again and refreshes the red-packet task, except on the
     * first resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        shareScreenshot();

        // 首次进入时不刷新红包任务数据
        if (firstResume) {
            firstResume = false;
        } else {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }

        // Back from a login: the reading task runs again.
        if (isDeleted) {
            TaskProgressManager.getInstance().setActive(true);
            isDeleted = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Deprecated
    public void onEvent(ClientCaptureEvent onCaptureEvent) {
    }

    /**
     * Answers only a failed login: a logged-out user with a named page function gets (0, {"error":
     * ...}). A logged-in user gets no answer here.
     */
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

    /**
     * A successful phone binding returns uid, name, face, device id and phone to the page and
     * reloads the thread; a failure answers with status 0.
     */
    public void onEvent(QfH5_JumpBindMobileEvent qfH5_JumpBindMobileEvent) {
        if (!baseUrl.equals(qfH5_JumpBindMobileEvent.getTag())) return;
        JSONObject jsonObject = new JSONObject();
        if (qfH5_JumpBindMobileEvent.isBindSuccess()) {
            LogUtil.e("QfH5_JumpBindMobileEvent", "bind success");
            String out_put_uid = UserManager.getInstance().getUid() + "";
            String nick_name = UserManager.getInstance().getUserName() + "";
            String face = UserManager.getInstance().getFaceUrl() + "";
            String agent_id = DeviceUtils.INSTANCE.getDeviceId() + "";
            String phone = UserManager.getInstance().getPhone() + "";

            jsonObject.put("uid", out_put_uid);
            jsonObject.put("etUserName", nick_name);
            jsonObject.put("face", face);
            jsonObject.put("deviceid", agent_id);
            jsonObject.put("phone", phone);

            JsCallUtil.callback(getIWebview(), 1, jsonObject.toString(), qfH5_JumpBindMobileEvent.getFunctionName());
            checkSettingsAndLoad();
        } else {
            jsonObject.put("error", "绑定手机失败");
            JsCallUtil.callback(getIWebview(), 0, jsonObject.toString(), qfH5_JumpBindMobileEvent.getFunctionName());
            LogUtil.e("QfH5_JumpBindMobileEvent", "bind fail");
        }
    }

    public void onEvent(CaptureEvent onCaptureEvent) {
        LogUtil.e("onCaptureEvent", "收到了onCaptureEvent" + onCaptureEvent.getContent());
        if (!this.baseUrl.equals(onCaptureEvent.getTag())) return;
        // A special cancel marker as content is answered with status 2; any other content goes
        // back with status 1.
        if (!onCaptureEvent.getContent().equals("qianfan##1024")) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content", onCaptureEvent.getContent());
            JsCallUtil.callback(getIWebview(), 1, jsonObject.toString(), onCaptureEvent.getFunctionName());
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", "取消了扫一扫");
            JsCallUtil.callback(getIWebview(), 2, jsonObject.toString(), onCaptureEvent.getFunctionName());
        }
    }

    /**
     * Page-started reply to the thread: same checks as onReplyClick, but without the double-tap
     * guard and with the login check first.
     */
    public void onEvent(WebviewReplyEvent webviewReplyEvent) {
        if (!webviewReplyEvent.getTag().equals(this.baseUrl)) return;

        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        // Cleared so the reply attaches to the thread, not to an earlier floor.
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

    /**
     * Returns the address id the user picked to the page.
     */
    public void onEvent(QfH5_AddressEvent qfH5_addressEvent) {
        if (!this.baseUrl.equals(qfH5_addressEvent.getTag())) return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", qfH5_addressEvent.getId());
        JsCallUtil.callback(getIWebview(), 1, jsonObject.toString(), qfH5_addressEvent.getFunctionName());
    }

    public void onEvent(QfH5_SetTitleEvent st) {
        if (!st.getTag().equals(this.baseUrl)) return;
    }

    /**
     * Not filtered by tag; every open thread calls client_reward_jump.
     */
    public void onEvent(BottomRedStatusEvent user_bottom_red_status) {
        jumpToRewardPage();
    }

    /**
     * Logged-out users go to login; otherwise the reply action opens with postId, the event's type
     * and pid, all parsed as ints.
     */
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

    /**
     * The page asks for a reload: paging is reset and the thread requested again.
     */
    public void onEvent(QfH5_RefreshEvent qfH5_refreshEvent) {
        if (!baseUrl.equals(qfH5_refreshEvent.getTag())) return;
        resetPageState();
        checkSettingsAndLoad();
    }

    /**
     * Shares straight to one platform chosen by the page: codes 1 to 5 call the helper's five
     * platform methods with the page screenshot, 6 uses the system share through ShareUtils with a
     * shorter ShareEntity, and any other code answers the page's share function, when known, with
     * status 0.
     */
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
                    JsCallUtil.callback(getIWebview(), 0, jsonObject.toString(), lastQuery);
                }
                return;
        }
    }

    /**
     * Stores the page's share data: the title in displayName, the URL in pageTitle, image,
     * description, the share type in pageIndex, the app link in jumpUrl and the share function
     * name in lastQuery, which the share result handlers answer.
     */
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

    /** Whether the page has finished loading (its bridge is in). */
    public static boolean isWebLoaded(SystemPostActivity activity) {
        return activity.isCollected2;
    }

    public void onEvent(QfH5_ShareSuccessEvent data) {
        // With no lastQuery (the share function the page named) the share result is dropped.
        // Otherwise the reply is posted 500 ms later on the web container's thread, and only once
        // the page has loaded.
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
                            JsCallUtil.callback(getWebview(SystemPostActivity.this), 1, jsonObject.toString(), lastQuery);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        }
    }

    /**
     * Same as the success handler, with status 0 and the failure reason, 500 ms later and only
     * once the page has loaded.
     */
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
                        JsCallUtil.callback(getWebview(SystemPostActivity.this), 0, jsonObject.toString(), lastQuery);
                    }
                }
            }, 500);
        }
    }

    /**
     * Only type 2 is handled: hideMenu 1 hides the share and collect buttons, anything else shows
     * them.
     */
    public void onEvent(QfH5_HideMenuEvent data) {
        if (!data.getTag().equals(baseUrl)) {
            return;
        }
        if (data.getType() == 2) {
            //隐藏分享按钮
            if (data.getHideMenu() == 1) {
                icon_share.setVisibility(View.GONE);
                rlCollect.setVisibility(View.GONE);
            } else {
                icon_share.setVisibility(View.VISIBLE);
                rlCollect.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Passes the page's share switch to shareHelper when one is set; with none nothing happens.
     */
    public void onEvent(QfH5_SetSharableEvent data) {
        if (!data.getTag().equals(baseUrl)) {
            return;
        }
        LogUtil.e("webviewActivity", "QfH5_SetSharableEvent===>hide:" + data.getHide());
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

    /**
     * Type 1 opens the main screen as a new task before closing; any other type just closes.
     */
    public void onEvent(CloseWebviewEvent data) {
        if (!data.getTag().equals(baseUrl)) {
            return;
        }
        if (data.getType() == 1) {
            Intent intent = new Intent(this, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Only results for this page with source 1 count. Result 1 with reward type 4 answers at once
     * with the gold and description; type 3 only saves order id, gold and address for
     * PayResultEvent. Result 2 answers with status 2 and the error.
     */
    public void onEvent(RewardResultEvent data) {
        if (!data.getTag().equals(baseUrl)) {
            return;
        }
        if (data.getSource() != 1) {
            return;
        }
        if (data.getResult() == 1) {
            if (data.getRewardType() == 4) {
                try {
                    String message = data.getRewardInfo().getContent();
                    if (StringUtils.isEmpty(message)) {
                        message = "";
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("order_id", 0);
                    jsonObject.put("cash", 0);
                    jsonObject.put("gold", data.getAmount());
                    jsonObject.put("desc", message);
                    JsCallUtil.callback(getIWebview(), 1, jsonObject.toString(), data.getCallbackName());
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
            JsCallUtil.callback(getIWebview(), 2, jsonObject.toString(), data.getCallbackName());
        }
    }

    /**
     * Not filtered by tag. The event's object, or an empty one, gets open and err and is sent
     * inside an array, with open as the status.
     */
    public void onEvent(JsOpenRedPacketEvent data) {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject;
            if (data.object != null) {
                jsonObject = (JSONObject) JSON.toJSON(data.object);
            } else {
                jsonObject = new JSONObject();
            }
            jsonObject.put("open", data.open);
            jsonObject.put("err", data.err);
            jsonArray.add(jsonObject);
            JsCallUtil.callback(getIWebview(), data.open, jsonArray.toString(), data.getFunctionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebinds the reading-task progress view to this thread whenever progress changes.
     */
    public void onEvent(TaskProgressUpdateEvent data) {
        TaskProgressManager.getInstance().bind(circle_task_progress, postId);
    }

    /**
     * Takes the page's page, page size and order; the next request sends them.
     */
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

    /**
     * Answers only when the page registered a callback through PostSideEvent, with the new sid and
     * the uid.
     */
    public void onEvent(UploadPaiSuccessEvent event) {
        if (TextUtils.isEmpty(currentShareUrl)) {
            return;
        }
        String sid = event.getSid() + "";
        String uid = UserManager.getInstance().getUid() + "";
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sid", sid);
        jsonObject.put("uid", uid);
        JsCallUtil.callback(getIWebview(), 1, jsonObject.toString(), currentShareUrl);
        LogUtil.e("UploadPaiSuccessEvent", "webview本地圈发布成功");
    }

    public void onEvent(UploadPaiFailedEvent event) {
        if (TextUtils.isEmpty(currentShareUrl)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        String title = ConfigHelper.getPaiName(mContext) + "发布失败";
        jsonObject.put("error", title + "");
        JsCallUtil.callback(getIWebview(), 0, jsonObject.toJSONString(), currentShareUrl);
        LogUtil.e("UploadPaiFailedEvent", "本地圈发布失败");
    }

    /**
     * Remembers the page function that the local post upload results go to.
     */
    public void onEvent(PostSideEvent data) {
        if (!baseUrl.equals(data.getTag())) {
            return;
        }
        currentShareUrl = data.getFunctionName();
    }

    /**
     * Answers only when the page registered a callback through PostThreadEvent, with status 2.
     */
    public void onEvent(UploadForumFailedEvent event) {
        if (TextUtils.isEmpty(draftText)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("error", "帖子发布失败");
        JsCallUtil.callback(getIWebview(), 2, jsonObject.toString(), draftText);
        LogUtil.e("UploadForumFailedlEvent", "帖子发布失败");
    }

    /**
     * Returns the new thread's tid, fid, title and the uid to the page function from
     * PostThreadEvent.
     */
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
        JsCallUtil.callback(getIWebview(), 1, jsonObject.toString(), draftText);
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
        // Checked against the sender's tag (getFromTag), then answered with status 1 and empty
        // data.
        JsCallUtil.callback(getIWebview(), 1, "", data.getFunctionName());
    }

    public void onEvent(PostThreadEvent data) {
        if (!baseUrl.equals(data.getTag())) {
            return;
        }
        draftText = data.getFunctionName();
    }

    /**
     * Success returns the order id, gift name and count with status 1; failure sends an empty
     * object with status 0.
     */
    public void onEvent(GiftResultEvent eventsa) {
        if (!baseUrl.equals(eventsa.getTag())) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        if (eventsa.getIsSuccess() == 1) {
            jsonObject.put("order_id", eventsa.getOrderId());
            jsonObject.put("name", eventsa.getDisplayEntity().getGiftName());
            jsonObject.put("num", eventsa.getDisplayEntity().getGiftCount());
            JsCallUtil.callback(getIWebview(), 1, jsonObject.toString(), eventsa.getJsCallbackName());
            LogUtil.d("赠送礼物成功");
        } else {
            JsCallUtil.callback(getIWebview(), 0, jsonObject.toString(), eventsa.getJsCallbackName());
            LogUtil.d("赠送礼物失败");
        }
    }

    /**
     * Receiving a red packet on this thread reloads it, like RedPacketChangedEvent.
     */
    public void onEvent(RedPacketReceiveEvent redPacketReceiveEvent) {
        if (redPacketReceiveEvent.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST) {
            if (postId.equals(Integer.toString(redPacketReceiveEvent.getId()))) {
                checkSettingsAndLoad();
            }
        }
    }

    /**
     * Stores the share word and callback; an empty word is answered with status 2, any other with
     * 1.
     */
    public void onEvent(QfH5_SetShareWordEvent data) {
        if (!data.getTag().equals(baseUrl)) {
            return;
        }
        LogUtil.e("webview", "收到QfH5_SetShareWordEvent==》" + data.getWord() + "\n" + "JsCallbackName==>" + data.getJsCallbackName());
        extraParams = data.getWord();
        replyTypeText = data.getJsCallbackName();
        if (!TextUtils.isEmpty(extraParams)) {
            JsCallUtil.callback(getIWebview(), 1, "", replyTypeText);
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", "口令不能为空哦");
            JsCallUtil.callback(getIWebview(), 2, jsonObject.toString(), replyTypeText);
        }
    }

    /**
     * Not filtered by tag: returns the order and package ids with status 1.
     */
    public void onEvent(JsAddRedPacketEvent data) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("order_id", data.getOrder_id());
        jsonObject.put("package_id", data.getPackage_id());
        JsCallUtil.callback(getIWebview(), 1, jsonObject.toString(), data.getFuncationName());
    }

    /**
     * A page-configured reply box: the request URL, extra params, callback name and tag go in a
     * map, replyIds is empty and the placeholder argument is "0". Only the face-auth limit is
     * checked here.
     */
    public void onEvent(JsReplyEvent data) {
        if (baseUrl.equals(data.getTag())) {
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) return;
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("additionalParams", data.getAdditionalParams());
            paramsMap.put("requestUrl", data.getRequestUrl());
            paramsMap.put("callbackName", data.getJsCallbackName());
            paramsMap.put("jsTag", baseUrl);
            showReplyDialog("", "回复 ", getFloorLabel(), "0", data.getCommentConfig(), 2, paramsMap);
        }
    }

    // 自定义帖子评论，客户端互动
    public void onEvent(CustomForumReplyEvent data) {
        if (baseUrl.equals(data.getTag())) {
            replyCount++;
            tv_reply_num.setText(formatCountText(String.valueOf(replyCount)));
            // callbackParams must be JSON object text; is_anonymous is added before the page
            // function is called.
            JSONObject jsonObject = JSON.parseObject(data.getCallbackParams());
            jsonObject.put("is_anonymous", data.getAnonymous());
            JsCallUtil.invokeWithParams(getIWebview(), jsonObject.toString(), data.getCallbackName());
        }
    }

    /**
     * The page asks for the red-packet task to be fetched again.
     */
    public void onEvent(UpdateInsipreTask data) {
        if (baseUrl.equals(data.getTag())) {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
    }

    /**
     * Hands the custom share entries and the web view to shareHelper when one is set.
     */
    public void onEvent(CusShareEvent cusShareEvent) {
        List<CusShareEntity> cusShareEntities = cusShareEvent.getList();
        if (shareHelper != null) {
            shareHelper.setCusShareList(cusShareEntities);
            shareHelper.attachWebview(getIWebview());
        }
    }

    /**
     * Acts only while a system full-screen callback is set, since X5 full screen stores
     * customViewCallback2 instead. The hidden video view becomes visible and a video wider than
     * tall, e.g. 1920×1080, turns the screen to landscape; taller videos keep the orientation.
     */
    public void onEvent(FullVideoSizeEvent event) {
        LogUtil.e("Debug", "收到FullVideoSizeEvent==》width==>" + event.getWidth() + " height==>" + event.getHeight());
        if (customViewCallback != null && baseUrl.equals(event.getTag())) {
            if (fullscreenView != null) {
                fullscreenView.setVisibility(View.VISIBLE);
            }
            if (event.getWidth() > event.getHeight()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    /**
     * Marks a preload so RewardVideoActivity is told one exists.
     */
    public void onEvent(PreloadInspireEvent event) {
        LogUtil.e("webview", "PreloadInspireEvent==》" + event.getType() + event.getJsCallbackName());
        if (baseUrl.equals(event.getTag())) {
            hasPreload = true;
            CloudAdUtils.INSTANCE.preloadInspireVideo(mContext, event.getType(), baseUrl);
        }
    }

    /**
     * Remembers the callback name and opens the reward video with the type, this screen's tag and
     * the preload flag.
     */
    public void onEvent(InspireVideoEvent event) {
        LogUtil.e("webview", "收到InspireVideoEvent==》" + event.getType() + event.getJsCallbackName());
        if (baseUrl.equals(event.getTag())) {
            inspireCallbackName = event.getJsCallbackName();
            Intent videoIntent = new Intent(mContext, RewardVideoActivity.class);
            videoIntent.putExtra("sign_type", event.getType());
            videoIntent.putExtra("wap_tag", baseUrl);
            videoIntent.putExtra("has_preload", hasPreload);
            mContext.startActivity(videoIntent);
        }
    }

    /**
     * Clears the preload mark and passes status and result to the remembered callback.
     */
    public void onEvent(InspireVideoResultEvent event) {
        if (event != null && baseUrl.equals(event.getTag())) {
            hasPreload = false;
            CloudAdUtils.INSTANCE.callbackInspireVideoResult(getIWebview(), event.getStatus(), event.getResult(), inspireCallbackName);
        }
    }

    /**
     * Resets the reading-task progress for this page.
     */
    public void onEvent(TaskProgressResetEvent event) {
        if (event != null && baseUrl.equals(event.getTag())) {
            TaskProgressManager.getInstance().reset();
        }
    }

    /**
     * Saves the image the page names and shows a toast with the outcome.
     */
    public void onEvent(SaveImageEvent event) {
        if (event != null && baseUrl.equals(event.getTag())) {
            SaveImageUtils.saveImage(event.getImageUrl(), new SaveImageUtils.SaveImageListenerCallBack() {
                @Override
                public void onSuccess(String imagePath) {
                    Toast.makeText(getToastContext(SystemPostActivity.this), "图片保存成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String msg) {
                    Toast.makeText(getToastContext(SystemPostActivity.this), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
