/*
 * Shows types as a single-choice row of labels. setTypes copies the given beans into the adapter's
 * own list and redraws. A tap makes that bean the only selected one and posts a ThemeEvent, and
 * each bind styles the label from the bean's select flag.
 */
package com.pelmevex.app146337.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.TextSpaceView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

import event.ThemeEvent;

public class FilterThemeAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<TypesBean> types;

    public FilterThemeAdapter(Context context) {
        this.context = context;
        this.types = new ArrayList<>();
    }

    /**
     * Copies the caller's list rather than keeping it, so later changes to that list aren't seen
     * until the next call. The select flags live on the beans themselves, which both lists share.
     */
    public void setTypes(List<TypesBean> types) {
        this.types.clear();
        this.types.addAll(types);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ThemeViewHolder holderTheme = (ThemeViewHolder) holder;
        final TypesBean typesBean = types.get(position);
        holderTheme.getTextView().setText(typesBean.getTypename());
        holderTheme.getTextView().setSpacing(4);
        // The handler captures this position's bean, so a rebind of the holder replaces it with a
        // handler for the new bean.
        holderTheme.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This bean becomes the only selected one and the rows are rebound. Listeners of the
                // "THEME_CHANGE" event receive only the type id.
                for (TypesBean bean : types) {
                    bean.setSelect(false);
                }
                typesBean.setSelect(true);
                notifyDataSetChanged();
                ThemeEvent change = new ThemeEvent();
                change.setTypeId(typesBean.getTypeid());
                change.setTag("THEME_CHANGE");
                MyApplication.getBus().post(change);
            }
        });
        // Both branches set the color and background, since a recycled holder may still show the
        // other state; setBackgroundResource(0) removes the border.
        if (typesBean.isSelect()){
            holderTheme.getTextView().setTextColor(ConfigHelper.getColorMainInt(context));
            holderTheme.itemView.setBackgroundResource(R.drawable.bg_radius_border);
        }else {
            holderTheme.getTextView().setTextColor(context.getResources().getColor(R.color.white));
            holderTheme.itemView.setBackgroundResource(0);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThemeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_theme, parent, false));
    }

    /**
     * Holds the label, a TextSpaceView found by id, which shows the type name.
     */
    public class ThemeViewHolder extends RecyclerView.ViewHolder{
        public TextSpaceView textView;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_name);
        }

        public TextSpaceView getTextView() {
            return textView;
        }
    }
}
