/*
 * Wraps a RecyclerView with a VirtualLayoutManager inside a SwipeRefreshLayout and drives paged
 * loading through a single listener. Four things can trigger requestPage: a pull to refresh, a
 * scroll to the last item, a tap on the adapter's retry footer, or a tap on the loading view's
 * failure state. requestPage sets loading and asks the listener for mPage. The caller reports the
 * result through handleLoadSuccess or handleLoadFailure. These clear loading, stop the spinner,
 * and decide whether mPage advances, the list ends or a retry is offered. The adapter must be set
 * before results arrive, because both handlers use it.
 */
package com.pelmevex.app146337.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.wedgit.LoadingView;

/**
 * A pull-to-refresh list as the app's list screens lay it out.
 */
public class QfPullRefreshRecycleView extends FrameLayout {
    /** Told the page to load: 1 on a pull to refresh, the next page at the end of the list. */
    public interface OnRefreshOrLoadMoreListener {
        void refrishOrLoadMore(int nextPage);
    }

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private VirtualLayoutManager mLayoutManager;
    private BaseQfDelegateAdapter adapter;
    private LoadingView loadingView;
    private OnRefreshOrLoadMoreListener listener;
    /** The page that the next request asks for. */
    private int mPage = 1;
    /**
     * True from a request until a handle call; while it is set, pulls and scrolls cannot start
     * another request, though retry taps still can.
     */
    private boolean loading;
    /**
     * Set when a page comes back empty; it stops scroll loading until resetPage clears it.
     */
    private boolean noMore;
    /**
     * When false, scrolling never requests pages; pull to refresh still does.
     */
    private boolean loadMoreEnabled = true;
    /** Shown in the loading view when the first page is empty; null keeps the list's own footer. */
    private String emptyText;

    public QfPullRefreshRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public QfPullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QfPullRefreshRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        mLayoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        // The list fills the refresh layout, which fills this frame, so the whole area both
        // scrolls and pulls.
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull made while a request is pending is dropped and its spinner hidden, so
                // pulls never stack up a second request.
                if (loading) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                refresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Only downward scrolls count. The request fires once the last visible position
                // reaches the adapter's last item, e.g. 20 items with position 19 visible. The
                // loading flag set in requestPage stops the following scroll events from firing it
                // again.
                if (dy > 0 && loadMoreEnabled && !loading && !noMore && adapter != null
                        && mLayoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                    requestPage();
                }
            }
        });
    }

    /** Loads the list again from page 1. */
    public void refresh() {
        // resetPage also clears noMore, so a list that had ended can page again after a refresh.
        resetPage();
        requestPage();
    }

    /** The next request asks for page 1. */
    public void resetPage() {
        mPage = 1;
        noMore = false;
    }

    public QfPullRefreshRecycleView setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        return this;
    }

    public QfPullRefreshRecycleView setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        return this;
    }

    private void requestPage() {
        // With no listener set, loading stays false and no request is made.
        if (listener != null) {
            loading = true;
            listener.refrishOrLoadMore(mPage);
        }
    }

    public QfPullRefreshRecycleView setOnRefreshOrLoadMoreListener(OnRefreshOrLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    /** The page's loading view: a failed first page shows there, and tapping it loads again. */
    public QfPullRefreshRecycleView setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
        if (loadingView != null) {
            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Puts the view back into its loading state, then asks again for the current
                    // mPage, which a failure never advances.
                    QfPullRefreshRecycleView.this.loadingView.showLoading(false);
                    requestPage();
                }
            });
        }
        return this;
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public VirtualLayoutManager getmLayoutManager() {
        return mLayoutManager;
    }

    /**
     * The page the next request will ask for; after page 1 succeeds with rows it is 2.
     */
    public int getmPage() {
        return mPage;
    }

    public void setAdapter(BaseQfDelegateAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        // A tap on the retry footer asks again for the same mPage, because a failure left it
        // unchanged.
        adapter.setFooterListener(new BaseQfDelegateAdapter.FooterListener() {
            @Override
            public void onFooterAction(int action) {
                if (action == BaseQfDelegateAdapter.FOOTER_AGAIN) {
                    QfPullRefreshRecycleView.this.adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                    requestPage();
                }
            }
        });
    }

    /** Shows a loaded page: page 1 replaces the list, later pages are added; an empty page ends it. */
    public void handleLoadSuccess(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        // Clearing loading first lets later pulls and scrolls request again.
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
        java.util.List<com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity> feed =
                entity.getData() == null ? null : entity.getData().getFeed();
        // Page 1 empties the adapter before adding, so a refresh replaces the old rows instead of
        // appending to them.
        if (mPage == 1) {
            adapter.cleanDataWithNotify();
        }
        // A null data object counts as an empty page. An empty page 1 also shows emptyText in the
        // loading view if both are set. In every empty case the list is marked ended and the
        // footer says so.
        if (feed == null || feed.isEmpty()) {
            if (mPage == 1 && emptyText != null && loadingView != null) {
                loadingView.showEmpty(emptyText, false);
            }
            noMore = true;
            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
        } else {
            adapter.addData(feed);
            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NONE);
            // Example: page 1 returns rows, mPage becomes 2, and the next scroll to the end asks
            // for page 2.
            mPage++;
        }
    }

    /** A failed first page shows the loading view's failure; a later page offers to load again. */
    public void handleLoadFailure(int code) {
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
        // A page-1 failure with no loading view falls through to the retry footer, if an adapter
        // exists. In both cases mPage stays the same, so a retry asks for the same page.
        if (mPage == 1 && loadingView != null) {
            loadingView.showFailed(code);
        } else if (adapter != null) {
            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_AGAIN);
        }
    }
}
