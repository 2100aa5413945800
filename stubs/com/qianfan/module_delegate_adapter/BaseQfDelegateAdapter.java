// Stand-in for the maker's com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter: turns the module items of a module page into sub-adapters, with one footer row after them.
package com.qianfan.module_delegate_adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are handed to addExtraSingleData; an item that the subclass turns into no module is shown as
 * one text row (the library's own module types are not available offline). The footer row shows
 * the load state: FOOTER_LOADING, FOOTER_NO_MORE, FOOTER_AGAIN (tap to load again) or FOOTER_NONE.
 */
public abstract class BaseQfDelegateAdapter extends DelegateAdapter {
    public static final int FOOTER_LOADING = 1103;
    public static final int FOOTER_NO_MORE = 1105;
    public static final int FOOTER_AGAIN = 1106;
    public static final int FOOTER_NONE = 1107;
    public static final int FOOTER_MORE = 1104;
    public static final int FOOTER_EMPTY = 1108;
    public static final int FOOTER_REFRESH = 1109;

    /** Told the footer's state when the footer row is tapped. */
    public interface OnFooterClickListener {
        void onFooterClick(int footerState);
    }

    public Context context;
    public Context mContext;
    public RecyclerView.RecycledViewPool viewPool;
    private final List<QfModuleAdapter> moduleAdapters = new ArrayList<>();
    private final FooterAdapter footer = new FooterAdapter();
    private int footerState = FOOTER_NONE;
    private View.OnClickListener onFooterClickListener;

    public BaseQfDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(layoutManager, true);
        this.context = context;
        this.mContext = context;
        this.viewPool = pool;
        refresh();
    }

    /** Adds the modules of one item to list. */
    public abstract void addExtraSingleData(List<QfModuleAdapter> list, ModuleItemEntity item);

    public void addData(List<ModuleItemEntity> items) {
        if (items != null) {
            for (ModuleItemEntity item : items) {
                int before = moduleAdapters.size();
                addExtraSingleData(moduleAdapters, item);
                if (moduleAdapters.size() == before) {
                    moduleAdapters.add(new TextModuleAdapter(item));
                }
            }
        }
        refresh();
    }

    /** Adds the modules of one item to getAdapters() (shown once setQfAdapters or refresh runs). */
    public void addSingleData(ModuleItemEntity item) {
        int before = moduleAdapters.size();
        addExtraSingleData(moduleAdapters, item);
        if (moduleAdapters.size() == before) {
            moduleAdapters.add(new TextModuleAdapter(item));
        }
    }

    /** Shows adapters (then the footer) as the page's modules. */
    public void setQfAdapters(List<QfModuleAdapter> adapters) {
        if (adapters != moduleAdapters) {
            moduleAdapters.clear();
            moduleAdapters.addAll(adapters);
        }
        refresh();
    }

    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        return viewPool;
    }

    /** An item's data as clazz (through its JSON text); null when it does not parse. */
    public static <T> T getInfoFlowEntity(Object data, Class<T> clazz) {
        if (data == null) return null;
        try {
            String json = data instanceof String ? (String) data : JSON.toJSONString(data);
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public void cleanDataWithNotify() {
        moduleAdapters.clear();
        refresh();
    }

    public List<QfModuleAdapter> getAdapters() {
        return moduleAdapters;
    }

    /** The module adapters of exactly this class, in list order. */
    @SuppressWarnings("unchecked")
    public <T> List<T> findAdaptersByType(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (QfModuleAdapter adapter : moduleAdapters) {
            if (adapter.getClass() == type) found.add((T) adapter);
        }
        return found;
    }

    /** Takes adapter's rows off the page. */
    public void removeQfAdapter(QfModuleAdapter adapter) {
        moduleAdapters.remove(adapter);
        refresh();
    }

    public int getFooterState() {
        return footerState;
    }

    public void setFooterState(int state) {
        footerState = state;
        footer.notifyDataSetChanged();
    }

    public void setOnFooterClickListener(View.OnClickListener listener) {
        onFooterClickListener = listener;
    }

    public void setOnFooterClickListener(OnFooterClickListener listener) {
        onFooterClickListener = listener == null ? null : v -> listener.onFooterClick(footerState);
    }

    public void refresh() {
        List<Adapter> all = new ArrayList<>();
        all.addAll(moduleAdapters);
        all.add(footer);
        setAdapters(all);
    }

    /** The text of an item's data: its username, title, name or text field, else the data itself. */
    static String textOf(ModuleItemEntity item) {
        Object data = item.getData();
        if (data == null) return "";
        JSONObject json = data instanceof JSONObject ? (JSONObject) data : null;
        if (json == null && data instanceof String) {
            try {
                json = JSON.parseObject((String) data);
            } catch (Exception e) {
                return (String) data;
            }
        }
        if (json != null) {
            for (String key : new String[]{"username", "title", "name", "text"}) {
                if (json.getString(key) != null) return json.getString(key);
            }
            return json.toJSONString();
        }
        return String.valueOf(data);
    }

    static class TextHolder extends RecyclerView.ViewHolder {
        TextHolder(View v) {
            super(v);
        }
    }

    static TextView newRow(Context context) {
        TextView tv = new TextView(context);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** A module of one text row. */
    abstract static class TextRowAdapter extends QfModuleAdapter<Object, TextHolder> {
        abstract void bind(TextView row);

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @NonNull
        @Override
        public TextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TextHolder(newRow(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(@NonNull TextHolder holder, int position) {
            bind((TextView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }

    static class TextModuleAdapter extends TextRowAdapter {
        private final ModuleItemEntity item;

        TextModuleAdapter(ModuleItemEntity item) {
            this.item = item;
        }

        @Override
        void bind(TextView row) {
            row.setText(textOf(item));
        }
    }

    class FooterAdapter extends TextRowAdapter {
        @Override
        void bind(TextView tv) {
            tv.setGravity(Gravity.CENTER);
            switch (footerState) {
                case FOOTER_LOADING:
                    tv.setText("正在加载...");
                    tv.setOnClickListener(null);
                    break;
                case FOOTER_NO_MORE:
                    tv.setText("已经全部加载完毕");
                    tv.setOnClickListener(null);
                    break;
                case FOOTER_AGAIN:
                    tv.setText("加载失败，点击重新加载");
                    tv.setOnClickListener(onFooterClickListener);
                    break;
                default:
                    tv.setText("");
                    tv.setOnClickListener(null);
            }
        }
    }
}
