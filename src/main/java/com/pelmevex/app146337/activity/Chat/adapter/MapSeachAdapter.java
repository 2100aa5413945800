/*
 * Lists place search results (PoisEntity) and colors each occurrence of the current search keyword
 * in every result's name and address. addPois appends results and sets the keyword, and clearPois
 * empties the list. onBindViewHolder runs highlightKeyword on both text fields and wires the row
 * tap to OnPoiClickListener with the row position. The BaiduMapViewHolder fields are filled by
 * ButterKnife when the holder is built.
 */
package com.pelmevex.app146337.activity.Chat.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.entity.PoisEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MapSeachAdapter extends RecyclerView.Adapter<MapSeachAdapter.BaiduMapViewHolder> {

    public List<PoisEntity> pois = new ArrayList<>();
    public LayoutInflater inflater;
    public OnPoiClickListener listener;
    public String keyword;
    /**
     * Main theme color from ConfigHelper, read once in the constructor and used for every
     * highlight span.
     */
    public int highlightColor;

    public MapSeachAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.highlightColor = ConfigHelper.getColorMainInt(context);
    }

    @Override
    public int getItemCount() {
        return pois.size();
    }

    /**
     * highlightKeyword reads keyword during binding, so it must be set before rows bind; it
     * replaces the earlier keyword for every row bound afterwards. Only the new range is
     * announced: with 10 rows and 5 new results, positions 10–14 are inserted.
     */
    public void addPois(List<PoisEntity> mLocationList, String keyword) {
        int start = pois.size();
        this.keyword = keyword;
        pois.addAll(mLocationList);
        notifyItemRangeInserted(start, mLocationList.size());
        LogUtil.e("baiduMapAdapter", "addLocationData; DataSize ===>" + pois.size() + "; locationListSize===>" + pois.size());
    }

    public void setOnPoiClickListener(OnPoiClickListener listener) {
        this.listener = listener;
    }

    public void clearPois() {
        pois.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so a position reported by onPoiClick indexes the same data
     * that is on screen.
     */
    public List<PoisEntity> getPois() {
        return pois;
    }

    @Override
    public void onBindViewHolder(final BaiduMapViewHolder holder, final int position) {
        try {
            PoisEntity poisEntity = pois.get(position);
            highlightKeyword(poisEntity.getName(), holder.location_name);
            highlightKeyword(poisEntity.getAddr(), holder.location_detail);
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is checked at tap time, so one set after binding still receives
                    // clicks.
                    if (null != listener) {
                        listener.onPoiClick(position);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public BaiduMapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_baidumap_address_detail, parent, false);
        BaiduMapViewHolder holder = new BaiduMapViewHolder(itemView);
        return holder;
    }

    public static class BaiduMapViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        @BindView(R.id.poi_location)
        TextView location_detail;
        @BindView(R.id.poi_info)
        TextView location_name;

        public BaiduMapViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public final void highlightKeyword(String searchString, TextView textView) {

        SpannableString ss = new SpannableString(searchString);
        // An empty keyword matches everywhere and would never end the search.
        if (keyword.isEmpty()) {
            textView.setText(ss);
            return;
        }

        int start = 0;
        int indexOfKeyword = -1;

        // Finds non-overlapping matches from left to right. For "abcab" and the keyword "ab", the
        // first search from 0 finds 0 and colors 0–2. The next search starts at 0+2, finds 3 and
        // colors 3–5. The search from 5 returns -1, which ends the loop.
        do {
            if (indexOfKeyword == -1) {
                indexOfKeyword = searchString.indexOf(keyword, start);
            } else {
                indexOfKeyword = searchString.indexOf(keyword, indexOfKeyword + keyword.length());
            }

            if (indexOfKeyword != -1) {
                ForegroundColorSpan highlightSpan = new ForegroundColorSpan(highlightColor);
                ss.setSpan(highlightSpan, indexOfKeyword, indexOfKeyword + keyword.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        } while (indexOfKeyword != -1);

        textView.setText(ss);
    }


    public interface OnPoiClickListener {
        void onPoiClick(int position);
    }
}
