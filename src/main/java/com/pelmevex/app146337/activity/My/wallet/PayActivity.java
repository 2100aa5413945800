package com.pelmevex.app146337.activity.My.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;

import pay.PaySdk;

/**
 * Pays what its opener asks (a red packet: money and num; a video: video_id and money; a post:
 * its order id as pay_info) through the pay SDK, then posts the outcome as a PayResultEvent on the
 * app's bus (9000 paid; tagged with the opener's tag, e.g. a thread page's) and closes. The pay SDK stand-in answers unpaid.
 */
public class PayActivity extends BaseActivity {
    public String money;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay);
        Object amount = getIntent().getExtras() == null ? null : getIntent().getExtras().get("money");
        money = amount == null ? "" : String.valueOf(amount);
        ((TextView) findViewById(R.id.tv_money)).setText(money.isEmpty() ? "" : money + "元");
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int code = PaySdk.pay(money);
                Toast.makeText(mContext, PaySdk.resultText(code), Toast.LENGTH_SHORT).show();
                MyApplication.getBus().post(new PayResultEvent(code, PaySdk.resultText(code), getIntent().getIntExtra("pay_info", 0), "", getIntent().getStringExtra("tag")));
                finish();
            }
        });
    }

    @Override
    public void setAppTheme() {
    }
}
