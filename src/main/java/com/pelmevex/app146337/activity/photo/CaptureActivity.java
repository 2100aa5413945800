package com.pelmevex.app146337.activity.photo;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.coupon.ConfirmCouponActivity;
import com.qianfanyun.base.base.BaseActivity;

import scan.QrScanner;

/**
 * Scans a QR code (reached from the coupons' scan buttons with type 0, and through the router map).
 * A coupon's code (type 0) opens its redeem screen; another type hands the code back to the opener
 * as the result's "code".
 */
public class CaptureActivity extends BaseActivity {
    public int type;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_capture);
        type = getIntent().getIntExtra("type", -1);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        QrScanner.start(code -> runOnUiThread(() -> onScanned(code)));
    }

    public void onScanned(String code) {
        if (isFinishing()) return;
        if (type == 0) {
            startActivity(new Intent(mContext, ConfirmCouponActivity.class).putExtra("url", code));
        } else {
            setResult(RESULT_OK, new Intent().putExtra("code", code));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        QrScanner.stop();
        super.onDestroy();
    }

    @Override
    public void setAppTheme() {
    }
}
