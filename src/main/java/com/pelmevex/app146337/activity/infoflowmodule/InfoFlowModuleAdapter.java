/*
 * Draws a whole info-flow module as a single row: an inflated template with a title bar on top and
 * an inner vertical list of the entity's items. onCreateViewHolder wires the inner list to a fresh
 * InfoFlowItemsAdapter. bindData later configures the title bar from the entity and pushes the
 * items into that same adapter.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app146337.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;

import common.base.core.config.module.info.top.ModuleTopConfig;

/** A module shown as its title bar and the rows of its items (InfoFlowItemsAdapter). */
public class InfoFlowModuleAdapter<T extends ModuleItemBaseData<?>> extends QfModuleAdapter<T, BaseView> {
    public Context context;
    public T entity;

    public InfoFlowModuleAdapter(Context context, T entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public T getData() {
        return entity;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the parent's layout params apply while leaving
        // the attaching to RecyclerView.
        BaseView holder = new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_new_module_template, parent, false));
        RecyclerView list = holder.getView(R.id.rv_normal);
        list.setLayoutManager(new LinearLayoutManager(context));
        // bindData casts the list's adapter back to InfoFlowItemsAdapter, so the adapter set here
        // must stay of that type.
        list.setAdapter(new InfoFlowItemsAdapter(context));
        return holder;
    }

    @Override
    public void bindData(@NonNull BaseView holder, int position, int itemPosition) {
        ClassicModuleTopView top = holder.getView(R.id.top);
        top.setConfig(new ModuleTopConfig.Builder().setTitle(entity.getTitle()).setShowTitle(entity.getShow_title())
                .setDescStatus(entity.getDesc_status()).setDescContent(entity.getDesc_content()).setDirect(entity.getDirect()).build());
        RecyclerView list = holder.getView(R.id.rv_normal);
        ((InfoFlowItemsAdapter) list.getAdapter()).setData(entity.getItems(), position);
    }

    @Override
    public int getItemCount() {
        // One row per module; the items live in the inner list, not in this adapter's count.
        return 1;
    }
}
