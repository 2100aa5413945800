/*
 * Reads an amount, checks that it is a positive number and starts PayActivity with it as the float
 * extra money. The screen registers on the app bus in init and unregisters in onDestroy, so
 * onEvent can close it when a PayResultEvent with code 9000 arrives. title() is the hook
 * MyWalletPurchaseActivity overrides to rename the screen.
 */
package com.pelmevex.app146337.activity.My.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;

/**
 * Tops up the wallet's balance (opened from the wallet's "充值"): the amount goes to PayActivity,
 * and a paid result closes this screen (the wallet reads itself again on the same event).
 */
public class MyWalletRechargeActivity extends BaseActivity {
    public EditText amountEdit;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_wallet_recharge);
        // Registered for the whole life of the screen so a payment finished in PayActivity still
        // reaches onEvent; onDestroy unregisters it.
        MyApplication.getBus().register(this);
        ((TextView) findViewById(R.id.tv_title)).setText(title());
        amountEdit = findViewById(R.id.et_money);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        findViewById(R.id.btn_pay).setOnClickListener(v -> {
            float amount;
            try {
                // Unparsable text, including an empty field, becomes 0 and is rejected below; e.g.
                // 12.5 is sent as the float 12.5.
                amount = Float.parseFloat(amountEdit.getText().toString().trim());
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) {
                Toast.makeText(mContext, "请输入正确的金额", Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(new Intent(mContext, PayActivity.class).putExtra("money", amount));
        });
    }

    public String title() {
        return "充值";
    }

    public void onEvent(PayResultEvent event) {
        // Any other result code leaves the screen open so the user can try again.
        if (event.getResultCode() == 9000) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void setAppTheme() {
    }
}
