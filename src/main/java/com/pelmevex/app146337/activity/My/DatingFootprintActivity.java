package com.pelmevex.app146337.activity.My;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The dating visitors (meet_visitor links). Its screen's work belongs to its area.
 */
public class DatingFootprintActivity extends BaseActivity {
    public String type;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dating_footprint);
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void setAppTheme() {
    }
}
