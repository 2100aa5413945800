/*
 * Feed module that shows a list of ads as one row holding an auto-scrolling carousel, a title line
 * and a circle indicator. bindViewHolder sizes the row and calls setupPager. setupPager builds a
 * new AdPagerAdapter over the shared items list, reports each item's exposure once as its page is
 * selected, and tracks currentPosition. It also saves the restart position, so a later setup
 * resumes there. AdCloseClickListener reads currentPosition and either calls setupPager again or
 * removes this adapter through delegateAdapter. Only the four-argument constructor sets
 * delegateAdapter.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app146337.R;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app146337.wedgit.autoviewpager.AutoCircleIndicator;
import com.pelmevex.app146337.wedgit.autoviewpager.AutoViewPager;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.util.AdReporter;
import com.common.base.util.AppUtils;

import java.util.List;

public class InfoFlowViewpagerAdMainAdapter extends QfModuleAdapter<List<InfoFlowViewPagerAdEntity.Item>, BaseViewHolder> {
    /**
     * The list the pager adapters page over and that AdCloseClickListener removes items from.
     */
    public List<InfoFlowViewPagerAdEntity.Item> items;  //广告
    public Context context;
    /**
     * Written by the pager's restart callback and passed to setStartPosition on every setup.
     */
    public int savedPosition = 0;  // 保存上次轮播的位置

    public DelegateAdapter delegateAdapter;  //主 adapter
    public List<QfModuleAdapter> moduleAdapters;    //主 moduleAdapter
    /**
     * Item index of the last selected page, already reduced modulo the item count.
     */
    public int currentPosition;   //当前viewpager位置
    /**
     * The close listener removes this adapter from this list only when the list is not null.
     */
    public List<DelegateAdapter.Adapter> adapters;

    /**
     * Used when the module must be closable; it adds the feed's adapter and module list that the
     * close listener removes this module from.
     */
    public InfoFlowViewpagerAdMainAdapter(Context context, InfoFlowViewPagerAdEntity entity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> moduleAdapter) {
        this(context, entity);
        this.delegateAdapter = delegateAdapter;
        this.moduleAdapters = moduleAdapter;
    }

    public int itemHeight;

    public InfoFlowViewpagerAdMainAdapter(Context mContext, InfoFlowViewPagerAdEntity entity) {
        context = mContext;
        items = entity.getItems();

        double screenWidth = AppUtils.getScreenWidth(mContext);
        // Keeps the row about 2.38 times as wide as it is tall. For example, a 1080-wide screen
        // gives 1080 / 2.38095 ≈ 453.6, stored as 453.
        itemHeight = (int) (screenWidth / 2.38095);
        savedPosition = 0;
    }

    /**
     * Called from bindViewHolder and again by AdCloseClickListener after an item is removed. Each
     * call creates a fresh page adapter over the current items, so a shrunken list is reflected at
     * once.
     */
    public final void setupPager(final AutoViewPager pager, final AutoCircleIndicator indicator, final TextView titleView, final int i) {


        final AdPagerAdapter adapter = new AdPagerAdapter(this, context, items, pager, indicator, titleView, i);
        // A rebind sets the pager up again; the listener of the earlier binding goes first.
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {


            }

            @Override
            public void onPageSelected(final int index) {
                // Maps the pager's index onto an item. For example, index 7 with 3 items gives
                // item 1, and that item's title is shown.
                int position = index % items.size();
                currentPosition = position;
                titleView.setText(items.get(position).getTitle());
                // The hasPv flag lives on the item, so its exposure is reported once even if the
                // pager is set up again.
                if (!items.get(position).hasPv) {
                    AdReporter.reportExposure(items.get(position).getId(), "4_1", items.get(position).getTitle());
                    items.get(position).hasPv = true;
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        adapter.bindViewPager(pager, adapter);
        // Resumes at the position last saved by the restart callback, or at 0 on the first setup.
        adapter.setStartPosition(savedPosition);

        indicator.setViewPager(pager);
        // With one ad or fewer, the indicator is hidden, since there is no other page to mark.
        if (adapter.getRealCount() <= 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
        pager.setOnRestartListener(new AutoViewPager.OnRestartListener() {

            @Override
            public void onRestart(int i) {
                // Saved for the next setupPager call, whether from a rebind or from a close tap.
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_viewpager_ad_main, parent, false);


        return new BaseViewHolder(view);
    }

    @Override
    public void bindViewHolder(@NonNull BaseViewHolder holder, final int position, final int type) {

        RelativeLayout rl_ad = (RelativeLayout) holder.getView(R.id.rl_ad);
        AutoViewPager viewpager = (AutoViewPager) holder.getView(R.id.viewpager);
        AutoCircleIndicator circleIndicator = (AutoCircleIndicator) holder.getView(R.id.circleIndicator);
        TextView tv_ad_title = (TextView) holder.getView(R.id.tv_ad_title);


        rl_ad.setVisibility(View.VISIBLE);
        // The row width matches the parent and its height is itemHeight, so the carousel keeps the
        // computed aspect.
        rl_ad.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));

        // The row position is stored in the page adapter so the close listener can rebuild with
        // the same value.
        setupPager(viewpager, circleIndicator, tv_ad_title, position);
    }

    @Override
    public int getItemCount() {
        // Always one row; all ads live inside that row's pager.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type for this module; the Pai module returns 1010.
        return 1009;
    }
}
