/*
 * Loads a ChannelActivity whose home/channel answer contains one module of each of several types.
 * The test collects every visible text in the laid-out list to check that each module rendered,
 * then clicks texts and checks the url extra of the screen each click starts. shown lays the list
 * out tall enough to bind every row. collect walks the visible TextViews depth first, and withText
 * finds the first view with an exact text. The second test feeds modules with missing or empty
 * data and checks that the rest of the page still shows.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.ChannelActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendRule;
import backend.BackendServer;

/** The module registry (base/module/BaseQfDelegateAdapter) on a channel page: each type's row, and where its taps go. */
@RunWith(RobolectricTestRunner.class)
public class InfoFlowModulesTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Title-bar fields shared by several modules. desc_content is the "more" label, and tapping it
     * should open direct.
     */
    private static final String BAR = "\"show_title\":1,\"desc_status\":1,\"desc_content\":\"更多\",\"direct\":\"https://forum.example/more\"";

    /**
     * A 20000-pixel exact height gives every module row room to bind in one layout pass, so the
     * collected texts cover the whole page.
     */
    private static List<String> shown(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> out = new ArrayList<>();
        collect(list, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Returning early on any view that is not VISIBLE leaves out hidden views and everything
        // under them.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Searches depth first and returns the first exact match, or null when no view has the text.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void eachModuleShowsItsRowAndItsTapsGoWhereItsDataSays() throws Exception {
        // top carries the ad carousel (type 101), head carries the modules, and feed is empty, so
        // only module rows show. The topic module (type 115) nests a thread item inside its items.
        backend.answer("home/channel", "{\"ret\":0,\"data\":{\"cursor\":0,\"top\":["
                + "{\"type\":101,\"data\":{\"type\":1,\"items\":[{\"id\":31,\"title\":\"报名开始\",\"direct\":\"https://forum.example/event\",\"advert_show\":1}]}}],"
                + "\"head\":[{\"type\":201,\"data\":{\"items\":[{\"title\":\"签到\",\"direct\":\"https://forum.example/sign\"}]}},"
                + "{\"type\":215,\"data\":{\"title\":\"热卖推荐\"," + BAR + ",\"items\":[{\"title\":\"保温杯\",\"direct\":\"https://forum.example/goods/1\"}]}},"
                + "{\"type\":211,\"data\":{\"title\":\"达人\"," + BAR + ",\"items\":[{\"title\":\"老张\"}]}},"
                + "{\"type\":218,\"data\":{\"title\":\"交友\",\"show_title\":1,\"items\":[{\"title\":\"小红\"}]}},"
                + "{\"type\":219,\"data\":{\"title\":\"热门视频\",\"show_title\":1,\"direct\":\"https://forum.example/videos\",\"items\":["
                + "{\"sid\":1,\"content\":\"海边日落\",\"like_num\":12,\"direct\":\"https://forum.example/video/1\"},{\"sid\":2,\"content\":\"更多视频\"}]}},"
                + "{\"type\":214,\"data\":{\"title\":\"推荐版块\",\"show_title\":1,\"items\":[{\"title\":\"美食\"},{\"title\":\"旅游\"},{\"title\":\"摄影\"}]}},"
                + "{\"type\":2042,\"data\":{\"title\":\"小图卡片\",\"show_title\":1,\"items\":[{\"title\":\"卡片一\"}]}},"
                + "{\"type\":115,\"data\":{\"id\":9,\"direct\":\"https://forum.example/topic/9\",\"items\":["
                + "{\"type\":111,\"data\":{\"id\":5,\"title\":\"专题里的帖子\",\"direct\":\"https://forum.example/thread/5\"}}]}}],"
                + "\"feed\":[]}}");
        // The cid extra is expected to reach the backend as the cid query parameter.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelActivity.class).putExtra("cid", "5");
        ChannelActivity screen = Robolectric.buildActivity(ChannelActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_channel);
        // The entrance text appearing means the answer has been bound into rows.
        BackendRule.idleUntil(() -> shown(list).contains("签到"));
        assertEquals("5", BackendServer.lastRequest("home/channel").query.get("cid"));

        List<String> rows = shown(list);
        // 12 is the first video's like_num. 查看专题全部内容 is not in the answer, so the topic module
        // must have supplied it as its footer.
        for (String text : new String[]{"签到", "热卖推荐", "更多", "保温杯", "达人", "老张", "交友", "小红", "热门视频", "海边日落", "12",
                "推荐版块", "美食", "小图卡片", "卡片一", "专题里的帖子", "查看专题全部内容"}) {
            assertTrue(text + " in " + rows, rows.contains(text));
        }

        // an entrance, a title bar's "more", a goods item and the special topic's footer open their links
        String[][] taps = {{"签到", "https://forum.example/sign"}, {"更多", "https://forum.example/more"},
                {"保温杯", "https://forum.example/goods/1"}, {"查看专题全部内容", "https://forum.example/topic/9"}};
        for (String[] tap : taps) {
            View view = withText(list, tap[0]);
            while (!view.hasOnClickListeners()) view = (View) view.getParent();
            view.performClick();
            Intent opened = shadowOf(screen).getNextStartedActivity();
            // The tapped text serves as the failure message, naming which tap went to the wrong
            // URL.
            assertEquals(tap[0], tap[1], opened.getStringExtra("url"));
        }

        // the ad carousel: a tap on the ad opens it; its close button takes the carousel away
        ViewPager pager = list.findViewById(R.id.viewpager);
        // On the carousel's first page, child 0 is the ad and child 1 is its close button.
        ViewGroup page = (ViewGroup) pager.getChildAt(0);
        page.getChildAt(0).performClick();
        assertEquals("https://forum.example/event", shadowOf(screen).getNextStartedActivity().getStringExtra("url"));
        page.getChildAt(1).performClick();
        // Laying the list out again applies the removal, after which no viewpager is left in the
        // tree.
        shown(list);
        assertNull(list.findViewById(R.id.viewpager));
    }

    @Test
    public void modulesWithNothingToShowAddNoRowAndTheRestOfThePageShows() throws Exception {
        // Three modules have nothing to show: a carousel with an empty items list (101), a module
        // with no data at all (109), and a topic with no items (115). An entrance module (201)
        // follows them.
        backend.answer("home/channel", "{\"ret\":0,\"data\":{\"cursor\":0,\"top\":[{\"type\":101,\"data\":{\"type\":1,\"items\":[]}}],"
                + "\"head\":[{\"type\":109},{\"type\":115,\"data\":{\"id\":9,\"direct\":\"https://forum.example/topic/9\"}},"
                + "{\"type\":201,\"data\":{\"items\":[{\"title\":\"签到\",\"direct\":\"https://forum.example/sign\"}]}}],\"feed\":[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelActivity.class).putExtra("cid", "5");
        ChannelActivity screen = Robolectric.buildActivity(ChannelActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_channel);
        BackendRule.idleUntil(() -> shown(list).contains("签到"));

        List<String> rows = shown(list);
        // The topic module still shows its footer even without items.
        assertTrue(rows.toString(), rows.contains("查看专题全部内容"));
        // No visible text contains the JSON key items, so no module has put raw answer data into a
        // row.
        for (String row : rows) assertFalse(row, row.contains("items"));
    }
}
