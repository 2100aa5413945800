/*
 * Shows a paged list of gift cash records, with a total and a unit label, fetched through
 * UserService.giftConvertList(cashType, page). Three triggers send requests: init loads page 1, a
 * swipe refresh or a tap on the failure view restarts at page 1, and scrolling to the last row
 * requests page + 1. The shared fields page and loadingMore coordinate these triggers with the
 * callbacks. On page 1 a successful reply replaces the adapter data; on later pages it appends.
 * The size of each reply then sets the footer and whether further scroll loads are allowed.
 */
package com.pelmevex.app146337.activity.My.gift;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.My.adapter.CashDetailAdapter;
import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.gift.GiftCashDetailEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.wangjing.utilslibrary.LogUtil;

import java.util.List;

import network.ApiClient;

import callback.HttpCallback;

import retrofit2.Call;

public class CashDetailActivity extends BaseActivity {

    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.srf_refresh)
    SwipeRefreshLayout srf_refresh;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.tv_unit)
    TextView tv_unit;

    public CashDetailAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * loading数据
     */
    public final static int Type_loading_Progress = 0x01;

    /**
     * 没有更多数据
     */
    public final static int Type_No_More = 0x02;

    /**
     * 请求失败 点击加载
     */
    public final static int Type_Request_Failed = 0x03;

    /**
     * 加载更多
     */
    public final static int Type_Load_More = 0x04;

    /**
     * The 1-based page sent with each request. Refresh and retry set it to 1, a scroll load
     * increments it, and a non-success ret on a later page rolls it back.
     */
    public int page = 1;
    /**
     * Read from the "cash_type" intent extra, defaulting to 0. The value 1 selects the RMB unit
     * label; any other value selects the configured currency unit.
     */
    public int cashType;

    /**
     * Set when a scroll-triggered request starts. onSuc changes it afterwards: a page of
     * fewer than 10 items keeps it true, which stops further scroll loads. A non-success ret on
     * a later page clears it.
     */
    public boolean loadingMore = false;//防止多次请求

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_cash_detail);
        ButterKnife.bind(this);
        setSlideBack();
        // initView must run before requestCashDetails, because the request reads cashType and its
        // callbacks use adapter.
        initView();
        requestCashDetails();
        initListener();
    }

    private void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestCashDetails();
            }
        });

        // lastVisiblePosition is updated on every scroll and checked when scrolling stops. For
        // example, with 11 adapter items and index 10 last visible, 10 + 1 == 11 starts a load
        // unless loadingMore already blocks it.
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition + 1 == adapter.getItemCount()) {

                    if (loadingMore) {
                        return;
                    }
                    loadingMore = true;
                    page++;
                    requestCashDetails();

                    LogUtil.e("onScrollStateChanged==》", "到底啦");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }

        });
    }

    private void initView() {
        adapter = new CashDetailAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(adapter);
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        if (getIntent() != null) {
            cashType = getIntent().getIntExtra("cash_type", 0);
        }
        // Covers the list until the first reply: onSuc dismisses it, while onFail and onOtherRet
        // replace it with the failed or empty view.
        mLoadingView.showLoading();
    }


    private void requestCashDetails() {
        ApiClient.getInstance().create(UserService.class).giftConvertList(cashType, page).enqueue(new HttpCallback<BaseEntity<GiftCashDetailEntity.DataEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<GiftCashDetailEntity.DataEntity>> call, Throwable t, int httpErrorCode) {
                srf_refresh.setRefreshing(false);
                // Shows the HTTP error code. The retry listener restarts from page 1 rather than
                // repeating the page that failed.
                mLoadingView.showFailed(httpErrorCode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page = 1;
                        requestCashDetails();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<GiftCashDetailEntity.DataEntity> commonEntity, int ret) {
                srf_refresh.setRefreshing(false);
                // A non-success ret on page 1 shows the empty view; on later pages the loaded rows stay.
                if (page > 1) {
                    // Stepping page back makes the next scroll request the same page again, and
                    // clearing loadingMore allows that scroll to fire.
                    page--;
                    loadingMore = false;
                    return;
                }
                mLoadingView.showEmpty(true, getResources().getString(R.string.cash_detail_no_data));
            }

            @Override
            public void onSuc(BaseEntity<GiftCashDetailEntity.DataEntity> commonEntity) {
                srf_refresh.setRefreshing(false);
                // Exceptions thrown while filling the views or adapter are printed and otherwise
                // ignored, leaving whatever was shown before.
                try {
                    // Only ret 0 with non-null data is handled. Any other reply reaching onSuc
                    // changes nothing except stopping the refresh spinner.
                    if (commonEntity.getRet() == 0 && commonEntity.getData() != null) {
                        mLoadingView.dismissLoadingView();
                        GiftCashDetailEntity.DataEntity dataEntity = commonEntity.getData();

                        if (page == 1) {
                            tv_total_num.setText(dataEntity.getTotal());
                            if (cashType == 1) {
                                tv_unit.setText(getResources().getString(R.string.rmb_unit));
                            } else {
                                tv_unit.setText(BaseSettingUtils.getInstance().getCurrencyUnit());
                            }


                            List<GiftCashDetailEntity.DataEntity.CashDetailData> tmpList = dataEntity.getList();
                            // A first page that is null or empty shows the empty view instead of
                            // an empty list.
                            if (tmpList != null && tmpList.size() > 0) {
                                adapter.setData(tmpList);
                            } else {
                                mLoadingView.showEmpty(true, getResources().getString(R.string.cash_detail_no_data));
                            }
                        } else {

                            List<GiftCashDetailEntity.DataEntity.CashDetailData> tmpList = dataEntity.getList();
                            if (tmpList != null) {
                                adapter.addData(tmpList);
                            }
                        }

                        // A null list counts as 0 items. With 10 items the footer shows
                        // Type_Load_More and loadingMore is cleared, so the next scroll loads page
                        // + 1. With 7 items the footer shows Type_No_More and loadingMore stays
                        // true, blocking scroll loads until a refresh returns a full page.
                        int nowFooter = commonEntity.getData().getList() == null ? 0 : commonEntity.getData().getList().size();
                        updateFooterState(nowFooter);
                        if (nowFooter < 10) {
                            loadingMore = true;
                        } else {
                            loadingMore = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 10 is the size of a full page as this class treats it. nowFooter is a list size or 0 here,
     * so it is never negative and one branch always applies.
     */
    private void updateFooterState(int nowFooter) {
        if (nowFooter >= 10) {
            adapter.setFooterState(Type_Load_More);
        } else if (nowFooter >= 0 && nowFooter < 10) {
            adapter.setFooterState(Type_No_More);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {
    }
}
