/*
 * Lists hot entries in a RecyclerView, followed by a single footer row that shows the load-more
 * state. Each entry row binds the push time, the header title, a cover sized from the screen
 * width, and a nested list of the entry's body items through HomeHotListAdapter. Tapping the cover
 * opens a screen chosen by the header type. The footer's look follows footerState, which is set
 * with setFooterState. A retry tap sends message 1 to the supplied Handler so the owner can
 * reload. The items list is the caller's own list and is changed in place by the add, insert,
 * remove and clear methods.
 */
package com.pelmevex.app146337.fragment.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Chat.adapter.MixedItemAdapter;
import com.pelmevex.app146337.activity.Forum.SystemPostActivity;
import com.pelmevex.app146337.activity.Pai.PaiDetailActivity;
import com.pelmevex.app146337.activity.Pai.PaiTagActivity;
import com.pelmevex.app146337.entity.home.HomeHotEntity;
import com.pelmevex.app146337.util.AgreementUtils;
import com.pelmevex.app146337.wedgit.FullyLinearLayoutManager;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.List;

import image.DisplayOptions;
import image.ImageLoader;

public class HomeHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of an entry row; TYPE_FOOTER marks the trailing load-more row.
     */
    public final static int TYPE_ITEM = 0;
    public final static int TYPE_FOOTER = 1;
    public LayoutInflater inflater;
    public Context context;
    public Handler handler;
    /**
     * 1 shows the progress bar, 2 the no-more text and 3 the retry text; any other value leaves
     * the footer views as they were last bound.
     */
    public int footerState = 1;  //上拉加载更多状态
    public final static int TYPE_LOADING = 1;

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the end and redraws every row, footer included.
     */
    public void addData(List<HomeHotEntity> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public List<HomeHotEntity> items;


    /**
     * The given list is stored as is, so its later contents drive getItemCount.
     */
    public HomeHotAdapter(Context context, List<HomeHotEntity> items, Handler handler) {
        this.context = context;
        this.items = items;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer; an empty list yields a count of 1, only the footer.
        return items.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; for example, with 3 items the count is 4, and
        // position 3 gives lastPosition 4, which is the footer.
        int lastPosition = position + 1;

        if (lastPosition == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }

    }

    /**
     * Entry rows start at adapter position 0, so the same index serves both the list and the
     * notify call.
     */
    public void insertItem(HomeHotEntity item, int position) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Inserts at position - 1; for example, position 2 puts the first new entry at list index 1
     * and notifies that same range.
     */
    public void insertItems(List<HomeHotEntity> insertItems, int position) {
        items.addAll(position - 1, insertItems);
        notifyItemRangeInserted(position - 1, insertItems.size());
    }

    /**
     * Entry rows and the footer are told apart by holder class, not by viewType.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotItemViewHolder) {
            try {
                HotItemViewHolder item = (HotItemViewHolder) holder;
                final HomeHotEntity entity = items.get(position);

                // Concatenating with an empty string turns the value into text, and a null prints
                // as "null".
                item.time.setText(entity.getPushtime() + "");
                item.title.setText(entity.getItems().getHeader().getNew_title() + "");
                RelativeLayout.LayoutParams laparams = (RelativeLayout.LayoutParams) item.cover.getLayoutParams();
                // Cover height is (screen width − 28dp) / 2.34. For example, 1080px wide at
                // density 3 gives (1080 − 84) / 2.34 ≈ 425px. The context must be an Activity for
                // the cast to succeed.
                laparams.height = (int) ((DensityUtil.getScreenWidth((Activity) context) - DensityUtil.dip2px(context, 28.0F)) / 2.34F);

                ImageLoader.INSTANCE.loadImage(item.cover, entity.getItems().getHeader().getCover(), DisplayOptions.Companion.builder()
                        .placeholder(R.color.color_c3c3c3)
                        .error(R.color.color_c3c3c3)
                        .build());


                // A fresh nested adapter is built on each bind, so a recycled row always shows the
                // current entry's body items.
                item.list.setAdapter(new HomeHotListAdapter(context, entity.getItems().getBody()));


                item.cover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 1 opens a post by tid, 2 a detail page by id, 3 the header URL, and
                        // 4 a tag page by tag_id; other types do nothing.
                        int type = entity.getItems().getHeader().getType();
                        switch (type) {
                            case 1: {//帖子跳转
                                Intent intent = new Intent(context, SystemPostActivity.class);
                                intent.putExtra("tid", entity.getItems().getHeader().getDataid() + "");
                                context.startActivity(intent);
                                break;
                            }
                            case 2: {
                                Intent intent = new Intent(context, PaiDetailActivity.class);
                                intent.putExtra("id", entity.getItems().getHeader().getDataid() + "");
                                context.startActivity(intent);
                                break;
                            }
                            case 3: {

                                AgreementUtils.jumpToDirect(context, entity.getItems().getHeader().getUrl(), null);
                                break;
                            }
                            case 4: {
                                Intent intent = new Intent(context, PaiTagActivity.class);
                                intent.putExtra("tag_id", entity.getItems().getHeader().getDataid() + "");
                                context.startActivity(intent);
                                break;
                            }
                        }
                    }
                });


            } catch (Exception e) {
                // Any failure while binding, such as a missing header, is printed, and the rest of
                // that row's binding is skipped.
                e.printStackTrace();
            }
        } else {
            switch (footerState) {
                case 1:
                    ((FooterViewHolder) holder).progress.setVisibility(View.VISIBLE);
                    ((FooterViewHolder) holder).retry.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).noMore.setVisibility(View.GONE);
                    break;
                case 2:
                    ((FooterViewHolder) holder).progress.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).retry.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).noMore.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    ((FooterViewHolder) holder).progress.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).retry.setVisibility(View.VISIBLE);
                    ((FooterViewHolder) holder).noMore.setVisibility(View.GONE);
                    break;
            }

            ((FooterViewHolder) holder).retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is set on every footer bind whatever the state, but the retry
                    // text is visible only in state 3.
                    handler.sendEmptyMessage(1);
                }
            });
        }
    }

    /**
     * Entry rows get their nested list configured here once, with a vertical layout manager, an
     * animator and a divider, rather than on every bind.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_homehot_adapter, parent, false);
            HotItemViewHolder holder = new HotItemViewHolder(view);


            // Both holders look up the same inflated view, so the layout manager, animator and divider
            // set here stay on the RecyclerView used by the returned holder.
            FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(context, RecyclerView.VERTICAL, false);
            holder.list.setLayoutManager(layoutManager);
            holder.list.setItemAnimator(new DefaultItemAnimator());
            holder.list.addItemDecoration(new MixedItemAdapter.ItemDivider(context));
            return new HotItemViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(view);
        }

    }

    /**
     * Holds the time, title, cover and nested list views of one entry row.
     */
    public static class HotItemViewHolder extends RecyclerView.ViewHolder {

        public TextView time;
        public TextView title;
        public RImageView cover;
        public RecyclerView list;

        public HotItemViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_hot_time);
            title = itemView.findViewById(R.id.tv_hot_title);
            cover = itemView.findViewById(R.id.hot_simpleDraweeView);
            list = itemView.findViewById(R.id.hot_recyclerview);
        }
    }

    /**
     * The footer's three views; only one of them is made visible for each known state.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView noMore;
        public TextView retry;
        public ProgressBar progress;

        public FooterViewHolder(View itemView) {
            super(itemView);
            noMore = itemView.findViewById(R.id.tv_footer_nomore);
            retry = itemView.findViewById(R.id.tv_footer_again);
            progress = itemView.findViewById(R.id.pro_footer);
        }
    }

    /**
     * Rebinds only the footer, the last adapter position, so entry rows are not redrawn.
     */
    public void setFooterState(int state) {
        footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }
}
