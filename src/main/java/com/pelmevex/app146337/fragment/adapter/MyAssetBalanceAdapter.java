/*
 * Lists balance records in a RecyclerView, followed by one footer row. setData replaces the
 * records and addData appends them; both redraw the whole list, while setFooterState redraws only
 * the last row. View type 1204 marks record rows and 1203 the footer, chosen purely by position.
 * Tapping a record whose id is above 0 opens MyAssetBalanceDetailActivity with that id. The
 * footer's retry text sends message 1103 to the Handler given in the constructor, so the owner can
 * reload.
 */
package com.pelmevex.app146337.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.My.wallet.MyAssetBalanceDetailActivity;
import com.pelmevex.app146337.entity.my.MyAssetBalanceEntity;
import com.wangjing.utilslibrary.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MyAssetBalanceAdapter extends RecyclerView.Adapter{

    private static final String TAG = MyAssetBalanceAdapter.class.getSimpleName();
    /**
     * Read by bindFooter. It starts at 1103, which shows the progress bar.
     */
    private int state = 1103;
    private Context context;
    private List<MyAssetBalanceEntity.MyAssetBalanceData> dataList;
    private LayoutInflater inflater ;
    /**
     * Supplied by the caller. It receives message 1103 when the retry text is tapped.
     */
    private Handler handler;

    public MyAssetBalanceAdapter(Context context, Handler handler) {
        this.context = context;
        this.dataList = new ArrayList<>();
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Shows one footer view per state: 1103 the progress bar, 1104 load-more, 1105 no-more and
     * 1106 retry. Any other value changes nothing, so the footer keeps whatever it showed before.
     */
    private void bindFooter(RecyclerView.ViewHolder holder) {
        MyAssetFooterViewHolder footerViewHolder = (MyAssetFooterViewHolder) holder;
        switch (state) {
            case 1103:
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.againView.setVisibility(View.GONE);
                break;
            case 1104:
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreView.setVisibility(View.VISIBLE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.againView.setVisibility(View.GONE);
                break;
            case 1105:
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.VISIBLE);
                footerViewHolder.againView.setVisibility(View.GONE);
                break;
            case 1106:
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.againView.setVisibility(View.VISIBLE);
                // Set only in state 1106, the one state in which the retry text is visible, and
                // set again on each such bind.
                footerViewHolder.againView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //再次显示并且去重新加载数据
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
        }
    }

    /**
     * Appends and redraws the whole list. An empty list leaves the records unchanged but still
     * redraws.
     */
    public void addData(List<MyAssetBalanceEntity.MyAssetBalanceData> data) {
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list shows only the footer at position 0.
        return dataList.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // Every position before the last is a record. With 3 records, positions 0 to 2 give 1204
        // and position 3 gives 1203.
        if (position < getItemCount() - 1){
            return 1204;
        }else {
            return 1203;
        }
    }

    public void setData(List<MyAssetBalanceEntity.MyAssetBalanceData> data){
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        this.state = state;
        // Only the footer row rebinds, through bindFooter.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class rather than view type. Record positions match dataList
        // indexes, since the footer comes last.
        if (holder instanceof MyAssetItemViewHolder) {
            final MyAssetBalanceEntity.MyAssetBalanceData item = dataList.get(position);
            MyAssetItemViewHolder viewHolder = (MyAssetItemViewHolder) holder;
            viewHolder.titleView.setText(item.getTitle());
            viewHolder.amountView.setText(item.getAmount());
            viewHolder.dateView.setText(item.getDate());
            viewHolder.balanceView.setText(item.getBalance());
            // Amounts containing "-" use color_222222 and all others use color_FFB648; for
            // example, "-5.00" gets the first and "5.00" the second.
            if (item.getAmount().contains("-")) {
                viewHolder.amountView.setTextColor(context.getResources().getColor(R.color.color_222222));
            } else {
                viewHolder.amountView.setTextColor(context.getResources().getColor(R.color.color_FFB648));
            }
            // The arrow and the click below only act for records with an id above 0; for other
            // ids, tapping does nothing.
            if (item.getId() > 0) {
                viewHolder.arrowView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.arrowView.setVisibility(View.GONE);
            }
            // Tips show only for non-empty text and are hidden otherwise, so a recycled row drops
            // the previous record's tips.
            if (!TextUtils.isEmpty(item.getTips())) {
                viewHolder.tipsView.setVisibility(View.VISIBLE);
                viewHolder.tipsView.setText(item.getTips());
            } else {
                viewHolder.tipsView.setVisibility(View.GONE);
            }
            viewHolder.balanceView.setText(item.getBalance());
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getId() > 0) {
                        Intent intent = new Intent(context, MyAssetBalanceDetailActivity.class);
                        intent.putExtra("asset_detail_id", item.getId());
                        context.startActivity(intent);
                    }
                }
            });
        }else if (holder instanceof MyAssetFooterViewHolder){
            bindFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps 1203 to the footer layout and 1204 to the record layout, the only two types
        // getItemViewType returns.
        switch (viewType) {
            case 1203:
                return new MyAssetFooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
            case 1204:
                return new MyAssetItemViewHolder(inflater.inflate(R.layout.item_bounty_item, parent, false));
        }
        LogUtil.e(TAG, "onCreateViewHolder,no such type");
        return null;
    }


    /**
     * Finds the record's views once with findViewById. rootView is the whole row and receives the
     * tap.
     */
    public class MyAssetItemViewHolder extends RecyclerView.ViewHolder{

        private TextView titleView;
        private ImageView arrowView;
        private TextView amountView;
        private TextView dateView;
        private TextView balanceView;
        private TextView tipsView;
        private View rootView;

        public MyAssetItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            arrowView = (ImageView) itemView.findViewById(R.id.iv_arrow);
            amountView = (TextView) itemView.findViewById(R.id.tv_price);
            dateView = (TextView) itemView.findViewById(R.id.tv_date);
            balanceView = (TextView) itemView.findViewById(R.id.tv_balance);
            tipsView = (TextView) itemView.findViewById(R.id.tv_tips);
            rootView =  itemView;
        }
    }

    public class MyAssetFooterViewHolder extends RecyclerView.ViewHolder{

        private TextView noMoreView;
        private TextView againView;
        private ProgressBar progressBar;
        private LinearLayout container;
        private TextView loadMoreView;

        public MyAssetFooterViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreView = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            againView = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            container = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }

}
