// Stand-in for the maker's com.qianfanyun.base.wedgit.ShareDialog: the share menu (the social SDKs are not available, so it offers the system share sheet and copying the link).
package com.qianfanyun.base.wedgit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;

public class ShareDialog {
    private final Context context;
    /** Where the share comes from (the maker's source types, e.g. 8: a paid video). */
    public final int from;
    public ShareEntity shareEntity;
    public LocalShareEntity localShareEntity;
    public AlertDialog dialog;

    public ShareDialog(Context context, int from) {
        this.context = context;
        this.from = from;
    }

    /** Opens the menu for shareEntity; the screenshot is not used by these options. */
    public void show(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap screenshot) {
        this.shareEntity = shareEntity;
        this.localShareEntity = localShareEntity;
        dialog = new AlertDialog.Builder(context)
                .setTitle("分享到")
                .setItems(items(), (d, which) -> {
                    if (which == 0) shareBySystem();
                    else if (which == 1) copyLink();
                    else onPageItem(which - 2);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private String text() {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(shareEntity.getTitle())) text.append(shareEntity.getTitle()).append('\n');
        if (!TextUtils.isEmpty(shareEntity.getLink())) text.append(shareEntity.getLink());
        return text.toString().trim();
    }

    private void shareBySystem() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareEntity.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, text());
        Intent chooser = Intent.createChooser(intent, "分享到");
        if (!(context instanceof android.app.Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    private void copyLink() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", shareEntity.getLink()));
        Toast.makeText(context, "链接已复制", Toast.LENGTH_SHORT).show();
    }

    /** The page the menu was opened on, and what its in-page entries (refresh, jump, author only, order) ask it to do. */
    public webview.IWebview webview;
    public com.qianfanyun.base.wedgit.share.ShareCallback shareCallback;
    /** The entries the screen offers, from the Builder. */
    public boolean deleted;

    public void setWebView(webview.IWebview webview) {
        this.webview = webview;
    }

    public void setShareCallback(com.qianfanyun.base.wedgit.share.ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    /** As show; the two flags (page loading, wide screenshot) change nothing among these options. */
    public void showWithOptions(boolean loading, boolean wide, ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap screenshot) {
        show(shareEntity, localShareEntity, screenshot);
    }

    /** The menu for a share with a repost card (the repost itself is not offered here). */
    public void showShare(ShareEntity shareEntity, com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity retweet) {
        show(shareEntity, null, null);
    }

    private String[] items() {
        if (shareCallback == null || deleted) return new String[]{"系统分享", "复制链接"};
        return new String[]{"系统分享", "复制链接", "刷新", "跳页", "只看楼主", "倒序查看"};
    }

    private void onPageItem(int index) {
        if (index == 0) shareCallback.onRefresh();
        else if (index == 1) shareCallback.onJumpPage();
        else if (index == 2) shareCallback.onViewModeToggled();
        else shareCallback.onSortChanged(1);
    }

    public static class Builder {
        private final Context context;
        private final int from;
        private final java.util.Set<String> options = new java.util.HashSet<>();

        private Builder option(String name, boolean show) {
            if (show) options.add(name);
            else options.remove(name);
            return this;
        }

        public Builder showReport(boolean show) { return option("report", show); }
        public Builder showEdit(boolean show) { return option("edit", show); }
        public Builder showShareToGroup(boolean show) { return option("group", show); }
        public Builder showShareToChat(boolean show) { return option("chat", show); }
        public Builder showTip(boolean show) { return option("tip", show); }
        public Builder showComplain(boolean show) { return option("complain", show); }
        public Builder showBlacklist(boolean show) { return option("blacklist", show); }
        public Builder showDelete(boolean show) { return option("delete", show); }
        public Builder showBubble(boolean show) { return option("bubble", show); }
        public Builder showCollect(boolean show) { return option("collect", show); }
        public Builder showPrivacy(boolean show) { return option("privacy", show); }
        public Builder showStickTop(boolean show) { return option("stickTop", show); }
        public Builder showAdminMenu(boolean show) { return option("admin", show); }
        public Builder showVisibility(boolean show) { return option("visibility", show); }

        /** The menu of deleted content (deleted true) offers the share options only. */
        public ShareDialog build(boolean deleted) {
            ShareDialog dialog = build();
            dialog.deleted = deleted;
            return dialog;
        }

        public Builder(Context context, int from) {
            this.context = context;
            this.from = from;
        }

        public ShareDialog build() {
            return new ShareDialog(context, from);
        }
    }
}
