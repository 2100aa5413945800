/*
 * Plugs one asset's records into RecordListActivity: it supplies the title, a
 * MyAssetBalanceAdapter, the footer setter and a WalletApi request built from the inherited type
 * and page. The base class drives paging and decides whether each answer is the first page.
 */
package com.pelmevex.app146337.activity.My.wallet;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.entity.my.MyAssetBalanceEntity;
import com.pelmevex.app146337.fragment.adapter.MyAssetBalanceAdapter;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import api.WalletApi;
import network.ApiClient;
import retrofit2.Call;

/**
 * The records of one asset: type 0 the balance, 1 the reward gold, 2 the gold (named goldName).
 */
public class MyAssetDetailActivity extends RecordListActivity<MyAssetBalanceEntity.MyAssetBalanceData> {

    /**
     * Puts the extras the screen reads later: type becomes RecordListActivity.type, and gold_name
     * is used in the third title.
     */
    public static void navToActivity(Context context, int type, String goldName) {
        Intent intent = new Intent(context, MyAssetDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("gold_name", goldName);
        context.startActivity(intent);
    }

    @Override
    public String title() {
        String[] titles = {"余额明细", "奖励金明细", getIntent().getStringExtra("gold_name") + "明细"};
        // Types 1 and 2 index their own titles; any other type, e.g. 5, falls back to the balance
        // title at index 0.
        return titles[type == 1 || type == 2 ? type : 0];
    }

    @Override
    public RecyclerView.Adapter<?> createAdapter() {
        // Given the base handler so the adapter's footer retry can post back to it.
        return new MyAssetBalanceAdapter(this, handler);
    }

    @Override
    public void setFooterState(int state) {
        ((MyAssetBalanceAdapter) adapter).setFooterState(state);
    }

    @Override
    public Call<BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>>> request() {
        // Reads the base class's current type and page, page already advanced when a later page is
        // wanted.
        return ApiClient.getInstance().create(WalletApi.class).getAssetDetail(type, page);
    }

    @Override
    public void showRecords(List<MyAssetBalanceEntity.MyAssetBalanceData> records, boolean firstPage) {
        if (firstPage) {
            ((MyAssetBalanceAdapter) adapter).setData(records);
        } else {
            ((MyAssetBalanceAdapter) adapter).addData(records);
        }
    }
}
