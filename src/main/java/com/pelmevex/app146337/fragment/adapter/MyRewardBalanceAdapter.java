/*
 * Backs a RecyclerView listing reward-balance records, followed by one footer row that shows the
 * paging state. setData replaces the records and addData appends them, both refreshing the whole
 * list, while setLoadState refreshes only the footer. In the failed state a retry tap posts a
 * message to the Handler supplied by the host. Tapping a record opens a target chosen by its
 * source type: a post screen, a detail screen or a link passed to AgreementUtils.
 */
package com.pelmevex.app146337.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Forum.SystemPostActivity;
import com.pelmevex.app146337.activity.Pai.PaiDetailActivity;
import com.pelmevex.app146337.entity.my.MyRewardBalanceEntity;
import com.pelmevex.app146337.util.AgreementUtils;
import com.qianfanyun.base.util.AvatarLoader;
import com.wangjing.utilslibrary.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MyRewardBalanceAdapter extends RecyclerView.Adapter  {
    public static final String TAG = MyRewardBalanceAdapter.class.getSimpleName();
    /**
     * Starts at 1103 so the footer shows its progress bar before the host first calls
     * setLoadState.
     */
    public int loadState = 1103;
    public final LayoutInflater inflater;
    private static final int TYPE_ITEM = 0x04b4;   //item
    private static final int TYPE_FOOTER = 0x04b3; //footer
    public Context context;
    /**
     * Holds only the records. The footer is not stored here and sits at position size.
     */
    public List<MyRewardBalanceEntity.MyRewardBalanceData> dataList;
    public Handler handler;
    public final int type;

    public MyRewardBalanceAdapter(Context context, Handler handler, int type) {
        this.context = context;
        dataList = new ArrayList<>();
        this.handler = handler;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so an empty list still shows one row.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 records the count is 3: positions 0 and 1 are items and position 2 is the footer.
        if (position < getItemCount() - 1) {
            return TYPE_ITEM;
        } else {
            return TYPE_FOOTER;
        }
    }

    public void addData(List<MyRewardBalanceEntity.MyRewardBalanceData> list) {
        // There is no null check, so list must be non-null; addAll would throw on null.
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setData(List<MyRewardBalanceEntity.MyRewardBalanceData> list) {
        // Clears the list first, so the new list replaces the old records instead of being
        // appended to them.
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Refreshes only the footer position, which equals dataList.size().
        notifyItemChanged(getItemCount() - 1);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof RewardViewHolder) {
            // The position is always below dataList.size() because the footer comes last.
            // item.getUser() is dereferenced for several fields, so it must be non-null.
            final MyRewardBalanceEntity.MyRewardBalanceData item = dataList.get(position);
            RewardViewHolder itemViewHolder = (RewardViewHolder) viewHolder;
            // The avatar is concatenated with "" so Uri.parse always receives a String.
            AvatarLoader.INSTANCE.loadImage(itemViewHolder.headerView, Uri.parse("" + item.getUser().getAvatar()));
            itemViewHolder.nameText.setText(item.getUser().getUsername());
            itemViewHolder.timeText.setText(item.getDate());
            itemViewHolder.contentText.setText(item.getDesc());
            itemViewHolder.moneyText.setText(item.getAmount());
            // Both branches set visibility because holders are recycled between rows.
            if (item.getUser().getIs_vip() == 1) {
                itemViewHolder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.vipIcon.setVisibility(View.GONE);
            }
            // The listener captures this row's item, so a recycled holder opens the record it now
            // shows.
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Source type 1 opens SystemPostActivity with "tid", type 2 opens
                    // PaiDetailActivity with "id", and type 3 hands sourcelink to
                    // AgreementUtils.jumpToDirect. The ids are sent as strings.
                    switch (item.getSourcetype()) {
                        case 1:
                            Intent intent1 = new Intent(context, SystemPostActivity.class);
                            intent1.putExtra("tid", item.getSourceid() + "");
                            context.startActivity(intent1);
                            break;
                        case 2:
                            Intent intent2 = new Intent(context, PaiDetailActivity.class);
                            intent2.putExtra("id", item.getSourceid() + "");
                            context.startActivity(intent2);
                            break;
                        case 3:
                            AgreementUtils.jumpToDirect(context, item.getSourcelink(), null);
                            break;
                        default:
                            // Any other source type only shows a toast with the type number
                            // appended, for example a type of 7 adds 7 to the message.
                            Toast.makeText(context, "跳转类型错误" + item.getSourcetype(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (viewHolder instanceof RewardFooterViewHolder) {
            bindFooter(viewHolder);
        }
    }

    /**
     * 绑定FooterViewHolder
     */
    private void bindFooter(RecyclerView.ViewHolder holder) {
        RewardFooterViewHolder footerViewHolder = (RewardFooterViewHolder) holder;
        // Each case sets all four views, so exactly one of them is visible after a bind in any
        // matched state.
        switch (loadState) {
            case 1103: //加载中
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.againView.setVisibility(View.GONE);
                break;
            case 1104: //加载更多
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreView.setVisibility(View.VISIBLE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.againView.setVisibility(View.GONE);
                break;
            case 1105: //没有更多
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.VISIBLE);
                footerViewHolder.againView.setVisibility(View.GONE);
                break;
            case 1106: //加载失败
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.againView.setVisibility(View.VISIBLE);
                footerViewHolder.againView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends message 1103 to the host's Handler, and the host decides how to
                        // reload.
                        handler.sendEmptyMessage(1103);   //刷新重试
                    }
                });
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder holder;
        switch (type) {
            case TYPE_ITEM:
                holder = new RewardViewHolder(inflater.inflate(R.layout.item_reward_balance, viewGroup, false));
                break;
            case TYPE_FOOTER:
                holder = new RewardFooterViewHolder(inflater.inflate(R.layout.item_footer, viewGroup, false));
                break;
            // getItemViewType only returns the two types above; any other value is logged and
            // gives a null holder.
            default:
                holder = null;
                LogUtil.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return holder;
    }

    public class RewardViewHolder extends RecyclerView.ViewHolder {
        public ImageView headerView;
        public TextView nameText;
        public ImageView vipIcon;
        public TextView timeText;
        public TextView contentText;
        public TextView moneyText;
        /**
         * This field hides the base class's itemView. The constructor assigns it the same view, so
         * both names refer to one row view.
         */
        public View itemView;

        public RewardViewHolder(View view) {
            super(view);
            headerView = (ImageView) view.findViewById(R.id.iv_header);
            vipIcon = (ImageView) view.findViewById(R.id.imv_vip);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            // Assigning view here keeps this class's itemView equal to the one RecyclerView uses.
            this.itemView = view;
            contentText = (TextView) view.findViewById(R.id.tv_content);
            moneyText = (TextView) view.findViewById(R.id.tv_money);
        }
    }

    public class RewardFooterViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout footerLayout;
        public ProgressBar progressBar;
        public TextView loadMoreView;
        public TextView againView;
        public TextView noMoreView;

        /**
         * Looks up the footer's child views once, for bindFooter to switch their visibility.
         */
        public RewardFooterViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreView = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            againView = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }

    }
}
