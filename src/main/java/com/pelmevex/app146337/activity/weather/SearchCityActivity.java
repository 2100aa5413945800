package com.pelmevex.app146337.activity.weather;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.SearchCityActivity); its screen's work belongs to its area.
 */
public class SearchCityActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_city);
    }

    @Override
    public void setAppTheme() {
    }
}
