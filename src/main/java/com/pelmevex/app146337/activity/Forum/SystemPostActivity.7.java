package com.pelmevex.app146337.activity.Forum;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.js.WapAppInterface;
import com.pelmevex.app146337.wedgit.cropscreenshare.CropScreenShareDialog;
import com.pelmevex.app146337.wedgit.dialog.ActionDialog;
import com.pelmevex.app146337.wedgit.dialog.LoadingDialog;
import com.pelmevex.app146337.wedgit.postview.NewSharePosterView;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.forum.CheckAnonymous;
import com.qianfanyun.base.entity.forum.Params;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.entity.umeng.event.UmengContentDetailEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.AdStatUtils;
import com.qianfanyun.base.util.basesetting.BaseSettingObserver;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.ShareDialog;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.wangjing.utilslibrary.ActivityStackUtils;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import callback.HttpCallback;
import capturelistener.CaptureListener;
import config.UrlConfig;
import forum.PostActionHelper;
import history.ViewHistoryManager;
import jsbridge.JsCallbackHelper;
import network.ApiClient;
import readstat.ReadRecorder;
import retrofit2.Call;
import screenshot.ScreenshotMonitor;
import user.UserManager;
import webcapture.LongScreenshot;

/**
 * Forum thread detail page rendered in a web view. It takes the thread id from a VIEW link's "tid"
 * or from the "tid" extra, and hosts the share, poster, screenshot, reply and full-screen video
 * features.
 */
public class SystemPostActivity extends BaseActivity {
    public FrameLayout webContainer;

    public String baseUrl;
    public String postId = null;
    /*分享描述*/
    public String shareDescription;
    public String shareText;
    /*版块ID*/
    public int forumId;
    public String fid = "0";
    /*分享图片链接*/
    public String shareImage;
    public int currentPage2 = 0;
    public String extraParams, postIdText, forumName;
    public int forumType = 0;
    public int replyCount;
    public int userId;
    public String threadTitle;
    public String draftText = "";
    public String pageTitle;
    public String pageTitle2 = "";
    public ActionDialog actionDialog;
    public WxParams wxParams;
    public LongScreenshot pageView;
    public PaiPublishZhuanFaEntity paiPublishEntity;
    public boolean goToMainOnExit = false;
    public boolean isLiked = false;
    public int postType = 1;
    public int fontSize = 0;
    public int currentPage, maxPage;
    public boolean followInProgress = false;
    public ShareEntity shareEntity;
    public ShareDialog shareDialog;
    public String replyTypeText;

    public WapAppInterface wapInterface;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public View fullscreenView;
    public boolean savedFitsSystemWindows;
    public int savedPaddingBottom;
    public int totalPages;
    public String jumpUrl;
    public ScreenshotMonitor customViewCallback3;
    public boolean isFinishing = false;
    public JsReplyView jsReplyView;
    public ReplyConfig replyConfig;
    public PostActionHelper postActionHelper;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.post_share_num)
    TextView post_share_num;
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;

    @BindView(R.id.fl_poster_loading)
    RelativeLayout pbPoster;

    @BindView(R.id.pai_image_share)
    ImageView pai_image_share;
    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    public LoadingDialog shareDialog2;
    public long lastClickTime = 0L;
    public ImageView likeImageView;
    public int pageIndex;
    public long startTime;

    /**
     * Undoes full-screen video. The callback is cleared after notifying it, so the web view is
     * told only once that the custom view is hidden.
     */
    public final void hideFullscreenVideo() {
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
        frameFullVideoContent.removeAllViews();
        frame_full_video.setVisibility(View.GONE);
        fullscreenView = null;
        // Restores the fitsSystemWindows value and bottom padding saved when full-screen began;
        // without this the content stays shifted.
        rel_root.setFitsSystemWindows(savedFitsSystemWindows);
        rel_root.setPadding(0, 0, 0, savedPaddingBottom);
        // 退出全屏播放模式
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        fl_all.setVisibility(View.VISIBLE);
    }

    /**
     * A missing "not_save_read_history" key counts as false, so history is saved unless the user
     * turned it off. Entries use type 1, and like count -1.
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
        item.setNum_like(-1);
        ViewHistoryManager.getInstance().insert(item);
    }

    /**
     * 将数量角标放到对应图标的右上角
     */
    public final void layoutCountLabels() {
        // The label sizes are 0 until the first layout pass, so positioning waits for it. The
        // listener removes itself so the label is moved only once. For example, an icon right edge
        // of 100 and a label width of 22 give x = 100 - 22/2.2 = 90, so the badge overlaps the
        // icon's top right corner.
        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_reply_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                tv_reply_num.setX(imvComment.getRight() - tv_reply_num.getWidth() / 2.2F);
                // Integer division: a height of 30 lifts the label by 7, not 7.5.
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

    @Override
    public void init(Bundle savedInstanceState) {
        startTime = System.currentTimeMillis();
        setContentView(R.layout.activity_systempost);
        ButterKnife.bind(this);
        setSlideBack();
        this.shareDialog2 = new LoadingDialog(mContext);

        if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    // Opened from a link: the main screen is shown on exit when this activity is
                    // alone in its task or the stack helper asks for it.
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
                    this.postId = "";
                }
            }
        } else {
            try {
                // With no extras the call throws. The exception is caught, and the field defaults
                // above remain: empty fid "0", postType 1, fontSize 0.
                this.postId = getIntent().getExtras().getString("tid", "") + "";
                this.fid = getIntent().getExtras().getString("reply_id", "0") + "";
                this.postType = getIntent().getExtras().getInt("target_page", 1);
                this.fontSize = getIntent().getExtras().getInt("point", 0);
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
            // This is a per-open key, not a URL. Millis 5000 and post id "42" give "500042", so
            // reopening the same post yields a new value.
            baseUrl = System.currentTimeMillis() + postId;
            initView();
            if (mLoadingView != null) {
                mLoadingView.showLoading(true);
            }
            // The web view is set up only after base settings arrive. isSuccess is ignored, so a
            // failed settings load still builds the page.
            BaseSettingUtils.getInstance().addObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isSuccess) {
                    callInitWebview(SystemPostActivity.this);
                }
            });
        }
        ReadRecorder.record(Integer.parseInt(postId));
    }

    /**
     * Returns true when the previous call was at most 1000 ms earlier. Every call, including a
     * rejected one, resets lastClickTime. Calls at 0, 800 and 1900 ms give false, true, false; the
     * last is 1100 ms after the second.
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
     * 分享帖子
     */
    public final void shareThread() {
        // forumId stays 0 until the thread details have loaded, so sharing is refused until then.
        if (forumId == 0) {
            Toast.makeText(mContext, "加载中，" + "请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {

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

    /**
     * The capture is built once and reused on every later call. It auto-scrolls the web view up to
     * 10 times.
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
                            applyBitmap(SystemPostActivity.this, bitmap);
                            LogUtil.e("cost_time_pic_merg", System.currentTimeMillis() + "");
                            // Capturing scrolls the page, so it is returned to the top once the
                            // image is ready.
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

    public final void shareScreenshot() {
        customViewCallback3 = ScreenshotMonitor.create(mContext);
        // The flag is set after the first successful start, so later calls return before a second
        // listener is registered.
        if (isFinishing || customViewCallback3 == null)
            return;
        customViewCallback3.setListener(new ScreenshotMonitor.OnScreenshotListener() {
            @Override
            public void onScreenshot(String filePath) {
                // A loaded count of 0 means the thread is not ready, so the screenshot share is
                // dropped with a toast.
                if (getLoadedCount(SystemPostActivity.this) == 0) {
                    Toast.makeText(getContentContext2(SystemPostActivity.this), "请稍后操作，" + "请稍后操作...", Toast.LENGTH_SHORT).show();
                    return;
                }
                ShareEntity shareEntity = new ShareEntity("" + getPostIdText(SystemPostActivity.this), "" + getPostUrlParam(SystemPostActivity.this), "" + getPageTitle(SystemPostActivity.this),
                        "" + getShareDescription(SystemPostActivity.this), "" + getShareUrlText(SystemPostActivity.this), 0, getReplyCount(SystemPostActivity.this), getLikeCount(SystemPostActivity.this), getForumType(SystemPostActivity.this), "" + getJumpUrl(SystemPostActivity.this), UrlConfig.getUrl(UrlConfig.POST_SHARE) + getPostIdText(SystemPostActivity.this), getExtraParams(SystemPostActivity.this), getWxParams(SystemPostActivity.this));
                new CropScreenShareDialog().showCropShare((BaseActivity) ActivityStackUtils.getTopActivity(), filePath, shareEntity);
            }
        });
        customViewCallback3.start();
        isFinishing = true;
    }

    public void loadShareWeb(String saveImagePath) {
        NewSharePosterView shareDialog = new NewSharePosterView();
        // The last argument is true only when the thread has exactly one page.
        shareDialog.setPosterData(saveImagePath, shareEntity, maxPage == 1);
        shareDialog.showPoster(this);
    }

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
        // Both values are measured from startTime set in init. The first is in milliseconds; the
        // second is whole seconds, so 95,400 ms gives 95,400 and 95.
        contentDetailEntity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - startTime);
        contentDetailEntity.setUM_Key_Hold_Duration((System.currentTimeMillis() - startTime) / 1000);
        AdStatUtils.sendContentDetail(mContext, contentDetailEntity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 564 follows a successful check before gifting. The gift targets the thread author both
        // as receiver and as target.
        if (requestCode == 564) {
            if (resultCode == RESULT_OK) {
                GiftDialog dialog = new GiftDialog();
                GiftSourceEntity entity = new GiftSourceEntity();
                entity.setType(1);// 帖子
                entity.setToUid(userId);
                entity.setTargetId(userId);
                dialog.showGift(getSupportFragmentManager(), entity);
            }
        } else if (requestCode == 621) {
            if (null != intent) {
                String poiName = intent.getExtras().getString("poi_name");
                String latitude = intent.getExtras().getString("latitude", "");
                String lontitude = intent.getExtras().getString("lontitude", "");
                String jsCallbackName = intent.getExtras().getString("jsCallbackName", "");
                // Without a callback name there is no page function to answer, so the result is
                // dropped.
                if (!TextUtils.isEmpty(jsCallbackName)) {
                    // The picker returns "显示位置" when no place was chosen. The page then gets
                    // status 2 with an error; otherwise it gets status 1 with the address and
                    // coordinates.
                    if (poiName.equals("显示位置")) {
                        JSONObject jsonObject = new JSONObject();
                        // 未选中
                        jsonObject.put("error", "未选择位置");
                        JsCallbackHelper.callback(getIWebview(), 2, jsonObject.toString(), jsCallbackName);
                    } else {
                        // 选中
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("address", poiName);
                        jsonObject.put("latitude", latitude);
                        jsonObject.put("lontitude", lontitude);
                        JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), jsCallbackName);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full-screen video and keeps the activity open. Only a second press
        // closes it.
        if (frame_full_video != null && frame_full_video.getVisibility()
                == View.VISIBLE) {
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
            fl_all.setVisibility(View.VISIBLE);
            frame_full_video.removeAllViews();
            frame_full_video.setVisibility(View.GONE);
            return;
        } else {
            // Deep-link and "isGoToMain" entries go to the main screen instead of simply
            // finishing, so the user does not land outside the app.
            if (goToMainOnExit) {
                finishAndGoToMain();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @OnClick(R.id.rl_finish)
    public void onClick(View view) {
        if (view.getId() == R.id.rl_finish) {
            onBackPressed();
        }
    }

    public final void onPosterReady(Bitmap posterBitmap) {

    }

    /**
     * Shown as current/total, so page 2 of 5 reads "2/5".
     */
    public final void setPageIndicator(int total, int current) {
        tvPage.setVisibility(View.VISIBLE);
        tvPage.setText(current + "/" + total);
        tvPage.setVisibility(View.VISIBLE);
    }

    public final void setRefreshEnabled(boolean enabled) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enabled);
        }
    }

    /**
     * Asks the server whether this forum allows anonymous replies, then builds the reply config
     * and opens the reply view in onAfter. The anonymity setting (hideUser) is written only by
     * onSuc, onOtherRet and onFail; onAfter leaves it as they set it.
     */
    public final void showReplyDialog(String replyIds, String page_title_pre, String page_title_after, String contentPlaceholder, String commentConfig, int commentId, Map<String, String> extParams) {
        if (jsReplyView == null) {
            jsReplyView = new JsReplyView();
        }
        if (replyConfig == null) {
            replyConfig = new ReplyConfig();
        }
        ForumService forumService = ApiClient.getInstance().create(ForumService.class);
        Map params2 = new HashMap<>();
        params2.put("fid", forumId);
        params2.put("tid", postId);

        forumService.getHasOpenAnonymous(params2).enqueue(new HttpCallback<BaseEntity<CheckAnonymous>>() {
            @Override
            public void onAfter() {
                getReplyConfig(SystemPostActivity.this).page_title_pre = page_title_pre;
                getReplyConfig(SystemPostActivity.this).page_title_after = page_title_after;
                if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getReplyHint())) {
                    getReplyConfig(SystemPostActivity.this).contentPlaceholder = getContentContext(SystemPostActivity.this).getResources().getString(R.string.video_comment_hint);
                } else {
                    getReplyConfig(SystemPostActivity.this).contentPlaceholder = BaseSettingUtils.getInstance().getReplyHint();
                }
                getReplyConfig(SystemPostActivity.this).login = 0;//0不是必须登录
                getReplyConfig(SystemPostActivity.this).content = 1;//内容必须不为空
                getReplyConfig(SystemPostActivity.this).style = 0;
                // Without commentConfig, emoji and @ are on and attach is 3. With it, each flag
                // maps true to 1 and false to 0, and "section" controls attach.
                if (TextUtils.isEmpty(commentConfig)) {
                    getReplyConfig(SystemPostActivity.this).emoticon = 1;
                    getReplyConfig(SystemPostActivity.this).at = 1;
                    getReplyConfig(SystemPostActivity.this).attach = 3;
                } else {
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
                    if (!TextUtils.isEmpty(textPlaceholder)) {
                        getReplyConfig(SystemPostActivity.this).page_title_pre = "回复给";
                        // Only the first "回复" is not special: every occurrence is removed. For
                        // example, "回复楼主" becomes "楼主", shown after the prefix "回复给".
                        getReplyConfig(SystemPostActivity.this).page_title_after = textPlaceholder.replace("回复", "");
                    }
                }
                getReplyConfig(SystemPostActivity.this).filter_type = 0;
                getReplyConfig(SystemPostActivity.this).callBackName = "";
                getReplyConfig(SystemPostActivity.this).attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                getReplyConfig(SystemPostActivity.this).position = 1;
                // The request may finish after the activity is gone. Showing a fragment on a
                // destroyed manager would fail, so the view is skipped then.
                if (!getSupportFragmentManager().isDestroyed()) {
                    getJsReplyView(SystemPostActivity.this).showReplyView(getSupportFragmentManager(), getReplyConfig(SystemPostActivity.this),
                            getJsWebview(SystemPostActivity.this), true, commentId, getLoadedCount(SystemPostActivity.this), Integer.parseInt(getPostIdText(SystemPostActivity.this)), replyIds, "" + getForumId(SystemPostActivity.this), contentPlaceholder, getReplyTypeText(SystemPostActivity.this), extParams, true, getPaiPublishEntity(SystemPostActivity.this));
                }
            }

            @Override
            public void onOtherRet(BaseEntity<CheckAnonymous> data, int ret) {
                // A non-success return code turns anonymity off, and the reply view is still
                // shown.
                getReplyConfig(SystemPostActivity.this).hideUser = 0;
            }

            @Override
            public void onFail(Call<BaseEntity<CheckAnonymous>> call, Throwable t, int httpResCode) {
                // A failed request also falls back to non-anonymous replies.
                getReplyConfig(SystemPostActivity.this).hideUser = 0;
            }

            @Override
            public void onSuc(BaseEntity<CheckAnonymous> data) {
                // Maps the server answer to hideUser. If anonymous is 1 and select_anonymous_btn
                // is 1, hideUser is 2 (the user may choose). If anonymous is 1 otherwise, hideUser
                // is 1 (forced anonymous). Any other value gives 0 (never anonymous).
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
}
