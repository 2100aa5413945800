package com.pelmevex.app146337.activity;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The screen a push notification opens. Its screen's work belongs to its area.
 */
public class MiPushActivity extends BaseActivity {
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mi_push);
    }

    @Override
    public void setAppTheme() {
    }
}
