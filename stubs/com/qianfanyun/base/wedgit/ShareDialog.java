// Stand-in for the maker's com.qianfanyun.base.wedgit.ShareDialog: the share menu (the social SDKs are not available, so it offers the system share sheet; the content's own actions are the app's share sheet row, ShareManagerAdapter).
package com.qianfanyun.base.wedgit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.wedgit.share.adapter.ShareManagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;

public class ShareDialog {
    private final Context context;
    /** Where the share comes from (the maker's source types, e.g. 8: a paid video). */
    public final int from;
    public ShareEntity shareEntity;
    public LocalShareEntity localShareEntity;
    public AlertDialog dialog;
    /** The builder's options (report, edit, delete, ...). */
    public final java.util.Set<String> options = new java.util.HashSet<>();

    public ShareDialog(Context context, int from) {
        this.context = context;
        this.from = from;
    }

    /** Opens the menu for shareEntity; the screenshot is not used by these options. */
    public void show(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap screenshot) {
        this.shareEntity = shareEntity;
        this.localShareEntity = localShareEntity;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("分享到")
                .setNegativeButton("取消", null);
        if (localShareEntity != null) {
            // The content's own actions: the app's share sheet row (ShareManagerAdapter).
            actions = new ShareManagerAdapter(context, new Handler(Looper.getMainLooper(), this::onAction), actionIds());
            actions.setShareEntity(localShareEntity);
            RecyclerView row = new RecyclerView(context);
            row.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            row.setAdapter(actions);
            boolean poster = shareCallback != null && !deleted;
            builder.setItems(poster ? new String[]{"系统分享", "生成海报"} : new String[]{"系统分享"}, (d, which) -> {
                if (which == 0) shareBySystem();
                else shareCallback.onShare();
            }).setView(row);
        } else {
            builder.setItems(items(), (d, which) -> {
                if (which == 0) shareBySystem();
                else if (which == 1) copyLink();
                else onPageItem(which - 2);
            });
        }
        // the builder's showShareToChat: share to a recent chat
        if (options.contains("chat")) {
            builder.setNeutralButton("分享到聊天", (d, which) -> com.pelmevex.app146337.util.NavigationUtils.openChatRecently(context, shareEntity));
        }
        dialog = builder.show();
    }

    public ShareManagerAdapter actions;

    /** The actions the content offers (ShareManagerAdapter ids), by where it comes from and the builder's options. */
    private List<Integer> actionIds() {
        List<Integer> ids = new ArrayList<>();
        // A page that builds its dialog with its own source (3 a column, 8 a paid video) hands a
        // plain entity (link only): its source is the dialog's.
        int source = from != 0 ? from : localShareEntity.getFrom();
        if (source == 0 && shareCallback != null && !deleted) ids.addAll(Arrays.asList(1, 14, 12, 13));
        if (source == 2) ids.addAll(Arrays.asList(10, 8));
        if (!deleted && (source == 0 || source == 1 || source == 6)) ids.add(7);
        ids.add(2);
        if (options.contains("report") || source == 1 || source == 2) ids.add(9);
        if (options.contains("edit")) ids.add(15);
        if (options.contains("delete")) ids.add(4);
        return ids;
    }

    /** What an action asks of the page (the adapter's messages); 999 and the others close the sheet. */
    private boolean onAction(Message msg) {
        if (shareCallback != null) {
            if (msg.what == 1) shareCallback.onRefresh();
            else if (msg.what == 4) shareCallback.onDeleted();
            else if (msg.what == 7) shareCallback.onCollectChanged(msg.arg1);
            else if (msg.what == 12) shareCallback.onViewModeToggled();
            else if (msg.what == 13) shareCallback.onSortChanged(msg.arg1);
            else if (msg.what == 14) shareCallback.onJumpPage();
        }
        if (dialog != null && msg.what != 7) dialog.dismiss();
        return true;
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
            ShareDialog dialog = new ShareDialog(context, from);
            dialog.options.addAll(options);
            return dialog;
        }
    }
}
