package com.pelmevex.app146337.fragment.channel;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.base.BaseHomeFragment;
import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app146337.entity.ChannelModuleEntity;
import com.pelmevex.app146337.fragment.adapter.HomeColumnPagerAdapter;
import com.pelmevex.app146337.fragment.adapter.column.ChannelChildDelegateAdapter;
import com.pelmevex.app146337.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.util.List;

import app.api.HomeChannelApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * A channel page (a main-screen tab or a channel opened by id). Arguments: "cid" (the built-in
 * channel: 0 dynamic, 1 circle, 2 find, 4 my, 5 community) or "channel_id", and the tab name. It
 * loads its channel (home/channel) and shows the channel's modules (top, head, then feed) through
 * ChannelChildDelegateAdapter; pulling down loads it again, and reaching the end loads the next
 * page of the feed (home/tab-data, from the cursor of the last page). A channel whose answer lists
 * columns (ext.tabs) shows them as tabs under its modules, each column's page made by
 * FragmentFactory from its type; pulling down then refreshes the columns too.
 */
public class ChannelFragment extends BaseHomeFragment {
    public ChannelChildDelegateAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public int page = 1;
    public int cursor;
    public boolean loading;
    public boolean headerCollapsed;
    private int requestId;
    public PagerSlidingTabStrip columnTabs;
    public ViewPager columnPager;
    public HomeColumnPagerAdapter columnAdapter;

    public static ChannelFragment newInstance(Bundle bundle, boolean isRefreshByParent) {
        ChannelFragment fragment = new ChannelFragment();
        Bundle args = new Bundle(bundle);
        args.putBoolean("isRefreshByParent", isRefreshByParent);
        fragment.setArguments(args);
        return fragment;
    }

    public static ChannelFragment newInstanceWithChannelId(int channelId, boolean isInMaintab, String title, boolean isRefreshByParent) {
        Bundle args = new Bundle();
        args.putInt("channel_id", channelId);
        args.putBoolean("isInMaintab", isInMaintab);
        args.putString("top_tab_name", title);
        return newInstance(args, isRefreshByParent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel;
    }

    @Override
    public void initView() {
        TextView title = getView().findViewById(R.id.tv_channel_title);
        title.setText(getArguments() == null ? "" : getArguments().getString("top_tab_name", ""));
        swipeRefreshLayout = getView().findViewById(R.id.srl_channel);
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
        recyclerView = getView().findViewById(R.id.rv_channel);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChannelChildDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager, getChildFragmentManager());
        recyclerView.setAdapter(adapter);
        adapter.setFooterListener(action -> {
            if (action == BaseQfDelegateAdapter.FOOTER_AGAIN) request();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                headerCollapsed = view.computeVerticalScrollOffset() > 0;
                if (!view.canScrollVertically(1) && adapter.isFeedState() && !loading) {
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                    request();
                }
            }
        });
        columnTabs = getView().findViewById(R.id.tab_channel_columns);
        columnPager = getView().findViewById(R.id.vp_channel_columns);
        columnAdapter = new HomeColumnPagerAdapter(getChildFragmentManager());
        columnPager.setAdapter(columnAdapter);
        columnTabs.setViewPager(columnPager);
        mLoadingView.setOnFailedClickListener(v -> {
            mLoadingView.showLoading(false);
            request();
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void lazyLoad() {
        mLoadingView.showLoading(false);
        refresh();
    }

    @Override
    public void refresh() {
        if (columnAdapter != null) columnAdapter.refreshHomeFragments();
        page = 1;
        cursor = 0;
        request();
    }

    @Override
    public void bindModule(Module module) {
    }

    /** The channel asked for: its "cid", else its "channel_id". */
    public String channelCid() {
        Bundle args = getArguments();
        if (args == null) return "0";
        String cid = args.getString("cid");
        return cid != null ? cid : String.valueOf(args.getInt("channel_id"));
    }

    public void request() {
        loading = true;
        final int id = ++requestId;
        HomeChannelApi api = ApiClient.getInstance().create(HomeChannelApi.class);
        Call<BaseEntity<ChannelModuleEntity>> call = page == 1 ? api.getChannel(channelCid(), null, null)
                : api.getTabData(0, Integer.parseInt(channelCid()), page, cursor, null, null);
        call.enqueue(new HttpCallback<BaseEntity<ChannelModuleEntity>>() {
            @Override
            public void onSuc(BaseEntity<ChannelModuleEntity> response) {
                if (id != requestId) return;
                ChannelModuleEntity data = response.getData();
                if (adapter == null || data == null) return;
                mLoadingView.dismissLoadingView();
                if (page == 1) adapter.clearModuleAdapters();
                for (List<ModuleItemEntity> items : new List[]{data.getTop(), data.getHead(), data.getFeed()}) {
                    if (items == null) continue;
                    for (ModuleItemEntity item : items) adapter.addSingleData(item);
                }
                adapter.update();
                if (page == 1) showColumns(data.getExt() == null ? null : data.getExt().getTabs(), adapter.getModuleAdapters().isEmpty());
                adapter.setFooterState(data.getFeed() == null || data.getFeed().isEmpty() ? (columnAdapter.getCount() > 0 ? BaseQfDelegateAdapter.FOOTER_NONE : BaseQfDelegateAdapter.FOOTER_NO_MORE) : BaseQfDelegateAdapter.FOOTER_MORE);
                cursor = data.getCursor();
                page++;
            }

            @Override
            public void onFail(Call<BaseEntity<ChannelModuleEntity>> call, Throwable t, int httpCode) {
                if (id != requestId) return;
                if (page == 1) mLoadingView.showFailed(httpCode);
                else if (adapter != null) adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_AGAIN);
            }

            @Override
            public void onOtherRet(BaseEntity<ChannelModuleEntity> response, int ret) {
                if (id != requestId) return;
                if (page == 1) mLoadingView.showFailed(ret);
                else if (adapter != null) adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_AGAIN);
            }

            @Override
            public void onAfter() {
                if (id != requestId) return;
                loading = false;
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Shows columns as tabs over a pager of their pages (the modules above them keep their place,
     * and give it all to the columns when there are none), or hides the tabs when there are no columns.
     */
    public void showColumns(List<ColumnEditEntity> columns, boolean noModules) {
        boolean shown = columns != null && !columns.isEmpty();
        columnAdapter.setData(null, shown ? columns : new java.util.ArrayList<>());
        columnTabs.notifyDataSetChanged();
        columnTabs.setVisibility(shown ? View.VISIBLE : View.GONE);
        columnPager.setVisibility(shown ? View.VISIBLE : View.GONE);
        swipeRefreshLayout.setVisibility(shown && noModules ? View.GONE : View.VISIBLE);
    }

    /** Whether fragment is a column of a channel page that refreshes its columns itself ("isRefreshByParent"). */
    public static boolean isRefreshByParent(androidx.fragment.app.Fragment fragment) {
        androidx.fragment.app.Fragment parent = fragment.getParentFragment();
        return parent instanceof ChannelFragment && parent.getArguments() != null
                && parent.getArguments().getBoolean("isRefreshByParent", false);
    }

    /** Whether the channel's header has scrolled out of sight (its columns then fill the page). */
    public boolean isHeaderCollapsed() {
        return headerCollapsed;
    }
}
