/*
 * Shows one category's options as tappable labels, styled from each option's select flag, and
 * forwards taps to a listener. It keeps the option list passed in rather than a copy, so flags
 * changed by the listener show after the owner calls notifyDataSetChanged.
 */
package com.pelmevex.app146337.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.entity.forum.SortData;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

import java.util.List;

public class FilterSelectAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<SortData.DataEntity> entities;
    public ItemClickListener listener;

    public FilterSelectAdapter(Context context, List<SortData.DataEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }


    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final SelectViewHolder selectViewHolder = (SelectViewHolder) holder;
        SortData.DataEntity dataEntity = entities.get(position);
        // Selected options get the skin's main color and the selected background; others get the
        // unselected color and background. Both branches set both values because a recycled holder
        // may still carry the other style.
        if (dataEntity.isSelect()){
            selectViewHolder.getThemeView().setTextColor(ConfigHelper.getColorMainInt(context));
            selectViewHolder.getThemeView().setBackground(ResourcesHelper.getSkinDrawableByAppResId(context, R.drawable.single_select_selected));
        }else {
            selectViewHolder.getThemeView().setTextColor(context.getResources().getColor(R.color.label_unselected));
            selectViewHolder.getThemeView().setBackgroundResource(R.drawable.single_select_unselected);
        }
        selectViewHolder.getThemeView().setText(dataEntity.getContent());
        selectViewHolder.getThemeView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view,position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_select,parent,false));
    }

    /**
     * Holds the single label view, found by id, which shows the option text and receives the tap.
     */
    public class SelectViewHolder extends RecyclerView.ViewHolder{

        public TextView themeView;


        public SelectViewHolder(View itemView) {
            super(itemView);
            themeView = itemView.findViewById(R.id.ltv_theme);
        }


        public TextView getThemeView() {
            return themeView;
        }
    }

    public interface ItemClickListener{
        void onItemClick(View view, int position);
    }

}
