/*
 * Lists keyword replies as text rows, numbered after the first, and passes taps on them to an
 * OnKeyWordClickListener. setKeyWords swaps in a new list and redraws. Each bind sets the title
 * text, a color taken from the entity, and the click listener.
 */
package com.pelmevex.app146337.activity.Chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;

import java.util.ArrayList;
import java.util.List;

public class KeyWordReplyAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Holds the exact list passed to setKeyWords, not a copy; that list may be null, which
     * getItemCount treats as empty.
     */
    public List<KeyWordReplyEntity> keyWords = new ArrayList<>();

    public void setKeyWords(List<KeyWordReplyEntity> keyWords) {
        this.keyWords = keyWords;
        notifyDataSetChanged();
    }

    public void setClickListener(OnKeyWordClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public OnKeyWordClickListener clickListener;

    public KeyWordReplyAdapter(Context context) {

        this.context = context;
    }

    @Override
    public int getItemCount() {
        return keyWords == null ? 0 : keyWords.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new KeyWordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_normal_textview, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        KeyWordViewHolder winningHoler = (KeyWordViewHolder) holder;
        final KeyWordReplyEntity entity = keyWords.get(position);

        // the first entry is shown without a number and is not clickable
        if (position != 0) {
            // Rows after the first are numbered by position, so position 2 with the title "Hours"
            // shows "2.Hours".
            winningHoler.titleText.setText(position + "." + entity.getTitle());
        } else {
            winningHoler.titleText.setText(entity.getTitle() + "");
        }

        String color = entity.getColor();
        // A missing or empty color falls back to color_222222. Otherwise a value without "#" gets
        // one prepended, so "FF0000" becomes "#FF0000" before parsing. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (color == null || TextUtils.isEmpty(color)) {
            winningHoler.titleText.setTextColor(context.getResources().getColor(R.color.color_222222));
        } else {
            if (color.contains("#")) {
                winningHoler.titleText.setTextColor(Color.parseColor(color));
            } else {
                winningHoler.titleText.setTextColor(Color.parseColor("#" + color));
            }
        }

        // The else branch clears the listener because a recycled row would otherwise keep the
        // listener from an earlier position. The callback receives only the title.
        if (clickListener != null && position != 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onKeyWordClick(entity.getTitle());
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    public static class KeyWordViewHolder extends BaseView {
        public TextView titleText;

        public KeyWordViewHolder(View view) {
            super(view);
            titleText = (TextView) getView(R.id.textview);
        }
    }


    /**
     * Receives the title of the tapped entry; row 0 never triggers it.
     */
    public interface OnKeyWordClickListener {
        void onKeyWordClick(String keyWord);
    }
}
