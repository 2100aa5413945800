// Stand-in for the maker's com.qianfanyun.base.wedgit.WeatherView.Weather15DayView (the drawn 15-day forecast chart): a plain list, one row a day.
package com.qianfanyun.base.wedgit.WeatherView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.entity.weather.Weather15DayEntity;

import java.util.List;

public class Weather15DayView extends LinearLayout {
    public Weather15DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<Weather15DayEntity.DataEntity> days) {
        removeAllViews();
        for (Weather15DayEntity.DataEntity day : days) {
            TextView row = new TextView(getContext());
            row.setText(day.getDate() + "  " + day.getWeather() + "  " + day.getTemperature());
            addView(row);
        }
    }
}
