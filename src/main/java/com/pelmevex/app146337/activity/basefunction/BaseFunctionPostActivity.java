package com.pelmevex.app146337.activity.basefunction;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * A thread in base-function (young) mode (thread links). Its screen's work belongs to its area.
 */
public class BaseFunctionPostActivity extends BaseActivity {
    public String tid;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_function_post);
        tid = getIntent().getStringExtra("tid");
    }

    @Override
    public void setAppTheme() {
    }
}
