/*
 * Shows a multi-day weather forecast for a city passed in the launching intent. init sets the
 * layout, binds the forecast view, reads the city name and calls getData. getData shows a loading
 * state and enqueues the forecast request. A failed call or an unsuccessful return shows a failed
 * state whose tap calls getData again, and a success hands up to 15 entries to the forecast view.
 * Back navigation simply finishes the activity.
 */
package com.pelmevex.app146337.activity.weather;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.util.ParamBuilder;
import com.qianfanyun.base.apiservice.OtherService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.weather.Weather15DayEntity;
import com.qianfanyun.base.wedgit.WeatherView.Weather15DayView;
import com.wangjing.utilslibrary.StringUtils;

import java.util.List;

import network.ApiClient;

import callback.HttpCallback;

import retrofit2.Call;

public class Weather15DayActivity extends BaseActivity {
    @BindView(R.id.weather15DayView)
    Weather15DayView weather15DayView;

    public String cityName; //地区名称

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weather15_day);
        ButterKnife.bind(this);
        setSlideBack();
        // When StringUtils.isEmpty reports the "city_name" extra as empty, cityName is replaced
        // with an empty string before it is sent in the request.
        cityName = getIntent().getStringExtra("city_name");
        if (StringUtils.isEmpty(cityName)) {
            cityName = "";
        }
        // The request starts as soon as the screen is built, so the loading state appears at once.
        getData();
    }


    private void getData() {
        mLoadingView.showLoading(false);
        ApiClient.getInstance().create(OtherService.class).getWeather15Day(cityName, ParamBuilder.INSTANCE.build()).enqueue(new HttpCallback<BaseEntity<List<Weather15DayEntity.DataEntity>>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> call, Throwable thr, int code) {
                // Each failure registers the retry listener again, so every tap runs getData and
                // sends a fresh request.
                mLoadingView.showFailed(false, code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<List<Weather15DayEntity.DataEntity>> baseEntity, int code) {
                // This branch handles a response that arrived but did not report success, and it
                // offers the same retry as a failed call.
                mLoadingView.showFailed(false, code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });

            }

            @Override
            public void onSuc(BaseEntity<List<Weather15DayEntity.DataEntity>> baseEntity) {
                mLoadingView.dismissLoadingView();
                // show at most 15 days
                if (baseEntity.getData().size() > 15) {
                    // subList(0, 15) keeps indices 0 through 14, so a 20-entry response shows 15
                    // days, while a list of 15 or fewer is passed through unchanged.
                    weather15DayView.setData(baseEntity.getData().subList(0, 15));
                } else {
                    weather15DayView.setData(baseEntity.getData());
                }
            }
        });

    }

    public void backClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly instead of running the superclass behavior.
        finish();
    }

    @Override
    public void setAppTheme() {

    }


}
