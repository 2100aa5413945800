/*
 * Loads a city's forecast from OtherService.getWeather15Day and fills the header from the first
 * day and three rows from the first three days. cityName is the shared state: init reads it from
 * city_name, the search screen's result replaces it, and each change calls getData again. The
 * 15-day link also passes it on. Loading and failure go through mLoadingView, whose retry runs
 * getData again.
 */
package com.pelmevex.app146337.activity.weather;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.util.ParamBuilder;
import com.pelmevex.app146337.wedgit.autoviewpager.AutoCircleIndicator;
import com.pelmevex.app146337.wedgit.autoviewpager.AutoViewPager;
import com.qianfanyun.base.apiservice.OtherService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.weather.Weather15DayEntity;
import com.qianfanyun.base.wedgit.WeatherView.Weather24HourView;
import com.wangjing.utilslibrary.StringUtils;

import java.util.List;

import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * A city's weather (router map): today in the header, the next three days, and the way to the
 * 15-day forecast; the city can be changed (SearchCityActivity). The server's forecast gives no
 * wind, ray, air or advice, and no ad is handed to the banner, so those stay as they are.
 */
public class WeatherDetailActivity extends BaseActivity {
    /**
     * Request code that matches the SearchCityActivity result in onActivityResult.
     */
    private static final int REQUEST_CITY = 1;

    ImageView sdvHead;
    ImageView imvWeatherTerm;
    TextView tvHeaderTemperature;
    TextView tvHeaderCity;
    TextView tv_lunar;
    View viewHeaderLine;
    TextView tvHeaderWeather;
    TextView tvWind;
    TextView tvWindValue;
    TextView tvRay;
    Weather24HourView weather24HourView;
    TextView tvRayValue;
    TextView tvIndex;
    TextView tvIndexValue;
    ImageView imvWeatherFirst;
    TextView tvFirstDay;
    TextView tvFirstDayWeather;
    View viewFirstDayLine;
    TextView tvFirstDayIndex;
    TextView tvFirstDayTemperature;
    ImageView imvWeatherSecond;
    TextView tvSecondDay;
    TextView tvSecondDayWeather;
    View viewSecondDayLine;
    TextView tvSecondDayIndex;
    TextView tvSecondDayTemperature;
    ImageView imvWeatherThird;
    TextView tvThirdDay;
    TextView tvThirdDayWeather;
    View viewThirdDayLine;
    TextView tvThirdDayIndex;
    TextView tvThirdDayTemperature;
    TextView tvSee15Day;
    ImageView imvAdviseTemperature;
    TextView tvAdviseTemperature;
    TextView tvAdviseTemperatureDetail;
    ImageView imvAdviseRay;
    TextView tvAdviseRay;
    TextView tvAdviseRayDetail;
    ImageView imvAdvisePm;
    TextView tvAdvisePm;
    TextView tvAdvisePmDetail;
    ImageView imvAdviseClothes;
    TextView tvAdviseClothes;
    TextView tvAdviseClothesDetail;
    FrameLayout activityWeatherDetail;
    RelativeLayout rl_toolbar;
    ImageView iv_back;
    ImageView iv_add_city;
    RelativeLayout rl_ad;
    AutoViewPager cycleViewpager;
    AutoCircleIndicator indicator_default;
    View tv_ad_divide;

    /**
     * Set in init and from SearchCityActivity's result; getData and the 15-day link read it each
     * time they run.
     */
    public String cityName;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weather_detail);
        ButterKnife.bind(this);
        cityName = getIntent().getStringExtra("city_name");
        // A missing name is stored as an empty string rather than null, so the header and the
        // request never get null.
        if (StringUtils.isEmpty(cityName)) {
            cityName = "";
        }
        iv_back.setOnClickListener(v -> finish());
        iv_add_city.setOnClickListener(v -> startActivityForResult(new Intent(this, SearchCityActivity.class), REQUEST_CITY));
        // The lambda reads cityName when tapped, so the 15-day screen gets any city picked since
        // init.
        tvSee15Day.setOnClickListener(v -> startActivity(new Intent(this, Weather15DayActivity.class).putExtra("city_name", cityName)));
        getData();
    }

    private void getData() {
        // The header city is set before the request, so a new city's name shows while loading and
        // after a failure.
        tvHeaderCity.setText(cityName);
        mLoadingView.showLoading(false);
        ApiClient.getInstance().create(OtherService.class).getWeather15Day(cityName, ParamBuilder.INSTANCE.build()).enqueue(new HttpCallback<BaseEntity<List<Weather15DayEntity.DataEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<Weather15DayEntity.DataEntity>> baseEntity) {
                mLoadingView.dismissLoadingView();
                List<Weather15DayEntity.DataEntity> days = baseEntity.getData();
                // With no days, the loading view is hidden and the values shown before stay in
                // place.
                if (days == null || days.isEmpty()) {
                    return;
                }
                // The first day doubles as today's header.
                tvHeaderTemperature.setText(days.get(0).getTemperature());
                tvHeaderWeather.setText(days.get(0).getWeather());
                // Each row lists its date, weather and temperature views in the order the loop
                // writes them.
                TextView[][] rows = {
                        {tvFirstDay, tvFirstDayWeather, tvFirstDayTemperature},
                        {tvSecondDay, tvSecondDayWeather, tvSecondDayTemperature},
                        {tvThirdDay, tvThirdDayWeather, tvThirdDayTemperature}};
                for (int i = 0; i < rows.length; i++) {
                    // Rows beyond the days returned are filled from a blank DataEntity. With 2
                    // days, for example, the third row is written from that entity instead of
                    // indexing past the list.
                    Weather15DayEntity.DataEntity day = i < days.size() ? days.get(i) : new Weather15DayEntity.DataEntity();
                    rows[i][0].setText(day.getDate());
                    rows[i][1].setText(day.getWeather());
                    rows[i][2].setText(day.getTemperature());
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<Weather15DayEntity.DataEntity>> baseEntity, int code) {
                // A non-success return code and a network failure both end in the failed view.
                showFailed(code);
            }

            @Override
            public void onFail(Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> call, Throwable thr, int code) {
                showFailed(code);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void showFailed(int code) {
        mLoadingView.showFailed(false, code);
        // Each failure sets the retry again; the retry runs getData with the current cityName.
        mLoadingView.setOnFailedClickListener(v -> getData());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick counts. Cancelling the search returns RESULT_CANCELED and keeps
        // the current city.
        if (requestCode == REQUEST_CITY && resultCode == RESULT_OK && data != null) {
            cityName = data.getStringExtra("city_name");
            getData();
        }
    }

    @Override
    public void setAppTheme() {
    }
}
