/*
 * Holds one list of square items, with locally pending uploads inserted at its head, and a single
 * footer row always after the last item, so the count is items plus one. Upload progress is kept
 * per adapter position in a SparseIntArray, apart from the items; that is why removeItem must
 * renumber it and clearData wipes both. The footer's state number picks which of its views show.
 * In state 3 a tap resets the footer to loading and sends TRYAGAIN to the host's Handler so the
 * host loads again.
 */
package com.pelmevex.app146337.activity.Pai.adapter;

import android.content.Context;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Pai.Pai_NewForumSquareActivity;
import com.pelmevex.app146337.entity.pai.PaiRecommendEntity;
import com.pelmevex.app146337.wedgit.listVideo.widget.TextureVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * The old pai square's rows (author, text, place; a pending item shows its upload state) and a
 * footer: 1 loading more, 2 no more, 3 failed (a tap asks the screen's handler to try again).
 */
public class PaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private final Context context;
    private final Handler handler;
    private final List<PaiRecommendEntity.DataEntity.ListEntity> items = new ArrayList<>();
    /**
     * Keys are adapter positions, not item ids; removeItem renumbers them when a row goes.
     */
    private final SparseIntArray uploadProgress = new SparseIntArray();
    private final List<TextureVideoView> videoViews = new ArrayList<>();
    /**
     * Starts at 1, so the footer shows its loading views before the first page arrives.
     */
    private int footerState = 1;
    private OnItemRemoveListener onItemRemoveListener;

    public interface OnItemRemoveListener {
        void onItemRemoved(int position);
    }

    public PaiAdapter(Context context, Handler handler, FragmentManager fragmentManager) {
        this.context = context;
        this.handler = handler;
    }

    public void setOnItemRemoveListener(OnItemRemoveListener listener) {
        this.onItemRemoveListener = listener;
    }

    public PaiRecommendEntity.DataEntity.ListEntity getItem(int position) {
        return items.get(position);
    }

    /** The pending local items go on top. */
    public void addUploadItems(List<PaiRecommendEntity.DataEntity.ListEntity> uploads) {
        // Inserting at index 0 keeps the pending items above the fetched ones, in the order given.
        items.addAll(0, uploads);
        notifyDataSetChanged();
    }

    public void addData(List<PaiRecommendEntity.DataEntity.ListEntity> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        items.clear();
        uploadProgress.clear();
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // items.size() is the footer's position, so only the footer row rebinds.
        notifyItemChanged(items.size());
    }

    public void setUploadProgress(int progress, int position) {
        // Only stores the number; the row's text changes at its next bind.
        uploadProgress.put(position, progress);
    }

    public void removeItem(int position) {
        items.remove(position);
        // Keys above the removed row move down by one, and the removed row's own key is dropped.
        // For example, keys {0:40, 2:70} with position 1 removed become {0:40, 1:70}.
        SparseIntArray shifted = new SparseIntArray();
        for (int i = 0; i < uploadProgress.size(); i++) {
            int key = uploadProgress.keyAt(i);
            if (key != position) {
                shifted.put(key > position ? key - 1 : key, uploadProgress.valueAt(i));
            }
        }
        // The field is final, so it is refilled from the shifted copy rather than replaced.
        uploadProgress.clear();
        for (int i = 0; i < shifted.size(); i++) {
            uploadProgress.put(shifted.keyAt(i), shifted.valueAt(i));
        }
        notifyItemRemoved(position);
        if (onItemRemoveListener != null) {
            onItemRemoveListener.onItemRemoved(position);
        }
    }

    /** Puts the changed item in the place of the one with its id. */
    public void refreshItem(PaiRecommendEntity.DataEntity.ListEntity item) {
        // The loop does not stop at the first match, so every row with that id is replaced and
        // rebound.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == item.getId()) {
                items.set(i, item);
                notifyItemChanged(i);
            }
        }
    }

    public List<TextureVideoView> getVideoViews() {
        return videoViews;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, present even when there are no items.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_FOOTER ? R.layout.item_footer : R.layout.item_pai_square;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (getItemViewType(position) == TYPE_FOOTER) {
            view.findViewById(R.id.pro_footer).setVisibility(footerState == 1 ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.tv_footer_loadmore).setVisibility(footerState == 1 ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.tv_footer_nomore).setVisibility(footerState == 2 ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.tv_footer_again).setVisibility(footerState == 3 ? View.VISIBLE : View.GONE);
            // The listener is cleared in states other than 3, so a recycled footer does not keep
            // an old retry tap.
            view.setOnClickListener(footerState == 3 ? v -> {
                setFooterState(1);
                handler.sendEmptyMessage(Pai_NewForumSquareActivity.TRYAGAIN);
            } : null);
            return;
        }
        PaiRecommendEntity.DataEntity.ListEntity item = items.get(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.getNickname());
        ((TextView) view.findViewById(R.id.tv_content)).setText(item.getContent());
        TextView state = view.findViewById(R.id.tv_state);
        if (item.getState() == 1) {
            // State 1 is sending, shown with the stored percentage; a position with no entry reads
            // 0 from SparseIntArray.get.
            state.setText("发送中 " + uploadProgress.get(position) + "%");
        } else if (item.getState() == 2) {
            state.setText("发送失败");
        } else {
            state.setText(item.getAddress());
        }
    }
}
