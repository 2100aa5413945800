package com.pelmevex.app146337.activity.coupon;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * A coupon of the user's (coupondetail links, red-packet awards): coupon_id is its user coupon id.
 * Its screen's work belongs to its area.
 */
public class CouponDesActivity extends BaseActivity {
    public int couponId;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupon_des);
        couponId = getIntent().getIntExtra("coupon_id", 0);
    }

    @Override
    public void setAppTheme() {
    }
}
