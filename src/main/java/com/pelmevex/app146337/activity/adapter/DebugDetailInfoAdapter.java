/*
 * Binds a list of DebugBean label/value pairs into rows and decides, row by row, which text a tap
 * copies. setData swaps in a new list and redraws everything. onBindViewHolder sets both texts. It
 * then either installs a listener that copies through ClipboardUtils and shows a short toast, or
 * clears any listener left on the recycled view.
 */
package com.pelmevex.app146337.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.entity.DebugBean;
import com.wangjing.utilslibrary.ClipboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The label/value rows of DebugDetailInfoActivity. A row marked isCopy, or a blank row that carries
 * canCopyValue, copies its text to the clipboard when tapped.
 */
public class DebugDetailInfoAdapter extends RecyclerView.Adapter<DebugDetailInfoAdapter.ViewHolder> {
    private final Context context;
    private final List<DebugBean> data = new ArrayList<>();

    public DebugDetailInfoAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<DebugBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_debug_detail_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DebugBean bean = data.get(position);
        holder.tv_title.setText(bean.getTitle());
        holder.tv_value.setText(bean.getValue());
        // isCopy takes priority. When it is true, the shown value is copied and canCopyValue is
        // not read, even if that value is empty. Otherwise canCopyValue is used, so a row can copy
        // text it does not display.
        final String copyText = bean.isCopy() ? bean.getValue() : bean.getCanCopyValue();
        // Null or empty copy text makes the row not tappable. The listener must be cleared here,
        // not just left unset, because a recycled holder may still carry the listener of a
        // copyable row bound earlier.
        if (TextUtils.isEmpty(copyText)) {
            holder.itemView.setOnClickListener(null);
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardUtils.copyText(context, "debug", copyText);
                    Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_value;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_value = itemView.findViewById(R.id.tv_value);
        }
    }
}
