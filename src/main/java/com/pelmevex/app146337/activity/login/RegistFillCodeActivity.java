package com.pelmevex.app146337.activity.login;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The registration step after the SMS code is sent: shows the number (extra "regist_phone") the
 * code went to.
 */
public class RegistFillCodeActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_code);
        TextView phoneView = findViewById(R.id.tv_regist_phone);
        phoneView.setText(getIntent().getStringExtra("regist_phone"));
    }

    @Override
    public void setAppTheme() {
    }
}
