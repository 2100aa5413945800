// Stand-in for the maker's module library's search bar module com.qianfan.module.adapter.search.InfoFlowSearchAdapter (type 131): a bar with its hint; a tap opens its direct (the search page).
package com.qianfan.module.adapter.search;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.pelmevex.app146337.util.ChannelUtils;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowSearchEntity;

public class InfoFlowSearchAdapter extends QfModuleAdapter<InfoFlowSearchEntity, RecyclerView.ViewHolder> {
    private final Context context;
    private final InfoFlowSearchEntity entity;

    public InfoFlowSearchAdapter(Context context, InfoFlowSearchEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public InfoFlowSearchEntity getData() {
        return entity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView bar = new TextView(context);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        bar.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f2f2f2));
        bar.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        return new RecyclerView.ViewHolder(bar) {
        };
    }

    @Override
    public void bindData(@NonNull RecyclerView.ViewHolder holder, int i, int position) {
        ((TextView) holder.itemView).setText(entity.getTitle());
        holder.itemView.setOnClickListener(v -> ChannelUtils.openUrl(context, entity.getDirect(), false));
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
