package com.pelmevex.app146337.activity.My.wallet;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/** Tops up the wallet's balance (opened from the wallet's "充值"); its screen's work belongs to its area. */
public class MyWalletRechargeActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_wallet_recharge);
    }

    @Override
    public void setAppTheme() {
    }
}
