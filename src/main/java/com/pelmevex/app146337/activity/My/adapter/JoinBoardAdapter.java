/*
 * Lists the user's joined boards in a RecyclerView, followed by one footer row whose look is
 * chosen by footerState. The host appends pages with appendEntities and moves the footer between
 * loading, no-more, retry and load-more with setFooterState. A retry tap is passed back as message
 * 1 on the host's Handler. Each board row shows its icon, its counts and a collect toggle that
 * calls the forum service and, on success, flips the entity's is_collect flag and rebinds all
 * rows. Tapping a row opens its direct link through ChannelUtils.
 */
package com.pelmevex.app146337.activity.My.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.util.ChannelUtils;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.JoinForumEntity;
import com.qianfanyun.qfui.rlayout.RImageView;

import java.util.ArrayList;
import java.util.List;

import image.DisplayOptions;
import image.ImageLoader;

import network.ApiClient;

import callback.HttpCallback;

import retrofit2.Call;

public class JoinBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<JoinForumEntity.JoinListEntity> entities;
    /**
     * Receives the footer's retry tap as an empty message with what set to 1; the host decides
     * what reloading means.
     */
    public Handler handler;
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;
    public int footerState = 1;//1 loading 2 nomore 3again 4loadmore

    public JoinBoardAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        entities = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, present even with no entities: an empty list gives a count
        // of 1 and only the footer row.
        return entities.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; with 3 entities the count is 4, so position 3 is
        // the footer and positions 0 to 2 are boards.
        if (position + 1 == getItemCount()) {// 最后一个添加封底(FootView)
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public int insertStart = 0;

    /**
     * Records the old size as the insertion start so only the new rows are announced; with 5
     * boards and 3 new ones, rows 5 to 7 are inserted and the footer shifts from 5 to 8.
     */
    public void appendEntities(List<JoinForumEntity.JoinListEntity> collectEntities) {
        insertStart = entities.size();
        entities.addAll(collectEntities);
        notifyItemRangeInserted(insertStart, collectEntities.size());
    }

    public final void requestCollect(final JoinForumEntity.JoinListEntity joinEntity, final int state) {
        // The board id is sent as a string together with state, where 1 asks to collect and 0 to
        // uncollect.
        ApiClient.getInstance().create(ForumService.class).getFAVER_FORUM(joinEntity.getId() + "", state).enqueue(new HttpCallback<BaseEntity<Void>>() {

            // Failures and other return codes leave the entity untouched, so the button keeps its
            // previous icon.
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int status) {

            }

            @Override
            public void onOtherRet(BaseEntity<Void> result, int status) {

            }

            @Override
            public void onSuc(BaseEntity<Void> result) {
                if (state == 1) {//收藏
                    joinEntity.setIs_collect(1);
                } else {//取消收藏
                    joinEntity.setIs_collect(0);
                }
                // A full refresh rebinds the row, which recomputes the icon and the state captured
                // by the button's next click.
                notifyDataSetChanged();
            }

            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof FooterViewHolder) {
            final FooterViewHolder holder = (FooterViewHolder) viewHolder;
            switch (footerState) {
                case 1:
                    holder.pro_footer.setVisibility(View.VISIBLE);
                    holder.tv_footer_again.setVisibility(View.GONE);
                    holder.tv_footer_nomore.setVisibility(View.GONE);
                    holder.tv_footer_more.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.pro_footer.setVisibility(View.GONE);
                    holder.tv_footer_again.setVisibility(View.GONE);
                    holder.tv_footer_nomore.setVisibility(View.VISIBLE);
                    holder.tv_footer_more.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.pro_footer.setVisibility(View.GONE);
                    holder.tv_footer_again.setVisibility(View.VISIBLE);
                    holder.tv_footer_nomore.setVisibility(View.GONE);
                    holder.tv_footer_more.setVisibility(View.GONE);
                    break;
                case 4:
                    holder.tv_footer_more.setVisibility(View.VISIBLE);
                    holder.pro_footer.setVisibility(View.GONE);
                    holder.tv_footer_again.setVisibility(View.GONE);
                    holder.tv_footer_nomore.setVisibility(View.GONE);
                    break;
                // Any other value leaves the recycled footer's visibilities as they were.
                default:
                    break;

            }
            // Attached in every state, but only reachable when state 3 makes the retry text
            // visible.
            holder.tv_footer_again.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    handler.sendEmptyMessage(1);
                }
            });
        } else {
            ItemHolder itemHolder = (ItemHolder) viewHolder;
            // Board rows map straight to entities because the footer is always last, so position
            // never reaches the list size here.
            final JoinForumEntity.JoinListEntity entity = entities.get(position);
            ImageLoader.INSTANCE.display(itemHolder.iv, entity.getIcon(), DisplayOptions.defaults.builder().build());
            itemHolder.titleTv.setText(entity.getName());
            itemHolder.desTv.setText(entity.getCollect_num() + "人收藏 · " + entity.getJoin_num() + "人参与");
            // State is the request to send on the next tap: an already collected board (is_collect
            // 1) shows the collected icon and sends 0, and anything else sends 1.
            final int state;
            if (entity.getIs_collect() == 1) {
                state = 0;
                itemHolder.bt.setImageResource(R.mipmap.ic_collected);
            } else {
                state = 1;
                itemHolder.bt.setImageResource(R.mipmap.ic_collect);
            }
            itemHolder.bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestCollect(entity, state);
                }
            });
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChannelUtils.openDirect(context, entity.getDirect(), false);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_FOOTER) {
            // FootView
            View vFooterView = LayoutInflater.from(context).inflate(R.layout.item_footer, viewGroup, false);
            // Fresh FrameLayout params replace the inflated ones so the footer spans the full
            // width and wraps its content height.
            ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            vFooterView.setLayoutParams(params);
            holder = new FooterViewHolder(vFooterView);
        } else {
            // Normal
            View view = LayoutInflater.from(context).inflate(R.layout.item_person_join_board, viewGroup, false);
            holder = new ItemHolder(view);
        }
        return holder;
    }

    /**
     * Row holder whose package-visible fields are filled by
     * JoinBoardAdapter$ItemHolder_ViewBinding through ButterKnife.bind.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_join_board)
        RImageView iv;
        @BindView(R.id.title_item_join_board)
        TextView titleTv;
        @BindView(R.id.des_item_join_board)
        TextView desTv;
        @BindView(R.id.bt_item_join_board)
        ImageView bt;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer holder with four alternative views; onBindViewHolder shows exactly one of them for
     * states 1 to 4.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_footer_nomore)
        TextView tv_footer_nomore;
        @BindView(R.id.tv_footer_again)
        TextView tv_footer_again;
        @BindView(R.id.pro_footer)
        ProgressBar pro_footer;
        @BindView(R.id.tv_footer_loadmore)
        TextView tv_footer_more;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Rebinds every row, not just the footer, after storing the new state.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyDataSetChanged();
    }
}
