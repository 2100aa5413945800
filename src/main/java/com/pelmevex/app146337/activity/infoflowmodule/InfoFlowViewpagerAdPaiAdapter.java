/*
 * Feed module that shows a list of ads as one row holding an auto-scrolling carousel and a circle
 * indicator, with no title line. The row height is given by the caller. bindViewHolder sizes the
 * pager and calls setupPager. setupPager builds a new PaiAdPagerAdapter, reports each item's
 * exposure once, and saves the restart position for the next setup. The ad slot id is "8_1" when
 * the top activity is ForumPlateActivity and "5_1" otherwise. PaiAdCloseClickListener uses
 * currentPosition and delegateAdapter to rebuild the pager or remove this module.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Forum.ForumPlateActivity;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app146337.wedgit.autoviewpager.AutoCircleIndicator;
import com.pelmevex.app146337.wedgit.autoviewpager.AutoViewPager;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.toolkit.util.ActivityStack;
import com.common.base.util.AdReporter;

import java.util.List;

public class InfoFlowViewpagerAdPaiAdapter extends QfModuleAdapter<List<InfoFlowViewPagerAdEntity.Item>, BaseViewHolder> {
    public List<InfoFlowViewPagerAdEntity.Item> items;  //广告
    public Context context;
    /**
     * Written by the restart callback and used as the start position on the next setupPager call.
     */
    public int savedPosition = 0;  // 保存上次轮播的位置

    public DelegateAdapter delegateAdapter;  //主 adapter
    public List<QfModuleAdapter> moduleAdapters;    //主 moduleAdapter
    /**
     * Item index of the last selected page, after the modulo; the close listener removes the item
     * at this index.
     */
    public int currentPosition;   //当前viewpager位置
    /**
     * The close listener removes this adapter from this list only when the list is not null.
     */
    public List<DelegateAdapter.Adapter> adapters;

    /**
     * Closable variant; it adds the feed's adapter and module list that PaiAdCloseClickListener
     * removes this module from.
     */
    public InfoFlowViewpagerAdPaiAdapter(Context context, InfoFlowViewPagerAdEntity entity, int itemHeight, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> moduleAdapter) {
        this(context, entity, itemHeight);
        this.delegateAdapter = delegateAdapter;
        this.moduleAdapters = moduleAdapter;
    }

    public int itemHeight;

    public InfoFlowViewpagerAdPaiAdapter(Context mContext, InfoFlowViewPagerAdEntity entity, int itemHeight) {
        context = mContext;
        items = entity.getItems();
        // Unlike the main module, the height is not derived from the screen width; the caller
        // supplies it.
        this.itemHeight = itemHeight;
        savedPosition = 0;
    }

    /**
     * Called from bindViewHolder and again by PaiAdCloseClickListener after an item is removed.
     * Each call wraps the current items in a new page adapter.
     */
    public final void setupPager(final AutoViewPager pager, final AutoCircleIndicator indicator, final int i) {


        final PaiAdPagerAdapter adapter = new PaiAdPagerAdapter(this, context, items, pager, indicator, i);
        // A rebind sets the pager up again; the listener of the earlier binding goes first.
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {


            }

            @Override
            public void onPageSelected(final int index) {
                // For example, pager index 5 with 2 items selects item 1.
                int position = index % items.size();
                currentPosition = position;
                // The slot id is chosen on every selection, so it follows whichever activity is on
                // top at that moment.
                String position_id = "5_1";
                if (ActivityStack.getTopActivity() != null && ActivityStack.getTopActivity() instanceof ForumPlateActivity) {     //版块列表的 广告位
                    position_id = "8_1";
                }
                // Because the flag is stored on the item, the exposure is sent only on the item's
                // first selection, across rebuilds too.
                if (!items.get(position).hasPv) {
                    AdReporter.reportExposure(items.get(position).getId(), position_id, items.get(position).getTitle());
                    items.get(position).hasPv = true;
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        adapter.bindViewPager(pager, adapter);
        // Starts at the saved position, which is 0 until the restart callback fires.
        adapter.setStartPosition(savedPosition);

        indicator.setViewPager(pager);
        // A single ad or none hides the indicator.
        if (adapter.getRealCount() <= 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
        pager.setOnRestartListener(new AutoViewPager.OnRestartListener() {

            @Override
            public void onRestart(int i) {
                // Kept so the next setup, after a rebind or a close, starts from here.
                savedPosition = i;
            }
        });
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public List<InfoFlowViewPagerAdEntity.Item> getDataList() {
        return items;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_viewpager_ad_pai, parent, false);

        return new BaseViewHolder(view);
    }

    @Override
    public void bindViewHolder(@NonNull BaseViewHolder holder, final int position, final int type) {


        AutoViewPager viewpager = (AutoViewPager) holder.getView(R.id.viewpager);
        AutoCircleIndicator circleIndicator = (AutoCircleIndicator) holder.getView(R.id.circleIndicator);

        // Here the pager itself gets the height, inside a RelativeLayout, rather than the
        // surrounding container.
        viewpager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight));

        setupPager(viewpager, circleIndicator, position);
    }

    @Override
    public int getItemCount() {
        // One row that holds the whole carousel.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type, distinct from the main module's 1009.
        return 1010;
    }
}
