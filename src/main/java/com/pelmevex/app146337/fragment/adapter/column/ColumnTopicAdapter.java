/*
 * Keeps loaded feed items in one list alongside a single footer state. setData replaces the list,
 * addData appends a page, and setFooterState rebinds only the footer. Both row kinds inflate the
 * same layout and write into its tv_content text; the footer also takes the full width under a
 * staggered grid.
 */
package com.pelmevex.app146337.fragment.adapter.column;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app146337.R;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic column's posts on a two-column grid (the text of each feed item), then a footer across
 * both columns that shows the load state (1103 loading, 1104 more, 1105 no more, 1106 failed).
 */
public class ColumnTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private final Context context;
    private final List<ModuleItemEntity> items = new ArrayList<>();
    /**
     * Starts in the load-more state until the caller reports another.
     */
    private int footerState = 1104;

    public ColumnTopicAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears the list and then reuses addData, so both paths share the null-feed check and the
     * full rebind.
     */
    public void setData(ModuleDataEntity.DataEntity entity) {
        items.clear();
        addData(entity);
    }

    public void addData(ModuleDataEntity.DataEntity entity) {
        // A null feed adds nothing but still rebinds, so setData with an empty answer empties the
        // list; entity itself must not be null.
        if (entity.getFeed() != null) items.addAll(entity.getFeed());
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer's position equals items.size(): with 10 items it is row 10.
        notifyItemChanged(items.size());
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One holder serves both kinds, since both only fill tv_content.
        View view = LayoutInflater.from(context).inflate(R.layout.item_column_topic, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView text = holder.itemView.findViewById(R.id.tv_content);
        if (getItemViewType(position) == TYPE_FOOTER) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // Full span applies only under StaggeredGridLayoutManager; with any other layout
            // manager the params are left unchanged.
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
            // Any state other than 1103, 1105 or 1106, including the starting 1104, shows the
            // load-more text.
            int textId = footerState == 1103 ? R.string.column_footer_loading : footerState == 1105 ? R.string.column_footer_no_more
                    : footerState == 1106 ? R.string.column_footer_again : R.string.column_footer_more;
            text.setText(textId);
        } else {
            Object data = items.get(position).getData();
            // Data that is not a fastjson JSONObject is read as an empty one, so its lookups
            // return null.
            JSONObject json = data instanceof JSONObject ? (JSONObject) data : new JSONObject();
            // content is preferred and title is the fallback; with neither, the text is set to
            // null, which a TextView shows as empty.
            text.setText(json.getString("content") != null ? json.getString("content") : json.getString("title"));
        }
    }
}
