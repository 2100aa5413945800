package com.pelmevex.app146337.activity.Forum;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.js.system.SystemCookieUtil;
import com.pelmevex.app146337.webviewlibrary.VideoUtils2;
import com.pelmevex.app146337.wedgit.PostBottomRedPacket;
import com.pelmevex.app146337.wedgit.dialog.ActionDialog;
import com.pelmevex.app146337.wedgit.dialog.LoadingDialog;
import com.pelmevex.app146337.wedgit.dialog.PhotoDialog;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.pai.PaiPostLikeEvent;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.my.CollectResponse;
import com.qianfanyun.base.util.BindPhoneUtils;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.basesetting.BaseSettingObserver;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.util.TintUtil;
import com.qianfanyun.base.wedgit.collect.CollectToastUtil;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

import helper.LikeHelper;

import common.DialogUtils;
import common.ShareHelper;

import java.net.MalformedURLException;
import java.net.URL;

import network.ApiClient;
import callback.HttpCallback;

import retrofit2.Call;

import account.UserManager;

public class SystemPostActivity extends BaseActivity {

    /**
     * Stays 0 until the post has loaded; onReplyClick refuses replies while it is 0.
     */
    public int forumId;
    @BindView(R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    @BindView(R.id.post_share)
    RelativeLayout post_share;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    public LoadingDialog shareDialog2;
    public String contentUrl;
    public String displayName;
    public ShareHelper shareHelper;
    public int maxPage;
    public String originUrl;
    public int totalPages;
    public int pageIndex;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    @BindView(R.id.imv_video_back)
    ImageView imvVideoBack;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    public FrameLayout webContainer;
    public int totalPage = 0;
    public int userId;
    public long startTime;
    public String postId = null;
    public int postType = 1;
    public String fid = "0";
    public int currentPage2 = 0;
    public int forumType = 0;
    public boolean followInProgress = false;
    public ProgressDialog progressDialog;
    public String threadIdText;
    /**
     * 1 means the post is liked by the current user, 0 not liked.
     */
    public int likeStatus;
    public boolean canReply = true;
    public video.VideoViewCallback customViewCallback3;
    public View fullscreenView;
    public boolean savedFitsSystemWindows;
    public int savedPaddingBottom;
    // 这里是评论
    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_REPLY = 2;
    public String shareText = "";
    public boolean isLiked = false;
    public boolean isCommentEnabled = true;
    public ImageView likeImageView;
    public boolean isCollected2 = false;
    public int errorCount = 0;
    public PhotoDialog photoDialog;
    public ActionDialog actionDialog;
    public String pageTitle2;
    public IX5WebChromeClient.CustomViewCallback customViewCallback2;
    public boolean isCustomView = false;
    public Handler handler = new Handler();
    public float rewardGold;
    public LikeHelper likeHelper;

    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    public long lastClickTime2 = 0;
    public long lastClickTime3 = 0;
    public boolean isCollecting = false;
    /**
     * 0 means not collected, 1 collected; requestCollect toggles it on success.
     */
    public int collectStatus;
    public boolean isWebLoaded = false;
    public String baseUrl;
    public String postIdText;
    public boolean hasLoaded;

    /**
     * These static accessors let callback code read and write this activity's fields. Every
     * Context getter returns the same mContext.
     */
    public static void setPageIndex(SystemPostActivity activity, int pageIndex) {
        activity.pageIndex = pageIndex;
    }

    public static void refreshLikeView(SystemPostActivity activity) {
        activity.refreshLikeIcon();
    }

    public static Context getCollectColorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static boolean getWebLoaded(SystemPostActivity activity) {
        return activity.isWebLoaded;
    }

    public static void setTotalPages(SystemPostActivity activity, int totalPages) {
        activity.totalPages = totalPages;
    }

    public static void notifyPositionChanged(SystemPostActivity activity, int first, int second) {
        activity.updatePosition(first, second);
    }

    public static Context getCollectIconContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static boolean getLiked(SystemPostActivity activity) {
        return activity.isLiked;
    }

    public static void setCollectStatus(SystemPostActivity activity, int collectStatus) {
        activity.collectStatus = collectStatus;
    }

    public static void requestSwitchView(SystemPostActivity activity, boolean show) {
        activity.switchView(show);
    }

    public static Context getUncollectColorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static boolean getCommentEnabled(SystemPostActivity activity) {
        return activity.isCommentEnabled;
    }

    public static void setLikeStatus(SystemPostActivity activity, int likeStatus) {
        activity.likeStatus = likeStatus;
    }

    public static void deliverBitmap(SystemPostActivity activity, Bitmap bitmap) {
        activity.handleBitmap(bitmap);
    }

    public static Context getToastContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static boolean getCollecting(SystemPostActivity activity) {
        return activity.isCollecting;
    }

    public static void setCollected2(SystemPostActivity activity, boolean collected) {
        activity.isCollected2 = collected;
    }

    public static void startShareThread(SystemPostActivity activity) {
        activity.shareThread();
    }

    public static Context getDialogContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getPageIndex(SystemPostActivity activity) {
        return activity.pageIndex;
    }

    public static void setTotalPage(SystemPostActivity activity, int totalPage) {
        activity.totalPage = totalPage;
    }

    public static Context getLoginContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getShareContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getCollectStatus(SystemPostActivity activity) {
        return activity.collectStatus;
    }

    public static void setCurrentPage2(SystemPostActivity activity, int currentPage) {
        activity.currentPage2 = currentPage;
    }

    public static Context getMenuContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getImageContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getLikeStatus(SystemPostActivity activity) {
        return activity.likeStatus;
    }

    public static void setOriginUrl(SystemPostActivity activity, String originUrl) {
        activity.originUrl = originUrl;
    }

    public static Context getPopupContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getLayoutContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static LikeHelper getLikeHelper(SystemPostActivity activity) {
        return activity.likeHelper;
    }

    public static void setForumType(SystemPostActivity activity, int forumType) {
        activity.forumType = forumType;
    }

    public static Context getThemeContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getIntentContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public final boolean showFileChooser(final android.webkit.ValueCallback<Uri[]> uriValueCallback, final WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtil.e("onShowFileChooser==>", "执行了");
        // The dialog is built on first use and shared with the X5 variant. Both variants always
        // return true.
        if (photoDialog == null)
            initFileChooseDialog();
        photoDialog.setFileChooserCallback(uriValueCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    public final boolean showFileChooserX5(final com.tencent.smtt.sdk.ValueCallback<Uri[]> uriValueCallback, final com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtil.e("onShowFileChooser==>", "执行了");
        if (photoDialog == null)
            initFileChooseDialog();
        photoDialog.setX5FileChooserCallback(uriValueCallback, fileChooserParams);
        photoDialog.show();

        return true;
    }

    /**
     * Pages of 10 posts: 0 gives 1, 25 gives 3, 30 gives 3. Negative input gives 0 or less, e.g.
     * -15 gives -1.
     */
    public final int calcPageCount(int i) {
        if (i == 0) return 1;
        return i / 10 + ((i % 10 <= 0) ? 0 : 1);
    }


    /**
     * 跳转到悬赏
     */
    public final void jumpToRewardPage() {
        getIWebview().loadUrl("javascript:client_reward_jump()");
    }


    /**
     * 切换软键盘
     */
    public final void toggleSoftInput2() {
        // 调用系统输入法
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard if hidden and hides it if shown. HIDE_NOT_ALWAYS keeps a keyboard the
        // user opened explicitly.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    public final void adjustBottomButtonWidths() {
        float scale = 0.41551247f;//按钮正常比例
        // The three buttons share the scaled width equally. E.g. a 1080 px screen at density 3
        // gives (1080 - 129) * 0.41551247 ≈ 395.2, so each button is 131 px.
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

    /**
     * 检查设置是否加载完成
     */
    public final void checkSettingsAndLoad() {
        // Loads at once only when the site URL, site domain and cookie allow-domains are all
        // present. Otherwise it waits for the settings callback.
        if (!TextUtils.isEmpty(BaseSettingUtils.getInstance().getSiteUrl())
                && !TextUtils.isEmpty(BaseSettingUtils.getInstance().getSiteDomain()) && !SystemCookieUtil.getAllowdomainsIsEmpty()) {
            loadPostData();
        } else {
            // 监听 setting
            BaseSettingUtils.getInstance().addSettingObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean b) {
                    if (b) {
                        // Exceptions from the deferred load are printed and swallowed.
                        try {
                            startLoadPostData(SystemPostActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The failed view (code 9999) and its retry listener are set only when a
                        // loading layout exists. Retry repeats this check.
                        if (getLoadingLayout(SystemPostActivity.this) != null) {
                            getLoadingView(SystemPostActivity.this).stopLoading();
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
     * Kept in progressDialog so a later callback can dismiss it.
     */
    public final void showProgressDialog(String str) {
        if (DialogUtils.isUseApplication()) {
            progressDialog = ProgressDialog.show(mContext, null, str);
        } else {
            progressDialog = ProgressDialog.show(mContext, null, str);
        }
    }

    /**
     * 全屏模式
     */
    public final void enterFullscreenVideo(View view) {

        // The back button is wired only when VideoUtils2 allows it.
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

        fullscreenView.setVisibility(View.GONE);

        // 先把rel_root的fitsSystemWindows和顶部padding记录下来，再清除
        savedFitsSystemWindows = rel_root.getFitsSystemWindows();
        // The top padding is stored in savedPaddingBottom; restoring must read it from that field.
        savedPaddingBottom = rel_root.getPaddingTop();

        // Cleared so the fullscreen content is not inset by the root's system-window padding.
        rel_root.setFitsSystemWindows(false);
        rel_root.setPadding(0, 0, 0, 0);

        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE // 保持布局状态
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // 隐藏导航栏
                | View.SYSTEM_UI_FLAG_LOW_PROFILE // 低调模式
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏导航栏
                | View.SYSTEM_UI_FLAG_FULLSCREEN); // 全屏

        // Earlier content is removed first, so the container holds only this view.
        frameFullVideoContent.removeAllViews();
        frameFullVideoContent.addView(view);

        frame_full_video.setVisibility(View.VISIBLE);
        fl_all.setVisibility(View.GONE);

        // FLAG_FORCE_NOT_FULLSCREEN overrides FLAG_FULLSCREEN, so it is cleared as well.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);


    }


    /**
     * 格式化文本，如果文本代表的值位万则加上w，保留一位小数位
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

    /**
     * 从链接获取host
     */
    public final String getUrlHost(String s) {
        // Stays empty when s is not a valid URL or has no host.
        String host = "";
        try {
            URL url = new URL(s);
            host = url.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return host;
    }
    public final int getSavedScrollY() {
        // postId must hold decimal integer text; null or anything else makes parseInt throw.
        // Returns 0 when no state was saved.
        ForumViewStateEntity scrollStatus = db.ForumViewStateUtil.getForumViewState(Integer.parseInt(postId));
        if (scrollStatus == null) {
            return 0;
        } else {
            return scrollStatus.getScrollY();
        }
    }

    /**
     * 获取楼主的显示字符串
     */
    public final String getFloorLabel() {
        // E.g. contentUrl "abc" gives "楼主(abc)"; null or empty gives "楼主".
        if (!TextUtils.isEmpty(contentUrl)) {
            return "楼主(" + contentUrl + ")";
        } else {
            return "楼主";
        }
    }

    /**
     * 获取帖子发布人的昵称
     */
    public final String getDisplayName() {
        // Falls back to postIdText when displayName is null or empty.
        return TextUtils.isEmpty(displayName) ? postIdText : displayName;
    }

    public final void onReplyClick() {
        // Fast double taps are dropped before any login check.
        if (isFastDoubleClick()) return;
        if (UserManager.getInstance().isLogin()) {
            // forumId still 0 means the post has not loaded, so the reply is refused with a toast.
            if (forumId == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            // canReply is cleared before the phone-binding and face-auth checks, so it stays false
            // even when one of those checks ends the method.
            canReply = false;
            boolean canPost = BindPhoneUtils.checkBindPhone(mContext, 3);
            if (!canPost) return;
            boolean limite = FaceAuthLimitUtil.Companion.isLimited(1);
            if (limite) return;
            // Opens the reply dialog as TYPE_COMMENT with target id "0", labelled by getFloorLabel
            // and addressed to userId.
            showReplyDialog("0", "回复 ", getFloorLabel(), userId + "", null, TYPE_COMMENT, null);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    public final void initClickListeners() {
        // 点击分享
        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share type 1 shares directly; any other value opens the share dialog.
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
                // A non-empty thread id other than "0" opens a new SystemPostActivity with "tid"
                // and toComment=true. Otherwise the current page jumps to its replies through
                // client_view_reply. Both paths do nothing while webContainer is null.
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

    /**
     * 保存当前滚动位置
     */
    public final void saveScrollPosition() {
        // Same postId rule as getSavedScrollY. The first save inserts a record; later saves update
        // scrollY on the existing one.
        ForumViewStateEntity scrollStatus = db.ForumViewStateUtil.getForumViewState(Integer.parseInt(postId));
        if (scrollStatus == null) {
            db.ForumViewStateUtil.saveForumViewState(Integer.parseInt(postId), getIWebview().getScrollY2(), 1);
        } else {
            scrollStatus.setScrollY(getIWebview().getScrollY2());
            dao.ForumViewStateDao.getInstance().update(scrollStatus);
        }

    }

    // 收藏
    public final void requestCollect(int postId, int type) {
        ApiClient.getInstance().create(ForumService.class).requestCollectThreadNew(postId, type).enqueue(new HttpCallback<BaseEntity<CollectResponse>>() {

            @Override
            public void onSuc(BaseEntity<CollectResponse> result) {
                // The new state comes from toggling the local collectStatus (0 not collected, 1
                // collected), not from the response. The type argument does not decide which
                // branch runs.
                if (getCollectStatus(SystemPostActivity.this) == 0) {
                    setCollectStatus(SystemPostActivity.this, 1);
                    imvCollect.setImageDrawable(TintUtil.tint(ContextCompat.getDrawable(getSslContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(getCollectColorContext(SystemPostActivity.this))));
                    // Only the collect path reads result.getData(); the uncollect path shows a
                    // fixed toast.
                    CollectToastUtil.Companion.showCollectToast(result.getData().getFavorite(), postId, 2);
                    stat.StatisticsUtil.getInstance().newsInfoCollectV2(UserManager.getInstance().getUid() + "", postId + "", getPostIdString(SystemPostActivity.this), "4", true);
                } else {
                    setCollectStatus(SystemPostActivity.this, 0);
                    imvCollect.setImageDrawable(TintUtil.tint(ContextCompat.getDrawable(getCollectIconContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(getUncollectColorContext(SystemPostActivity.this), R.color.color_666666)));
                    Toast.makeText(SystemPostActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                    stat.StatisticsUtil.getInstance().newsInfoCollectV2(UserManager.getInstance().getUid() + "", postId + "", getPostIdString(SystemPostActivity.this), "4", false);

                }
            }


            // Server errors and failures leave collectStatus and the icon unchanged.
            @Override
            public void onOtherRet(BaseEntity<CollectResponse> arg0, int errorType) {
            }

            @Override
            public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable t, int errorType) {
            }

            @Override
            public void onAfter() {
                // No dismissal once the activity is finishing.
                if (isFinishing()) return;
                if (getProgressDialog(SystemPostActivity.this) != null) {
                    getProgressDialog(SystemPostActivity.this).dismiss();
                }
            }
        });
    }

    // 对帖子点赞
    public final void requestLike(final String fun) {
        if (followInProgress) return;

        int type = 1;
        // type 1 asks the server to like and 0 to unlike, chosen from the current likeStatus,
        // where 1 means liked.
        if (likeStatus == 1) type = 0;
        // Set before the request goes out, so any call made while it is true returns at the check
        // above.
        followInProgress = true;
        // type is reassigned above, so it is not effectively final. The anonymous callback needs
        // this final copy.
        final int finalType = type;
        ApiClient.getInstance().create(ForumService.class).requestPingForum(type, userId + "", postId + "", postIdText, 3).enqueue(new HttpCallback<BaseEntity<ThumbsUpEntity>>() {
            @Override
            public void onSuc(BaseEntity<ThumbsUpEntity> result) {
                String uid = "" + UserManager.getInstance().getUid();
                String name = "" + UserManager.getInstance().getUserName();
                String image = "" + UserManager.getInstance().getFaceUrl();
                PaiPostLikeEvent paiPostLikeEvent = new PaiPostLikeEvent();
                // getForumIdString must yield decimal integer text, or Integer.valueOf throws
                // inside the success handler. setLike is true when this request was a like.
                paiPostLikeEvent.setFid(Integer.valueOf(getForumIdString(SystemPostActivity.this)));
                paiPostLikeEvent.setLike(getLikeStatus(SystemPostActivity.this) == 0);
                MyApplication.getBus().post(paiPostLikeEvent);
                if (getLikeStatus(SystemPostActivity.this) == 0) {
                    // Empty counter text counts as 0, e.g. "" becomes 1 after a like.
                    int pinnum = StringUtils.isEmpty(post_zan_num.getText().toString()) ? 0 : Integer.parseInt(post_zan_num.getText().toString());
                    pinnum++;
                    post_zan_num.setVisibility(View.VISIBLE);
                    post_zan_num.setText(formatPostUrl(SystemPostActivity.this, pinnum + ""));
                } else {
                    int pinnum = Integer.parseInt(post_zan_num.getText().toString());
                    pinnum--;
                    // Reaching 0 or below hides the counter and clears its text, which the like
                    // branch above then reads as 0.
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
                // fun is called. Otherwise client_ping_thread gets uid, name and face URL, the
                // last two in double quotes.
                if (isShareRedPacket(SystemPostActivity.this)) {
                    likeImageView.setImageDrawable(TintUtil.tint(ContextCompat.getDrawable(getReplyContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getShareContext2(SystemPostActivity.this))));
                    jsbridge.JsCallUtil.callJs(getWebview(SystemPostActivity.this), fun + "(" + uid + "," + name + "," + image + ");");
                } else {
                    getWebview(SystemPostActivity.this).loadUrl("javascript:client_ping_thread(" + uid + ",\"" + name + "\",\"" + image + "\")");
                }

                // likeStatus is flipped only here, after the counter, event and script calls
                // above, so everything before this point sees the state from before the request.
                // Moving the flip earlier would invert the count change and the event's like flag.
                if (getLikeStatus(SystemPostActivity.this) == 0) {
                    setLikeStatus(SystemPostActivity.this, 1);
                } else {
                    setLikeStatus(SystemPostActivity.this, 0);
                }
                getLikeHelper(SystemPostActivity.this).setLikeState(getLikeStatus(SystemPostActivity.this));
                // Statistics record 1 for a like and 2 for an unlike.
                if (finalType == 1) {
                    stat.StatisticsUtil.getInstance().thumbsUpLogV2(String.valueOf(UserManager.getInstance().getUid()), getForumIdString(SystemPostActivity.this), getPostIdString(SystemPostActivity.this), 1, "4");
                } else {
                    stat.StatisticsUtil.getInstance().thumbsUpLogV2(String.valueOf(UserManager.getInstance().getUid()), getForumIdString(SystemPostActivity.this), getPostIdString(SystemPostActivity.this), 2, "4");
                }
                // Task info is shown only after a like, and only when the response carries
                // task_info.
                if (finalType == 1) {
                    if (result.getData() != null && result.getData().task_info != null) {
                        postBottomRedPacket.setTaskInfo(result.getData().task_info);
                        postBottomRedPacket.showTaskInfo(result.getData().task_info);
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ThumbsUpEntity> arg0, int errorType) {
                // likeStatus was not flipped on this path, so the helper and icon go back to the
                // state from before the tap.
                getLikeHelper(SystemPostActivity.this).setLikeState(getLikeStatus(SystemPostActivity.this));
                if (getLikeStatus(SystemPostActivity.this) == 0) {
                    likeImageView.setImageResource(R.mipmap.ic_forum_like_unselected);
                } else {
                    likeImageView.setImageDrawable(TintUtil.tint(ContextCompat.getDrawable(getWebContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getDialogContext3(SystemPostActivity.this))));
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int errorType) {
                // On failure the helper is reset to the unchanged likeStatus.
                getLikeHelper(SystemPostActivity.this).setLikeState(getLikeStatus(SystemPostActivity.this));
                setLikeInProgress(SystemPostActivity.this, false);
            }

            @Override
            public void onAfter() {
                setLikeInProgress(SystemPostActivity.this, false);
            }
        });

    }

}
