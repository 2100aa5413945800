/*
 * Loads collected items page by page into a ChannelChildDelegateAdapter inside a pull-to-refresh
 * list. loadData picks the endpoint from favoriteId and judges from the paging state (cursor, or
 * lastSideId and lastPostId) whether it asks for the first page. A first-page success clears the
 * list, and the callback then stores the paging state for the next call. The scroll listener, pull
 * to refresh and the loading view's retry all call loadData, and isLoading stops the scroll
 * listener from starting a second request while one is open.
 */
package com.pelmevex.app146337.activity.My.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app146337.fragment.adapter.column.ChannelChildDelegateAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

import app.api.CollectionApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The "all" tab of my collections: everything collected (user/my-collections), a page at a time;
 * the next page is asked for after the last row shown (its side_id and id). Given a folder
 * (argument "favorite_id"), the folder's posts (favorite/post-list), by the server's cursor. Pull to
 * refresh starts again from the first page.
 */
public class MyCollectFragment extends BaseFragment {
    /** -1: all collections. */
    public int favoriteId = -1;
    /**
     * The folder's next-page cursor from the server; null means the next folder request is for the
     * first page.
     */
    public String cursor;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public ChannelChildDelegateAdapter adapter;
    public VirtualLayoutManager layoutManager;
    public boolean isLoading;
    /**
     * Paging key for all collections: side_id and id of the last row received, both 0 meaning the
     * next request is for the first page.
     */
    public int lastSideId;
    public int lastPostId;

    public static MyCollectFragment newInstance(int favoriteId) {
        MyCollectFragment fragment = new MyCollectFragment();
        Bundle args = new Bundle();
        args.putInt("favorite_id", favoriteId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments() {
        // Without arguments or without the key, favoriteId stays -1 and the fragment lists all
        // collections.
        if (getArguments() != null) {
            favoriteId = getArguments().getInt("favorite_id", -1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_reply_forum_list;
    }

    @Override
    public void initViews() {
        swipeRefreshLayout = viewRoot.findViewById(R.id.swiperefreshlayout);
        recyclerView = viewRoot.findViewById(R.id.recyclerView);
        // Resets both paging states so loadData treats the request as the first page and clears
        // the list once it succeeds.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            lastSideId = 0;
            lastPostId = 0;
            cursor = null;
            loadData();
        });
        layoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChannelChildDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager, getChildFragmentManager());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Asks for more only once scrolling stops with the last adapter position in view
                // (last visible index + 1 equals the item count), the adapter allows more, and no
                // request is open.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()
                        && adapter.canLoadMore() && !isLoading) {
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                    loadData();
                }
            }
        });
        mLoadingView.setOnFailedClickListener(v -> {
            mLoadingView.showLoading(false);
            loadData();
        });
        // The first load shows the full-screen loading view, which onSuc dismisses.
        mLoadingView.showLoading(false);
        loadData();
    }

    public void loadData() {
        isLoading = true;
        // Any favoriteId of 0 or above is a folder; only negative values mean all collections.
        final boolean inFolder = favoriteId >= 0;
        final boolean firstPage = inFolder ? cursor == null : lastSideId == 0 && lastPostId == 0;
        CollectionApi api = ApiClient.getInstance().create(CollectionApi.class);
        (inFolder ? api.getFavoritePosts(favoriteId, cursor) : api.getMyCollections(lastSideId, lastPostId)).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                ModuleDataEntity.DataEntity data = response.getData();
                mLoadingView.dismissLoadingView();
                // Clearing waits for a successful answer, so a failed refresh keeps the rows
                // already shown.
                if (firstPage) {
                    adapter.cleanDataWithNotify();
                }
                List<ModuleItemEntity> feed = data == null ? null : data.getFeed();
                // A missing or empty feed ends paging, and on the first page it also shows the
                // empty state.
                if (feed == null || feed.isEmpty()) {
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                    if (firstPage) {
                        mLoadingView.showEmpty(false);
                    }
                    return;
                }
                adapter.addData(data);
                if (inFolder) {
                    cursor = data.getCursors();
                    // An empty or null cursor from the server means the folder has no more pages.
                    adapter.setFooterState(TextUtils.isEmpty(cursor) ? BaseQfDelegateAdapter.FOOTER_NO_MORE : BaseQfDelegateAdapter.FOOTER_MORE);
                    return;
                }
                // All collections keep offering more after any non-empty page; paging stops only
                // when a later request comes back empty.
                adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
                // The last row's payload becomes a JSONObject, e.g. side_id 3 and id 120 make the
                // next call getMyCollections(3, 120); a missing key reads as 0, and if both end up
                // 0 the next load counts as a first page and clears the list.
                JSONObject last = (JSONObject) JSON.toJSON(feed.get(feed.size() - 1).getData());
                lastSideId = last == null ? 0 : last.getIntValue("side_id");
                lastPostId = last == null ? 0 : last.getIntValue("id");
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                onFailed(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                onFailed(httpCode);
            }

            private void onFailed(int code) {
                // A first-page failure fills the screen with the retry view set up in initViews. A
                // later page's failure only sets the footer to retry and leaves the paging state
                // unchanged, so the next request asks for the same page.
                if (firstPage) {
                    mLoadingView.showFailed(false, code);
                } else {
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_AGAIN);
                }
            }

            @Override
            public void onAfter() {
                // Clears the refresh spinner and isLoading, which the scroll listener checks
                // before asking for more.
                swipeRefreshLayout.setRefreshing(false);
                isLoading = false;
            }
        });
    }
}
