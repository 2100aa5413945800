package com.pelmevex.app146337.activity.Forum;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.util.ChannelUtils;
import com.pelmevex.app146337.wedgit.dialog.ActionDialog;
import com.pelmevex.app146337.wedgit.dialog.LoadingDialog;
import com.pelmevex.app146337.wedgit.dialog.PageSelectDialog;
import com.pelmevex.app146337.wedgit.dialog.PhotoDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.ThemeUtils;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.wangjing.qfwebview.custom.CustomWebview;
import com.wangjing.qfwebview.customx5.CustomWebviewX5;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

import data.DataHelper;
import debug.DebugFunction;
import like.LikeHelper;
import prefs.PreferenceManager;
import user.UserManager;
import webview.IWebview;
import webview.WebviewStrategy;

public class SystemPostActivity extends BaseActivity {
    public int userId;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public String pageTitle;
    public IX5WebChromeClient.CustomViewCallback customViewCallback2;
    public JsReplyView jsReplyView;
    public LikeHelper likeHelper;
    public int floorIndex;
    public String shareText;
    public String shareUrl;
    public String contentUrl;
    public String postContent;
    public DataHelper dataHelper;
    public ShareEntity shareEntity;
    public ActionDialog actionDialog;
    public WebviewStrategy webViewAdapter;
    public ProgressDialog progressDialog;
    @BindView(R.id.cover)
    View cover;
    public PageSelectDialog pageDialog;
    public ImageView likeImageView;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;
    public FrameLayout webContainer;
    public LoadingDialog shareDialog2;
    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    public int likeCount;
    public int replyTotal;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    public PhotoDialog photoDialog;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_page)
    TextView tvPage;
    public int sortType;
    public int screenWidth;
    public int forumId;
    public String jumpUrl;
    public int totalPages;
    public int commentNum;
    public String postId = null;
    public String lastQuery = "0";
    public boolean isLoading = false;
    public boolean isSearch = false;
    public String postIdText = "";
    public boolean isCollected = false;
    public boolean isDeleted = false;
    public boolean isCustomView = false;
    public boolean canLoadMore = true;
    public boolean isCommentEnabled = true;
    public boolean goToMainOnExit = false;
    public int loadCommentNum = 0;
    public int postType = 2;
    public int pageOffset = 0;
    public int currentPage = 1;
    public int pageCount = 1;
    public boolean hasLoaded = false;
    public int customViewStatus = 0;
    public boolean isLiked = false;

    /**
     * These static helpers take the activity explicitly so the anonymous listeners below can reach
     * its members through one instance argument; each one only forwards to that instance.
     */
    public static IX5WebChromeClient.CustomViewCallback getX5CustomViewCallback(SystemPostActivity instance) {
        return instance.customViewCallback2;
    }

    public static void reloadPage(SystemPostActivity instance) {
        instance.checkSettingsAndLoad();
    }

    public static Context getLikeContext(SystemPostActivity instance) {
        return instance.mContext;
    }

    /**
     * Returns true when the URL was handled here. Otherwise it returns true only below API 26, so
     * on newer systems the web view loads unhandled links itself.
     */
    private boolean afterShouldOverrideUrlLoading(android.webkit.WebResourceRequest request) {
        LogUtil.e("aaaa", "" + request.getUrl().toString());
        String urlNew = "" + request.getUrl().toString();
        // Phone links open the dialer with the number filled in instead of being loaded as a page.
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
            // Any other scheme is offered to an external app, but only if one resolves. Otherwise,
            // or if parsing or starting fails, the method falls through to the version-based
            // result.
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

    public static void setShareUrl(SystemPostActivity instance, String shareUrl) {
        instance.shareUrl = shareUrl;
    }

    public static void showMessageToast(SystemPostActivity instance, String message) {
        instance.showProgressDialog(message);
    }

    public static Context getShareContext(SystemPostActivity instance) {
        return instance.mContext;
    }

    // 重置分页状态
    private void resetPageState() {
        loadCommentNum = 0;
        postType = 2;
        pageOffset = 0;
        currentPage = 1;
        pageCount = 1;
    }

    public static void setContentUrl(SystemPostActivity instance, String contentUrl) {
        instance.contentUrl = contentUrl;
    }

    public static void handleCollectClick(SystemPostActivity instance, View v) {
        instance.enterFullscreenVideo(v);
    }

    public static Context getToastContext(SystemPostActivity instance) {
        return instance.mContext;
    }

    public static void setForumId(SystemPostActivity instance, int forumId) {
        instance.forumId = forumId;
    }

    public static String formatPostUrl(SystemPostActivity instance, String x1) {
        return instance.formatCountText(x1);
    }

    public static Context getCommentContext(SystemPostActivity instance) {
        return instance.mContext;
    }

    public static void setUserId(SystemPostActivity instance, int userId) {
        instance.userId = userId;
    }

    public static IWebview getWebview(SystemPostActivity instance) {
        return instance.getIWebview();
    }

    public static Context getCollectContext(SystemPostActivity instance) {
        return instance.mContext;
    }

    public static void setCustomViewStatus(SystemPostActivity instance, int customViewStatus) {
        instance.customViewStatus = customViewStatus;
    }

    public static String getPostUrlParam(SystemPostActivity instance) {
        return instance.getDisplayName();
    }

    public static Context getDialogContext2(SystemPostActivity instance) {
        return instance.mContext;
    }

    public static void setHasLoaded(SystemPostActivity instance, boolean hasLoaded) {
        instance.hasLoaded = hasLoaded;
    }

    public static void refreshPostList(SystemPostActivity instance) {
        instance.onReplyClick();
    }

    public static Context getAnimationContext(SystemPostActivity instance) {
        return instance.mContext;
    }

    private IWebview getIWebview() {
        return getWebviewStrategy().getWebview();
    }

    /**
     * Builds the strategy lazily. It is rebuilt when either the strategy or its web view is null,
     * and the X5 or system web view is chosen by the base setting at that moment.
     */
    private WebviewStrategy getWebviewStrategy() {
        WebviewStrategy strategy = webViewAdapter;
        if (strategy == null || strategy.getWebview() == null) {
            IWebview webview = BaseSettingUtils.getInstance().useX5Webview() ? new CustomWebviewX5(this) : new CustomWebview(this);
            webViewAdapter = new WebviewStrategy(webview);
        }
        return webViewAdapter;
    }

    public static void setShareText(SystemPostActivity instance, String shareText) {
        instance.shareText = shareText;
    }

    public static void dismissKeyboard(SystemPostActivity instance) {
        instance.hideKeyboard();
    }

    public static Context getDrawableContext(SystemPostActivity instance) {
        return instance.mContext;
    }

    private void hideKeyboard() {
        // "input_method" is the input method service name. Flag 2 is HIDE_NOT_ALWAYS, so a
        // keyboard the user opened explicitly stays up.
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

    public static void setSortType(SystemPostActivity instance, int sortType) {
        instance.sortType = sortType;
    }

    public static void invokeRefreshWebview(SystemPostActivity instance) {
        instance.refreshWebview();
    }

    public static Context getColorContext(SystemPostActivity instance) {
        return instance.mContext;
    }

    private void initFileChooseDialog() {
        photoDialog = new PhotoDialog(mContext);
    }

    /**
     * Must run after initView has created actionDialog, because its confirm and cancel views are
     * wired here.
     */
    private void initListener() {


        llWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshPostList(SystemPostActivity.this);
            }
        });


        likeHelper = new LikeHelper();
        likeHelper.bind(rl_forum_detail_like, new LikeHelper.OnLikeClickListener() {
            @Override
            public void onClick() {
                // The like button is marked not busy on each click before the login check.
                setLikeBusy(SystemPostActivity.this, false);
                if (UserManager.getInstance().isLogin()) {
                    // A zero loaded count means the post has not finished loading. Liking is
                    // refused until it has.
                    if (SystemPostActivity.getLoadedCount(SystemPostActivity.this) == 0) {
                        Toast.makeText(SystemPostActivity.getDialogContext2(SystemPostActivity.this), "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The like state decides which action is sent. Status 0 sends 2, any other
                    // status sends 3.
                    if (getLikeStatus(SystemPostActivity.this) == 0) {
                        getLikeHelper(SystemPostActivity.this).performLike(2);

                    } else {
                        getLikeHelper(SystemPostActivity.this).performLike(3);
                    }

                    AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(getAnimationContext(SystemPostActivity.this), R.animator.btn_like_click);
                    set.setTarget(likeImageView);
                    set.start();
                    // The icon is swapped only when the bounce animation ends. Errors while
                    // updating are logged and swallowed, so a failed refresh never crashes the
                    // click.
                    set.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            try {
                                if (getLikeStatus(SystemPostActivity.this) == 0) {
                                    likeImageView.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(getDrawableContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getColorContext(SystemPostActivity.this))));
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
                    // Repeated fast taps while logged out open the login screen only once.
                    if (isFastDoubleClick()) {
                        return;
                    } else {
                        Intent intent = new Intent(getPostContext(SystemPostActivity.this), LoginActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        actionDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = getActionDialog(SystemPostActivity.this).getEditText().getText().toString();
                // Only the emptiness check trims. A value with surrounding spaces such as " 3"
                // fails to parse, keeps result 0 and is rejected like any non-number.
                if (StringUtils.isEmpty(s.trim())) {
                    Toast.makeText(SystemPostActivity.this, "请输入需要跳转的页数", Toast.LENGTH_SHORT).show();
                } else {
                    int result = 0;
                    try {
                        result = Integer.valueOf(s);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    // Accepts only 1..max page inclusive. With 5 pages, "3" jumps to page 3 while
                    // "0", "7" and "abc" show the invalid-page toast.
                    if (result >= 1 && result <= getMaxPage(SystemPostActivity.this)) {
                        setCurrentPage(SystemPostActivity.this, result);
                        // The keyboard is hidden before the dialog is dismissed, so the dialog's
                        // edit text still has a window token if it is used as the fallback.
                        dismissKeyboard(SystemPostActivity.this);
                        getActionDialog(SystemPostActivity.this).dismiss();
                        reloadPage(SystemPostActivity.this);

                    } else {
                        Toast.makeText(SystemPostActivity.this, "请输入正确的页数", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        actionDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissKeyboard(SystemPostActivity.this);
                getActionDialog(SystemPostActivity.this).dismiss();
            }
        });
    }

    private void initView() {
        likeImageView = findViewById(R.id.imv_like);

        setSupportActionBar(toolbar);
        rel_root.setFitsSystemWindows(true);
        toolbar.setContentInsetsAbsolute(0, 0);

        pageDialog = new PageSelectDialog(mContext);
        actionDialog = new ActionDialog(mContext);

        if (ThemeUtils.isDarkMode()) {
            imvComment.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        }


        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A refresh always brings the bottom bar back before the page state is reset and
                // the page reloaded.
                ll_bottom.setVisibility(View.VISIBLE);
                prepareRefresh(SystemPostActivity.this);
                invokeResetWebState(SystemPostActivity.this);
                reloadPage(SystemPostActivity.this);

            }
        });

        tvPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPageDialog(SystemPostActivity.this).showPages(getMaxPage(SystemPostActivity.this), getCurrentPageIndex(SystemPostActivity.this), toolbar);
            }
        });

        pageDialog.setOnPageListener(new PageSelectDialog.OnPageListener() {
            @Override
            public void onShow() {
                cover.setVisibility(View.VISIBLE);
                cover.startAnimation(getPageDialog(SystemPostActivity.this).getShowAnimation(getDialogContext(SystemPostActivity.this)));

                Drawable drawable = ContextCompat.getDrawable(getWebViewContext(SystemPostActivity.this), R.mipmap.ic_forum_drop_up);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds
                // are set to its own size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawable, null);

            }

            @Override
            public void onPageSelected(int page) {
                setCurrentPage(SystemPostActivity.this, page);
                // Choosing a page resets lastQuery to "0", its initial value, before reloading.
                setLastQuery(SystemPostActivity.this, "0");
                reloadPage(SystemPostActivity.this);
            }

            @Override
            public void onDismiss() {
                // The dismiss animation is started before the cover is hidden.
                cover.startAnimation(getPageDialog(SystemPostActivity.this).getDismissAnimation(getDismissContext(SystemPostActivity.this)));
                cover.setVisibility(View.GONE);

                Drawable drawable = ContextCompat.getDrawable(getActivityContext(SystemPostActivity.this), R.mipmap.ic_forum_drop_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }
        });


        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collect status 1 means already collected, so the click sends 0 to remove it; any
                // other status sends 1. The post id must be numeric text by then, because parseInt
                // throws on null or non-digit text.
                if (getCollectStatus(SystemPostActivity.this) == 1) {
                    showMessageToast(SystemPostActivity.this, "正在取消收藏...");
                    invokeCollectPost(SystemPostActivity.this, Integer.parseInt(getPostId(SystemPostActivity.this)), 0);
                } else {
                    showMessageToast(SystemPostActivity.this, "正在收藏...");
                    invokeCollectPost(SystemPostActivity.this, Integer.parseInt(getPostId(SystemPostActivity.this)), 1);
                }
            }
        });

        MyApplication.getBus().register(this);
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
                imvShareNew.setVisibility(View.GONE);
                // The share red dot is hidden and the preference flag set, so the dot is recorded
                // as shown.
                PreferenceManager.getInstance().putBoolean("forum_has_show_share_red_point", true);

            }
        });

        initClickListeners();
        initListener();
        // 双击标题栏回到顶部
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Double tap works only while isCommentEnabled returns false. Two taps less than
                // 200 ms apart scroll the web view to the top. Example: taps at 1000 and 1150 ms
                // scroll (150 < 200), while taps at 1000 and 1300 ms make the second tap the new
                // start.
                if (!isCommentEnabled(SystemPostActivity.this)) {
                    if (getStartTime(SystemPostActivity.this) > 0) {
                        setLastClickTime(SystemPostActivity.this, System.currentTimeMillis());
                        if (getLastClickTime(SystemPostActivity.this) - getStartTime(SystemPostActivity.this) < 200) {
                            getWebview(SystemPostActivity.this).scrollTo(0, 0);
                            // Clearing the start time means a third quick tap begins a new pair
                            // instead of scrolling again.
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

        // The debug entry flips the fixed poster address flag and reports which mode is now
        // active.
        addDebugFunction(new DebugFunction("海报固定地址") {
            @Override
            public String call() throws Exception {
                setVideoShowing(SystemPostActivity.this, !isCollecting(SystemPostActivity.this));
                return isCollecting(SystemPostActivity.this) ? "固定地址" : "正常地址";
            }
        });



        adjustBottomButtonWidths();
    }
}
