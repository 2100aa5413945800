/*
 * Opens a dialog, titled with the reply count, that shows the reply page in a web view; its
 * positive button opens a JsReplyView reply editor. forumId is read when the button is tapped and
 * the success callback when a reply returns, so both can be set after construction but must be set
 * before those moments.
 */
package com.pelmevex.app146337.wedgit.video;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;

import com.pelmevex.app146337.entity.pai.newpai.PaiReplyCallBackEntity;
import com.pelmevex.app146337.webviewlibrary.VideoUtils2;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A post's comments as its reply page (reply_url) shows them, with "write a comment" under it;
 * a reply that goes through is told to the reply-success listener.
 */
public class JsCommentListView {
    private final Context context;
    private final FragmentManager fragmentManager;
    private final int replyNum;
    private final int targetId;
    private final String fromPage;
    private final String replyUrl;
    private int forumId;
    private Function0<Unit> onReplySuccess;
    public AlertDialog dialog;

    public JsCommentListView(Context context, FragmentManager fragmentManager, int replyNum, int targetId, String fromPage, String replyUrl) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.replyNum = replyNum;
        this.targetId = targetId;
        this.fromPage = fromPage;
        this.replyUrl = replyUrl;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
    }

    public void setOnReplySuccess(Function0<Unit> onReplySuccess) {
        this.onReplySuccess = onReplySuccess;
    }

    /**
     * Each call builds a new web view and dialog; the dialog field holds the latest one.
     */
    public void show() {
        WebView webView = new WebView(context);
        webView.loadUrl(replyUrl);
        dialog = new AlertDialog.Builder(context)
                .setTitle(replyNum + "条评论")
                .setView(webView)
                .setPositiveButton("写评论", (d, which) -> {
                    ReplyConfig config = new ReplyConfig();
                    config.page_title_pre = "回复 ";
                    config.content = 1;
                    JsReplyView replyView = new JsReplyView();
                    replyView.setOnReplyListener(new JsReplyView.OnReplyListener() {
                        @Override
                        public void onReply(PaiReplyCallBackEntity entity) {
                            // Without a success callback a reply still goes through, but nothing
                            // is notified.
                            if (onReplySuccess != null) {
                                onReplySuccess.invoke();
                            }
                        }
                    });
                    // forumId and targetId are handed to the editor together with
                    // VideoUtils2.getConfig(context).
                    replyView.show(fragmentManager, config, VideoUtils2.getConfig(context), true, 0, forumId, targetId, "0", "0", "0", null, null);
                })
                .setNegativeButton("关闭", null)
                .show();
    }
}
