package com.pelmevex.app146337.activity.weather;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;
import com.wangjing.utilslibrary.StringUtils;

/**
 * Picks a city for the weather (router map, WeatherDetailActivity's "add city"): the name typed
 * goes back to the caller as city_name.
 */
public class SearchCityActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_city);
        EditText city = findViewById(R.id.et_city);
        findViewById(R.id.tv_confirm_city).setOnClickListener(v -> {
            String name = city.getText().toString().trim();
            if (StringUtils.isEmpty(name)) {
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("city_name", name));
            finish();
        });
    }

    @Override
    public void setAppTheme() {
    }
}
