package com.pelmevex.app146337.activity.My.wallet;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * One balance record (MyAssetBalanceAdapter opens it with asset_detail_id for a record whose id is
 * above 0); the first commit shows nothing more of it.
 */
public class MyAssetBalanceDetailActivity extends BaseActivity {
    public int assetDetailId;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_asset_balance_detail);
        assetDetailId = getIntent().getIntExtra("asset_detail_id", 0);
    }

    @Override
    public void setAppTheme() {
    }
}
