package com.pelmevex.app146337.activity.weather;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.WeatherDetailActivity); its screen's work belongs to its area.
 */
public class WeatherDetailActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weather_detail);
    }

    @Override
    public void setAppTheme() {
    }
}
