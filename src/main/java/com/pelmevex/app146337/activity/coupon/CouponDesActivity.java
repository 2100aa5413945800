/*
 * Loads one user coupon by the coupon_id extra through CouponApi.getUserCouponView, then fills in
 * its name and redemption status. getData is the only fetch path. It runs on start and again from
 * the failed view's retry, so a failed load can be retried any number of times.
 */
package com.pelmevex.app146337.activity.coupon;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CouponBean;

import app.api.CouponApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * A coupon of the user's (coupondetail links, red-packet awards): coupon_id is its user coupon id.
 * It shows the coupon that coupon/user-view answers, and whether a merchant has redeemed it.
 */
public class CouponDesActivity extends BaseActivity {
    public int couponId;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupon_des);
        // Defaults to 0 when the extra is absent, and the request is still sent with that value.
        couponId = getIntent().getIntExtra("coupon_id", 0);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        mLoadingView.showLoading();
        getData();
    }

    public void getData() {
        ApiClient.getInstance().create(CouponApi.class).getUserCouponView(couponId, 1).enqueue(new HttpCallback<BaseEntity<CouponBean>>() {
            @Override
            public void onSuc(BaseEntity<CouponBean> response) {
                mLoadingView.dismissLoadingView();
                CouponBean coupon = response.getData();
                // A success with no data leaves the fields as the layout set them. Status 2 shows
                // the redeemed label; any other value shows the unredeemed one.
                if (coupon != null) {
                    ((TextView) findViewById(R.id.tv_coupon_name)).setText(coupon.getName());
                    ((TextView) findViewById(R.id.tv_coupon_status)).setText(coupon.getUser_get_status() == 2 ? "已核销" : "未核销");
                }
            }

            @Override
            public void onFail(Call<BaseEntity<CouponBean>> call, Throwable t, int httpCode) {
                failed(httpCode);
            }

            @Override
            public void onOtherRet(BaseEntity<CouponBean> response, int ret) {
                failed(ret);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Shared by transport failures, which pass the HTTP code, and server error returns, which pass
     * the ret code. The retry listener calls getData again.
     */
    private void failed(int code) {
        mLoadingView.showFailed(code);
        mLoadingView.setOnFailedClickListener(v -> getData());
    }

    @Override
    public void setAppTheme() {
    }
}
