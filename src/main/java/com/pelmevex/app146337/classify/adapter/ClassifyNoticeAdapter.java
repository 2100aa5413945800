/*
 * A RecyclerView adapter that lists notices and adds one footer row whose look follows a load
 * state. getItemCount counts the items plus one, so the last position is always the footer and
 * getItemViewType gives it type 1203. footerState chooses which of the footer's four views is
 * visible. setFooterState redraws only that last row. In the retry state, tapping the footer posts
 * message 1103 to the Handler given by the caller.
 */
package com.pelmevex.app146337.classify.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.entity.chat.ClassifyNoticeEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ClassifyNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<ClassifyNoticeEntity> items;

    public LayoutInflater inflater;

    /**
     * Starts at 1103, which bindFooter shows as the progress bar.
     */
    public int footerState = 1103;

    public Handler handler;

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Only the footer position is redrawn; with 3 items that is position 3.
        notifyItemChanged(getItemCount() - 1);
    }

    public ClassifyNoticeAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        items = new ArrayList<>();
        inflater = LayoutInflater.from(this.context);
    }

    public final void bindFooter(RecyclerView.ViewHolder viewHolder) {
        // This is only reached from onBindViewHolder for a FooterViewHolder, so the cast holds.
        FooterViewHolder footerHolder = (FooterViewHolder) viewHolder;

        // Each known state shows exactly one of the four views. Any other value leaves the views
        // as they were.
        switch (footerState) {
            case 1103:

                footerHolder.loadingBar.setVisibility(View.VISIBLE);
                footerHolder.loadMoreText.setVisibility(View.GONE);
                footerHolder.noMoreText.setVisibility(View.GONE);
                footerHolder.retryText.setVisibility(View.GONE);
                break;
            case 1104:

                footerHolder.loadingBar.setVisibility(View.GONE);
                footerHolder.loadMoreText.setVisibility(View.VISIBLE);
                footerHolder.noMoreText.setVisibility(View.GONE);
                footerHolder.retryText.setVisibility(View.GONE);
                break;
            case 1105:
                footerHolder.loadMoreText.setVisibility(View.GONE);
                footerHolder.loadingBar.setVisibility(View.GONE);
                footerHolder.noMoreText.setVisibility(View.VISIBLE);
                footerHolder.retryText.setVisibility(View.GONE);
                break;
            case 1106:

                footerHolder.loadMoreText.setVisibility(View.GONE);
                footerHolder.loadingBar.setVisibility(View.GONE);
                footerHolder.noMoreText.setVisibility(View.GONE);
                footerHolder.retryText.setVisibility(View.VISIBLE);
                // The listener is set only in this state. It posts an empty message with what
                // 1103, the same value as the loading state, to the caller's handler and does not
                // change the footer itself.
                footerHolder.retryText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handler.sendEmptyMessage(
                                1103);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The +1 holds even with no items, so an empty list still shows the footer at position 0.
        return items.size() + 1; // 最后一项为显示在最底端的footer
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 2 items the count is 3: positions 0 and 1 are type 1204 and position 2
        // is type 1203.
        if (position < getItemCount() - 1) {
            return 1204;
        }

        return 1203;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof NoticeViewHolder) {

        } else if (holder instanceof FooterViewHolder) {
            bindFooter(holder);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 1203 gets a notice row, so only the footer type uses item_footer.
        if (viewType != 1203) {
            return new NoticeViewHolder(inflater.inflate(R.layout.item_classify_notice, parent, false));
        } else {
            return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }

    }

    public class NoticeViewHolder extends RecyclerView.ViewHolder {

        public NoticeViewHolder(View view) {
            super(view);
            SimpleDraweeView headerImage = view.findViewById(R.id.smv_header);
            TextView nameText = view.findViewById(R.id.tv_name);
            TextView messageText = view.findViewById(R.id.tv_content);
            TextView timeText = view.findViewById(R.id.tv_time);
        }
    }

    /**
     * Holds the four footer views that bindFooter switches between.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar loadingBar;
        public TextView noMoreText;
        public TextView retryText;
        public TextView loadMoreText;

        public FooterViewHolder(View view) {
            super(view);
            loadingBar = view.findViewById(R.id.pro_footer);
            noMoreText = view.findViewById(R.id.tv_footer_nomore);
            retryText = view.findViewById(R.id.tv_footer_again);
            loadMoreText = view.findViewById(R.id.tv_footer_loadmore);

            LinearLayout itemView = view.findViewById(R.id.ll_footer);
        }
    }
}
