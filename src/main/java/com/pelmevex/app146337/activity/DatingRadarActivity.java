package com.pelmevex.app146337.activity;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The dating radar (meetradar links). Its screen's work belongs to its area.
 */
public class DatingRadarActivity extends BaseActivity {
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dating_radar);
    }

    @Override
    public void setAppTheme() {
    }
}
