/*
 * Lists column names, one AutoResizeTextView per row, each sized from a scaled 30dp height. A tap
 * reports the row position to an OnItemClickListener set through setListener. addColumn appends to
 * the caller's column list and notifies only the new row.
 */
package com.pelmevex.app146337.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.AutoResizeTextView;
import com.qianfanyun.base.util.ScaleUtil;
import com.wangjing.dbhelper.model.ColumnEditEntity;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.List;

public class HomePWMoreAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ColumnEditEntity> columns;

    public HomePWMoreAdapter(Context context, List<ColumnEditEntity> columns) {
        this.context = context;
        this.columns = columns;
    }

    @Override
    public int getItemCount() {
        // Count follows the stored list directly, including changes the caller makes to it.
        return columns.size();
    }

    /**
     * Notifies just the new last index; for example, with 4 columns the new one lands at, and is
     * announced as, index 4.
     */
    public void addColumn(ColumnEditEntity column) {
        columns.add(column);
        notifyItemInserted(columns.size() - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColumnViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_pw, parent, false));
    }

    /**
     * Must be set with setListener before any tap, as the click handler calls it directly.
     */
    public OnItemClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            ColumnViewHolder viewHolder = (ColumnViewHolder) holder;
            ViewGroup.LayoutParams layoutParams = viewHolder.nameView.getLayoutParams();
            // Height is 30dp in pixels times the app scale; for example, at density 2 and scale
            // 1.2 that gives 60 × 1.2 = 72px.
            layoutParams.height = (int) (DensityUtil.dip2px(context,30.0F)* ScaleUtil.getScale());
            viewHolder.nameView.setLayoutParams(layoutParams);

            final ColumnEditEntity entity = columns.get(position);
            ColumnViewHolder item = viewHolder;
            item.nameView.setText(entity.getCol_name());
            item.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when the row was bound, not one looked up at
                    // tap time.
                    listener.onItemClick(position);
                }
            });

    }

    public static class ColumnViewHolder extends RecyclerView.ViewHolder {

        public AutoResizeTextView nameView;

        public ColumnViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);

        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position of the tapped column name.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
