// Stand-in for the maker's module library's pai module com.qianfan.module.adapter.pai.InfoFlowPaiAdapter (type 121): one row with the post's author and text; a tap opens the post.
package com.qianfan.module.adapter.pai;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.pelmevex.app146337.util.ChannelUtils;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.module.ProxyAdapterDelegate;

public class InfoFlowPaiAdapter extends QfModuleAdapter<InfoFlowPaiEntity, RecyclerView.ViewHolder> {
    private final Context context;
    private final InfoFlowPaiEntity entity;

    public InfoFlowPaiAdapter(Context context, InfoFlowPaiEntity entity, FragmentManager fragmentManager, ProxyAdapterDelegate delegate) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public InfoFlowPaiEntity getData() {
        return entity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void bindData(@NonNull RecyclerView.ViewHolder holder, int i, int position) {
        ((TextView) holder.itemView).setText(entity.getUsername() + "：" + entity.getContent());
        holder.itemView.setOnClickListener(v -> ChannelUtils.openUrl(context, entity.getDirect(), false));
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
