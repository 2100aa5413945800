package com.pelmevex.app146337.wedgit.video;

import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.pelmevex.app146337.entity.common.CommonUserEntity;
import com.pelmevex.app146337.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.wedgit.VideoCommentView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A video's comments (the native list, for a post with no reply page): the count, the post's
 * text, and "write a comment", which opens the comment box; each comment sent is told to the
 * reply listener. The first commit names no API that lists the comments themselves.
 */
public class VideoCommentListView {
    public interface OnReplyListener {
        void onReply(PaiReplyCallBackEntity paiReplyCallBackEntity);
    }

    public OnReplyListener onReplyListener;
    public AlertDialog dialog;

    public void setOnReplyListener(OnReplyListener listener) {
        this.onReplyListener = listener;
    }

    public void show(Context context, final FragmentManager fragmentManager, final int targetId, int replyNum, int sourceType,
                     final String content, final int anonymousType, final String replyName, CommonUserEntity author) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(replyNum + "条评论")
                .setMessage(content)
                .setPositiveButton("写评论", (d, which) -> {
                    VideoCommentView commentView = new VideoCommentView();
                    commentView.show(fragmentManager, targetId, 0, replyName, content, false, anonymousType);
                    commentView.setReplyCallback(new Function1<PaiReplyCallBackEntity, Unit>() {
                        @Override
                        public Unit invoke(PaiReplyCallBackEntity entity) {
                            if (onReplyListener != null) {
                                onReplyListener.onReply(entity);
                            }
                            return Unit.INSTANCE;
                        }
                    });
                })
                .setNegativeButton("关闭", null)
                .show();
    }
}
