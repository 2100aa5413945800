/*
 * Template for the wallet's paged record screens: init builds the list from createAdapter, then
 * getData sends request() and hands the records to showRecords, with page == 1 deciding whether
 * they replace or extend the list. page, loading and hasMore are shared by the scroll listener,
 * pull to refresh, handler and callback: scrolling to the last item advances page, refresh resets
 * it to 1, and a later page's failure steps it back. Subclasses must build request() from the
 * current type and page, and map setFooterState onto their adapter.
 */
package com.pelmevex.app146337.activity.My.wallet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import callback.HttpCallback;
import retrofit2.Call;

/**
 * The wallet's record lists (an asset's records, the rewards), a page at a time: pull to refresh,
 * the footer in sight loads the next page until one comes empty, and the footer's retry posts 1103
 * to handler. Footer states: 1103 loading, 1104 more, 1105 no more, 1106 retry.
 */
public abstract class RecordListActivity<T> extends BaseActivity {
    /**
     * Read from the intent's type extra in init, default 0; subclasses use it in title and
     * request.
     */
    public int type;
    public int page = 1;
    public boolean loading;
    public boolean hasMore = true;
    public RecyclerView.Adapter<?> adapter;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Only message 1103 does anything: it sets the footer to loading and sends a request for the
     * current page.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1103) {
                setFooterState(1103);
                getData();
            }
        }
    };

    public abstract String title();

    public abstract RecyclerView.Adapter<?> createAdapter();

    public abstract void setFooterState(int state);

    public abstract Call<BaseEntity<List<T>>> request();

    /** Shows records: the first page replaces the list, a later one is added to it. */
    public abstract void showRecords(List<T> records, boolean firstPage);

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_asset_detail);
        type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(title());
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_content);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        adapter = createAdapter();
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Each scroll event with the last item visible, no request open and more pages
                // expected advances page and loads it.
                if (!loading && hasMore && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    page++;
                    getData();
                }
            }
        });
        refreshLayout = findViewById(R.id.srf_refresh);
        refreshLayout.setOnRefreshListener(() -> {
            page = 1;
            getData();
        });
        mLoadingView.showLoading();
        getData();
    }

    public void getData() {
        loading = true;
        request().enqueue(new HttpCallback<BaseEntity<List<T>>>() {
            @Override
            public void onSuc(BaseEntity<List<T>> response) {
                mLoadingView.dismissLoadingView();
                // A null body counts as an empty page, so hasMore turns false and the footer shows
                // no more.
                List<T> records = response.getData() == null ? new ArrayList<>() : response.getData();
                showRecords(records, page == 1);
                hasMore = !records.isEmpty();
                setFooterState(hasMore ? 1104 : 1105);
            }

            @Override
            public void onFail(Call<BaseEntity<List<T>>> call, Throwable t, int httpCode) {
                failed(httpCode);
            }

            @Override
            public void onOtherRet(BaseEntity<List<T>> response, int ret) {
                failed(ret);
            }

            @Override
            public void onAfter() {
                loading = false;
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /** The first page's failure fills the screen with a retry; a later page's shows the footer's. */
    private void failed(int code) {
        if (page == 1) {
            mLoadingView.showFailed(code);
            mLoadingView.setOnFailedClickListener(v -> getData());
        } else {
            // E.g. page 3 fails: page goes back to 2, so the next scroll to the end advances to 3
            // again.
            page--;
            setFooterState(1106);
        }
    }

    @Override
    public void setAppTheme() {
    }
}
