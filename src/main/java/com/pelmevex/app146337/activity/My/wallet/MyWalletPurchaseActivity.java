package com.pelmevex.app146337.activity.My.wallet;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Buying gold coins (gold_recharge links). Its screen's work belongs to its area.
 */
public class MyWalletPurchaseActivity extends BaseActivity {
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_wallet_purchase);
    }

    @Override
    public void setAppTheme() {
    }
}
