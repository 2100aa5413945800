/*
 * Plugs reward records into RecordListActivity with a fixed title, a MyRewardBalanceAdapter and
 * WalletApi's reward-detail request; paging and first-page decisions come from the base class.
 */
package com.pelmevex.app146337.activity.My.wallet;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.entity.my.MyRewardBalanceEntity;
import com.pelmevex.app146337.fragment.adapter.MyRewardBalanceAdapter;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import api.WalletApi;
import network.ApiClient;
import retrofit2.Call;

/**
 * The rewards given and received (opened from the wallet's "打赏明细"); a row opens the thread,
 * post or link it was given on.
 */
public class MyRewardDetailActivity extends RecordListActivity<MyRewardBalanceEntity.MyRewardBalanceData> {

    @Override
    public String title() {
        return "打赏明细";
    }

    @Override
    public RecyclerView.Adapter<?> createAdapter() {
        // The adapter receives the intent's type as well as the base handler for its footer retry.
        return new MyRewardBalanceAdapter(this, handler, type);
    }

    /**
     * This adapter's footer is set through setLoadState, so the base class's footer codes are
     * forwarded to it.
     */
    @Override
    public void setFooterState(int state) {
        ((MyRewardBalanceAdapter) adapter).setLoadState(state);
    }

    @Override
    public Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> request() {
        // type and page are the base class's current values, page already advanced for a later
        // page.
        return ApiClient.getInstance().create(WalletApi.class).getRewardDetail(type, page);
    }

    @Override
    public void showRecords(List<MyRewardBalanceEntity.MyRewardBalanceData> records, boolean firstPage) {
        if (firstPage) {
            ((MyRewardBalanceAdapter) adapter).setData(records);
        } else {
            ((MyRewardBalanceAdapter) adapter).addData(records);
        }
    }
}
