/*
 * Shows gifts as a count plus a cover image loaded through the shared image loader. setGifts
 * replaces the adapter's own list and redraws. It ignores null, so the previous gifts stay.
 */
package com.pelmevex.app146337.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.entity.gift.GiftDataEntity;

import java.util.ArrayList;
import java.util.List;

import image.DisplayOptions;
import image.ImageLoader;

public class GiftAdapter extends RecyclerView.Adapter {

    public List<GiftDataEntity> gifts;
    public Context context;

    public GiftAdapter(Context context) {
        this.context = context;
        gifts = new ArrayList<>();
    }

    public void setGifts(List<GiftDataEntity> gifts) {
        if (gifts!=null){
            this.gifts.clear();
            this.gifts.addAll(gifts);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try{
            GiftDataEntity entity = gifts.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            // Appending an empty string makes the argument a String, so setText always receives
            // text; a bare int would be read as a string resource id.
            viewHolder.numView.setText(entity.getNum()+"");
            // Placeholder and error use the same color resource, so a cover that fails to load
            // looks the same as one still loading.
            ImageLoader.INSTANCE.loadImage(viewHolder.coverView, entity.getCover()+"", DisplayOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gift, parent, false));
    }

    /**
     * Finds the count text and cover image views by id once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView numView;
        public ImageView coverView;

        public ViewHolder(View itemView) {
            super(itemView);
            numView = itemView.findViewById(R.id.tv_num);
            coverView = itemView.findViewById(R.id.sdv_gift);
        }
    }
}
