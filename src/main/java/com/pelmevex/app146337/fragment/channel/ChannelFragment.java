package com.pelmevex.app146337.fragment.channel;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.base.BaseHomeFragment;
import com.pelmevex.app146337.entity.ChannelModuleEntity;
import com.pelmevex.app146337.fragment.adapter.column.ChannelChildDelegateAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.skinlibrary.bean.config.Module;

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
 * page of the feed (home/tab-data, from the cursor of the last page).
 */
public class ChannelFragment extends BaseHomeFragment {
    public ChannelChildDelegateAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public int page = 1;
    public int cursor;
    public boolean loading;
    public boolean headerCollapsed;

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
            if (action == 1106) request();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                headerCollapsed = view.computeVerticalScrollOffset() > 0;
                if (!view.canScrollVertically(1) && adapter.isFeedState() && !loading) {
                    adapter.setFooterState(1103);
                    request();
                }
            }
        });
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
        HomeChannelApi api = ApiClient.getInstance().create(HomeChannelApi.class);
        Call<BaseEntity<ChannelModuleEntity>> call = page == 1 ? api.getChannel(channelCid(), null, null)
                : api.getTabData(0, getArguments() == null ? 0 : getArguments().getInt("channel_id"), page, cursor, null, null);
        call.enqueue(new HttpCallback<BaseEntity<ChannelModuleEntity>>() {
            @Override
            public void onSuc(BaseEntity<ChannelModuleEntity> response) {
                ChannelModuleEntity data = response.getData();
                if (adapter == null || data == null) return;
                mLoadingView.dismissLoadingView();
                if (page == 1) adapter.clearModuleAdapters();
                for (List<ModuleItemEntity> items : new List[]{data.getTop(), data.getHead(), data.getFeed()}) {
                    if (items == null) continue;
                    for (ModuleItemEntity item : items) adapter.addSingleData(item);
                }
                adapter.update();
                adapter.setFooterState(data.getFeed() == null || data.getFeed().isEmpty() ? 1105 : 1104);
                cursor = data.getCursor();
                page++;
            }

            @Override
            public void onFail(Call<BaseEntity<ChannelModuleEntity>> call, Throwable t, int httpCode) {
                if (page == 1) mLoadingView.showFailed(httpCode);
                else if (adapter != null) adapter.setFooterState(1106);
            }

            @Override
            public void onOtherRet(BaseEntity<ChannelModuleEntity> response, int ret) {
                if (page == 1) mLoadingView.showFailed(ret);
                else if (adapter != null) adapter.setFooterState(1106);
            }

            @Override
            public void onAfter() {
                loading = false;
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
            }
        });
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
