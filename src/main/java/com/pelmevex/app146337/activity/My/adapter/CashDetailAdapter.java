/*
 * Shows one row per conversion record, followed by a single footer that is always last. setData
 * replaces the records and addData appends a page. setFooterState redraws only the footer, which
 * shows the one view matching the state. Positions below the record count are records; the
 * position equal to it is the footer.
 */
package com.pelmevex.app146337.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.My.gift.CashDetailActivity;
import com.qianfanyun.base.entity.gift.GiftCashDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Gift-income conversion records, one row each, and a footer row last whose state is one of
 * CashDetailActivity's Type_* values.
 */
public class CashDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private final LayoutInflater inflater;
    private final List<GiftCashDetailEntity.DataEntity.CashDetailData> dataList = new ArrayList<>();
    /**
     * The footer starts in the loading state until the activity reports otherwise.
     */
    private int footerState = CashDetailActivity.Type_loading_Progress;

    public CashDetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<GiftCashDetailEntity.DataEntity.CashDetailData> data) {
        dataList.clear();
        // The entries are copied into the adapter's own list, so the caller's list can change
        // afterwards.
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<GiftCashDetailEntity.DataEntity.CashDetailData> data) {
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer always sits at the last position, dataList.size().
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // The +1 footer means an empty list still shows one row, the footer.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With three records, positions 0–2 are items and position 3 is the footer.
        return position < dataList.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated view.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_footer, parent, false)) {
            };
        }
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_bounty_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (getItemViewType(position) == TYPE_FOOTER) {
            // Each of the four footer views is visible only for its own state. A state value
            // matching none of them hides all four.
            view.<ProgressBar>findViewById(R.id.pro_footer).setVisibility(footerState == CashDetailActivity.Type_loading_Progress ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.tv_footer_nomore).setVisibility(footerState == CashDetailActivity.Type_No_More ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.tv_footer_again).setVisibility(footerState == CashDetailActivity.Type_Request_Failed ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.tv_footer_loadmore).setVisibility(footerState == CashDetailActivity.Type_Load_More ? View.VISIBLE : View.GONE);
            return;
        }
        GiftCashDetailEntity.DataEntity.CashDetailData item = dataList.get(position);
        view.<TextView>findViewById(R.id.tv_title).setText(item.getTitle());
        view.<TextView>findViewById(R.id.tv_price).setText(item.getNum());
        view.<TextView>findViewById(R.id.tv_date).setText(item.getDate());
        // These rows lead nowhere, so the arrow from the shared layout is hidden.
        view.findViewById(R.id.iv_arrow).setVisibility(View.GONE);
    }
}
