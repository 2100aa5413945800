package com.pelmevex.app146337.activity.Forum;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.js.WapAppInterface;
import com.pelmevex.app146337.util.TrackUtils;
import com.pelmevex.app146337.wedgit.PostAwardTip;
import com.pelmevex.app146337.wedgit.PostBottomRedPacket;
import com.pelmevex.app146337.wedgit.dialog.ActionDialog;
import com.pelmevex.app146337.wedgit.dialog.LoadingDialog;
import com.pelmevex.app146337.wedgit.dialog.PhotoDialog;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.forum.Params;
import com.qianfanyun.base.entity.forum.PostData;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.base.wedgit.ShareDialog;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtil;

import like.LikeHelper;

import ui.ViewHelper;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

import page.PageHelper;

import helper.PostHelper;
import network.ApiClient;
import callback.HttpCallback;
import constants.PathConstants;
import account.UserManager;
import prefs.PreferenceManager;
import api.ApiConstants;

/**
 * Shows a post as server-rendered HTML in a web view. The bottom bar (like, collect, share, reply,
 * red packet) is driven by the params returned with the HTML.
 */
public class SystemPostActivity extends BaseActivity {

    public static final int STATE_TIP = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ACTIVE = 3;

    /**
     * Static, so it outlives each activity instance. Once the praise tip has been shown, later
     * posts opened in the same process do not show it again.
     */
    public static boolean hasShowPraise;
    /**
     * Static like hasShowPraise. The share tip is shown once per process, and only while red
     * packets are not closed.
     */
    public static boolean hasShowShareIcon;

    public String displayName;
    public String replyHint;
    public ReplyConfig replyConfig;
    public String threadTitle;
    public LikeHelper likeHelper;
    public WxParams wxParams;
    public PageHelper pageView;
    public int pageIndex;
    public int pageCount;
    public boolean allowShare;
    public ViewHelper viewHelper;
    public ShareDialog shareDialog;
    public ShareEntity shareEntity;
    public LoadingDialog loadingDialog;
    public ProgressDialog progressDialog;
    public String shareUrl;
    public ImageView likeImageView;
    public FrameLayout webContainer;
    public WapAppInterface wapInterface;
    public PostHelper postHelper;
    public ActionDialog actionDialog;
    public String contentUrl;
    public View fullscreenView;
    public int floorIndex;
    public int totalPages;
    public float rewardGold;
    public PhotoDialog photoDialog;
    public String tid;
    public String sharePosterUrl;
    public int commentCount;
    public String sort;
    public int likeStatus;
    public boolean isLoading;
    public int pageSize;

    /**
     * Null until set, and sent as-is in the post request.
     */
    public String postId = null;
    /**
     * Defaults to "0" and is sent with the request.
     */
    public String fid = "0";
    public boolean followInProgress = false;
    public boolean canReply = true;
    public String hintPrefix = "";
    public String shareText = "";
    public boolean hasLoaded = false;
    public boolean goToMainOnExit = false;
    public boolean isLiked = false;
    public boolean canLoadMore = true;
    public boolean isFullScreenState = false;
    public int lastScrollY = 0;
    /**
     * Sent as-is as a request parameter.
     */
    public int pageSizeSetting  = 2;
    public int errorCount = 0;
    public int postType = 1;
    public int likeSum = 0;
    public boolean isCollecting = false;
    public long lastClickTime = 0L;
    public long lastShareTime = 0L;
    public int customViewStatus = 0;
    public boolean isCollected = false;
    public boolean isCollected2 = false;
    public boolean hasPermission = false;
    public long lastRefreshTime = 0L;
    public boolean hasJsCallback = false;
    public boolean fromNewJs = false;
    public boolean isPageFinished = false;

    @BindView(R.id.post_comment)
    RelativeLayout post_comment;

    @BindView(R.id.post_share)
    RelativeLayout post_share;//分享按钮

    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;//收藏布局

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

   @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;

    @BindView(R.id.tv_say_post)
    TextView tvWriteComment;

    @BindView(R.id.imv_collect)
    ImageView imvCollect;

    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;

    @BindView(R.id.imv_red_packet)
    ImageView imvRedPacket;

    @BindView(R.id.icon_share)
    RelativeLayout icon_share;//分享按钮

    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;//点赞布局

    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;

    @BindView(R.id.post_zan_num)
    TextView post_zan_num;//点赞数量

    @BindView(R.id.post_share_num)
    TextView post_share_num;//分享数量

    @BindView(R.id.share_tip)
    PostAwardTip share_tip;
    @BindView(R.id.praise_tip)
    PostAwardTip praise_tip;

     @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;

    /**
     * Returns hasJsCallback of the given activity.
     */
    public static boolean isShareRedPacket(SystemPostActivity systemPostActivity)
    {
        return systemPostActivity.hasJsCallback;
    }

    /**
     * Static entry points let callers that hold the activity reach its request handling, context
     * and WeChat params.
     */
    public static boolean handleUrlRequest(SystemPostActivity activity, WebResourceRequest request) {
        return activity.interceptRequest(request);
    }

    public static Context getThemeContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static WxParams getWxParams(SystemPostActivity activity) {
        return activity.wxParams;
    }

    public static boolean handleOverrideUrl(SystemPostActivity activity, String url) {
        return activity.afterShouldOverrideUrlLoading(url);
    }

    public static Context getDialogContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * 加载数据
     */
    private void loadPostData()
    {
        try {

            // The full loading view is shown only while canLoadMore is still true. Clearing it
            // means later calls, such as a retry, fetch again without the loading overlay.
            if (canLoadMore){ // 如果允许加载更多
                if (mLoadingView != null) {
                    mLoadingView.showLoading(true);
                }
                canLoadMore = false;
            }

            // Any non-zero setting is sent as 1, so the server sees only 0 or 1. For example, 3
            // becomes 1.
            int isnew = BaseSettingUtils.getInstance().getIsNew() != 0 ? 1 : 0;
            Map<String, String> params = new HashMap<>();
            params.put("screen-width", PathConstants.screenWidth);
            // The request is enqueued and its callbacks run later, so the surrounding try/catch
            // covers only building and enqueuing the call, not anything done inside onSuc, onFail
            // or onOtherRet.
            ApiClient.getInstance().create(ForumService.class).getWebString(params,postId, postType,lastScrollY,errorCount,pageSizeSetting,isnew,fid,customViewStatus).enqueue(new HttpCallback<BaseEntity<PostData>>() {
                @Override
                public void onSuc(BaseEntity<PostData> response) {
                    // The loading view is dismissed before the body is checked, so it goes away
                    // even when the response carries no HTML.
                    if (SystemPostActivity.getLoadingViewOnSuccess(SystemPostActivity.this) != null) {
                        SystemPostActivity.getLoadingViewToHide(SystemPostActivity.this).dismiss();
                    }
                    // An empty HTML body leaves every bottom-bar view untouched. Only the
                    // dismissal above, the log and initLikeView below run.
                    if (!TextUtils.isEmpty(response.getData().getData())) {
                        // With no web container the callback returns at once, so the log and the
                        // initLikeView call at the end are skipped too.
                        if (webContainer == null) {
                            return;
                        }

                        // Relative links in the returned HTML resolve against this base. An empty
                        // setting falls back to ApiConstants.BASE_URL followed by "v5_0/".
                        String baseUrl = BaseSettingUtils.getInstance().getWebBaseUrl();
                        if (TextUtils.isEmpty(baseUrl)) {
                            SystemPostActivity.getWebview(SystemPostActivity.this).loadDataWithBaseURL(ApiConstants.BASE_URL + "v5_0/", "" + response.getData().getData(), "text/html", "utf-8", null);
                        } else {
                            SystemPostActivity.getWebview(SystemPostActivity.this).loadDataWithBaseURL(baseUrl, "" + response.getData().getData(), "text/html", "utf-8", null);
                        }
                        final Params extParams = response.getData().getParams();
                        SystemPostActivity.setRetweet(SystemPostActivity.this, extParams.getRetweet());
                        // For a deleted post none of the params are stored, so tid, fid, share
                        // data and counts keep the values from any earlier load.
                        if (extParams.getIs_delete() == 1) {
                            //帖子不存在或已删除
                            icon_share.setVisibility(View.GONE);
                            rlCollect.setVisibility(View.GONE);
                            ll_bottom.setVisibility(View.GONE);
                        } else {
                            rlCollect.setVisibility(View.VISIBLE);
                            ll_bottom.setVisibility(View.VISIBLE);
                            // Order matters here. Each value is stored on the activity first and
                            // then read back through a getter and passed to the web interface or
                            // like helper, as with fid, anonymity and isPing. Reversing a pair
                            // would hand over the previous value.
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
                            SystemPostActivity.getLikeHelper(SystemPostActivity.this).setStatus(SystemPostActivity.getIsPing(SystemPostActivity.this));
                            SystemPostActivity.setIsFavor(SystemPostActivity.this, extParams.getIsfavor());
                            SystemPostActivity.setShareLink(SystemPostActivity.this, extParams.getSharelink());
                            SystemPostActivity.setShareImage(SystemPostActivity.this, extParams.getShareimg());
                            SystemPostActivity.setShareTitle(SystemPostActivity.this, extParams.getShareTitle());
                            SystemPostActivity.setShareContent(SystemPostActivity.this, extParams.getSharecontent());
                            SystemPostActivity.setWxMiniProgram(SystemPostActivity.this, extParams.getWxMiniProgram());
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

                            // The share icon shows when ifcheck is 1 or when a share URL is
                            // present. It is hidden only when both are missing.
                            if (extParams.getIfcheck() == 1) {
                                icon_share.setVisibility(View.VISIBLE);
                            } else if (!TextUtils.isEmpty(SystemPostActivity.getShareUrl(SystemPostActivity.this))) {
                                icon_share.setVisibility(View.VISIBLE);
                            } else {
                                icon_share.setVisibility(View.GONE);
                            }
                            SystemPostActivity.applyPostParams(SystemPostActivity.this, extParams);
                            // A zero count hides the reply number with INVISIBLE, which keeps its
                            // layout space, while a zero like count below uses GONE and frees it.
                            if (SystemPostActivity.getCollectState(SystemPostActivity.this) == 0) {
                                tv_reply_num.setVisibility(View.INVISIBLE);
                            } else {
                                tv_reply_num.setVisibility(View.VISIBLE);
                                tv_reply_num.setText(SystemPostActivity.formatPostUrl(SystemPostActivity.this,
                                        String.valueOf(SystemPostActivity.getCollectState(SystemPostActivity.this))));
                                SystemPostActivity.initLikeView(SystemPostActivity.this);
                            }
                            if (extParams.getPingnum() == 0) {
                                post_zan_num.setVisibility(View.GONE);
                            } else {
                                post_zan_num.setVisibility(View.VISIBLE);
                                post_zan_num.setText(SystemPostActivity.formatPostUrl(SystemPostActivity.this, "" + extParams.getPingnum()));
                                SystemPostActivity.initLikeView(SystemPostActivity.this);
                            }
                            LogUtil.e("Client_get_paramsEvent", "totalPages==>" + SystemPostActivity.getTotalPages(SystemPostActivity.this));
                            // Only 1 and 0 change the icon. Any other isPing value leaves the
                            // previous drawable in place.
                            if (SystemPostActivity.getIsPing(SystemPostActivity.this) == 1) {
                                likeImageView.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(SystemPostActivity.getLikeIconContext(SystemPostActivity.this),
                                        R.mipmap.ic_forum_like_selected),
                                        ConfigHelper.getColorMainInt(SystemPostActivity.getLikeColorContext(SystemPostActivity.this))));
                            } else if (SystemPostActivity.getIsPing(SystemPostActivity.this) == 0) {
                                likeImageView.setImageResource(R.mipmap.ic_forum_like_unselected);
                            }
                            SystemPostActivity.updatePagination(SystemPostActivity.this, SystemPostActivity.getTotalPages(SystemPostActivity.this),
                                    SystemPostActivity.getCurrentPage(SystemPostActivity.this));
                            // Any isfavor other than 1 shows the unselected icon tinted with
                            // color_666666.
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
                            // Stored on every successful non-deleted load, so the preference holds
                            // the author of the last post opened.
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

                            // Share type 0 shows only the share count, 1 shows the red-packet tip
                            // and icon, and 2 shows the empty red-packet icon and never the tip.
                            // Any other non-zero value leaves all three views as they were.
                            if (SystemPostActivity.getShareType(SystemPostActivity.this) != 0) {
                                if (SystemPostActivity.getShareType(SystemPostActivity.this) == 2) {
                                    share_tip.setVisibility(View.GONE);
                                    // The help count arrives as a string. Empty, or a value equal
                                    // to zero, counts as no shares and shows the red-packet icon
                                    // instead of a number.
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
                                    if (!hasShowShareIcon ) {
                                        if(BaseSettingUtils.getInstance().getCloseRedPacket() == 0) {
                                            share_tip.setVisibility(View.VISIBLE);
                                            share_tip.setText("分享领红包");
                                            // Posted on the root layout, so the hide runs on the
                                            // UI thread about 5000 ms later, whatever else this
                                            // callback changes meanwhile.
                                            SystemPostActivity.getRootLayout(SystemPostActivity.this).postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    share_tip.setVisibility(View.GONE);
                                                }
                                            }, 5000L);
                                            // The flag is set only when the tip is actually shown.
                                            // If red packets are closed it stays false, so a later
                                            // load with them open can still show the tip.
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
                            // hasPermission mirrors package_open exactly: 1 gives true, and every
                            // other value gives false.
                            if(extParams.package_open == 1 ){
                                hasPermission = true;
                            }else{
                                hasPermission = false;
                            }

                            // Pending review is true only when ifcheck is 0 and a share URL is
                            // still present. Any other combination clears it.
                            if (extParams.getIfcheck() == 0 && !TextUtils.isEmpty(SystemPostActivity.getShareUrl(SystemPostActivity.this))) {
                                SystemPostActivity.setPendingReview(SystemPostActivity.this, true);
                            } else {
                                SystemPostActivity.setPendingReview(SystemPostActivity.this, false);
                            }
                            SystemPostActivity.loadFavoriteState(SystemPostActivity.this);
                            // The float frame and the red-packet task views are set only while red
                            // packets are not closed. Otherwise they keep their earlier state.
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
                                // The thread id is parsed with Integer.valueOf, which throws on
                                // null or non-numeric text. The catch lets the rest of the UI
                                // setup continue when that happens.
                                TrackUtils.getInstance().track(1, Integer.valueOf(SystemPostActivity.getThreadId(SystemPostActivity.this)), SystemPostActivity.getForumFid(SystemPostActivity.this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The like area shows only when allow_like is 1.
                            if (extParams.getAllow_like() == 1) {
                                rl_forum_detail_like.setVisibility(View.VISIBLE);
                            } else {
                                rl_forum_detail_like.setVisibility(View.GONE);
                            }
                            // Replies are allowed only when allow_reply is 1. The hint falls back
                            // to a fixed text when the site sets none, and when replies are closed
                            // the write box is disabled and shows the closed hint.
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
                        // This sits outside the deleted/not-deleted branch, so post_share is set
                        // from ifcheck and the share URL even when the post is deleted.
                        if (extParams.getIfcheck() == 1) {
                            post_share.setVisibility(View.VISIBLE);
                        } else if (!TextUtils.isEmpty(SystemPostActivity.getShareUrl(SystemPostActivity.this))) {
                            post_share.setVisibility(View.VISIBLE);
                        } else {
                            post_share.setVisibility(View.GONE);
                        }
                    }
                    LogUtil.e("onResponse", "" + response.getData().getData());
                    // Runs on every success that reaches this point, so initLikeView may be called
                    // up to three times in one response.
                    SystemPostActivity.initLikeView(SystemPostActivity.this);
                }

                @Override
                public void onFail(Call<BaseEntity<PostData>> call, Throwable t, int errCode) {
                    // On a network failure the loading view switches to the failed state with
                    // errCode, and tapping it calls retryLoadPostData.
                    if (SystemPostActivity.getLoadingViewOnFail(SystemPostActivity.this) != null) {
                        SystemPostActivity.getFailLoadingViewToHide(SystemPostActivity.this).dismiss();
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
                    // Same handling as onFail, for responses whose return code is not a success.
                    if (SystemPostActivity.getLoadingViewOnOtherRet(SystemPostActivity.this) != null) {
                        SystemPostActivity.getOtherRetLoadingViewToHide(SystemPostActivity.this).dismiss();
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


}
