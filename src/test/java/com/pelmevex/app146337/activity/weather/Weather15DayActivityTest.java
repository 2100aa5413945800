package com.pelmevex.app146337.activity.weather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.wedgit.WeatherView.Weather15DayView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendRule;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class Weather15DayActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theDetailOpensTheCitysForecastOfAtMost15Days() throws Exception {
        WeatherDetailActivity detail = Robolectric.buildActivity(WeatherDetailActivity.class,
                new Intent().putExtra("city_name", "杭州")).setup().get();
        detail.findViewById(R.id.tv_see_15_day).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(Weather15DayActivity.class.getName(), open.getComponent().getClassName());

        StringBuilder days = new StringBuilder("[");
        for (int i = 1; i <= 20; i++) {
            days.append(i > 1 ? "," : "").append("{\"date\":\"12-").append(i).append("\",\"weather\":\"晴\",\"temperature\":\"3~9℃\"}");
        }
        backend.answer("weather/15-day", "{\"ret\":0,\"data\":" + days + "]}");
        Weather15DayActivity screen = Robolectric.buildActivity(Weather15DayActivity.class, open).setup().get();
        Weather15DayView view = screen.findViewById(R.id.weather15DayView);
        BackendRule.idleUntil(() -> view.getChildCount() > 0);

        assertEquals("杭州", BackendServer.lastRequest("weather/15-day").query.get("city_name"));
        assertEquals(15, view.getChildCount());
        assertEquals("12-15  晴  3~9℃", ((TextView) view.getChildAt(14)).getText().toString());
    }
}
