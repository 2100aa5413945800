package com.pelmevex.app146337.activity.Chat;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/** A service account's page (a service chat's avatar opens it with service_id). */
public class ServiceDetailActivity extends BaseActivity {
    public int serviceId;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_service_detail);
        serviceId = getIntent().getIntExtra("service_id", 0);
    }

    @Override
    public void setAppTheme() {
    }
}
