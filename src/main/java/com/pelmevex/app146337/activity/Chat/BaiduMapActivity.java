package com.pelmevex.app146337.activity.Chat;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.BaiduMapActivity); its screen's work belongs to its area.
 */
public class BaiduMapActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_baidu_map);
    }

    @Override
    public void setAppTheme() {
    }
}
