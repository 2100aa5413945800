/*
 * Shows one video comment as a single block in a vlayout list. The adapter always reports one item
 * and gives each holder a padded vertical LinearLayout. On bind, the holder fills that layout with
 * one TextView per non-empty line of the held PaiReplyEntity. A tap posts a ReplyInfoEvent built
 * from sideId and the comment's id and username; the comment text is not part of the event.
 */
package com.pelmevex.app146337.wedgit.video;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.qianfanyun.base.entity.event.pai.ReplyInfoEvent;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.qianfanyun.base.util.DefaultBus;

/**
 * One comment on a video: author, text, time and its first replies. Tapping it posts a
 * ReplyInfoEvent of type "comment" on the bus so the screen opens the reply box for it.
 */
public class VideoCommentAdapter extends QfModuleAdapter<PaiReplyEntity, VideoCommentAdapter.CommentViewHolder> {
    private final Context context;
    private final PaiReplyEntity replyEntity;
    private final int sideId;

    public VideoCommentAdapter(Context context, PaiReplyEntity replyEntity, int sideId) {
        this.context = context;
        this.replyEntity = replyEntity;
        this.sideId = sideId;
    }

    public PaiReplyEntity getReplyEntity() {
        return replyEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 12dp is turned into pixels by the screen density, for example 12 × 3.0 = 36 px on all
        // four sides, and the int cast drops any fraction.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        return new CommentViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        holder.bind(replyEntity);
        // The listener is set again on every bind and replaces the previous one; it reads
        // replyEntity when the block is tapped.
        holder.itemView.setOnClickListener(v -> DefaultBus.INSTANCE.post(
                new ReplyInfoEvent(sideId, replyEntity.getId(), replyEntity.getUsername(), "comment")));
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row: the comment's replies are drawn inside that same row,
        // not as rows of their own.
        return 1;
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout layout;

        CommentViewHolder(LinearLayout layout) {
            super(layout);
            this.layout = layout;
        }

        void bind(PaiReplyEntity entity) {
            // Holders are reused, so the previous entity's lines are cleared before the new ones
            // are added.
            layout.removeAllViews();
            addLine(entity.getUsername(), Color.parseColor("#666666"));
            addLine(entity.getContent(), Color.parseColor("#222222"));
            if (entity.getItems() != null) {
                for (PaiReplyEntity reply : entity.getItems()) {
                    // Each reply becomes one "name：content" line; string concatenation turns a
                    // null part into the text "null", so these lines are never skipped by addLine.
                    addLine(reply.getUsername() + "：" + reply.getContent(), Color.parseColor("#666666"));
                }
            }
            // reply_num is a string: null or "0" hides the count line, while "3" shows 共3条回复.
            if (!"0".equals(entity.getReply_num()) && entity.getReply_num() != null) {
                addLine("共" + entity.getReply_num() + "条回复", Color.parseColor("#999999"));
            }
            addLine(entity.getTime(), Color.parseColor("#999999"));
        }

        private void addLine(String text, int color) {
            // Null or empty text adds no view, so a comment without content or time simply shows
            // fewer lines.
            if (text == null || text.isEmpty()) {
                return;
            }
            TextView line = new TextView(context);
            line.setText(text);
            line.setTextColor(color);
            layout.addView(line);
        }
    }
}
