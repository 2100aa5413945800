/*
 * Exercises the weather detail and 15-day forecast screens against a BackendRule that answers
 * weather/15-day with a generated list of days. answerDays builds that list. The first test waits
 * until the detail shows data, then changes the city through SearchCityActivity and checks both
 * the header and the city_name of the next request. The second test follows tv_see_15_day into
 * Weather15DayActivity. Both answers hold 20 days, so the forecast view's 15-row limit is visible.
 */
package com.pelmevex.app146337.activity.weather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.router.QfRouterClass;
import com.qianfanyun.base.wedgit.WeatherView.Weather15DayView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendRule;
import backend.BackendServer;
import router.QfRouter;

@RunWith(RobolectricTestRunner.class)
public class Weather15DayActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Day i gets date "12-i" and temperature "i~9℃", with commas before all but the first. For
     * example, answerDays(2) gives
     * [{"date":"12-1",…,"temperature":"1~9℃"},{"date":"12-2",…,"temperature":"2~9℃"}].
     */
    private void answerDays(int count) throws Exception {
        StringBuilder days = new StringBuilder("[");
        for (int i = 1; i <= count; i++) {
            days.append(i > 1 ? "," : "").append("{\"date\":\"12-").append(i).append("\",\"weather\":\"晴\",\"temperature\":\"").append(i).append("~9℃\"}");
        }
        backend.answer("weather/15-day", "{\"ret\":0,\"data\":" + days + "]}");
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theDetailShowsTodayAndThreeDaysAndChangesTheCity() throws Exception {
        answerDays(20);
        Intent open = QfRouter.getIntent(RuntimeEnvironment.getApplication(), QfRouterClass.WeatherDetailActivity).putExtra("city_name", "杭州");
        WeatherDetailActivity detail = Robolectric.buildActivity(WeatherDetailActivity.class, open).setup().get();
        // Polls until the third day's text is non-empty, so the assertions run only after the
        // answer has been applied.
        BackendRule.idleUntil(() -> !text(detail, R.id.tv_third_day).isEmpty());
        assertEquals("杭州", text(detail, R.id.tv_header_city));
        // The header shows day 1, "1~9℃", the second-day field shows day 2's date "12-2", and the
        // third-day temperature comes from day 3.
        assertEquals("1~9℃", text(detail, R.id.tv_header_temperature));
        assertEquals("晴", text(detail, R.id.tv_header_weather));
        assertEquals("12-2", text(detail, R.id.tv_second_day));
        assertEquals("3~9℃", text(detail, R.id.tv_third_day_temperature));

        detail.findViewById(R.id.iv_add_city).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivity();
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class, pick).setup().get();
        ((EditText) search.findViewById(R.id.et_city)).setText("宁波");
        search.findViewById(R.id.tv_confirm_city).performClick();
        // Hands the search screen's result code and data back to the detail, as if the search had
        // returned to it.
        shadowOf(detail).receiveResult(pick, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        BackendRule.idleUntil(() -> "宁波".equals(text(detail, R.id.tv_header_city)));
        // The new city must also reach the server as city_name on the next forecast request.
        BackendRule.idleUntil(() -> "宁波".equals(BackendServer.lastRequest("weather/15-day").query.get("city_name")));
    }

    @Test
    public void theDetailOpensTheCitysForecastOfAtMost15Days() throws Exception {
        answerDays(20);
        WeatherDetailActivity detail = Robolectric.buildActivity(WeatherDetailActivity.class,
                new Intent().putExtra("city_name", "杭州")).setup().get();
        detail.findViewById(R.id.tv_see_15_day).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(Weather15DayActivity.class.getName(), open.getComponent().getClassName());

        Weather15DayActivity screen = Robolectric.buildActivity(Weather15DayActivity.class, open).setup().get();
        Weather15DayView view = screen.findViewById(R.id.weather15DayView);
        BackendRule.idleUntil(() -> view.getChildCount() > 0);

        assertEquals("杭州", BackendServer.lastRequest("weather/15-day").query.get("city_name"));
        // 20 days were answered but only 15 rows are shown.
        assertEquals(15, view.getChildCount());
        // Row index 14 is day 15: date, weather and temperature joined by two spaces each.
        assertEquals("12-15  晴  15~9℃", ((TextView) view.getChildAt(14)).getText().toString());
    }
}
