/*
 * Builds a vlayout DelegateAdapter for a module-based information feed. Each ModuleItemEntity is
 * parsed by its numeric type into an entity, wrapped in a matching QfModuleAdapter and appended to
 * moduleAdapters. Changes to that list reach the RecyclerView only when refreshAdapters (through
 * addItems, addDataEntity, update and the like) copies the list into the delegate and notifies.
 * One footer row always follows the module rows: footerState decides how it looks, and taps on it
 * are reported through FooterListener. Subclasses see every non-null item through onAddModuleItem
 * after the built-in switch, and addSingleData adds a generic text module when nothing took the
 * item. A shared RecycledViewPool is handed to modules that hold nested lists, and its
 * per-view-type caps are raised as those modules are added.
 */
package com.pelmevex.app146337.base.module;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.infoflowmodule.AbovePictureAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.ContentGridAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.ContentListAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.EventCalendarAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.HeadlineAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowBaiduInfoAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowBannerAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowBigPicBannerAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowCardAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowCountDownAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowFriendRecommendAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowFriendRecommendEmptyAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowGoodsAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowHotVideoAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowIconEntranceAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowMakeFriendAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowMasterAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowNoImageAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowOneImageAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowPaiHotAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowPicNavigationAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowPictureMixAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowPictureMixGridAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowPictureSlipAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowPraiseAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowRollNoticeAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowSectionRecommendAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowSmallPicCardAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowSpecialFootAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowSpecialTopAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowTasksAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowTextGridAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowThreeImageAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowTopicRecommendAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowTxtEntranceAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowViewpagerAdMainAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowViewpagerAdPaiAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowWeatherAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.LeftPictureAdapter;
import com.pelmevex.app146337.activity.infoflowmodule.TextTopicAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app146337.entity.BaiduInfolEntity;
import com.pelmevex.app146337.entity.GdtAdEntity;
import com.pelmevex.app146337.entity.infoflowmodule.AbovePictureEntiy;
import com.pelmevex.app146337.entity.infoflowmodule.ContentListEntiy;
import com.pelmevex.app146337.entity.infoflowmodule.EventCalendarEntiy;
import com.pelmevex.app146337.entity.infoflowmodule.HeadlineBannerEntiy;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowBigPicBannerEntity;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowCardEntity;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowCountDownEntity;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowFriendRecommendEntity;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowGoodsEntity;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowHotVideoEntity;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowMakeFriendEntity;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowMasterEntity;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowPaiHotEntity;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowPicNavigationEntity;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowPictureMixEntity;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowPictureSlipEntity;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowPraiseEntity;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowRollNoticeEntity;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowSectionRecommendEntity;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowSmallPicCardEntity;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowSpecialEntity;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowTasksEntity;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowTextGridEntity;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowTopicRecommendEntity;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowTxtEntranceEntity;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowWeatherEntity;
import com.pelmevex.app146337.entity.infoflowmodule.TextTopicEntiy;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app146337.entity.weather.HomeWeatherEntity;

import core.base.app.util.DisplayUtils;
import com.wangjing.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQfDelegateAdapter extends DelegateAdapter {
    /**
     * Context used to inflate the footer and passed to every module adapter; the constructor also
     * copies it into mContext.
     */
    public Context context;
    /**
     * Modules in display order. The delegate shows this list only after refreshAdapters copies it,
     * so direct edits need a later update() or refreshAdapters call before they appear.
     */
    public List<QfModuleAdapter> moduleAdapters = new ArrayList<>();
    /**
     * Pool shared with modules that host their own nested lists; addModuleItem raises the cap for
     * particular view types before adding such modules.
     */
    public RecyclerView.RecycledViewPool viewPool;
    /**
     * Listener handed to each InfoFlowGdtAdapter built for type 501.
     */
    public InfoFlowGdtAdapter.AdListener adListener;
    /**
     * Starts hidden; setFooterState changes it and onBindViewHolder reads it to choose which
     * footer views show.
     */
    public int footerState = FOOTER_NONE;
    /** Whether the last item that addModuleItem saw is a type its switch takes (even one it skipped for want of data). */
    private boolean builtInType;
    /**
     * -1 keeps the footer layout's own background; any other value is looked up as a color
     * resource id, not used as a color.
     */
    public int footerBackgroundColor = -1;


    /**
     * Sets up an empty delegate over the given layout manager; no module is shown until items are
     * added and refreshAdapters runs.
     */
    public BaseQfDelegateAdapter(final Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(layoutManager, true);
        this.context = context;
        this.mContext = context;
        this.viewPool = pool;
        adListener = new InfoFlowGdtAdapter.AdListener() {

        };
    }

    /**
     * Gate for the built-in switch in addModuleItem. When a subclass returns false, items skip the
     * switch and reach only onAddModuleItem, and builtInType keeps whatever value it had.
     */
    public boolean isEnabled() {
        return true;
    }

    /**
     * Empties the module list without rebuilding the delegate, so the rows on screen stay until
     * the next refresh.
     */
    public void clearModuleAdapters() {
        moduleAdapters.clear();
    }

    /**
     * Adds each item in order through addItem, then rebuilds the delegate and notifies once. A
     * null list only rebuilds from the modules already there.
     */
    public void addItems(List<ModuleItemEntity> items) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                this.addItem(items.get(i));
            }
        }
        refreshAdapters(moduleAdapters);
        notifyDataSetChanged();
    }

    /**
     * Replaces all modules: clears the list, then appends through addItems, which rebuilds once at
     * the end.
     */
    public void setItems(List<ModuleItemEntity> items) {
        this.moduleAdapters.clear();
        addItems(items);
    }

    /**
     * 清除并刷新
     */
    public void clearAndRefresh() {
        // Afterwards only the footer row is left, because getItemCount still adds one.
        moduleAdapters.clear();
        refreshAdapters(moduleAdapters);
        notifyDataSetChanged();
    }

    /**
     * clear() drops the delegate's current sub-adapters before setAdapters receives a fresh list.
     * The copy into a List of DelegateAdapter.Adapter is needed because a List<QfModuleAdapter> is
     * not accepted as that type. Passing a list other than moduleAdapters shows that list without
     * changing moduleAdapters.
     */
    public void refreshAdapters(List<QfModuleAdapter> adapters) {
        clear();
        List<DelegateAdapter.Adapter> adapters1 = new ArrayList<>();
        adapters1.addAll(adapters);
        setAdapters(adapters1);
    }


    /**
     * position indexes moduleAdapters, one entry per module, not a RecyclerView row, so a module
     * spanning several rows goes away whole. Out-of-range values throw from List.remove.
     */
    public void removeAt(int position) {
        getModuleAdapters().remove(position);
        refreshAdapters(getModuleAdapters());
        notifyDataSetChanged();
    }

    /**
     * One more than the rows of all modules: the last row is always the footer, even when there
     * are no modules.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;//加入footer
    }

    @Override
    public int getItemViewType(int position) {
        // The footer row gets view type 9999, and onCreateViewHolder maps 9999 to the footer
        // layout, so no module may report 9999 as its own view type.
        if (position == getItemCount() - 1) {
            return 9999;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Routes into addModuleItem with the shared module list. It does not rebuild the delegate, so
     * callers must refresh afterwards.
     */
    public void addItem(ModuleItemEntity item) {
        addModuleItem(getModuleAdapters(), item);
    }

    public void setFooterBackgroundColor(int backgroundColor) {
        this.footerBackgroundColor = backgroundColor;
    }

    /**
     * Stores the state and notifies only the last module; when there are no modules, nothing is
     * notified here.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        if(moduleAdapters.size() > 0){
            moduleAdapters.get(moduleAdapters.size()-1).notifyDataSetChanged();
        }
    }

    /**
     * True only in FOOTER_MORE, the same test as canLoadMore.
     */
    public boolean isFeedState() {
        return footerState == FOOTER_MORE;
    }

    public int getFooterState() {
        return footerState;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Copies fresh weather into the first InfoFlowWeatherAdapter only. Tips change only when the
     * new weather text is non-empty, while city, type and icon are always overwritten, even with
     * nulls. The adapter is notified even when entity is null.
     */
    public void updateWeather(HomeWeatherEntity entity) {
        List<InfoFlowWeatherAdapter> adapters = getAdaptersOfType(InfoFlowWeatherAdapter.class);
        if (adapters == null || adapters.isEmpty()) return;
        InfoFlowWeatherAdapter adapter = adapters.get(0);
        InfoFlowWeatherEntity weatherEntity = adapter.getEntity();
        if (entity != null && weatherEntity != null) {
            if (!StringUtils.isEmpty(entity.getWeather())) {
                weatherEntity.setTips(entity.getWeather());
            }
            weatherEntity.setCity(entity.getCity_name());
            weatherEntity.setWeather_type(entity.getWeather_type());
            weatherEntity.setIcon(entity.getWeather_pic());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Footer rows are drawn from footerState. Every other row is bound by the delegate and then,
     * when a listener is set, given a long-click handler.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List<Object> payloads) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Each state makes exactly one of the six footer views visible, and FOOTER_NONE makes
            // none visible. A state not listed leaves the views as the previous bind left them.
            switch (getFooterState()) {
                //全部加载
                case FOOTER_REFRESH:
                    footerViewHolder.footerProgress.setVisibility(View.GONE);
                    footerViewHolder.againText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    footerViewHolder.loadMoreText.setVisibility(View.GONE);
                    footerViewHolder.emptyLayout.setVisibility(View.GONE);
                    footerViewHolder.loadAllText.setVisibility(View.VISIBLE);
                    break;
                //空
                case FOOTER_EMPTY:
                    footerViewHolder.emptyLayout.setVisibility(View.VISIBLE);
                    footerViewHolder.footerProgress.setVisibility(View.GONE);
                    footerViewHolder.againText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    footerViewHolder.loadMoreText.setVisibility(View.GONE);
                    footerViewHolder.loadAllText.setVisibility(View.GONE);
                    break;
                //出错，重新加载
                case FOOTER_AGAIN:
                    footerViewHolder.footerProgress.setVisibility(View.GONE);
                    footerViewHolder.againText.setVisibility(View.VISIBLE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    footerViewHolder.loadMoreText.setVisibility(View.GONE);
                    footerViewHolder.emptyLayout.setVisibility(View.GONE);
                    footerViewHolder.loadAllText.setVisibility(View.GONE);
                    break;
                //隐藏
                case FOOTER_NONE:
                    footerViewHolder.footerProgress.setVisibility(View.GONE);
                    footerViewHolder.againText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    footerViewHolder.loadMoreText.setVisibility(View.GONE);
                    footerViewHolder.loadAllText.setVisibility(View.GONE);
                    footerViewHolder.emptyLayout.setVisibility(View.GONE);
                    break;
                //加载中
                case FOOTER_LOADING:
                    footerViewHolder.footerProgress.setVisibility(View.VISIBLE);
                    footerViewHolder.againText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    footerViewHolder.loadMoreText.setVisibility(View.GONE);
                    footerViewHolder.emptyLayout.setVisibility(View.GONE);
                    footerViewHolder.loadAllText.setVisibility(View.GONE);
                    break;
                //加载更多
                case FOOTER_MORE:
                    footerViewHolder.footerProgress.setVisibility(View.GONE);
                    footerViewHolder.againText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    footerViewHolder.loadMoreText.setVisibility(View.VISIBLE);
                    footerViewHolder.emptyLayout.setVisibility(View.GONE);
                    footerViewHolder.loadAllText.setVisibility(View.GONE);
                    break;
                //没有更多
                case FOOTER_NO_MORE:
                    footerViewHolder.footerProgress.setVisibility(View.GONE);
                    footerViewHolder.againText.setVisibility(View.GONE);
                    // Custom text replaces the layout's text only when it is set and non-empty.
                    if(!TextUtils.isEmpty(noMoreText)) {
                        footerViewHolder.noMoreText.setText(noMoreText);
                    }
                    footerViewHolder.noMoreText.setVisibility(View.VISIBLE);
                    footerViewHolder.loadMoreText.setVisibility(View.GONE);
                    footerViewHolder.emptyLayout.setVisibility(View.GONE);
                    footerViewHolder.loadAllText.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // Click handlers are set on every bind and report the tapped view as its matching
            // state constant. loadMoreText and the progress bar get no handler.
            footerViewHolder.againText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerListener != null) {
                        footerListener.onFooterAction(FOOTER_AGAIN);
                    }
                }
            });
            footerViewHolder.loadAllText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerListener != null) {
                        footerListener.onFooterAction(FOOTER_REFRESH);
                    }
                }
            });

            footerViewHolder.emptyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (footerListener != null) {
                        footerListener.onFooterAction(FOOTER_EMPTY);
                    }
                }
            });
            footerViewHolder.noMoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerListener != null) {
                        footerListener.onFooterAction(FOOTER_NO_MORE);
                    }
                }
            });
            // The value is resolved through getResources().getColor as a color resource; -1 keeps
            // the layout background.
            if (footerBackgroundColor != -1) {
                footerViewHolder.rootLayout.setBackgroundColor(context.getResources().getColor(footerBackgroundColor));
            }
        } else {
            // The two-argument call binds through the owning module, so payloads from partial
            // updates are not passed on.
            super.onBindViewHolder(holder, position);
            // The handler keeps the position seen at bind time; adapterAtRow turns it into the
            // module for that row when the long press happens, and returning true consumes the
            // press.
            if (longClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        longClickListener.onItemLongClick(adapterAtRow(position), position);
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Inflated against the RecyclerView parent without attaching, because the RecyclerView
            // adds the view itself.
            case 9999:
                View view = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
                return new FooterViewHolder(view);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The footer row lies past every module's range, so it is kept away from the delegate's
        // attach handling.
        if (holder instanceof FooterViewHolder) {
            return;
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof FooterViewHolder) {
            return;
        }
        // Exceptions from the delegate's detach handling are printed and swallowed, so detaching
        // goes on.
        try {
            super.onViewDetachedFromWindow(holder);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // As with attach and detach, the footer is not passed on to the delegate.
        if (holder instanceof FooterViewHolder) {
            return;
        }
        super.onViewRecycled(holder);
    }

    /**
     * Rebuilds the delegate from moduleAdapters and notifies; call it after editing the list
     * directly.
     */
    public void update() {
        refreshAdapters(moduleAdapters);
        notifyDataSetChanged();
    }

    /**
     * Subclass hook, called by addModuleItem for every non-null item after the built-in switch,
     * whether or not the switch added a module. Anything it adds lands after those modules.
     */
    public abstract void onAddModuleItem(List<QfModuleAdapter> moduleAdapters, ModuleItemEntity item);

    /**
     * Holds the views of item_footer, each looked up once by id; onBindViewHolder toggles them by
     * footer state.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public TextView noMoreText;
        public TextView againText;
        public TextView loadMoreText;
        public TextView loadAllText;
        public ProgressBar footerProgress;
        public RelativeLayout emptyLayout;
        public FrameLayout rootLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            noMoreText = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            againText = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            loadAllText = (TextView) itemView.findViewById(R.id.tv_footer_load_all);
            footerProgress = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            LinearLayout footerLayout = (LinearLayout) itemView.findViewById(R.id.ll_footer);
            emptyLayout = (RelativeLayout) itemView.findViewById(R.id.rl_pai_reply_empty);
            rootLayout = (FrameLayout) itemView.findViewById(R.id.fl_root);
        }
    }

    /**
     * Appends the head modules, then the feed modules, through addItem, and rebuilds once at the
     * end. Null lists are skipped.
     */
    public void addDataEntity(ModuleDataEntity.DataEntity entity) {
        List<ModuleItemEntity> topHead = entity.getTop();
        List<ModuleItemEntity> head = entity.getHead();
        List<ModuleItemEntity> feed = entity.getFeed();
        if (topHead != null && topHead.size() > 0) {
            ModuleItemEntity item = topHead.get(0);
        }
        if (head != null) {
            for (int j = 0; j < head.size(); j++) {
                ModuleItemEntity item = head.get(j);
                addItem(item);
            }
        }
        if (feed != null) {
            for (int j = 0; j < feed.size(); j++) {
                ModuleItemEntity item = feed.get(j);
                addItem(item);
            }
        }
        refreshAdapters(getModuleAdapters());
        notifyDataSetChanged();
    }

    /**
     * Clears the modules and refills them from entity; addDataEntity does the single rebuild.
     */
    public void resetData(ModuleDataEntity.DataEntity entity) {
        moduleAdapters.clear();
        addDataEntity(entity);
    }

    /**
     * Parses item.getData() into the entity class its type calls for and appends the matching
     * module to the given list; types 115 and 122 can add more than one. A null parse, or too few
     * items where a minimum applies, adds nothing but still counts as a built-in type. Nothing is
     * rebuilt here.
     */
    public void addModuleItem(final List<QfModuleAdapter> moduleAdapters, ModuleItemEntity item) {
        if (item == null) {
            return;
        }
        if (isEnabled()) {
            // Set before the switch and cleared only in default, so it records whether the type is
            // one of the cases below.
            builtInType = true;
            switch (item.getType()) {
                //左图
                case 109: {
                    // Cases 109, 111, 112 and 113 all read InfoFlowListEntity and differ only in
                    // the module that renders it.
                    InfoFlowListEntity listEntity = parseEntity(item.getData(), InfoFlowListEntity.class);
                    if (listEntity == null) break;
                    moduleAdapters.add(new LeftPictureAdapter(context, listEntity).setLine(item.getLine()));
                    break;
                }
                //无图
                case 111: {
                    InfoFlowListEntity listEntity = parseEntity(item.getData(), InfoFlowListEntity.class);
                    if (listEntity == null)
                        break;
                    moduleAdapters.add(new InfoFlowNoImageAdapter(context, listEntity).setLine(item.getLine()));
                    break;
                }
                //一图
                case 112: {
                    InfoFlowListEntity listEntity = parseEntity(item.getData(), InfoFlowListEntity.class);
                    if (listEntity == null)
                        break;
                    moduleAdapters.add(new InfoFlowOneImageAdapter(context, listEntity, this, moduleAdapters).setLine(item.getLine()));
                    break;
                }
                //多图
                case 113: {
                    InfoFlowListEntity listEntity = parseEntity(item.getData(), InfoFlowListEntity.class);
                    if (listEntity == null)
                        break;
                    moduleAdapters.add(new InfoFlowThreeImageAdapter(context, listEntity).setLine(item.getLine()));
                    break;
                }
                //Banner
                case 114: {
                    InfoFlowListEntity listEntity = parseEntity(item.getData(), InfoFlowListEntity.class);
                    if (listEntity == null)
                        break;
                    this.moduleAdapters.add(new InfoFlowBannerAdapter(context, listEntity, this, this.moduleAdapters, null).setLine(item.getLine()));
                    break;
                }
                //专题
                case 115: {
                    InfoFlowSpecialEntity listEntity = parseEntity(item.getData(), InfoFlowSpecialEntity.class);
                    if (listEntity == null)
                        break;
                    moduleAdapters.add(new InfoFlowSpecialTopAdapter(context, listEntity).setLine(1));
                    // Nested items go through addItem one at a time, so they land between top and
                    // foot and each also reaches onAddModuleItem. A nested 115 would nest again in
                    // the same way.
                    if (listEntity.getItems() != null) for (ModuleItemEntity entity : listEntity.getItems()) {
                        addItem(entity);
                    }
                    moduleAdapters.add(new InfoFlowSpecialFootAdapter(context, listEntity).setLine(3));
                    break;
                }
                //iocn入口
                case 201: {
                    InfoFlowIconEntranceEntity listEntity = parseEntity(item.getData(), InfoFlowIconEntranceEntity.class);
                    if (listEntity == null)
                        break;
                    // Caps the shared pool at 30 recycled views of view type 1000 before adding
                    // the module that draws from it. The other cases that raise a cap follow the
                    // same pattern with their own type and count.
                    viewPool.setMaxRecycledViews(1000, 30);
                    moduleAdapters.add(new InfoFlowIconEntranceAdapter(context, listEntity, viewPool).setLine(item.getLine()));
                    break;
                }
                //图片滑条
                case 202: {
                    InfoFlowPictureSlipEntity listEntity = parseEntity(item.getData(), InfoFlowPictureSlipEntity.class);
                    if (listEntity == null)
                        break;
                    viewPool.setMaxRecycledViews(1001, 100);
                    moduleAdapters.add(new InfoFlowPictureSlipAdapter(context, listEntity, viewPool).setLine(item.getLine()));
                    break;
                }
                //图文混合
                case 203: {
                    InfoFlowPictureMixEntity mixEntity = parseEntity(item.getData(), InfoFlowPictureMixEntity.class);
                    // Cases 203, 205 and 214 need at least three items; with two or fewer, nothing
                    // is added.
                    if (mixEntity == null || mixEntity.getItems() == null || mixEntity.getItems().size() < 3) {
                        break;
                    }
                    moduleAdapters.add(new InfoFlowPictureMixAdapter(context, mixEntity).setLine(item.getLine()));
                    break;
                }
                //卡片
                case 204: {
                    InfoFlowCardEntity listEntity = parseEntity(item.getData(), InfoFlowCardEntity.class);
                    if (listEntity == null)
                        break;
                    viewPool.setMaxRecycledViews(1002, 5);
                    moduleAdapters.add(new InfoFlowCardAdapter(context, listEntity, viewPool).setLine(item.getLine()));
                    break;
                }
                //文字入口
                case 205: {
                    InfoFlowTxtEntranceEntity txtEntity = parseEntity(item.getData(), InfoFlowTxtEntranceEntity.class);
                    if (txtEntity == null || txtEntity.getItems() == null || txtEntity.getItems().size() < 3) {
                        break;
                    }
                    moduleAdapters.add(new InfoFlowTxtEntranceAdapter(context, txtEntity).setLine(item.getLine()));
                    break;
                }
                //滚动消息
                case 206: {
                    InfoFlowRollNoticeEntity rollEntity = parseEntity(item.getData(), InfoFlowRollNoticeEntity.class);
                    if (rollEntity == null) break;
                    moduleAdapters.add(new InfoFlowRollNoticeAdapter(context, rollEntity).setLine(item.getLine()));
                    break;
                }
                //天气
                case 207: {
                    InfoFlowWeatherEntity infoFlowWeatherEntity = parseEntity(item.getData(), InfoFlowWeatherEntity.class);
                    if (infoFlowWeatherEntity == null) break;
                    // Held as the generic QfModuleAdapter type; updateWeather later finds it by
                    // exact class.
                    QfModuleAdapter<InfoFlowWeatherEntity, InfoFlowWeatherAdapter.WeatherViewHolder> weatherAdapter = new InfoFlowWeatherAdapter(context, infoFlowWeatherEntity);
                    weatherAdapter.setLine(item.getLine());
                    moduleAdapters.add(weatherAdapter);
                    break;
                }
                //好友推荐
                case 122: {
                    InfoFlowFriendRecommendEntity friendRecommendEntity = parseEntity(item.getData(), InfoFlowFriendRecommendEntity.class);
                    if (friendRecommendEntity == null) break;
                    // The empty marker module is added once. The first 122 item adds it before its
                    // own module; later items find it by exact class and add only their own
                    // module.
                    if (filterAdapters(moduleAdapters, InfoFlowFriendRecommendEmptyAdapter.class).isEmpty()) {/**添加一个空数组标识*/
                        moduleAdapters.add(new InfoFlowFriendRecommendEmptyAdapter(context).setLine(item.getLine()));
                    }
                    moduleAdapters.add(new InfoFlowFriendRecommendAdapter(context, friendRecommendEntity).setLine(item.getLine()));
                    break;
                }
                //社区点赞
                case 141: {
                    InfoFlowPraiseEntity infoFlowPraiseEntity = parseEntity(item.getData(), InfoFlowPraiseEntity.class);
                    if (infoFlowPraiseEntity == null) break;
                    moduleAdapters.add(new InfoFlowPraiseAdapter(context, infoFlowPraiseEntity).setLine(item.getLine()));
                    break;
                }
                //广点通广告
                case 501: {
                    GdtAdEntity gdtAdEntity = parseEntity(item.getData(), GdtAdEntity.class);
                    // A parsed entity is still dropped when
                    // DisplayUtils.isEnabled(R.bool.open_gdt) is false. The type still counts as
                    // built in, so addSingleData adds no fallback.
                    if (gdtAdEntity == null || !DisplayUtils.isEnabled(R.bool.open_gdt)) break;
                    moduleAdapters.add(new InfoFlowGdtAdapter(context, gdtAdEntity, "5_5", item.getLine(), adListener).setLine(item.getLine()));
                    break;
                }
                //文图榜
                case 2041: {
                    AbovePictureEntiy abovePictureEntiy = parseEntity(item.getData(), AbovePictureEntiy.class);
                    if (abovePictureEntiy == null) break;
                    viewPool.setMaxRecycledViews(1025, 5);
                    moduleAdapters.add(new AbovePictureAdapter(context, abovePictureEntiy, viewPool).setLine(item.getLine()));
                    break;
                }
                //小图卡片
                case 2042: {
                    InfoFlowSmallPicCardEntity picCardEntity = parseEntity(item.getData(), InfoFlowSmallPicCardEntity.class);
                    if (picCardEntity == null) break;
                    viewPool.setMaxRecycledViews(1032, 100);
                    moduleAdapters.add(new InfoFlowSmallPicCardAdapter(context, picCardEntity, viewPool).setLine(item.getLine()));
                    break;
                }
                //列表
                case 2201: {
                    ContentListEntiy contentEntiy = parseEntity(item.getData(), ContentListEntiy.class);
                    if (contentEntiy == null) break;
                    // Only styles 1 and 2 add a module. Any other style adds nothing, and because
                    // builtInType stays true, addSingleData adds no fallback either.
                    if (contentEntiy.getStyle() == 1) {
                        viewPool.setMaxRecycledViews(1028, 5);
                        moduleAdapters.add(new ContentGridAdapter(context, contentEntiy, viewPool).setLine(item.getLine()));
                    }else if (contentEntiy.getStyle() == 2){
                        viewPool.setMaxRecycledViews(1027, 5);
                        moduleAdapters.add(new ContentListAdapter(context, contentEntiy, viewPool).setLine(item.getLine()));
                    }
                    break;
                }
                //百度
                case 2202: {
                    BaiduInfolEntity infolEntity = parseEntity(item.getData(), BaiduInfolEntity.class);
                    if (infolEntity == null) break;
                    viewPool.setMaxRecycledViews(1036, 10);
                    moduleAdapters.add(new InfoFlowBaiduInfoAdapter(context, infolEntity, viewPool, this).setLine(item.getLine()));
                    break;
                }
                //多图混合2
                case 210: {
                    // A generic target type needs a TypeReference, so the data goes through a JSON
                    // string round trip instead of parseEntity. Data of any serializable type is
                    // accepted this way, not only a JSONObject.
                    ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean> baseData = JSON.parseObject(JSON.toJSONString(item.getData()),
                            new TypeReference<ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean>>() {
                            });
                    if (baseData == null) {
                        break;
                    }
                    moduleAdapters.add(new InfoFlowPictureMixGridAdapter(context, baseData).setLine(item.getLine()));
                    break;
                }
                //达人
                case 211: {
                    InfoFlowMasterEntity masterEntity = parseEntity(item.getData(), InfoFlowMasterEntity.class);
                    if (masterEntity == null) break;
                    viewPool.setMaxRecycledViews(1003, 5);
                    moduleAdapters.add(new InfoFlowMasterAdapter(context, masterEntity, viewPool).setLine(item.getLine()));
                    break;
                }
                //话题推荐
                case 212: {
                    InfoFlowTopicRecommendEntity topicRecommendEntity = parseEntity(item.getData(), InfoFlowTopicRecommendEntity.class);
                    if (topicRecommendEntity == null) break;
                    viewPool.setMaxRecycledViews(1004, 5);
                    moduleAdapters.add(new InfoFlowTopicRecommendAdapter(context, topicRecommendEntity, viewPool).setLine(item.getLine()));
                    break;
                }
                //热卖推荐
                case 215: {
                    InfoFlowGoodsEntity infolEntity = parseEntity(item.getData(), InfoFlowGoodsEntity.class);
                    if (infolEntity == null) break;
                    viewPool.setMaxRecycledViews(1006, 7);
                    moduleAdapters.add(new InfoFlowGoodsAdapter(context, infolEntity, viewPool).setLine(item.getLine()));
                    break;
                }
                //任务页
                case 216: {
                    InfoFlowTasksEntity infolEntity = parseEntity(item.getData(), InfoFlowTasksEntity.class);
                    if (infolEntity == null) break;
                    moduleAdapters.add(new InfoFlowTasksAdapter(context, infolEntity).setLine(item.getLine()));
                    break;
                }
                //段子
                case 217: {
                    TextTopicEntiy textTopicEntiy = parseEntity(item.getData(), TextTopicEntiy.class);
                    if (textTopicEntiy == null) break;
                    viewPool.setMaxRecycledViews(1026, 5);
                    moduleAdapters.add(new TextTopicAdapter(context, textTopicEntiy, viewPool).setLine(item.getLine()));
                    break;
                }
                //交友
                case 218: {
                    InfoFlowMakeFriendEntity makeFriendEntity = parseEntity(item.getData(), InfoFlowMakeFriendEntity.class);
                    if (makeFriendEntity == null) break;
                    viewPool.setMaxRecycledViews(1033, 100);
                    moduleAdapters.add(new InfoFlowMakeFriendAdapter(context, makeFriendEntity, viewPool).setLine(item.getLine()));
                    break;
                }
                //热门视频
                case 219: {
                    InfoFlowHotVideoEntity hotVideoEntity = parseEntity(item.getData(), InfoFlowHotVideoEntity.class);
                    if (hotVideoEntity == null) break;
                    moduleAdapters.add(new InfoFlowHotVideoAdapter(context, hotVideoEntity).setLine(item.getLine()));
                    break;
                }
                //标题广告
                case 2102: {
                    HeadlineBannerEntiy headlineBannerEntiy = parseEntity(item.getData(), HeadlineBannerEntiy.class);
                    if (headlineBannerEntiy == null) break;
                    moduleAdapters.add(new HeadlineAdapter(context, headlineBannerEntiy).setLine(item.getLine()));
                    break;
                }
                //日历
                case 2105: {
                    EventCalendarEntiy eventCalendarEntiy = parseEntity(item.getData(), EventCalendarEntiy.class);
                    if (eventCalendarEntiy == null) break;
                    viewPool.setMaxRecycledViews(1029, 5);
                    moduleAdapters.add(new EventCalendarAdapter(context, eventCalendarEntiy, viewPool).setLine(item.getLine()));
                    break;
                }
                //图片导航
                case 2101: {
                    InfoFlowPicNavigationEntity entity = parseEntity(item.getData(), InfoFlowPicNavigationEntity.class);
                    if (entity == null) break;
                    viewPool.setMaxRecycledViews(1031, 100);
                    moduleAdapters.add(new InfoFlowPicNavigationAdapter(context, entity, viewPool).setLine(item.getLine()));
                    break;
                }
                //大图广告
                case 2103: {
                    InfoFlowBigPicBannerEntity entity = parseEntity(item.getData(), InfoFlowBigPicBannerEntity.class);
                    if (entity == null) break;
                    moduleAdapters.add(new InfoFlowBigPicBannerAdapter(context, entity).setLine(item.getLine()));
                    break;
                }
                //倒计时
                case 2104: {
                    InfoFlowCountDownEntity entity = parseEntity(item.getData(), InfoFlowCountDownEntity.class);
                    if (entity == null) break;
                    // When the countdown module asks to be removed, it is taken out of
                    // moduleAdapters and update() rebuilds the delegate, so the screen matches the
                    // module list again.
                    InfoFlowCountDownAdapter.AdapterRemovedListener removedListener = new InfoFlowCountDownAdapter.AdapterRemovedListener() {
                        @Override
                        public void onAdapterRemoved(DelegateAdapter.Adapter adapter) {
                            getModuleAdapters().remove(adapter);
                            update();
                        }
                    };
                    moduleAdapters.add(new InfoFlowCountDownAdapter(context, entity, removedListener).setLine(item.getLine()));
                    break;
                }
                //推荐
                case 214: {
                    InfoFlowSectionRecommendEntity entity = parseEntity(item.getData(), InfoFlowSectionRecommendEntity.class);
                    if (entity == null || entity.getItems() == null || entity.getItems().size() < 3) {
                        break;
                    }
                    viewPool.setMaxRecycledViews(1005, 7);
                    moduleAdapters.add(new InfoFlowSectionRecommendAdapter(context, entity, viewPool).setLine(item.getLine()));
                    break;
                }
                //人气视频（文字排行）
                case 213: {
                    InfoFlowPaiHotEntity entity = parseEntity(item.getData(), InfoFlowPaiHotEntity.class);
                    if (entity == null) break;
                    viewPool.setMaxRecycledViews(1011, 10);
                    moduleAdapters.add(new InfoFlowPaiHotAdapter(context, entity, viewPool).setLine(item.getLine()));
                    break;
                }
                //排行，文字导航
                case 2106: {
                    InfoFlowTextGridEntity entity = parseEntity(item.getData(), InfoFlowTextGridEntity.class);
                    if (entity == null) break;
                    moduleAdapters.add(new InfoFlowTextGridAdapter(context, entity).setLine(item.getLine()));
                    break;
                }
                //广播类型广告
                case 101: {
                    InfoFlowViewPagerAdEntity pagerAdEntity = parseEntity(item.getData(), InfoFlowViewPagerAdEntity.class);
                    if (pagerAdEntity == null) {
                        break;
                    }
                    // An ad with a null or empty item list adds nothing.
                    if (pagerAdEntity.getItems() == null || pagerAdEntity.getItems().size() <= 0) break;

                    // Types 1, 4 and 5 use the main pager module, types 2 and 3 use the pager
                    // module with a height cap, and any other type adds nothing.
                    if (pagerAdEntity.getType() == 1
                            || pagerAdEntity.getType() == 4
                            || pagerAdEntity.getType() == 5) {
                        moduleAdapters.add(new InfoFlowViewpagerAdMainAdapter(context, pagerAdEntity, this, this.moduleAdapters).setLine(item.getLine()));
                    } else if (pagerAdEntity.getType() == 2) {
                        // The height cap is the screen width divided by 3.3023, cut to an int: a
                        // 1080-pixel-wide screen gives 1080 / 3.3023 ≈ 327.04, so 327.
                        double maxHeight = DisplayUtils.getScreenWidth(context) * 1.0d / 3.3023d;
                        moduleAdapters.add(new InfoFlowViewpagerAdPaiAdapter(context, pagerAdEntity, (int) maxHeight, this, this.moduleAdapters).setLine(item.getLine()));
                    } else if (pagerAdEntity.getType() == 3) {
                        double maxHeight = DisplayUtils.getScreenWidth(context) * 1.0d / 3.3023d;
                        moduleAdapters.add(new InfoFlowViewpagerAdPaiAdapter(context, pagerAdEntity, (int) maxHeight, this, this.moduleAdapters).setLine(item.getLine()));
                    }

                    break;
                }
                default:
                    // Unknown types reach only onAddModuleItem; if nothing was added,
                    // addSingleData then adds its fallback.
                    builtInType = false;
                    break;
            }
        }
        onAddModuleItem(moduleAdapters, item);
    }


    /**
     * Returns null for null data and for data that is not a fastjson JSONObject, because the cast
     * fails. Otherwise the object is written back to a JSON string and parsed into clazz. Other
     * parse errors are not caught here and reach the caller.
     */
    public static <T> T parseEntity(Object jsonObject, Class<T> clazz) {
        T entity;
        if (jsonObject == null) {
            return null;
        }
        try {
            entity = JSON.parseObject(((JSONObject) jsonObject).toJSONString(), clazz);
        } catch (ClassCastException e) {
            return null;
        }
        return entity;
    }

    /**
     * Matches the exact class only, so subclasses do not count. When nothing matches it returns -1.
     */
    public int indexOfAdapterType(Class adapterClass) {
        for (int i = 0; i < getModuleAdapters().size(); i++) {
            if (getModuleAdapters().get(i).getClass().equals(adapterClass)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the live list, so edits through it change the modules directly.
     */
    public List<QfModuleAdapter> getModuleAdapters() {
        return moduleAdapters;
    }

    /**
     * Matches the exact class, as indexOfAdapterType does. The cast to E holds because each kept
     * adapter's class equals adapterClass. It works on any list passed in, and it returns a new
     * list, empty when nothing matches.
     */
    public <E extends QfModuleAdapter> List<E> filterAdapters(List<QfModuleAdapter> moduleAdapters, Class<E> adapterClass) {
        List<E> result = new ArrayList<>();
        for (QfModuleAdapter adapter : moduleAdapters) {
            if (adapter.getClass().equals(adapterClass)) {
                result.add((E) adapter);
            }
        }
        return result;
    }

    /**
     * Same as filterAdapters run over this adapter's own modules.
     */
    public <E extends QfModuleAdapter> List<E> getAdaptersOfType(Class<E> adapterClass) {
        return filterAdapters(getModuleAdapters(), adapterClass);
    }


    public RecyclerView.RecycledViewPool getViewPool() {
        return viewPool;
    }

    /**
     * Read by the footer in FOOTER_NO_MORE; null or empty keeps the layout's text.
     */
    public void setNoMoreText(String noMoreText) {
        this.noMoreText = noMoreText;
    }

    public String noMoreText;//没有更多文案

    /**
     * Receives FOOTER_AGAIN, FOOTER_REFRESH, FOOTER_EMPTY or FOOTER_NO_MORE, matching the footer
     * view that was tapped.
     */
    public interface FooterListener {
        void onFooterAction(int action);
    }

    /**
     * Null means footer taps do nothing. Each click handler reads this field at tap time, so the
     * listener can be set after the footer is bound.
     */
    public FooterListener footerListener;


    public void setFooterListener(FooterListener footerListener) {
        this.footerListener = footerListener;
    }

    /**
     * 更新footer数据
     *
     * @param dataEntity
     */
    public void updateFooterState(BaseEntity<ModuleDataEntity.DataEntity> dataEntity) {
        // A null response and a null or empty feed list both mean no more pages, while any feed
        // module means more may follow. Top and head lists are not looked at.
        if (dataEntity == null) {
            setFooterState(FOOTER_NO_MORE);
        } else {
            List<ModuleItemEntity> feedList = dataEntity.getData().getFeed();
            if (feedList == null || feedList.size() == 0) {
                setFooterState(FOOTER_NO_MORE);
            } else {
                setFooterState(FOOTER_MORE);
            }
        }
    }


    //moduleAdapter长按事件
    public interface OnItemLongClickListener {
        /**
         * adapter is the module that shows the row at position.
         */
        void onItemLongClick(QfModuleAdapter adapter, int position);
    }

    /**
     * Null means rows get no long-click handler when bound.
     */
    public OnItemLongClickListener longClickListener;

    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /** The module that shows the row at position (null for the footer). */
    public QfModuleAdapter adapterAtRow(int position) {
        // Walks the modules in order, subtracting each one's row count until position falls inside
        // one. With modules of 2 and 3 rows, position 4 becomes 2 after the first module and falls
        // inside the second. Position 5 runs past both and gives null, which is the footer.
        for (QfModuleAdapter adapter : moduleAdapters) {
            if (position < adapter.getItemCount()) return adapter;
            position -= adapter.getItemCount();
        }
        return null;
    }

    // The members above under the names that the module pages call them by.
    public static final int FOOTER_LOADING = 1103;
    /**
     * Footer states. FOOTER_AGAIN, FOOTER_REFRESH, FOOTER_EMPTY and FOOTER_NO_MORE are also what
     * FooterListener receives as the action.
     */
    public static final int FOOTER_MORE = 1104;
    public static final int FOOTER_NO_MORE = 1105;
    public static final int FOOTER_AGAIN = 1106;
    public static final int FOOTER_NONE = 1107;
    public static final int FOOTER_EMPTY = 1108;
    public static final int FOOTER_REFRESH = 1109;
    /**
     * Same object as context, set in the constructor.
     */
    public Context mContext;

    public interface OnFooterClickListener {
        void onFooterClick(int footerState);
    }

    public void setOnFooterClickListener(final OnFooterClickListener listener) {
        // Wraps the listener so it receives the footer action as its state; null clears the footer
        // listener.
        setFooterListener(listener == null ? null : listener::onFooterClick);
    }

    /**
     * Returns the live module list, not a copy.
     */
    public List<QfModuleAdapter> getAdapters() {
        return getModuleAdapters();
    }

    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        return getViewPool();
    }

    /** Adds items as addItems does; see addSingleData. */
    public void addData(List<ModuleItemEntity> items) {
        // Unlike addItems, this goes through addSingleData, so unknown types get a fallback
        // module. It rebuilds through update once at the end, and a null list only rebuilds.
        if (items != null) {
            for (ModuleItemEntity item : items) {
                addSingleData(item);
            }
        }
        update();
    }

    /** Adds a page's top, head and feed modules after the ones already shown. */
    public void addData(ModuleDataEntity.DataEntity data) {
        // Top, head and feed are added in that order. Each addData call rebuilds, so this rebuilds
        // three times. data must not be null.
        addData(data.getTop());
        addData(data.getHead());
        addData(data.getFeed());
    }

    /** More pages may follow: the last page answered had modules (footer 1104). */
    public boolean canLoadMore() {
        return getFooterState() == FOOTER_MORE;
    }

    /** Adds an item as addItem does; one of a type that no module here takes comes from the maker's module library. */
    public void addSingleData(ModuleItemEntity item) {
        // The size beforehand and builtInType, reset to false, decide the fallback. An unlisted
        // type such as 999 hits default, adds nothing and leaves builtInType false, so a
        // ModuleTextAdapter is added. Type 109 with null data adds nothing but sets builtInType
        // true, so no fallback is added. If onAddModuleItem adds a module, the size changed and no
        // fallback is added. When isEnabled is false, any item the hook ignores gets the fallback.
        int before = moduleAdapters.size();
        builtInType = false;
        addItem(item);
        if (item != null && moduleAdapters.size() == before && !builtInType) {
            moduleAdapters.add(new com.qianfan.module.adapter.ModuleTextAdapter(item));
        }
    }

    /**
     * Shows the given list without storing it in moduleAdapters, so the next update() or addItems
     * shows moduleAdapters again.
     */
    public void setQfAdapters(List<QfModuleAdapter> adapters) {
        refreshAdapters(adapters);
        notifyDataSetChanged();
    }

    /**
     * Same as clearAndRefresh: empties the modules and leaves only the footer row.
     */
    public void cleanDataWithNotify() {
        clearAndRefresh();
    }

    /**
     * Same as update: rebuilds from moduleAdapters and notifies.
     */
    public void refresh() {
        update();
    }

    /**
     * Same as parseEntity, including null for null or non-JSONObject data.
     */
    public static <T> T getInfoFlowEntity(Object data, Class<T> clazz) {
        return parseEntity(data, clazz);
    }
}
