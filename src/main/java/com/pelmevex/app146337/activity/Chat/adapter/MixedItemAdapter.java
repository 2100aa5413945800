/*
 * Binds a list of ServicePushMixedEntity items to rows with a title and an image; each row opens
 * its direct link through ChannelUtils on tap. setData replaces the whole list and refreshes.
 * ItemDivider is a separate decoration that draws a one-pixel line under every visible child
 * except the last.
 */
package com.pelmevex.app146337.activity.Chat.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.util.ChannelUtils;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/** The articles of a service account's news push after its first: title and picture, a tap opens the article. */
public class MixedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * The adapter's own list: setData clears and refills it, so the caller's list object is not
     * kept.
     */
    private final List<ServicePushMixedEntity> data = new ArrayList<>();

    public MixedItemAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ServicePushMixedEntity> items) {
        data.clear();
        // items must be non-null, since addAll is called on it directly.
        data.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous subclass is used because RecyclerView.ViewHolder is abstract; views are
        // looked up again on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mixed_push, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ServicePushMixedEntity item = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
        ImageLoader.INSTANCE.loadImage((ImageView) holder.itemView.findViewById(R.id.sdv_image), item.getIcon());
        // The listener is replaced on each bind, so a recycled row opens its current item; the
        // false argument goes to ChannelUtils as is.
        holder.itemView.setOnClickListener(v -> ChannelUtils.openUrl(context, item.getDirect(), false));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** A thin line between the articles. */
    public static class ItemDivider extends RecyclerView.ItemDecoration {
        private final Paint paint = new Paint();

        public ItemDivider(Context context) {
            // The colour is parsed once, when the decoration is built.
            paint.setColor(Color.parseColor("#EEEEEE"));
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // The loop stops one short of the child count, so the last visible child gets no line.
            // With 4 children, lines go under children 0, 1 and 2.
            for (int i = 0; i < parent.getChildCount() - 1; i++) {
                View child = parent.getChildAt(i);
                // The line is the bottom pixel row of each child, drawn inside that child's
                // bounds.
                c.drawRect(child.getLeft(), child.getBottom() - 1, child.getRight(), child.getBottom(), paint);
            }
        }
    }
}
