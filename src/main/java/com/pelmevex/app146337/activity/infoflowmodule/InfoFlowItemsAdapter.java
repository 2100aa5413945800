/*
 * Turns a list of module items into plain text rows inside a module's inner RecyclerView. setData
 * replaces the whole list and redraws it. Each row is a padded TextView built in code, and binding
 * fills in the text and a click that hands the item's direct to ChannelUtils.openUrl.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;
import com.pelmevex.app146337.util.ChannelUtils;

import java.util.ArrayList;
import java.util.List;

/** The items of a module, one row each (title, else its text); a tap opens the item's direct. */
public class InfoFlowItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<ModuleItemBaseData.Item> items = new ArrayList<>();

    public InfoFlowItemsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears first, so a null list ends with no rows, and entries that are not
     * ModuleItemBaseData.Item are skipped without error.
     */
    public void setData(List<?> data, int position) {
        items.clear();
        if (data != null) {
            for (Object item : data) {
                if (item instanceof ModuleItemBaseData.Item) items.add((ModuleItemBaseData.Item) item);
            }
        }
        notifyDataSetChanged();
    }

    public void setData(List<?> data, int style, int viewType) {
        // Forwards viewType into the position parameter of the two-argument overload.
        setData(data, viewType);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // Converts 8dp to pixels: at density 2.0 this is 16px at top and bottom and 32px at the
        // sides.
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad * 2, pad, pad * 2, pad);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ModuleItemBaseData.Item item = items.get(position);
        ((TextView) holder.itemView).setText(item.getTitle() != null ? item.getTitle() : item.getDesc());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is requested only when need_login equals exactly 1.
                ChannelUtils.openUrl(context, item.getDirect(), item.getNeed_login() == 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
