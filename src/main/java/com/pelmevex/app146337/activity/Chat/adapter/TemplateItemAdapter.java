/*
 * Shows a service template's settings as rows of a name and a value from
 * ServicePushTemplateEntity.Setting. setData copies the given list into the adapter's own and
 * refreshes everything. Each bind looks up the two text views in the row again.
 */
package com.pelmevex.app146337.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;

import java.util.ArrayList;
import java.util.List;

/** The name/value lines of a service account's template push. */
public class TemplateItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Replaced wholesale by setData; the adapter keeps its own list rather than the caller's.
     */
    private final List<ServicePushTemplateEntity.Setting> data = new ArrayList<>();

    public TemplateItemAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ServicePushTemplateEntity.Setting> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous subclass because ViewHolder is abstract; no view references are cached.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_template_setting, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position indexes straight into data, whose size getItemCount reports.
        ServicePushTemplateEntity.Setting item = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(item.getName());
        ((TextView) holder.itemView.findViewById(R.id.tv_value)).setText(item.getValue());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
