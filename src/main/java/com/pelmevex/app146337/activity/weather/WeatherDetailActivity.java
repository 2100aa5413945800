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
        // "15 days": the forecast of the city this screen was opened for (none: the server's choice).
        findViewById(R.id.tv_see_15_day).setOnClickListener(v -> startActivity(new android.content.Intent(this, Weather15DayActivity.class)
                .putExtra("city_name", getIntent().getStringExtra("city_name"))));
    }

    @Override
    public void setAppTheme() {
    }
}
