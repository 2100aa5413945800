/*
 * Shows a paged feed of module data for one column, fetched through HomeService.getColumData with
 * a page number and a server cursor. Swipe, refresh(), tab reselection and a matching
 * ChannelRefreshEvent reset paging and call requestPage, while a scroll pre-loader calls it again
 * for the next page. A first-page success replaces the adapter content and stores it in DataCache
 * under cacheKey, and later pages append. A failed first page falls back to the cached copy or
 * shows a failure view with retry. The page, cursor, dataCall, loading and hasMoreData fields
 * carry paging state between these paths.
 */
package com.pelmevex.app146337.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import callback.HttpCallback;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app146337.fragment.adapter.column.ChannelChildDelegateAdapter;
import com.pelmevex.app146337.fragment.channel.ChannelFragment;
import com.pelmevex.app146337.util.ParamBuilder;
import com.qianfanyun.base.apiservice.HomeService;
import com.pelmevex.app146337.base.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app146337.fragment.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.PreLoader.InfLoaderExecutor;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.LogUtil;

import db.DataCache;

import event.ChannelRefreshEvent;

import network.ApiClient;

import retrofit2.Call;

public class HomeForumHotFragment extends BaseColumnFragment {

    /**
     * Set by HomeForumHotFragment_ViewBinding; both views are null before binding and after
     * unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in initViews; refresh and scrollToTop dereference it, so they must not run before
     * initViews.
     */
    public VirtualLayoutManager layoutManager;
    /**
     * Threshold used only when restoring a cached feed: a full page or more implies more may
     * follow.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * 1 means the next response replaces the content; incremented only after a successful response
     * that reaches the cursor update.
     */
    public int page = 1;
    /**
     * Latest request, kept so resetPaging can cancel it before a new first-page request.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> dataCall;
    /**
     * "0" for the first page, then replaced by the cursors value of each successful response.
     */
    public String cursor = "0";
    public ChannelChildDelegateAdapter adapter;
    /**
     * True until the first idle scroll state, which dismisses the loading view once and clears it.
     */
    public boolean hideSearchBarEnabled = true;
    public ModuleDataEntity.DataEntity cachedData;
    /**
     * Replaced in initData by this prefix plus tabId, e.g. tabId 7 gives "forum_hot_cache_key7",
     * so each column caches separately.
     */
    public String cacheKey = "forum_hot_cache_key";
    public DataCache cache;
    /**
     * Set by the pre-loader before a load-more request and cleared in onAfter, so only one
     * load-more runs at a time.
     */
    public boolean loading;
    /**
     * Only used for the delayed dismissal of the loading view; the callback handles no messages.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });
    /**
     * Mirrors whether the last successful response had module data; the pre-loader stops asking
     * for pages when false.
     */
    public boolean hasMoreData = true;

    /**
     * Packs the ids, the in-channel flag and the auth entity into the argument bundle under fixed
     * string keys.
     */
    public static HomeForumHotFragment newInstance(int id, int channelId, boolean inChannel, ChannelAuthEntity channelAuthEntity) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", id);
        bundle.putInt("channel_id", channelId);
        bundle.putBoolean("is_in_channel", inChannel);
        bundle.putSerializable("channel_auth", channelAuthEntity);
        HomeForumHotFragment templateFragment = new HomeForumHotFragment();
        templateFragment.setArguments(bundle);
        return templateFragment;
    }

    /**
     * Rewinds to the first page and cursor "0" and cancels any request still held in dataCall.
     */
    private void resetPaging() {
        page = 1;
        cursor = "0";
        if (dataCall != null) {
            dataCall.cancel();
        }
    }

    private void scrollToTop() {
        if (recyclerView != null) {
            // Jumping to item 5 first means the smooth scroll animates over at most five items.
            if (layoutManager.findFirstVisibleItemPosition() > 5) {
                // 避免smoothScrollToPosition过度的滚动
                recyclerView.scrollToPosition(5);
            }
            recyclerView.smoothScrollToPosition(0);
        }
    }


    /**
     * 刷新footer的状态
     */
    private void updateFooterState(int dataSize) {
        // Example: 10 items gives FOOTER_MORE, 3 gives FOOTER_NO_MORE; a negative size changes
        // nothing.
        if (dataSize >= PAGE_SIZE) {
            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
        } else if (dataSize >= 0 && dataSize < PAGE_SIZE) {
            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
        }
    }

    @Override
    public void bindModule(Module module) {

    }


    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getColumnTitle() {
        return columnTitle;
    }


    public int getHeaderHeight() {
        // Returns 0 before binding or after unbind instead of throwing.
        if (swipeRefreshLayout == null) {
            return 0;
        }
        return swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public void refresh() {
        try {
            if (recyclerView != null) {
                // Same idea as scrollToTop but with a jump to 20, then an instant jump to the top.
                if (layoutManager.findFirstVisibleItemPosition() > 20) {
                    recyclerView.scrollToPosition(20);
                }
                recyclerView.scrollToPosition(0);
                // If a refresh is already showing, no second request is scheduled.
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    // The spinner shows for one second before paging is reset and the first page
                    // is requested.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetPaging();
                            requestPage();
                        }
                    }, 1000);
                }
            }
        } catch (Exception e) {
            // Any failure here, such as a null layoutManager before initViews, is only logged.
            e.printStackTrace();
        }

    }

    @Override
    public View getScrollableView() {
        // Always null.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_forum_hot;
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void initView() {
    }

    @Override
    public int getColumnId() {
        // The column id reported to the base class is the tab id.
        return tabId;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initData so the bus stops delivering events to a
        // destroyed fragment.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    public void onEvent(ChannelRefreshEvent event) {
        // Only fragments inside a channel react, and only when the event tag equals the channel
        // auth tag; the reload then starts at once without spinner or delay.
        if (isInChannel) {
            String tag = event.getTag();
            if (channelAuth != null && tag.equals(channelAuth.getTag())) {
                resetPaging();
                scrollToTop();
                requestPage();
            }
        }
    }

    /**
     * Reselecting the tab scrolls up and, unless already refreshing, shows the spinner and reloads
     * the first page after one second.
     */
    public void onTabReselected() {
        try {
            scrollToTop();
            recyclerView.smoothScrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        requestPage();
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initData() {
        // The guard keeps a repeated initData from registering the same subscriber twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        cacheKey = "forum_hot_cache_key" + tabId;

        loadingView.showLoading(false);
        // The cache is read now but only shown if the first request fails; a stored object of
        // another type counts as no cache.
        cache = DataCache.get(context);
        try {
            cachedData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
        } catch (ClassCastException e) {
            cachedData = null;
            e.printStackTrace();
        }
        // page and cursor are still at their initial values, so this fetches the first page.
        requestPage();
    }

    public void clearCache() {
        if (cache != null) {
            cache.remove(cacheKey);
        }
    }

    private void requestPage() {
        // A saved selection name, or "" if none, is sent with every page request.
        String selectName = prefs.PreferenceManager.getInstance().getString("select_name", "");
        dataCall = ApiClient.getInstance().create(HomeService.class).getColumData(tabId, channelId,
                page, cursor,selectName, ParamBuilder.INSTANCE.build());
        dataCall.enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                // Clears the spinner and the loading flag so the pre-loader may fire again, then
                // notifies the base class through loadFinish.
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    loading = false;
                    loadFinish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable msg, int ret) {
                // A failure with code 1002 leaves the view as it is.
                if (ret == 1002) {
                    return;
                }
                try {
                    // First page: re-read the cache and show it, or show a failure view whose
                    // click re-shows loading and retries; later pages only offer a retry footer.
                    if (page == 1) {
                        cachedData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                        if (cachedData == null) {
                            loadingView.showFailed(false, ret);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading(false);
                                    requestPage();
                                }
                            });
                        } else {
                            showCachedData();
                        }
                    } else {
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_AGAIN);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {
                    // The footer and hasMoreData are set from the response before deciding between
                    // replace and append.
                    if (data.getRet() == 0 && data.getData() != null) {
                        if (data.getData().hasModuleData()) {
                            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
                            hasMoreData = true;
                        } else {
                            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                            hasMoreData = false;
                        }
                        if (page == 1) {
                            // 刷新，数据清空
                            parseModuleData(data.getData());
                            // An empty first page shows the empty view, or only dismisses loading
                            // when the parent channel owns refreshing, and returns before page and
                            // cursor change.
                            if (!data.getData().hasModuleData()) {
                                if (isInChannel) {
                                    if (!ChannelFragment.isRefreshByParent(HomeForumHotFragment.this)) {
                                        loadingView.showEmpty(false);
                                    } else {
                                        loadingView.dismissLoadingView();
                                    }
                                } else {
                                    loadingView.showEmpty(false);
                                }
                                return;
                            }
                            // Existing items are cleared, the raw response is cached for offline
                            // fallback, then the adapter is rebuilt from it.
                            adapter.clearAndRefresh();
                            cache.put(cacheKey, data.getData());
                            adapter.resetData(data.getData());
                        } else {
                            // 加载更多
                            adapter.addDataEntity(data.getData());
                        }
                        // 让加载动画展示一会，再隐藏
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.dismissLoadingView();
                            }
                        }, 200);

                        // The next request continues from the server cursor; for example page 1
                        // becomes 2 with the returned cursors.
                        cursor = data.getData().getCursors();
                        page++;
                    } else {
                        // 加载更多数据请求错误
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_AGAIN);
                        // A non-zero ret or missing data always sets the retry footer; on the
                        // first page it also falls back to the cache or the failure view.
                        if (page == 1) {
                            // 刷新，数据错误
                            cachedData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                            if (cachedData == null) {
                                loadingView.showFailed(false, data.getRet());
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        requestPage();
                                    }
                                });
                            } else {
                                showCachedData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                try {
                    // Code 1211 shows the empty view with the topic error string and leaves the
                    // footer unchanged.
                    if (ret == 1211) {
                        loadingView.showEmpty(getString(R.string.pai_topic_error), false);
                    } else {
                        // Other codes follow the same path as an error ret in onSuc.
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_AGAIN);
                        if (page == 1) {
                            cachedData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                            if (cachedData == null) {
                                loadingView.showFailed(false, data.getRet());
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        requestPage();
                                    }
                                });
                            } else {
                                showCachedData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Callers check cachedData for null first; the footer comes from the cached feed size against
     * PAGE_SIZE.
     */
    private void showCachedData() {
        loadingView.dismissLoadingView();
        adapter.clearAndRefresh();
        adapter.addDataEntity(cachedData);
        updateFooterState(cachedData.getFeed().size());
    }

    @Override
    public void initViews() {
        layoutManager = new VirtualLayoutManager(context);
        // Lets the layout manager recycle its children when the RecyclerView is detached.
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter shares the RecyclerView's pool and uses the child fragment manager for any
        // fragments its modules host.
        adapter = new ChannelChildDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager, getChildFragmentManager());
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new ModuleDivider(context, adapter.getModuleAdapters()));
        if (recyclerView.getItemAnimator() != null) {
            // Changed items redraw at once instead of playing the change animation.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        swipeRefreshLayout.setColorSchemeResources(com.pelmevex.app146337.R.color.holo_blue_bright,
                com.pelmevex.app146337.R.color.holo_green_light,
                com.pelmevex.app146337.R.color.holo_orange_light,
                com.pelmevex.app146337.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Unlike refresh(), a user swipe reloads at once without the one-second delay.
                resetPaging();
                requestPage();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The first time scrolling settles, the loading view is dismissed and this branch
                // is switched off.
                if (hideSearchBarEnabled && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadingView.dismissLoadingView();
                    hideSearchBarEnabled = false;
                    LogUtil.e("ForumFragment", "hideSearchBarScrollStateChanged");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Outside a channel, pull-to-refresh is allowed only while the first item is fully
                // visible.
                if (!isInChannel) {
                    swipeRefreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                }
            }
        });

        if (isInChannel) {
            // Inside a channel, swipe is disabled when the parent channel handles refreshing.
            swipeRefreshLayout.setEnabled(!ChannelFragment.isRefreshByParent(HomeForumHotFragment.this));
        }

        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public int getPreLoadOffset() {
                // Loading of the next page starts when the list is within 4 items of its end.
                return 4;
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }

            @Override
            public boolean hasMoreData() {
                return hasMoreData;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public void getMoreData() {
                // Marks loading and shows the loading footer before requesting; page and cursor
                // already point at the next page.
                loading = true;
                adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                requestPage();
            }
        }));
    }
}
