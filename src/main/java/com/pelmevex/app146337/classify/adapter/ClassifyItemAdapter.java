/*
 * Renders one ClassifyItemEntity as a single padded TextView row in a vlayout module page. getData
 * exposes the entity, so the base adapter's exposure hooks receive it. bindData sets the title,
 * and uses grey once the entity is marked clicked. A tap opens the entity's direct through
 * ChannelUtils, marks the entity clicked and rebinds the row so the colour changes.
 */
package com.pelmevex.app146337.classify.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.pelmevex.app146337.classify.entity.ClassifyItemEntity;
import com.pelmevex.app146337.util.ChannelUtils;

/** One classified-info post as a row: its title (grey once opened); a tap opens it. */
public class ClassifyItemAdapter extends QfModuleAdapter<ClassifyItemEntity, RecyclerView.ViewHolder> {
    public Context context;
    public ClassifyItemEntity entity;

    public ClassifyItemAdapter(Context context, ClassifyItemEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public ClassifyItemEntity getData() {
        return entity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        // Converts 12dp to pixels; at density 2.0 that is 24 px on each side.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void bindData(@NonNull RecyclerView.ViewHolder holder, int i, final int position) {
        TextView row = (TextView) holder.itemView;
        row.setText(entity.getTitle());
        row.setTextColor(entity.isClicked() ? Color.GRAY : Color.BLACK);
        row.setOnClickListener(v -> {
            // Only need_login equal to 1 passes true; any other value passes false.
            ChannelUtils.openUrl(context, entity.getDirect(), entity.getNeed_login() == 1);
            entity.setClicked(true);
            // The base adapter passes the adapter position as position. Rebinding redraws the row
            // grey.
            notifyItemChanged(position);
        });
    }

    @Override
    public int getItemCount() {
        // Each module holds exactly one row.
        return 1;
    }
}
