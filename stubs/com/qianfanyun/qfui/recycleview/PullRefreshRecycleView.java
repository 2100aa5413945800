// Stand-in for the maker's com.qianfanyun.qfui.recycleview.PullRefreshRecycleView (a pull-to-refresh list).
package com.qianfanyun.qfui.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PullRefreshRecycleView extends FrameLayout {
    public PullRefreshRecycleView(Context context) {
        super(context);
    }

    public PullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullRefreshRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Asked for the next page when the list is scrolled to its end. */
    public interface OnLoadMoreListener {
        void onLoadMore(int page, int pageSize);
    }

    private androidx.recyclerview.widget.RecyclerView recyclerView;
    private com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter adapter;
    private OnLoadMoreListener loadMoreListener;
    private int mPage = 1;
    private int mPageSize = 10;
    private boolean loadingMore;
    private boolean hasMore = true;

    /** The list inside (a vertical RecyclerView, made on first use). */
    public androidx.recyclerview.widget.RecyclerView getRecycleView() {
        if (recyclerView == null) {
            recyclerView = new androidx.recyclerview.widget.RecyclerView(getContext());
            recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));
            addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            recyclerView.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(androidx.recyclerview.widget.RecyclerView rv, int dx, int dy) {
                    if (!rv.canScrollVertically(1)) loadMore();
                }
            });
        }
        return recyclerView;
    }

    public PullRefreshRecycleView bindAdapter(com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter adapter, OnLoadMoreListener listener) {
        this.adapter = adapter;
        this.loadMoreListener = listener;
        getRecycleView().setAdapter(adapter);
        return this;
    }

    /** Shows adapter's rows (a list with no further pages). */
    public PullRefreshRecycleView bindAdapter(com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter adapter) {
        bindAdapter(adapter, null);
        return this;
    }

    public PullRefreshRecycleView setPullRefreshEnabled(boolean enabled) {
        setRefreshEnabled(enabled);
        return this;
    }

    /** false: the end of the list asks for no next page. */
    public PullRefreshRecycleView setLoadMoreEnabled(boolean enabled) {
        hasMore = enabled;
        return this;
    }

    /** Asks the listener for page mPage, unless a request is out or the last page was short. */
    public void loadMore() {
        if (loadingMore || !hasMore || loadMoreListener == null || adapter == null || adapter.getItemCount() == 0) return;
        loadingMore = true;
        loadMoreListener.onLoadMore(mPage, mPageSize);
    }

    public void setmPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public int getmPageSize() {
        return mPageSize;
    }

    /** The page the next request asks for (1: the first). */
    public int getmPage() {
        return mPage;
    }

    public void resetPage() {
        mPage = 1;
        hasMore = true;
        loadingMore = false;
    }

    /** Shows a page that arrived: page 1 replaces the rows, later pages add to them; a short page is the last. */
    @SuppressWarnings("unchecked")
    public void addPageData(java.util.List data) {
        loadingMore = false;
        if (adapter == null) return;
        if (mPage == 1) adapter.setNewData(data);
        else adapter.addData(data);
        hasMore = data != null && data.size() >= mPageSize;
        mPage++;
    }

    /** The last page request failed: the next scroll to the end asks for the same page again. */
    public void loadMoreFailed() {
        loadingMore = false;
    }

    private androidx.recyclerview.widget.RecyclerView.Adapter plainAdapter;
    private boolean refreshEnabled = true;

    /** Shows adapter in the list (a BaseQuickAdapter also takes the pages given to setData/addPageData). */
    public void setAdapter(androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
        plainAdapter = adapter;
        if (adapter instanceof com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter) {
            this.adapter = (com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter) adapter;
        }
        getRecycleView().setAdapter(adapter);
    }

    public void addItemDecoration(androidx.recyclerview.widget.RecyclerView.ItemDecoration decoration) {
        getRecycleView().addItemDecoration(decoration);
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    /** Back to the first page, as before a pull to refresh. */
    public void reset() {
        resetPage();
    }

    /** Back to the first page and redraws the rows from the adapter's list. */
    public void refresh() {
        resetPage();
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (plainAdapter != null) plainAdapter.notifyDataSetChanged();
    }

    /** Replaces the rows with data (the first page). */
    public void setData(java.util.List data) {
        resetPage();
        if (adapter != null) addPageData(data);
        else notifyDataSetChanged();
    }
}
