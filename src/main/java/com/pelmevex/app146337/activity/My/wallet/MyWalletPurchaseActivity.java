package com.pelmevex.app146337.activity.My.wallet;

import com.qianfanyun.base.util.basesetting.BaseSettingUtils;

/**
 * Buying gold coins (the wallet's button and gold_recharge links): the money paid goes through
 * PayActivity as a recharge does.
 */
public class MyWalletPurchaseActivity extends MyWalletRechargeActivity {

    @Override
    public String title() {
        return "购买" + BaseSettingUtils.getInstance().getGoldName();
    }
}
