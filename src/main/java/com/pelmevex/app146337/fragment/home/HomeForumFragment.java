/*
 * Shows a column's feed of modules in a pull-to-refresh list, with an optional forum header above
 * it, loading pages from HomeService and keeping the first page in DataCache. lazyLoad shows any
 * cached first page and then calls requestData. Each successful response advances the shared page
 * and cursor fields, and resetRequest puts them back to 1 and "0" and cancels the pending call
 * before a reload. Pull-to-refresh, refresh(), smoothScrollToTopAndRefresh() and a matching
 * ChannelRefreshEvent each reload from page 1, while a scroll listener fetches later pages through
 * the same requestData. The loading and hasMore flags gate that paging, and setForumHeader fills
 * the header and the forumId that its click uses.
 */
package com.pelmevex.app146337.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Forum.ForumPlateActivity;
import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app146337.fragment.adapter.column.ChannelChildDelegateAdapter;
import com.pelmevex.app146337.fragment.channel.ChannelFragment;
import com.pelmevex.app146337.util.ParamBuilder;
import com.pelmevex.app146337.wedgit.behavior.CommonBehavior;
import com.qianfanyun.base.apiservice.HomeService;
import com.pelmevex.app146337.base.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app146337.fragment.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.PreLoader.InfLoaderExecutor;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtil;

import db.DataCache;

import network.ApiClient;

import image.DisplayOptions;

import retrofit2.Call;

import callback.HttpCallback;

import prefs.PreferenceManager;

import image.ImageLoader;

import event.ChannelRefreshEvent;

public class HomeForumFragment extends BaseColumnFragment {

    /**
     * Feed count at or above which updateFooterState assumes more pages exist; only the
     * cached-data path uses it, while network pages decide by hasModuleData.
     */
    public static final int PAGE_SIZE = 20;
    private static final String TAG = "ForumFragment";

    @BindView(R.id.img_forum)
    RImageView img_forum;
    @BindView(R.id.tv_forum_name)
    TextView tv_forum_name;
    @BindView(R.id.tv_describe)
    TextView tv_describe;
    @BindView(R.id.rl_top_forum)
    RelativeLayout rl_top_forum;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    public CoordinatorLayout mainContentLayout;
    public CommonBehavior headerBehavior;
    public VirtualLayoutManager layoutManager;
    public ChannelChildDelegateAdapter adapter;
    /**
     * Starts true, so the loading view is dismissed the first time the list settles into the idle
     * scroll state; after that it stays false.
     */
    public boolean searchBarShown = true;
    /**
     * Next page to request: 1 on a fresh load, incremented only after a successful page is shown,
     * and set back to 1 by resetRequest.
     */
    public int page = 1;
    /**
     * Cached first-page data, replaced each time the cache is read; showCacheData expects it to be
     * non-null.
     */
    public ModuleDataEntity.DataEntity moduleData;
    public DataCache cacheManager;
    /**
     * Paging cursor stored from each successful response and sent with the next request; "0"
     * starts over from the beginning.
     */
    public String cursor = "0";
    /**
     * Fid of the last forum header shown; while it is -1 the header click does nothing.
     */
    public int forumId = -1;
    /**
     * Set in lazyLoad to "forum_cache_key" followed by tabId, so tab 5 caches under
     * "forum_cache_key5"; null before lazyLoad runs.
     */
    public String cacheKey = null;
    /**
     * Cleared when a response or the cached feed shows there is nothing more, which stops the
     * more-loader from asking for pages.
     */
    public boolean hasMore = true;
    /**
     * True from getMoreData until onAfter, so only one next-page load runs at a time.
     */
    public boolean loading;
    /**
     * The most recent call, kept so resetRequest can cancel it before a reload.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request;
    /**
     * Message code 1 requests the current page again; onSuc also posts through this handler to
     * dismiss the loading view 200 ms after a page is shown.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                requestData(page);
            }
        }
    };


    /**
     * Of these argument keys, this class itself reads only is_in_channel, in getLayoutId.
     */
    public static HomeForumFragment newInstance(int tabId, int channelId, boolean fromChannel, ChannelAuthEntity channelAuthEntity) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", fromChannel);
        args.putSerializable("channel_auth", channelAuthEntity);
        HomeForumFragment fragment = new HomeForumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 任务重置
     */
    private void resetRequest() {
        // Returns to the first page with a fresh cursor and cancels the pending call before the
        // caller starts a new one.
        page = 1;
        cursor = "0";
        if (null != request) {
            request.cancel();
        }
    }

    /**
     * 滚动置顶
     */
    private void scrollToTop() {
        if (recyclerView != null) {
            // When the first visible position is beyond 20, the list first jumps to position 20
            // and then to 0.
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);
            }
            recyclerView.scrollToPosition(0);
        }
    }

    private void updateFooterState(int size) {
        // Example: 20 or more cached feed items keep the more footer and paging on; 7 items show
        // the no-more footer and stop paging.
        if (size >= PAGE_SIZE) {
            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
            hasMore = true;
        } else if (size >= 0 && size < PAGE_SIZE) {
            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
            hasMore = false;
        }
    }


    @Override
    public int getLayoutId() {
        if (getArguments() != null) {
            // This is the only place in this class that sets isInChannel from the arguments, and
            // initView, the scroll listener and onEvent all depend on it.
            isInChannel = getArguments().getBoolean("is_in_channel", false);
        }
        return R.layout.fragment_home_forum;
    }

    @Override
    public void lazyLoad() {
        // Registers only once for bus events such as ChannelRefreshEvent; onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        cacheKey = "forum_cache_key" + tabId;

        loadingView.showLoading(false);

        cacheManager = DataCache.getInstance(context);


        /**
         * 读取缓存
         */
        try {
            // A cached object of another type is treated as no cache.
            moduleData = (ModuleDataEntity.DataEntity) cacheManager.getAsObject(cacheKey);
        } catch (ClassCastException e) {
            moduleData = null;
            e.printStackTrace();
        }
        if (moduleData != null) {
            // Cached data is shown at once, with the refresh spinner running until onAfter stops
            // it when the network request ends.
            swipeRefreshLayout.setRefreshing(true);
            showCacheData();
        }

        // Requests even when a cache was shown, so fresh data replaces it; page is still 1 here on
        // the first load.
        requestData(page);

    }

    @Override
    public void initView() {
        mainContentLayout = (CoordinatorLayout) getView().findViewById(R.id.main_content);
        // Attaches a CommonBehavior to the forum header with the given hide, bottom-scroll and
        // auto-scroll distances; refresh and smoothScrollToTopAndRefresh reset it.
        headerBehavior = CommonBehavior.from(rl_top_forum)
                .setInChannel(isInChannel)
                .setHideHeight(80)
                .setBottomScrollDistance(100)
                .setAutoScrollDistance(400)
                .setInterpolator(new LinearOutSlowInInterpolator());
        layoutManager = new VirtualLayoutManager(context);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator() != null) {
            // A zero change duration stops updated items from cross-fading when the list data is
            // replaced.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        adapter = new ChannelChildDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager, getChildFragmentManager());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ModuleDivider(context, adapter.getModuleAdapters()));
        //设置下拉刷新 loading动画颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        //下拉刷新监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cancels any pending request and restarts at page 1, then shows the cache before
                // fetching fresh data.
                resetRequest();
                /**
                 * 先加载缓存
                 */
                moduleData = (ModuleDataEntity.DataEntity) cacheManager.getAsObject(cacheKey);
                if (moduleData != null) {
                    showCacheData();
                }
                requestData(page);
            }
        });
        if (isInChannel) {
            // Inside a channel, this fragment's own pull-to-refresh stays off when the parent
            // ChannelFragment handles refreshing.
            swipeRefreshLayout.setEnabled(!ChannelFragment.isRefreshByParent(HomeForumFragment.this));
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (searchBarShown && (newState == RecyclerView.SCROLL_STATE_IDLE)) {
                    loadingView.dismissLoadingView();
                    searchBarShown = false;
                    LogUtil.e(TAG, "hideSearchBarScrollStateChanged");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                if (!isInChannel) {
                    // Outside a channel, pull-to-refresh is enabled only while the first item is
                    // fully visible, so a downward drag in mid-list scrolls instead.
                    swipeRefreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                }
            }
        });
        // hasMoreData and isLoading report the flags that onSuc, onAfter and getMoreData keep;
        // preloading is on, with an offset of 4.
        recyclerView.addOnScrollListener(
                new RecyclerViewMoreLoader(new InfLoaderExecutor() {
                    @Override
                    public boolean hasMoreData() {
                        return hasMore;
                    }

                    @Override
                    public void getMoreData() {
                        loading = true;
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                        // Requests the page that the last success already advanced, together with
                        // its stored cursor.
                        requestData(page);
                    }

                    @Override
                    public int getPreLoadOffset() {
                        return 4;
                    }

                    @Override
                    public boolean isLoading() {
                        return loading;
                    }

                    @Override
                    public boolean openPreLoad() {
                        return true;
                    }
                }));

        rl_top_forum.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // forumId stays -1 until setForumHeader has run, so clicks before then are
                // ignored; the id is sent as the string extra "fid".
                if (forumId != -1) {
                    Intent intent = new Intent(context, ForumPlateActivity.class);
                    intent.putExtra("fid", String.valueOf(forumId));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 请求列表数据
     *
     * @param pageIndex 当前分页
     */
    private void requestData(final int pageIndex) {
        String selName = PreferenceManager.getInstance().getString("select_name", "");
        // The call sends the page and cursor fields, not pageIndex, and replaces request so a
        // later reset can cancel it.
        request = ApiClient.getInstance().create(HomeService.class).getColumData(tabId, channelId, page, cursor, selName, ParamBuilder.INSTANCE.build());
        request.enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // Clearing loading here, after success or failure alike, lets the more-loader
                    // ask again.
                    loading = false;
                    loadFinish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                try {
                    // A failed first page falls back to the cache, and with no cache the failed
                    // view offers a retry of the same page; later pages show a retry footer
                    // instead.
                    if (pageIndex == 1) {
                        moduleData = (ModuleDataEntity.DataEntity) cacheManager.getAsObject(cacheKey);
                        if (moduleData == null) {
                            loadingView.showFailed(false, code);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading(false);
                                    requestData(page);
                                }
                            });
                        } else {
                            showCacheData();
                        }
                    } else {
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_AGAIN);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                try {
                    // Return code 1211 shows an empty view with an error text; any other code
                    // shows a retry footer and, on page 1, falls back to the cache or the failed
                    // view as onFail does.
                    if (ret == 1211) {
                        loadingView.showEmpty(getString(R.string.pai_topic_error), false);
                    } else {
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_AGAIN);
                        if (page == 1) {
                            moduleData = (ModuleDataEntity.DataEntity) cacheManager.getAsObject(cacheKey);
                            if (moduleData == null) {
                                loadingView.showFailed(false, data.getRet());
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        requestData(page);
                                    }
                                });
                            } else {
                                showCacheData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {
                    // A non-zero ret or missing data is handled like a failure, and page and
                    // cursor stay unchanged.
                    if (data.getRet() != 0 || data.getData() == null) {
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_AGAIN);
                        if (page == 1) {
                            moduleData = (ModuleDataEntity.DataEntity) cacheManager.getAsObject(cacheKey);
                            if (moduleData == null) {
                                loadingView.showFailed(false, data.getRet());
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        requestData(page);
                                    }
                                });
                            } else {
                                showCacheData();
                            }
                        }
                        return;
                    }

                    // Whether this response carries module data sets the footer and hasMore.
                    if (data.getData().hasModuleData()) {
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
                        hasMore = true;
                    } else {
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                        hasMore = false;
                    }

                    if (page == 1) {
                        parseModuleData(data.getData());
                        // The list is replaced and cached when the page has module data or has no
                        // forum ext; a first page with a forum ext but no modules shows an empty
                        // view and returns without setting the header or advancing page.
                        if (data.getData().hasModuleData() || data.getData().getExt() == null || data.getData().getExt().getForum() == null) {
                            adapter.clearAndRefresh();
                            cacheManager.put(cacheKey, data.getData());
                            adapter.resetData(data.getData());
                        } else {
                            // Inside a channel whose parent handles refreshing, the loading view
                            // is only dismissed rather than replaced by the empty view.
                            if (isInChannel) {
                                if (!ChannelFragment.isRefreshByParent(HomeForumFragment.this)) {
                                    loadingView.showEmpty(false);
                                } else {
                                    loadingView.dismissLoadingView();
                                }
                            } else {
                                loadingView.showEmpty(false);
                            }
                            return;
                        }
                    } else {
                        // Later pages are appended to the list; only the first page goes into the
                        // cache.
                        adapter.addDataEntity(data.getData());
                    }
                    if (data.getData().getExt() != null) {
                        InfoFlowForumExtEntity forum = data.getData().getExt().getForum();
                        setForumHeader(forum);
                    }

                    // The loading view is dismissed 200 ms after the page is added.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingView.dismissLoadingView();
                        }
                    }, 200);
                    // Example: after the first page succeeds, page becomes 2 and cursor holds the
                    // server's value, so the next load continues from there.
                    cursor = data.getData().getCursors();
                    page++;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public final void showCacheData() {
        // Callers check that moduleData is non-null first; the footer comes from the feed size
        // through updateFooterState rather than from hasModuleData.
        InfoFlowForumExtEntity forum = moduleData.getExt() == null ? null : moduleData.getExt().getForum();
        if (forum != null) {
            setForumHeader(forum);
        }
        loadingView.dismissLoadingView();
        adapter.clearAndRefresh();
        adapter.addDataEntity(moduleData);
        updateFooterState(moduleData.getFeed().size());
    }

    /**
     * cacheManager is null until lazyLoad has run.
     */
    public void clearCache() {
        if (cacheManager != null) {
            cacheManager.remove(cacheKey);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public int getColumnId() {
        return tabId;
    }

    public int getContentHeight() {
        // 0 when the swipe layout is not bound.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public void bindModule(Module module) {

    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public void refresh() {
        try {
            scrollToTop();
            if (headerBehavior != null) {
                headerBehavior.reset();
            }

            // A refresh already in progress is left alone; otherwise the spinner starts and the
            // reset and page-1 request run 1000 ms later.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetRequest();
                        requestData(page);
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void smoothScrollToTopAndRefresh() {
        try {
            if (recyclerView != null) {
                // From far down the list, the jump to position 20 keeps the smooth scroll to 0
                // short.
                if (layoutManager.findFirstVisibleItemPosition() > 20) {
                    recyclerView.scrollToPosition(20);
                }
                recyclerView.smoothScrollToPosition(0);
                if (headerBehavior != null) {
                    headerBehavior.reset();
                }

                // The same 1000 ms delayed reset and reload as in refresh, skipped while a refresh
                // is already showing.
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetRequest();
                            requestData(page);
                        }
                    }, 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setForumHeader(InfoFlowForumExtEntity forum) {
        if (forum != null) {
            // show_entrance 1 shows the header and pads the list down by 70 dp so its first item
            // sits below the header; any other value hides it and removes that padding.
            if (forum.getShow_entrance() == 1) {
                rl_top_forum.setVisibility(View.VISIBLE);
                recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtil.dp2px(context, 70), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            } else {
                rl_top_forum.setVisibility(View.GONE);
                recyclerView.setPadding(recyclerView.getPaddingLeft(), 0, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            }
            tv_forum_name.setText(forum.getFname());
            tv_describe.setText(forum.getDescrip());
            // The logo loads only when non-empty, with the default forum icon as placeholder and
            // on error; otherwise the previous image stays.
            if (!StringUtils.isEmpty(forum.getLogo())) {
                ImageLoader.INSTANCE.loadImage(img_forum, forum.getLogo(), DisplayOptions.Companion.builder().placeholder(R.mipmap.icon_forum_default).error(R.mipmap.icon_forum_default).build());
            }
            // Storing the fid enables the header click.
            forumId = forum.getFid();

        }
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    public String getColumnTitle() {
        return columnTitle;
    }

    /**
     * 收到与当前频道匹配的事件时重新加载列表
     */
    public void onEvent(ChannelRefreshEvent event) {
        // Only an event whose tag equals this channel's auth tag reloads the list: reset, scroll
        // to top, then request page 1.
        if (isInChannel && channelAuth != null && event.getTag().equals(channelAuth.getTag())) {
            resetRequest();
            scrollToTop();
            requestData(page);
        }
    }

    @Override
    public void onDestroy() {
        // Matches the registration in lazyLoad.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }
}
