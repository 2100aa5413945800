/*
 * Shows a paged, two-column staggered feed for a home column, with an optional topic header that
 * opens a tag page. lazyLoad registers the fragment on the event bus, installs the scroll
 * listeners and calls loadFromCache. loadFromCache shows any cached first page and then requests
 * fresh data through loadData. loadData's callback sets the footer state, hasMore and cursor, then
 * hands the payload to showData, which replaces the adapter data on page 1, appends on later
 * pages, and advances page. Pull to refresh, refresh(), smoothScrollAndRefresh, login events and
 * matching channel refresh events all pass through resetAndCancel before loadData, so paging
 * restarts at page 1 with cursor "0".
 */
package com.pelmevex.app146337.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Pai.PaiTagActivity;
import com.pelmevex.app146337.entity.home.HomeTopicEntity;
import com.pelmevex.app146337.fragment.adapter.column.ColumnTopicAdapter;
import com.pelmevex.app146337.fragment.channel.ChannelFragment;
import com.pelmevex.app146337.util.ParamBuilder;
import com.pelmevex.app146337.wedgit.behavior.CommonBehavior;
import com.qianfanyun.base.apiservice.HomeService;
import com.pelmevex.app146337.base.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app146337.fragment.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.wedgit.PreLoader.InfLoaderExecutor;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtil;

import callback.HttpCallback;
import db.DataCache;
import event.ChannelRefreshEvent;
import network.ApiClient;
import image.DisplayOptions;
import image.ImageLoader;
import prefs.PreferenceManager;

import retrofit2.Call;

/**
 * Implements OnRefreshListener so that the swipe gesture calls onRefresh, which restarts paging
 * from the first page.
 */
public class HomeTopicFragment extends BaseColumnFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "HomeTopicFragment";

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout topLayout;
    public RImageView topicIcon;
    public TextView topicName;
    public TextView topicContent;
    public CoordinatorLayout coordinatorLayout;

    public ColumnTopicAdapter adapter;
    public DataCache cache;
    public StaggeredGridLayoutManager layoutManager;
    public CommonBehavior behavior;
    /**
     * Holds the most recent request made by loadData, so resetAndCancel can cancel it before a new
     * first-page request starts.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> call = null;

    /**
     * Built in initViews from tabId; for example, tabId 5 gives "topic_cache_key5". It is null
     * until initViews runs, so every cache read or write must come after that.
     */
    public String cacheKey = null;

    /**
     * One-based page number sent with each request. showData increments it after each non-null
     * payload, and a value of 1 means the next payload replaces the adapter contents instead of
     * being appended.
     */
    public int page = 1;
    /**
     * Server paging token: "0" for the first page, then replaced by getCursors() from each
     * response that goes on to showData.
     */
    public String cursor = "0";
    /**
     * True while a request is outstanding. The preloader reads it through isLoading so that it
     * does not start a second request.
     */
    public boolean loading = false;
    /**
     * Set from hasModuleData on each response. Once it is false, the preloader stops asking for
     * more pages until a new response sets it true again.
     */
    public boolean hasMore = true;

    /**
     * The is_in_channel flag is read back in getLayoutId. Note that column_id is stored under the
     * "channel_id" key.
     */
    public static HomeTopicFragment newInstance(int tabId, int column_id, boolean isInChannel, ChannelAuthEntity auth) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", column_id);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", auth);
        HomeTopicFragment fragment = new HomeTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupListeners() {
        // Posted so that the spinner is turned on after the view has been laid out, and it stays
        // visible while the first load runs.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Outside a channel, swiping is enabled only when the list cannot scroll further
                // up, that is, when it is at its top. Inside a channel, initViews decides instead.
                if (!isInChannel) {
                    swipeRefreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The loader calls getMoreData while isLoading is false and hasMoreData is true. It is
        // configured with preloading on and an offset of 4.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public boolean openPreLoad() {
                return true;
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
            public boolean hasMoreData() {
                return hasMore;
            }

            @Override
            public void getMoreData() {
                // Footer state 1103 is set here. The response handler later replaces it with 1104
                // or 1105.
                loading = true;
                adapter.setFooterState(1103);
                loadData();
            }
        }));
    }

    @Override
    public void initViews() {
        swipeRefreshLayout = viewRoot.findViewById(R.id.swiperefreshlayout_topic);
        recyclerView = viewRoot.findViewById(R.id.recyclerview_topic);
        topLayout = viewRoot.findViewById(R.id.ll_topic_top);
        topicIcon = viewRoot.findViewById(R.id.smv_topic);
        topicName = viewRoot.findViewById(R.id.tv_topic_name);
        topicContent = viewRoot.findViewById(R.id.tv_topic_content);
        coordinatorLayout = viewRoot.findViewById(R.id.nested_coordinatorlayout);

        // An empty hook in this class, called before cacheKey is built from tabId.
        initExtra();

        cacheKey = "topic_cache_key" + tabId;

        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new ColumnTopicAdapter(context);
        // Two vertical columns, which is why the first-visible-item arrays below have size 2.
        layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Attaches the show/hide behavior to the topic header. refresh and smoothScrollAndRefresh
        // call behavior.show() so the header comes back into view.
        behavior = CommonBehavior.from(topLayout).setGravity(Gravity.BOTTOM).setInChannel(isInChannel).setOffset(100)
                .setDuration(400).setInterpolator(new LinearOutSlowInInterpolator());

        // Inside a channel, this fragment's own swipe refresh is disabled when the parent channel
        // handles refreshing.
        if (isInChannel) {
            swipeRefreshLayout.setEnabled(!ChannelFragment.isRefreshByParent(this));
        }
    }

    /**
     * Page 1 sets up the header, replaces the adapter data and, when hasCache is true, stores the
     * payload. Later pages are appended. A null entity shows the empty view and leaves page
     * unchanged. loadFromCache passes false so that a cached payload is not written back.
     */
    private void showData(ModuleDataEntity.DataEntity entity, boolean hasCache) {
        if (entity != null) {
            if (page == 1) { // 第一页，清除数据
                final ModuleDataEntity.DataEntity.ExtEntity ext = entity.getExt();
                if (ext != null) {
                    final ModuleDataEntity.DataEntity.ExtEntity.TopicEntity topic = ext.getTopic();
                    if (topic != null) {
                        // When show_entrance is 1, the header is shown and the list gets 70dp of
                        // top padding so its first items start below the header. Any other value
                        // hides the header and removes the padding.
                        if (topic.getShow_entrance() == 1) {
                            topLayout.setVisibility(View.VISIBLE);
                            recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtil.dp2px(context, 70.0f),
                                    recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                        } else {
                            topLayout.setVisibility(View.GONE);
                            recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtil.dp2px(context, 0.0f),
                                    recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                        }

                        ImageLoader.INSTANCE.loadImage(topicIcon, topic.getIcon(),
                                DisplayOptions.Companion.builder().placeholder(R.color.color_c3c3c3)
                                        .error(R.color.color_f2f2f2).build());
                        topicName.setText(topic.getName());
                        topicContent.setText(topic.getJoin_img_numStr());
                        // The final topic is captured here, so the click opens PaiTagActivity with
                        // this response's topic id, passed as a string under "tag_id".
                        topLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), PaiTagActivity.class);
                                intent.putExtra("tag_id", topic.getId() + "");
                                startActivity(intent);
                            }
                        });
                    }
                }
                // Only first pages from the network reach this point with hasCache true, so the
                // cache holds just the latest first page.
                if (hasCache) {
                    cache.put(cacheKey, entity);
                }
                adapter.setData(entity);
            } else {
                adapter.addData(entity);
            }
            // For example, after a cached first page is shown, page becomes 2. That is why
            // loadFromCache sets it back to 1 before fetching.
            page++;
        } else {
            loadingView.showEmpty(false);
        }
    }

    /**
     * Rewinds paging to its first-page values and cancels any pending request. The loading flag is
     * left for onAfter to clear.
     */
    private void resetAndCancel() {
        page = 1;
        cursor = "0";
        if (call != null) {
            call.cancel();
        }
    }

    private void scrollToTop() {
        if (recyclerView != null) {
            int[] firstVisibleItems = new int[2];
            firstVisibleItems = layoutManager.findFirstVisibleItemPositions(firstVisibleItems);
            // Checks only the first column's first visible position. Past position 11, the list
            // jumps to 11 and then to 0.
            if (firstVisibleItems[0] > 11) {
                recyclerView.scrollToPosition(11);
            }
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Removes only this fragment's key. It does nothing until loadFromCache has created cache.
     */
    public void clearCache() {
        if (cache != null) {
            cache.remove(cacheKey);
        }
    }

    @Override
    public void bindModule(Module currentModule) {

    }

    public int getRefreshViewHeight() {
        // Returns 0 before initViews has bound the view.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getColumnTitle() {
        return columnTitle;
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    /**
     * Sends tabId, channelId, page, cursor and the stored "select_name" preference, which defaults
     * to "", together with the common parameters.
     */
    public void loadData() {
        loading = true;
        String selectName = PreferenceManager.getInstance().getString("select_name", "");
        call = ApiClient.getInstance().create(HomeService.class).getColumData(tabId, channelId, page, cursor, selectName,
                ParamBuilder.INSTANCE.build());
        call.enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> result) {
                try {
                    loadingView.dismissLoadingView();
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // A response with null data changes nothing except that the loading view is
                    // dismissed and the spinner stopped.
                    if (result.getData() != null) {
                        if (page == 1) {
                            parseModuleData(result.getData());
                        }
                        if (result.getData().hasModuleData()) {
                            adapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            adapter.setFooterState(1105);
                            hasMore = false;
                        }

                        // A first page that has a topic but no module data shows the empty view
                        // instead of the list. Page and cursor stay as they are, so the next load
                        // is again a first page. Inside a channel, the empty view appears only
                        // when the fragment refreshes itself.
                        if (page == 1 && !result.getData().hasModuleData() && result.getData().getExt() != null
                                && result.getData().getExt().getTopic() != null) {
                            if (isInChannel) {
                                if (!ChannelFragment.isRefreshByParent(HomeTopicFragment.this)) {
                                    loadingView.showEmpty(false);
                                }
                            } else {
                                loadingView.showEmpty(false);
                            }
                        } else {
                            // The cursor is saved before showData, so the next loadData sends the
                            // token from this response.
                            cursor = result.getData().getCursors();
                            ModuleDataEntity.DataEntity entity = result.getData();
                            showData(entity, true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int stauts) {
                try {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // Shows the failed view with the status code. A tap shows the loading view and
                    // calls loadData with the same page and cursor, so the failed page is
                    // requested again.
                    loadingView.showFailed(false, stauts);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingView.showLoading(false);
                            //点击重新加载数据
                            loadData();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> result, int ret) {
                try {
                    // Return code 1211 shows an empty view with the pai_topic_error text on any
                    // page. Other codes show the failed view only on the first page; on later
                    // pages the list is left as it is.
                    if (ret == 1211) {
                        loadingView.showEmpty(getString(R.string.pai_topic_error), false);
                    } else if (page == 1) {
                        loadingView.showFailed(false, result.getRet());
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingView.showLoading(false);
                                //点击重新加载数据
                                loadData();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                try {
                    // Clears loading so that the preloader may request again, then calls
                    // loadFinish.
                    loading = false;
                    loadFinish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void refresh() {
        try {
            // Scrolls to the top, shows the header and the spinner, and after 500 ms restarts
            // paging and loads. Nothing is scheduled while a refresh is already in progress, so
            // repeated calls do not queue extra loads.
            scrollToTop();
            if (behavior != null) {
                behavior.show();
            }

            if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        resetAndCancel();
                        loadData();
                    }
                }, 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cache is obtained here, so cache stays null until lazyLoad runs.
     */
    public final void loadFromCache() {
        cache = DataCache.get(context);
        Object object = cache.getAsObject(cacheKey);
        // A stored object of the HomeTopicEntity.DataEntity type clears the whole cache, not just
        // this key, so the cast below reads null instead of that type.
        if (object instanceof HomeTopicEntity.DataEntity) {
            cache.clear();
        }

        ModuleDataEntity.DataEntity entity = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
        if (entity != null && entity.getFeed() != null && entity.getFeed().size() != 0) {
            // Page is set to 1 so showData takes the replace path, then set to 1 again because
            // showData advanced it. This way the network reply replaces the cached items instead
            // of being appended.
            page = 1;
            showData(entity, false);
            page = 1;
            loadingView.dismissLoadingView();
            swipeRefreshLayout.setRefreshing(true);
            loadData();
        } else {
            // A missing cached page, or one whose feed is null or empty, goes straight to the
            // network.
            loadData();
        }
    }

    @Override
    public int getLayoutId() {
        // isInChannel is taken from the arguments here. initViews, the scroll listener and the event
        // handlers read it.
        if (getArguments() != null) {
            isInChannel = getArguments().getBoolean("is_in_channel", false);
        }
        return R.layout.fragment_home_topic;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public int getColumnId() {
        return tabId;
    }

    public void initExtra() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in lazyLoad, which checks isRegistered first so that the
        // fragment is not registered twice.
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(LoginEvent event) {
        // After a login, shows the spinner and reloads from the first page.
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    public void onEvent(ChannelRefreshEvent event) {
        // Reacts only inside a channel that has auth data and whose tag equals the event's tag.
        // Unlike refresh, it reloads at once with no spinner and no delay.
        if (isInChannel && channelAuth != null && event.getTag().equals(this.channelAuth.getTag())) {
            resetAndCancel();
            scrollToTop(); //回到顶部
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        resetAndCancel();
        loadData();
    }

    /**
     * Does the same as refresh, but scrolls smoothly. Past position 11 it first scrolls toward 11,
     * then toward 0.
     */
    public void smoothScrollAndRefresh() {
        try {
            if (recyclerView != null) {
                int[] firstVisibleItems = new int[2];
                firstVisibleItems = layoutManager.findFirstVisibleItemPositions(firstVisibleItems);
                if (firstVisibleItems[0] > 11) {
                    recyclerView.smoothScrollToPosition(11);
                }
                recyclerView.smoothScrollToPosition(0);

                if (behavior != null) {
                    behavior.show();
                }
                if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(true);
                            resetAndCancel();
                            loadData();
                        }
                    }, 500);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void lazyLoad() {
        // Shows the loading view, registers for events, installs the scroll listeners and then
        // starts from the cache. Each call to lazyLoad adds the scroll listeners again.
        loadingView.showLoading(false);
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        setupListeners();
        loadFromCache();
    }
}
