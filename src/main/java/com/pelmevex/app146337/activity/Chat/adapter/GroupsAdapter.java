/*
 * Shows a list of groups in a RecyclerView, with one footer row after them that reports paging
 * state. The adapter keeps groupsData, footerState, and the join icon and colors that all rows
 * share. addData, setData and clear change the list, and setFooterState redraws only the footer.
 * Each group row gets a JoinGroupClickListener, which reaches back into this adapter and the row's
 * holder to join the group and grey the icon if the group is full. Tapping the row itself opens
 * JoinGroupConfirmActivity, and the footer's retry text sends message 1103 to the handler passed
 * in.
 */
package com.pelmevex.app146337.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Chat.JoinGroupConfirmActivity;
import com.pelmevex.app146337.entity.chat.GroupsEntity;
import com.qianfanyun.base.util.AvatarLoader;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = GroupsAdapter.class.getSimpleName();
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; the two
     * values only need to differ from each other.
     */
    public static final int TYPE_FOOTER = 1203;
    public static final int TYPE_ITEM = 1204;
    public Context context;
    public LayoutInflater inflater;
    public List<GroupsEntity.GroupsList.GroupsData> groupsData;
    public Handler handler;
    // footer states: 1103 loading, 1104 load more, 1105 no more, 1106 retry, 1107 hidden
    public int footerState = 1103;
    /**
     * Tint for joinIcon while a group can still be joined; disabledColor below replaces it when
     * the group is full or the full dialog is confirmed.
     */
    public int joinColor = Color.parseColor("#15BFFF");
    public int disabledColor = Color.parseColor("#FFDCD7D7");
    /**
     * One drawable is loaded in the constructor and tinted per row with joinColor or
     * disabledColor.
     */
    public Drawable joinIcon;
    public Custom2btnDialog dialog;

    public GroupsAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        groupsData = new ArrayList<>();
        inflater = LayoutInflater.from(this.context);
        joinIcon = ContextCompat.getDrawable(context, R.mipmap.icon_join_group);
    }

    /**
     * Appends a page and redraws the whole list; a null page is ignored and sends no notification.
     */
    public void addData(List<GroupsEntity.GroupsList.GroupsData> data) {
        if (data != null) {
            groupsData.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents, not the list object, so groupsData stays the same instance; null
     * leaves the current rows as they are.
     */
    public void setData(List<GroupsEntity.GroupsList.GroupsData> data) {
        if (data != null) {
            groupsData.clear();
            groupsData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        if (null != groupsData) {
            groupsData.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer: with 3 groups getItemCount is 4, positions 0–2
        // are groups and position 3 is the footer; with no groups only the footer at position 0
        // exists.
        if (position < getItemCount() - 1) {
            return TYPE_ITEM;
        } else {
            return TYPE_FOOTER;
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so the count is never below 1.
        return groupsData.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                return new MyViewHolder(inflater.inflate(R.layout.item_row_group, parent, false));
            case TYPE_FOOTER:
                return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
            default:
                // getItemViewType returns only the two types above, so this branch is not reached
                // through this adapter's own positions.
                LogUtil.e(TAG, "onCreateViewHolder,no such type");
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            // Group rows occupy positions 0 to size-1, so the position indexes groupsData
            // directly.
            MyViewHolder myViewHolder = (MyViewHolder) holder;GroupsEntity.GroupsList.GroupsData item = groupsData.get(position);
            myViewHolder.nameText.setText(item.getName());
            myViewHolder.descText.setText(item.getDesc());

            // Holders are recycled, so both branches set visibility, icon and enabled state;
            // dropping either would let a full group's grey state carry over into a later row.
            if (item.getIs_max() == 1) {
                myViewHolder.fullText.setVisibility(View.VISIBLE);
                myViewHolder.joinImage.setImageDrawable(DrawableUtils.tint(joinIcon, disabledColor));
                myViewHolder.joinImage.setEnabled(false);
            } else {
                myViewHolder.fullText.setVisibility(View.GONE);
                myViewHolder.joinImage.setImageDrawable(DrawableUtils.tint(joinIcon, joinColor));
                myViewHolder.joinImage.setEnabled(true);
            }
            // Listeners are rebound on every bind so a recycled row acts on the item it now shows.
            myViewHolder.joinImage.setOnClickListener(new JoinGroupClickListener(this, item, myViewHolder));
            myViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, JoinGroupConfirmActivity.class);
                    // The confirm screen receives only the group id, under the key "gid".
                    intent.putExtra("gid",item.getGid());
                    context.startActivity(intent);
                }
            });

            AvatarLoader.INSTANCE.loadImage(myViewHolder.avatarImage, Uri.parse(item.getCover()));
        }else if (holder instanceof FooterViewHolder){
            bindFooter(holder);
        }
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer sits at index groupsData.size(), so only that row is rebound with the new
        // state.
        notifyItemChanged(getItemCount() - 1);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView avatarImage;
        public TextView nameText;
        public TextView descText;
        public ImageView joinImage;
        public TextView fullText;

        public MyViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            avatarImage = (ImageView) itemView.findViewById(R.id.sdv_avatar);
            fullText = (TextView) itemView.findViewById(R.id.tv_fill);
            descText = (TextView) itemView.findViewById(R.id.tv_desc);
            joinImage = (ImageView) itemView.findViewById(R.id.imv_join_group);
            rootView = itemView;
        }

    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView loadMoreText;
        public TextView noMoreText;
        public TextView retryText;
        public ProgressBar progressBar;
        public LinearLayout footerLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);

            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore);
            retryText = itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = itemView.findViewById(R.id.ll_footer);
        }
    }

    private void bindFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        // The background is set on every bind because the footer holder can be reused.
        footerViewHolder.footerLayout.setBackgroundColor(Color.WHITE);

        // States 1103–1106 each make exactly one of the four views visible, and 1107 makes none
        // visible; any other value leaves the views as they were last bound.
        switch (footerState) {

            case 1103:
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.retryText.setVisibility(View.GONE);
                break;

            case 1104:
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.retryText.setVisibility(View.GONE);
                break;

            case 1105:
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.retryText.setVisibility(View.GONE);
                break;

            case 1106:
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.retryText.setVisibility(View.VISIBLE);
                footerViewHolder.retryText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends message 1103, the same number as the loading state; the handler's
                        // owner is left to reload and update the footer state.
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;

            case 1107:
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.retryText.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds a new two-button dialog on each call and keeps it in the dialog field, so the button
     * listeners can dismiss it. Confirming also disables the given join icon and tints it with
     * disabledColor; cancelling only dismisses.
     */
    public final void showFullDialog(final ImageView view) {
        dialog = new Custom2btnDialog(context);
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                view.setEnabled(false);
                view.setImageDrawable(DrawableUtils.tint(joinIcon, disabledColor));
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.showInfo("啊哦~你来晚了一步，看看别的群吧！", "知道了", "看看别的");
    }

}
