/*
 * Shows a paged feed fetched from UserService.publishforum in a ChannelChildDelegateAdapter, with
 * pull-to-refresh, paging when a scroll stops at the end, and retry from the status layout.
 * initViews binds the views, wires the layout manager, adapter and listeners, then shows the
 * loading state and requests the first page. Every load goes through loadData, which shares the
 * page counter and the isLoading flag with the refresh and scroll listeners: refresh resets page
 * to FIRST_PAGE, reaching the end increments it, and the callback's onAfter clears isLoading and
 * stops the refresh spinner. Page one replaces the adapter contents, and later pages append to
 * them.
 */
package com.pelmevex.app146337.activity.My.myforums;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app146337.fragment.adapter.column.ChannelChildDelegateAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;

import network.ApiClient;

import callback.HttpCallback;

import retrofit2.Call;

/**
 * Paged list loaded through publishforum(type, page, 0L) (type: the "type" argument, 1 the replies
 * when none is given) and shown in an info-flow delegate adapter,
 * with pull-to-refresh and load-more when a scroll ends at the bottom.
 */
public class MyReplyForumListFragment extends BaseFragment {
    /**
     * Both views are filled by ButterKnife.bind in initViews and are null before it runs.
     */
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    public ChannelChildDelegateAdapter adapter;
    public VirtualLayoutManager layoutManager;

    /**
     * Set by loadData and by the scroll listener, and cleared only in the request's onAfter, so
     * the scroll listener cannot start a second page request while one is still running.
     */
    public boolean isLoading = false;
    public static final int PAGE_SIZE = 10;
    public static final int FIRST_PAGE = 1;
    /**
     * One-based page number sent with each request; the scroll listener increments it before
     * loading, and refresh resets it.
     */
    public int page = FIRST_PAGE;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_reply_forum_list;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this, viewRoot);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to the first page makes onSuc clear the adapter before adding, so a
                // refresh replaces the list instead of appending to it.
                page = FIRST_PAGE;
                loadData();
            }
        });
        layoutManager = new VirtualLayoutManager(mContext);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = recyclerView.getRecycledViewPool();
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0L);
        }
        // The adapter receives the RecyclerView's view pool, the layout manager and the child
        // fragment manager; the divider on the next line is built from the adapter's sub-adapters,
        // so the adapter must be created first.
        adapter = new ChannelChildDelegateAdapter(mContext, viewPool, layoutManager, getChildFragmentManager());
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Paging is checked only once scrolling has stopped, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // The end counts as reached when the last visible position is the final item,
                    // e.g. 10 items with last visible index 9 gives 9 + 1 == 10.
                    if ((lastVisibleItemPosition + 1) == adapter.getItemCount()) {
                        // canLoadMore and isLoading together keep a page request from starting
                        // while another is running or when the adapter reports it cannot load
                        // more; page is advanced before loadData so the request asks for the next
                        // page.
                        if (adapter.canLoadMore() && !isLoading) {
                            isLoading = true;
                            page++;
                            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                            loadData();
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The failed and empty views both retry with the current page value after showing the
        // loading state again.
        statusLayout.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusLayout.showLoading(false);
                loadData();
            }
        });
        statusLayout.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusLayout.showLoading(false);
                loadData();
            }
        });

        statusLayout.showLoading(false);
        loadData();
    }

    public void loadData() {
        // Setting the flag here as well covers the refresh and retry paths, which do not set it
        // themselves.
        isLoading = true;
        // The type comes from the fragment arguments and defaults to 1 both when there are no
        // arguments and when the key is missing; the third argument is always 0L.
        ApiClient.getInstance().create(UserService.class).publishforum(getArguments() == null ? 1 : getArguments().getInt("type", 1), page, 0L).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> responseData) {
                try {
                    // A non-zero ret counts as a failure: on the first page the status layout
                    // shows the failure, while on later pages only the footer offers another try.
                    if (responseData.getRet() != 0) {
                        adapter.setFooterState(3);
                        if (page == FIRST_PAGE) {
                            statusLayout.showFailed(false, responseData.getRet());
                        } else {
                            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_AGAIN);
                        }
                        return;
                    }
                    // The full loading view is shown only by the first load and by retries, so it
                    // is hidden only when it is present.
                    if (statusLayout.isLoadingShown()) {
                        statusLayout.hideLoading();
                    }
                    // More pages are assumed whenever the response carries any top, head or feed
                    // entries; when all three are null or empty, the footer is set to no-more.
                    if ((responseData.getData().getTop() != null && responseData.getData().getTop().size() > 0) || (responseData.getData().getHead() != null && responseData.getData().getHead().size() > 0) || (responseData.getData().getFeed() != null && responseData.getData().getFeed().size() > 0)) {
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
                    } else {
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                    }
                    // The first page clears the old content, with notification, before adding, so
                    // refreshes replace rather than duplicate items.
                    if (page == FIRST_PAGE) {
                        adapter.cleanDataWithNotify();
                        adapter.addData(responseData.getData());
                    } else {
                        adapter.addData(responseData.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> responseData, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                try {
                    // A network failure always leaves a retry footer; the full error view is shown
                    // only for the first page, so items already loaded stay visible on later
                    // pages.
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_AGAIN);
                    if (page == FIRST_PAGE) {
                        statusLayout.showError(code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                try {
                    // The null check guards against the view field having been cleared before the
                    // response arrives.
                    if (swipeRefreshLayout != null) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                    // Clearing the flag after success and after failure alike lets the next scroll
                    // to the end start a load.
                    isLoading = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
