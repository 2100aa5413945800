// Stand-in for the maker's module library (com.qianfan.module.adapter: one module adapter per module type, not served): a module of a type that the app's registry lacks shows as one text row (its username, title, name or text).
package com.qianfan.module.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

public class ModuleTextAdapter extends QfModuleAdapter<ModuleItemEntity, RecyclerView.ViewHolder> {
    private final ModuleItemEntity item;

    public ModuleTextAdapter(ModuleItemEntity item) {
        this.item = item;
    }

    @Override
    public ModuleItemEntity getData() {
        return item;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void bindData(@NonNull RecyclerView.ViewHolder holder, int i, int position) {
        ((TextView) holder.itemView).setText(textOf(item.getData()));
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    static String textOf(Object data) {
        if (data == null) return "";
        JSONObject json = data instanceof JSONObject ? (JSONObject) data : null;
        if (json == null && data instanceof String) {
            try {
                json = JSON.parseObject((String) data);
            } catch (Exception e) {
                return (String) data;
            }
        }
        if (json == null) return String.valueOf(data);
        for (String key : new String[]{"username", "title", "name", "text"}) {
            if (json.getString(key) != null) return json.getString(key);
        }
        return json.toJSONString();
    }
}
