/*
 * Lists filter categories, each row a title over a four-column grid of options. A tap on an option
 * becomes a single-choice selection that is posted on the application bus. Each bind builds a new
 * option adapter over the category's own option list, so selection lives in the option entities
 * and survives rebinding. Before that, every option is stamped with its category's sortid and
 * kindid, and the first option is selected when none is.
 */
package com.pelmevex.app146337.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.qianfanyun.base.entity.forum.SortData;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

import java.util.List;

import event.FilterEvent;

public class FilterContentAdapter extends RecyclerView.Adapter{
    public Context context;
    public List<SortData> sortList;

    public FilterContentAdapter(Context context, List<SortData> sortList) {
        this.context = context;
        this.sortList = sortList;
    }

    @Override
    public int getItemCount() {
        return sortList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClassifyViewHolder classifyViewHolder = (ClassifyViewHolder) holder;
        // Without an option list the row shows only its title and no options.
        final List<SortData.DataEntity> select = sortList.get(position).getSelect();
        if (select==null){
            classifyViewHolder.getNameView().setText(sortList.get(position).getName());
            classifyViewHolder.getRecyclerView().setAdapter(null);
            return;
        }
        SortData sortData = sortList.get(position);
        // The category's sortid and kindid are copied onto every option so that the option posted
        // in a FilterEvent carries its category with it.
        int sortid = sortData.getSortid();
        int kindid = sortData.getKindid();
        boolean hasSelect=false;
        for (int i = 0; i < select.size(); i++) {
            SortData.DataEntity dataEntity = select.get(i);
            dataEntity.setSortid(sortid);
            dataEntity.setKindid(kindid);
            if (dataEntity.isSelect()){
                hasSelect=true;
            }
        }
        // Defaults the row to its first option. For example, options [A, B, C] with none selected
        // bind with A selected; an empty list is left as it is.
        if (!hasSelect && !select.isEmpty()){
            select.get(0).setSelect(true);
        }

        final FilterSelectAdapter filterSelectAdapter = new FilterSelectAdapter(context,select);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,4);
        classifyViewHolder.getRecyclerView().setLayoutManager(gridLayoutManager);
        classifyViewHolder.getRecyclerView().setAdapter(filterSelectAdapter);
        // Removing the item animator keeps the grid from animating when notifyDataSetChanged
        // rebinds it after a tap.
        classifyViewHolder.getRecyclerView().setItemAnimator(null);
        filterSelectAdapter.setListener(new FilterSelectAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TextView itemView = (TextView) view;
                for (int i = 0; i < select.size(); i++) {
                    SortData.DataEntity dataEntity = select.get(i);
                    if (i==position){
                        // Tapping the option that is already selected returns from the whole
                        // handler, so no event is posted and the grid isn't refreshed.
                        if (dataEntity.isSelect()){
                            return;
                        }
                        // The tapped view is styled at once; the refresh below redraws the rest
                        // from their flags.
                        itemView.setTextColor(ConfigHelper.getColorMainInt(context));
                        itemView.setBackground(ResourcesHelper.getSkinDrawableByAppResId(context, R.drawable.single_select_selected));
                        dataEntity.setSelect(true);
                        FilterEvent filterEvent = new FilterEvent();
                        filterEvent.setTag("fliter_select");
                        filterEvent.setData(dataEntity);
                        MyApplication.getBus().post(filterEvent);
                    }else {
                        dataEntity.setSelect(false);
                    }
                }
                filterSelectAdapter.notifyDataSetChanged();
            }

        });
        classifyViewHolder.getNameView().setText(sortList.get(position).getName());

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new ClassifyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_content,parent,false));
    }

    public class ClassifyViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        public RecyclerView selectView;
        public ClassifyViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_classify_name);
            selectView = itemView.findViewById(R.id.rv_select);
        }
        public RecyclerView getRecyclerView(){
            return selectView;
        }

        public TextView getNameView() {
            return nameView;
        }
    }

}
