/*
 * Shows one tab's paged list of column modules, loaded from the HomeService column endpoint and
 * cached per tab in DataCache. lazyLoad registers for ChannelRefreshEvent, attaches the listeners
 * and calls loadInitialData, which shows a cached first page at once and then fetches a fresh one.
 * Swipe refresh, the channel event, refresh and scrollTopAndRefresh reset page and cursor and
 * cancel the pending call before requesting again, while retry clicks and load-more reuse the
 * current page and cursor. The fields page, lastTime, loading, hasMore and request are shared by
 * all of these paths and are advanced by the response callbacks in requestColumnData.
 */
package com.pelmevex.app146337.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import callback.HttpCallback;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app146337.entity.home.HomeActivitysEntity;
import com.pelmevex.app146337.fragment.adapter.column.ChannelChildDelegateAdapter;
import com.pelmevex.app146337.fragment.channel.ChannelFragment;
import com.pelmevex.app146337.util.ParamBuilder;
import com.qianfanyun.base.apiservice.HomeService;
import com.pelmevex.app146337.base.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app146337.fragment.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.wedgit.PreLoader.InfLoaderExecutor;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.LogUtil;

import db.DataCache;

import event.ChannelRefreshEvent;

import network.ApiClient;

import retrofit2.Call;

public class MultiHomeActivityFragment extends BaseColumnFragment {
    /**
     * Page number that marks a full reload: only a response received while page equals this value
     * clears the adapter and writes the cache.
     */
    public static final int FIRST_PAGE = 1;
    public ChannelChildDelegateAdapter adapter;
    public VirtualLayoutManager layoutManager;
    /**
     * Next page to request; incremented after each successful response that reaches the append
     * step.
     */
    public int page = FIRST_PAGE;
    /**
     * Starts true so the scroll loader cannot fire before the first response; onAfter sets it back
     * to false.
     */
    public boolean loading = true;
    /**
     * Cursor sent with the next request; "0" means start from the beginning, and each success
     * replaces it with the server's cursor.
     */
    public String lastTime = "0";
    /**
     * Most recent call, kept so resetPaging can cancel it before a reload starts.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request;
    /**
     * Built in initViews from tabId, so each tab has its own cache entry.
     */
    public String cacheKey;
    public DataCache dataCache;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    /**
     * Set from each success response and read by the scroll loader; when false, getMoreData is not
     * triggered.
     */
    public boolean hasMore = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homeactivity;
    }

    @Override
    public void bindModule(Module childModule) {

    }

    /**
     * Only "page" and "last_time" are read back in this class, in initViews, where they become the
     * starting page and cursor.
     */
    public static MultiHomeActivityFragment newInstance(int tabId, int channelId, boolean inChannel, String cityName, int page, String lastTime, ChannelAuthEntity channelAuth) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        bundle.putInt("channel_id", channelId);
        bundle.putBoolean("is_in_channel", inChannel);
        bundle.putSerializable("channel_auth", channelAuth);
        bundle.putString("city", cityName);
        bundle.putInt("page", page);
        bundle.putString("last_time", lastTime);
        return newInstanceFromBundle(bundle);
    }

    public static MultiHomeActivityFragment newInstanceFromBundle(Bundle bundle) {
        MultiHomeActivityFragment fragment = new MultiHomeActivityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Attaches every list and refresh listener; it needs adapter and layoutManager from initViews,
     * so it must run after them.
     */
    private void initListeners() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts at page 1 with cursor "0" and drops any pending
                // page request.
                resetPaging();
                requestColumnData(tabId, channelId, "", page, lastTime);
            }
        });
        loadingView.setOnFailedClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadingView.showLoading(false);

                // Retry keeps the current page and cursor, so a failed load-more retries the same
                // page.
                requestColumnData(tabId, channelId, "", page, lastTime);

            }
        });
        loadingView.setOnEmptyClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadingView.showLoading(false);

                requestColumnData(tabId, channelId, "", page, lastTime);

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Outside a channel, swipe refresh works only while item 0 is fully visible, so
                // pulling down mid-list scrolls instead of refreshing.
                if (!isInChannel) {
                    swiperefreshlayout.setEnabled((layoutManager.findFirstCompletelyVisibleItemPosition() == 0));
                }
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        // Pre-loads the next page when the list scrolls within 4 items of its end, but only while
        // hasMore is true and loading is false.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {

            @Override
            public boolean hasMoreData() {
                return hasMore;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public void getMoreData() {
                // Set before the request so more scroll events cannot start a second load-more for
                // the same page.
                loading = true;
                adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                requestColumnData(tabId, channelId, "", page, lastTime);
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }

            @Override
            public int getPreLoadOffset() {
                return 4;
            }
        }));
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            // A missing "page" argument yields 0, not FIRST_PAGE.
            page = getArguments().getInt("page", 0);
            lastTime = getArguments().getString("last_time", "0");
        }
        // For example, tabId 5 gives the key "homeActivity5".
        cacheKey = "homeActivity" + tabId;
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swiperefreshlayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        if (isInChannel) {
            // Inside a channel, this view's own swipe refresh is turned off when the parent
            // channel refreshes for it.
            swiperefreshlayout.setEnabled(!ChannelFragment.isRefreshByParent(this));
        }
        layoutManager = new VirtualLayoutManager(mContext);;
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ChannelChildDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager, getChildFragmentManager());
        if (recyclerView.getItemAnimator() != null) {
            // A zero change duration stops item updates from running the change animation.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        recyclerView.setAdapter(adapter);


    }

    @Override
    public void initData() {
        LogUtil.e("MultiHomeActivityFragment", "init");
    }

    @Override
    public void initView() {
    }

    @Override
    public int getColumnId() {
        return tabId;
    }

    @Override
    public void lazyLoad() {
        // The check stops a second registration if lazyLoad runs again.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        LogUtil.e("MultiHomeActivityFragment", "onFirstUserVisible");

        loadingView.showLoading(false);
        // dataCache must be set before loadInitialData, which reads it first.
        dataCache = DataCache.get(mContext);
        initListeners();
        loadInitialData();
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    public void scrollTopAndRefresh() {
        if (recyclerView != null) {
            // 计算RecyclerView滑出屏幕的item数
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            // For example, with item 150 at the top the list jumps to 20 and smooth-scrolls only
            // 20 items.
            if (firstVisibleItemPosition>20){
                // 跳转RecyclerView到指定位置 位置越小 滑动效果越不明显
                recyclerView.scrollToPosition(20);
            }
            recyclerView.smoothScrollToPosition(0);
            if (!swiperefreshlayout.isRefreshing()) {
                swiperefreshlayout.setRefreshing(true);
                // The request starts one second later, after the spinner is shown; the Handler
                // uses the calling thread's looper.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        resetPaging();
                        requestColumnData(tabId, channelId, "", page, lastTime);
                    }
                }, 1000L);
            }
        }
    }

    @Override
    public void refresh() {
        scrollToTop();
        if (!swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(true);
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    resetPaging();
                    requestColumnData(tabId, channelId, "", page, lastTime);
                }
            }, 1000L);
        }
    }

    public int getContentHeight() {
        // Returns 0 before the views are bound or after unbind has set them to null.
        return swiperefreshlayout == null ? 0 : swiperefreshlayout.getMeasuredHeight();
    }

    @Override
    public String getColumnTitle() {
        return columnTitle;
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    public void clearCache() {
        if (dataCache != null) {
            // Removes only this tab's entry, unlike the full clear in loadInitialData.
            dataCache.remove(cacheKey);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in lazyLoad.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    public void onEvent(ChannelRefreshEvent event) {
        // Reacts only inside a channel that has auth data, and only to events whose tag matches
        // that channel's tag.
        if (isInChannel && channelAuth != null) {
            if (event.getTag().equals(channelAuth.getTag())) {
                resetPaging();
                scrollToTop();
                requestColumnData(tabId, channelId, "", page, lastTime);
            }
        }
    }

    private void resetPaging() {
        page = FIRST_PAGE;
        lastTime = "0";
        if (request != null) {
            // Cancelling the pending call means a load-more response cannot arrive after the reset
            // and be appended to the fresh page 1.
            request.cancel();
        }
    }

    private void scrollToTop() {
        if (null != recyclerView) {
            // 计算RecyclerView滑出屏幕的item数
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            if(firstVisibleItemPosition>20) {
                // 跳转RecyclerView到指定位置 位置越小 滑动效果越不明显
                recyclerView.scrollToPosition(20);
            }
            recyclerView.smoothScrollToPosition(0);
        }
    }

    public final void loadInitialData() {
        // drop cache entries written in the old format
        if (dataCache.getAsObject(cacheKey) instanceof HomeActivitysEntity) {
            dataCache.clear();
        }
        ModuleDataEntity.DataEntity cacheEntity = (ModuleDataEntity.DataEntity) dataCache.getAsObject(cacheKey);
        // A cached page counts only if its feed has at least one item; the spinner then shows over
        // the cached list while page 1 is fetched again.
        if (cacheEntity != null && cacheEntity.getFeed()!= null && cacheEntity.getFeed().size() > 0) {
            handleEntityData(cacheEntity, true);
            swiperefreshlayout.setRefreshing(true);
            resetPaging();
            requestColumnData(tabId, channelId, "", page, lastTime);
        } else {
            // Without usable cache, the request uses the page and cursor taken from the arguments.
            requestColumnData(tabId, channelId, "", page, lastTime);
        }
    }

    /**
     * The page and cursors parameters hide the fields of the same name, so the callbacks use
     * MultiHomeActivityFragment.this.page to reach the field.
     */
    public final void requestColumnData(int tabId, int channelId, String city, int page, String cursors) {
        // loading stays true until onAfter runs for this call.
        loading = true;
        request = ApiClient.getInstance().create(HomeService.class).getColumData(tabId, channelId, page, cursors, city, ParamBuilder.INSTANCE.build());
        request.enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                try {
                    // onAfter clears loading and stops the spinner; the null check covers views
                    // already set to null by unbind.
                    loading = false;
                    loadFinish();
                    if (swiperefreshlayout != null) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> model) {
                try {
                    loadingView.dismissLoadingView();
                    // If any of top, head or feed has items the footer offers more; only when all
                    // three are empty or null does paging stop.
                    if ((model.getData().getTop() != null && model.getData().getTop().size() > 0)
                            || (model.getData().getHead() != null && model.getData().getHead().size() > 0)
                            ||(model.getData().getFeed() != null && model.getData().getFeed().size() > 0)) {
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
                        hasMore = true;
                    } else {
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                        hasMore = false;

                    }
                    // The new cursor is stored whether or not this response has content.
                    lastTime = model.getData().getCursors();
                    int size = model.getData().getFeed() == null ? 0 : model.getData().getFeed().size();
                    // This reads the page field at response time, so a page-1 response clears old
                    // modules, writes the cache and replaces the list instead of appending.
                    if (MultiHomeActivityFragment.this.page == FIRST_PAGE) {
                        parseModuleData(model.getData());
                        if (!model.getData().hasModuleData()) {
                            if (isInChannel) {
                                // Inside a channel refreshed by its parent, the loading view is
                                // dismissed instead of showing the empty state.
                                if (!ChannelFragment.isRefreshByParent(MultiHomeActivityFragment.this)) {
                                    loadingView.showEmpty(false);
                                } else {
                                    loadingView.dismissLoadingView();
                                }
                            } else {
                                loadingView.showEmpty(false);
                            }
                            // Returning here skips addDataEntity and the page increment, so page
                            // stays 1.
                            return;
                        }
                        // Clears the old modules so the page-1 data replaces the earlier list
                        // instead of being appended to it.
                        adapter.clearModuleAdapters();
                        // With modules but no feed items, the empty state with its message is
                        // shown, yet the modules are still cached and added below.
                        if (size == 0) {
                            loadingView.showEmpty(mContext.getResources().getDrawable(R.mipmap.icon_empty), "这两天没有活动安排哦，敬请期待~", false);
                        }
                        // Only page-1 data is cached, so the cache always holds the start of the
                        // list.
                        dataCache.put(cacheKey, model.getData());
                    }
                    adapter.addDataEntity(model.getData());
                    // Moves to the next page only after the data has been added; an exception
                    // above skips this.
                    MultiHomeActivityFragment.this.page++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> model, int ret) {
                try {
                    // The return code 1211 shows the error-string empty state and skips the cache
                    // fallback.
                    if (ret == 1211) {
                        loadingView.showEmpty(getString(R.string.pai_topic_error), false);
                    } else {
                        if (dataCache.getAsObject(cacheKey) instanceof HomeActivitysEntity) {
                            dataCache.clear();
                        }
                        ModuleDataEntity.DataEntity cacheEntity = (ModuleDataEntity.DataEntity) dataCache.getAsObject(cacheKey);
                        // On page 1 the cached list is shown if there is one, otherwise the
                        // failure view with the code; on later pages nothing visible changes.
                        if (MultiHomeActivityFragment.this.page == FIRST_PAGE) {
                            if (cacheEntity != null) {
                                handleEntityData(cacheEntity, false);
                            } else {
                                loadingView.showFailed(false, ret);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int ret) {
                try {
                    // The full failure view is shown on any page, including during load-more.
                    loadingView.showFailed(false, ret);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the cached page in the list, and hides the loading view if it is showing.
     */
    private void handleEntityData(ModuleDataEntity.DataEntity cacheEntity, boolean firstTime) {
        // resetData replaces the adapter contents with the cached entity; the firstTime argument
        // is not read.
        adapter.resetData(cacheEntity);
        if (loadingView.isShowing()) {
            loadingView.dismissLoadingView();
        }
    }
}
