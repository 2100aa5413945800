/*
 * Builds a vertical menu from a page's share data each time setShareData is called, using flags
 * that the nested builder sets on the dialog. setShareData clears the old entries, then adds a
 * copy-link entry, a horizontal row of share-sheet actions drawn by ShareManagerAdapter and an
 * unfollow entry, in that order, and finally shows the dialog. Plain entries close the dialog
 * before running their action. The row's actions come back as messages on the main looper, where
 * onAction closes the dialog and turns message codes into ShareDialogCallback calls. Flags and
 * followed must be set before setShareData, since entries are built only there.
 */
package com.pelmevex.app146337.wedgit.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.wedgit.share.adapter.ShareManagerAdapter;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.share.ShareDialogCallback;

/**
 * The share / more menu of a page: copy the link, unfollow, and the share sheet's actions
 * (blacklist, remark name, remove fan, report; a board's collect), each offered only when its builder flag is set.
 * setShareData shows it.
 */
public class ShareDialog extends Dialog {
    public final int type;
    public boolean showBlacklist;
    public boolean showUnfollow;
    public boolean showReport;
    public boolean showAuthor;
    public boolean showRemoveFan;
    public boolean showShare = true;
    /**
     * Read only in setShareData: unfollow is offered when showUnfollow and followed are both true.
     */
    public boolean followed;
    public ShareEntity shareEntity;
    public LocalShareEntity localShareEntity;
    /**
     * Starts as a ShareDialogCallback instance, so onAction and the unfollow entry can call it
     * even when no listener was set.
     */
    public ShareDialogCallback callback = new ShareDialogCallback();
    private final LinearLayout options;

    public ShareDialog(Context context, int type) {
        super(context);
        this.type = type;
        options = new LinearLayout(context);
        options.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        options.setPadding(pad, pad, pad, pad);
        setContentView(options);
    }

    public static class ShareDialogBuilder {
        private final ShareDialog dialog;

        public ShareDialogBuilder(Context context, int type) {
            dialog = new ShareDialog(context, type);
        }

        public ShareDialogBuilder setShowBlacklist(boolean show) {
            dialog.showBlacklist = show;
            return this;
        }

        public ShareDialogBuilder setShowUnfollow(boolean show) {
            dialog.showUnfollow = show;
            // Turning unfollow on also marks the user as followed; calling setFollowed(false)
            // afterwards hides the entry again, provided it runs before setShareData.
            dialog.followed = show;
            return this;
        }

        public ShareDialogBuilder setShowReport(boolean show) {
            dialog.showReport = show;
            return this;
        }

        public ShareDialogBuilder setShowAuthor(boolean show) {
            dialog.showAuthor = show;
            return this;
        }

        public ShareDialogBuilder setShowRemoveFan(boolean show) {
            dialog.showRemoveFan = show;
            return this;
        }

        public ShareDialogBuilder setShowShare(boolean show) {
            dialog.showShare = show;
            return this;
        }

        public ShareDialog build() {
            return dialog;
        }
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setOnShareDialogListener(ShareDialogCallback callback) {
        this.callback = callback;
    }

    /** Takes what to share and what the own options act on, and shows the menu. */
    public void setShareData(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap picture) {
        this.shareEntity = shareEntity;
        this.localShareEntity = localShareEntity;
        // Drops the entries of an earlier call, so a repeated setShareData rebuilds the menu
        // rather than appending to it.
        options.removeAllViews();
        if (showShare && shareEntity != null) {
            addOption("复制链接", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    String link = ShareDialog.this.shareEntity.getLink();
                    // A null link is copied as an empty string.
                    clipboard.setPrimaryClip(ClipData.newPlainText("link", link == null ? "" : link));
                    Toast.makeText(getContext(), "链接已复制", Toast.LENGTH_SHORT).show();
                }
            });
        }
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        if (localShareEntity != null) {
            // The content's own actions: the app's share sheet row (ShareManagerAdapter ids); its
            // messages 10, 11 and 20 ask the page to blacklist, unblacklist and remove the fan.
            if (showBlacklist) {
                // The blacklist flag adds two ids, 10 and 8, in that order. With every flag on and
                // source 6, ids become [10, 8, 20, 9, 7].
                ids.add(10);
                ids.add(8);
            }
            if (showRemoveFan) ids.add(20);
            if (showReport) ids.add(9);
            // a board's sheet (source 6) collects the board
            if (localShareEntity.getFrom() == 6) ids.add(7);
        }
        // The row is added only when at least one id was collected; each call makes a new adapter
        // and handler.
        if (localShareEntity != null && !ids.isEmpty()) {
            // The handler runs onAction on the main thread for each message the adapter sends.
            actions = new ShareManagerAdapter(getContext(), new Handler(Looper.getMainLooper(), this::onAction), ids);
            actions.setShareEntity(localShareEntity);
            RecyclerView row = new RecyclerView(getContext());
            row.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            row.setAdapter(actions);
            options.addView(row);
        }
        if (showUnfollow && followed) {
            addOption("取消关注", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onUnfollow();
                }
            });
        }
        show();
    }

    public ShareManagerAdapter actions;

    /**
     * Closes the menu before reporting; codes other than 10, 11 and 20 only close it. Returning
     * true marks the message as handled, so the Handler does not pass it on to handleMessage.
     */
    private boolean onAction(Message msg) {
        dismiss();
        if (msg.what == 10) callback.onAddBlacklist();
        else if (msg.what == 11) callback.onRemoveBlacklist();
        else if (msg.what == 20) callback.onRemoveFan();
        return true;
    }

    /**
     * Each entry closes the dialog first and then runs its action; its padding is 12dp above and
     * below.
     */
    private void addOption(String text, final View.OnClickListener action) {
        TextView option = new TextView(getContext());
        option.setText(text);
        int pad = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        option.setPadding(0, pad, 0, pad);
        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                action.onClick(v);
            }
        });
        options.addView(option);
    }
}
