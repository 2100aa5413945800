package com.pelmevex.app146337.activity.Forum;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.pelmevex.app146337.wedgit.dialog.LoadingDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.share.ShareCallback;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.LogUtil;

import sharedialog.ShareDialog;

public class SystemPostActivity extends BaseActivity {
    public int editStatus;
    public String title;
    public String content;
    public String imageUrl;
    public int replyCount;
    public WxParams wxParams;
    public int likeStatus;
    public PaiPublishZhuanFaEntity paiPublishEntity;
    public String shareUrl;
    public ShareDialog shareDialog;
    public ShareEntity shareEntity;
    public ProgressDialog progressDialog;
    public String shareDescription;
    public WebView webView;
    public com.pelmevex.app146337.wedgit.dialog.PostOptionDialog postOptionDialog;
    public ImageView imvBack;
    @BindView(com.pelmevex.app146337.R.id.imv_collect)
    ImageView imvCollect;
    public FrameLayout webContainer;
    public LoadingDialog loadingDialog;
    public String currentUrl;
    public View customView;
    public int complainStatus;
    public int forumId;
    public float fontScale;
    public int fromType;
    public int floorIndex;
    public int authorUid;
    public String currentShareUrl;
    public int pageIndex;
    public boolean isFirstLoad;
    public int visibleState;
    public long startTime;
    public String postId = null;
    public boolean isDeleted = false;
    public int tipCount = 0;
    public String shareText = "";
    public boolean isFullScreen = false;
    public boolean isLoadFinished = false;
    public boolean hasPermission = false;
    public boolean isReplying = false;

    /**
     * Builds shareDialog with entries chosen from this post's state and wires its callbacks back
     * into this activity.
     */
    private void initShareDialog() {
        // Report shows for any nonzero report status, edit only for editStatus 1, and group
        // sharing only when shareUrl is neither null nor empty.
        ShareDialog.Builder builder = new ShareDialog.Builder(mContext, 0)
                .showReport(BaseSettingUtils.getInstance().getReportStatus() != 0)
                .showEdit(editStatus == 1)
                .showShareToGroup(!TextUtils.isEmpty(shareUrl));
        // A deleted post hides every per-post entry and is built through build(true); otherwise
        // build() is used.
        if (!isDeleted) {
            // Only the author, when the setting allows it and the post is unrestricted, gets this entry
            builder.showShareToChat(tipCount <= 0 && account.UserManager.getInstance().getUid() == authorUid
                            && BaseSettingUtils.getInstance().getAllowEdit() == 1 && hasPermission && floorIndex == 0)
                    .showTip(tipCount > 0)
                    .showComplain(complainStatus == 0);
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
            // Only this branch passes true to build.
            shareDialog = builder.build(true);
        }
        // Both branches assign shareDialog above, so it is set before the web view and callback
        // are attached.
        shareDialog.setWebView(getIWebview());
        shareDialog.setShareCallback(new ShareCallback() {
            @Override
            public void onCollectChanged(int status) {
                super.onCollectChanged(status);
                SystemPostActivity.setCollectStatus(SystemPostActivity.this, status);
                // The stored status is read back; only 1 shows the selected icon in the main
                // color, any other value the grey unselected one.
                if (SystemPostActivity.getCollectStatus(SystemPostActivity.this) == 1) {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.imvCollect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(SystemPostActivity.getDialogContext2(activity),
                            com.pelmevex.app146337.R.mipmap.ic_forum_collection_selected),
                            ConfigHelper.getColorMainInt(SystemPostActivity.getShareContext(SystemPostActivity.this))));
                } else {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.imvCollect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(SystemPostActivity.getToastContext(activity),
                            com.pelmevex.app146337.R.mipmap.ic_forum_collection_unselected),
                            ContextCompat.getColor(SystemPostActivity.getPageContext(SystemPostActivity.this),
                            com.pelmevex.app146337.R.color.color_666666)));
                }
            }

            @Override
            public void onDeleted() {
                super.onDeleted();
                // Once the post is deleted, this screen is closed.
                SystemPostActivity.this.finish();
            }

            @Override
            public void onJumpPage() {
                super.onJumpPage();
                // Input is cleared first so an earlier entry does not carry over into a new jump.
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getInputView().setText(null);
                // The hint shows current and total page, e.g. page 2 of 5 gives "当前2/5页".
                String pageText = "当前" + SystemPostActivity.getCurrentPage(SystemPostActivity.this) + "/"
                        + SystemPostActivity.getTotalPages(SystemPostActivity.this) + "页";
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getHintView().setText(pageText);
                // Mode 4 is SOFT_INPUT_STATE_VISIBLE, so the keyboard opens together with the
                // page-jump dialog.
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getWindow().setSoftInputMode(4);
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).show();
            }

            @Override
            public void onSortChanged(int order) {
                super.onSortChanged(order);
                SystemPostActivity.setLastVisibleState(SystemPostActivity.this, order);
                // Page index 1 is moved to 2 before the reload; any other index is kept as is.
                if (SystemPostActivity.getPageIndex(SystemPostActivity.this) == 1) {
                    SystemPostActivity.setPageIndex(SystemPostActivity.this, 2);
                }
                // The deleted state is set to 1 before reloadPage, the same order as in
                // onPageSelected.
                SystemPostActivity.setDeletedState(SystemPostActivity.this, 1);
                SystemPostActivity.reloadPage(SystemPostActivity.this);
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                // Both web and reply state are reset before reloadPage, so the reload starts from
                // cleared state.
                SystemPostActivity.resetWebState(SystemPostActivity.this);
                SystemPostActivity.resetReplyState(SystemPostActivity.this);
                SystemPostActivity.reloadPage(SystemPostActivity.this);
            }

            @Override
            public void onViewModeToggled() {
                super.onViewModeToggled();
                // A send count of 0 selects custom view status 1; any other count selects 0.
                if (SystemPostActivity.getSendCount(SystemPostActivity.this) == 0) {
                    SystemPostActivity.setCustomViewStatus(SystemPostActivity.this, 1);
                } else {
                    SystemPostActivity.setCustomViewStatus(SystemPostActivity.this, 0);
                }
                SystemPostActivity.resetWebState(SystemPostActivity.this);
                SystemPostActivity.resetReplyState(SystemPostActivity.this);
                SystemPostActivity.reloadPage(SystemPostActivity.this);
            }

            @Override
            public void onShare() {
                super.onShare();
                // Logs the current time as a timing marker under the tag cost_time_load.
                LogUtil.e("cost_time_load", "" + System.currentTimeMillis());
                // While collecting, a fixed thread URL is shared; otherwise the content URL is
                // used.
                if (SystemPostActivity.isCollecting(SystemPostActivity.this)) {
                    SystemPostActivity.this.loadShareWeb("https://forum.example/wap/thread/view-thread/tid/211583/share_user_id/1730");
                } else {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.loadShareWeb(SystemPostActivity.getContentUrl(activity));
                }
            }

            @Override
            public void onPageSelected(int page) {
                super.onPageSelected(page);
                SystemPostActivity.setLastScrollY(SystemPostActivity.this, page);
                SystemPostActivity.setDeletedState(SystemPostActivity.this, 1);
                SystemPostActivity.reloadPage(SystemPostActivity.this);
            }
        });
    }

    /**
     * Static accessors that read fields or call methods on the given instance.
     */
    public static int getReplyCount(SystemPostActivity activity) {
        return activity.replyCount;
    }

    public static boolean callAfterShouldOverrideUrlLoading(SystemPostActivity activity, android.webkit.WebResourceRequest request) {
        return activity.afterShouldOverrideUrlLoading(request);
    }

    public static Context getContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }
}
