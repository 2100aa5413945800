// Stand-in for the maker's com.qianfanyun.base.wedgit.WeatherView.Weather24HourView (the drawn 24-hour chart); nothing hands it hours, so it is an empty strip.
package com.qianfanyun.base.wedgit.WeatherView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class Weather24HourView extends LinearLayout {
    public Weather24HourView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
