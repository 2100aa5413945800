/*
 * Shows dating user cards in a RecyclerView, followed by one footer row that is always in the last
 * position. setData replaces the cards and addData appends them, converting each feed module item
 * into a DatingHomeHeaderEntity. setFooterState changes the footer through a partial rebind that
 * carries TYPE_FOOTER as its payload. Tapping a card opens DatingHomeActivity for that user.
 * Tapping its greeting icon sends a logged-out user to login, or else fetches greeting options and
 * shows them in HiDialog. The footer's retry text calls the OnTryAgainListener set through
 * setListener, so the owner can reload and then update the footer state.
 */
package com.pelmevex.app146337.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.DatingHomeActivity;
import com.pelmevex.app146337.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app146337.entity.pai.PaiHiEntity;
import com.pelmevex.app146337.util.AgreementUtils;
import com.pelmevex.app146337.util.DatingHiUtil;
import com.pelmevex.app146337.wedgit.dialog.HiDialog;
import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.wangjing.utilslibrary.ClickUtil;

import java.util.ArrayList;
import java.util.List;

import account.UserManager;
import image.DisplayOptions;
import image.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class JiaoyouFragmentAdapter extends RecyclerView.Adapter<BaseView> {

    /**
     * Card rows use TYPE_ITEM. TYPE_FOOTER marks the last row and is also sent as the payload by
     * setFooterState, so the partial bind knows to refresh the footer.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * Cards in display order. The footer is not stored here; getItemCount adds it as one extra
     * row.
     */
    private List<DatingHomeHeaderEntity> feedItems;
    private Context context;
    private OnTryAgainListener listener;
    /**
     * Read by FooterViewHolder.setState. The starting value 1107 hides all four footer views until
     * setFooterState is called.
     */
    private int footerState = 1107;
    private String avatar;
    private String username;
    private boolean isVip;

    public JiaoyouFragmentAdapter(Context context) {
        feedItems = new ArrayList<>();
        this.context = context;
    }

    public int getFooterState() {
        return footerState;
    }

    /**
     * Appends one card per feed item and notifies only the inserted range. With 10 cards and 5 new
     * ones, the list grows to 15 and the insert starts at 15 - 5 = 10, the footer's old position,
     * so the footer moves down to position 15.
     */
    public void addData(ModuleDataEntity.DataEntity data) {
        List<ModuleItemEntity> feedItemBeans = data.getFeed();
        for (int i = 0; i < feedItemBeans.size(); i++) {
            DatingHomeHeaderEntity infoFlowEntity = BaseQfDelegateAdapter.getInfoFlowEntity(feedItemBeans.get(i).getData(), DatingHomeHeaderEntity.class);
            feedItems.add(infoFlowEntity);
        }
        notifyItemRangeInserted(feedItems.size() - feedItemBeans.size(), feedItemBeans.size());
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still shows the footer at position 0.
        return null != feedItems ? feedItems.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {

        // The last position is always the footer, and every earlier position maps to feedItems at
        // the same index.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }

        return TYPE_ITEM;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // In a grid the footer spans the whole row while each card takes one column. With 2
        // columns and 5 cards, the footer at position 5 gets span 2.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (TYPE_FOOTER == getItemViewType(position)) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setListener(OnTryAgainListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any type other than TYPE_ITEM gets the footer layout.
        if (viewType == TYPE_ITEM) {
            View itemAll = LayoutInflater.from(context).inflate(R.layout.item_jiaoyoucon, parent, false);
            return new UserViewHolder(itemAll);
        } else {
            View itemAll = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(itemAll);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            UserViewHolder viewHolder = (UserViewHolder) holder;
            // The position indexes feedItems directly, because the footer comes after all the
            // cards.
            final DatingHomeHeaderEntity bean = feedItems.get(position);

            ImageLoader.INSTANCE.loadImage(viewHolder.avatarView, bean.getAvatar(), DisplayOptions.builder().cornerRadius(8).placeholder(R.drawable.bg_corner_8_dddddd).error(R.drawable.bg_corner_8_dddddd).centerCrop().build());

            viewHolder.nameView.setText(bean.getUsername());

            // Builds a line of age, height and job with a dot only between non-empty parts. Age
            // "25", an empty height and job "Teacher" give "25·Teacher". With an empty age, the
            // line starts at the height with no leading dot.
            StringBuilder info = new StringBuilder(bean.getAge());
            boolean isSpacerOne = false;
            if (!bean.getAge().isEmpty()){
                isSpacerOne = true;
            }
            if (!bean.getHeight().isEmpty()){
                if (isSpacerOne){
                    info.append("·");
                }else {
                    isSpacerOne = true;
                }
                info.append(bean.getHeight());
            }
            if (!bean.getJob().isEmpty()){
                if (isSpacerOne){
                    info.append("·");
                }
                info.append(bean.getJob());
            }
            viewHolder.infoView.setText(info);

            // A VIP gets the member badge plus the VIP icon. Otherwise hot_tag 1 or 2 picks one of
            // two badges, and any other value hides the badge. Every branch sets both views
            // because holders are recycled and would otherwise keep the previous card's badges.
            if (bean.is_vip() == 1) {
                viewHolder.vipPayView.setVisibility(View.VISIBLE);
                viewHolder.vipPayView.setImageResource(R.mipmap.ic_pay_memb);
                viewHolder.vipView.setVisibility(View.VISIBLE);
            } else {
                if (bean.getHot_tag() == 1) {
                    viewHolder.vipPayView.setVisibility(View.VISIBLE);
                    viewHolder.vipPayView.setImageResource(R.mipmap.ic_pop_boy);
                } else if (bean.getHot_tag() == 2) {
                    viewHolder.vipPayView.setVisibility(View.VISIBLE);
                    viewHolder.vipPayView.setImageResource(R.mipmap.ic_pop_gril);
                } else {
                    viewHolder.vipPayView.setVisibility(View.GONE);
                }
                viewHolder.vipView.setVisibility(View.GONE);
            }

            // Set in both directions for the same recycling reason, so an offline card never shows
            // the online tag left over from another user.
            if (bean.is_online() == 1) {
                viewHolder.tagLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tagLayout.setVisibility(View.GONE);
            }

            viewHolder.hiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early when ClickUtil.isFastClick reports a repeat click, so a burst
                    // of taps starts at most one login or greeting fetch.
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    if (!UserManager.getInstance().isLogin()) {
                        AgreementUtils.goToLogin(context);
                    } else {
                        // user_id is parsed to an int here for the fetch, while the card tap below
                        // passes it on as a string.
                        int currentUserId = Integer.valueOf(bean.getUser_id());
                        // These adapter fields are copied by showHiDialog when the fetch starts
                        // and the copies are passed to HiDialog. They hold whichever card was
                        // tapped last.
                        avatar = bean.getAvatar();
                        username = bean.getUsername();
                        isVip = bean.is_vip() == 1;

                        showHiDialog(currentUserId);
                    }
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    Intent intent = new Intent(context, DatingHomeActivity.class);
                    // Appending an empty string turns user_id into a String extra stored under the
                    // key "user_id".
                    intent.putExtra("user_id", bean.getUser_id() + "");
                    context.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == TYPE_FOOTER) {
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            // Shows footerState as it is at bind time. The retry listener is set again on every
            // bind.
            viewHolder.setState(footerState);
            viewHolder.againView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }

                    if (null != listener) {
                        listener.OnTryAgain();
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads mean a full bind. Otherwise the first payload is cast to int;
        // TYPE_FOOTER, as sent by setFooterState, refreshes only the footer's visible state and
        // retry listener.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int state = (int) payloads.get(0);
            if (state == TYPE_FOOTER) {
                if (holder instanceof JiaoyouFragmentAdapter.FooterViewHolder) {
                    FooterViewHolder viewHolder = (FooterViewHolder) holder;
                    viewHolder.setState(footerState);
                    viewHolder.againView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickUtil.isFastClick()) {
                                return;
                            }

                            if (null != listener) {
                                listener.OnTryAgain();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Clears and refills the cards, then redraws the whole list, footer included.
     */
    public void setData(ModuleDataEntity.DataEntity data) {
        this.feedItems.clear();
        List<ModuleItemEntity> feedItemBeans = data.getFeed();
        for (int i = 0; i < feedItemBeans.size(); i++) {
            DatingHomeHeaderEntity infoFlowEntity = BaseQfDelegateAdapter.getInfoFlowEntity(feedItemBeans.get(i).getData(), DatingHomeHeaderEntity.class);
            this.feedItems.add(infoFlowEntity);
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the state, then notifies only the last row with TYPE_FOOTER as payload, which reaches
     * the payload branch of onBindViewHolder.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyItemChanged(getItemCount() - 1, TYPE_FOOTER);
    }

    /**
     * Finds the card's views once at creation, so each bind only sets their content.
     */
    public class UserViewHolder extends BaseView {
        private ImageView avatarView;
        private ImageView vipPayView;
        private LinearLayout tagLayout;
        private ImageView hiView;
        private TextView nameView;
        private ImageView vipView;
        private TextView infoView;

        public UserViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) getView(R.id.iv_item_jiaoyou);
            vipPayView = (ImageView) getView(R.id.iv_payvip_item_jiaoyou);
            tagLayout = (LinearLayout) getView(R.id.ll_line_item_jiaoyou);
            hiView = (ImageView) getView(R.id.iv_hi_item_jiaoyou);
            nameView = (TextView) getView(R.id.tv_name_item_jiaoyou);
            vipView = (ImageView) getView(R.id.iv_vip_item_jiaoyou);
            infoView = (TextView) getView(R.id.tv_info_item_jiaoyou);
        }
    }

    /**
     * Holds the footer's progress bar and its load-more, no-more and retry texts, which setState
     * switches.
     */
    public class FooterViewHolder extends BaseView {
        private TextView loadMoreView;
        private TextView noMoreView;
        private TextView againView;
        private ProgressBar progressBar;
        private LinearLayout container;

        public FooterViewHolder(View itemView) {
            super(itemView);
            noMoreView = (TextView) getView(R.id.tv_footer_nomore);
            againView = (TextView) getView(R.id.tv_footer_again);
            progressBar = (ProgressBar) getView(R.id.pro_footer);
            container = (LinearLayout) getView(R.id.ll_footer);
            loadMoreView = (TextView) getView(R.id.tv_footer_loadmore);
        }

        /**
         * Shows at most one footer view: 1103 the progress bar, 1104 load-more, 1105 no-more and
         * 1106 retry, while 1107 hides all four. Any other value leaves the views as they were.
         */
        public void setState(int state) {
            switch (state) {
                case 1103:
                    progressBar.setVisibility(View.VISIBLE);
                    noMoreView.setVisibility(View.GONE);
                    againView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                case 1104:
                    progressBar.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.VISIBLE);
                    noMoreView.setVisibility(View.GONE);
                    againView.setVisibility(View.GONE);
                    break;
                case 1105:
                    progressBar.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.VISIBLE);
                    againView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                case 1106:
                    progressBar.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.GONE);
                    againView.setVisibility(View.VISIBLE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                case 1107:
                    progressBar.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.GONE);
                    againView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Implemented by the owner to reload after the footer's retry text is tapped.
     */
    public interface OnTryAgainListener {
        void OnTryAgain();
    }

    /**
     * Copies the tapped card's details into finals before the asynchronous fetch, so a tap on
     * another card while the fetch is running cannot change what this dialog shows.
     */
    private void showHiDialog(final int userId) {
        final String dialogAvatar = avatar;
        final String dialogUsername = username;
        final boolean dialogIsVip = isVip;
        DatingHiUtil.INSTANCE.fetchHiList(userId, new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> listPaiHiBaseEntity, Integer integer) {
                // Only a result code of 0 is handled. A non-empty greeting list opens HiDialog for
                // userId, and a null or empty list shows the response text as a toast. Any other
                // code does nothing here.
                if (integer == 0) {
                    if (listPaiHiBaseEntity.getData() != null && listPaiHiBaseEntity.getData().size() > 0) {
                        HiDialog hiDialog = new HiDialog(context, "TopJiaoYouFragment");
                        hiDialog.show(userId, listPaiHiBaseEntity.getData(), dialogAvatar, dialogUsername, dialogIsVip);
                    } else {
                        Toast.makeText(context, "" + listPaiHiBaseEntity.getText(), Toast.LENGTH_SHORT).show();
                    }
                }
                return null;
            }
        });
    }
}
