/*
 * Shows one row per range in the shared publish config. A row adds the cost in brackets when
 * need_cash is set, and a tick when its type equals the show_range extra. Tapping a row passes its
 * type to the static listener stored by navToActivity and closes the screen. With no config
 * loaded, the screen stays blank and nothing is sent back.
 */
package com.pelmevex.app146337.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app146337.newforum.utils.ForumPublishDataManager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;

/**
 * Who may see the post: the board's ranges (PublishInitConfig.show_range), the current one
 * marked; the chosen range's type goes back to the listener.
 */
public class ChooseWatchLimitsActivity extends BaseActivity {
    /**
     * Static so that init can reach the listener passed to navToActivity; replaced on each call.
     */
    private static GetDataListener<String> callBack;

    public static void navToActivity(Context context, String showRange, GetDataListener<String> listener) {
        callBack = listener;
        context.startActivity(new Intent(context, ChooseWatchLimitsActivity.class).putExtra("show_range", showRange));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        String current = getIntent().getStringExtra("show_range");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 14 dp converted to pixels once and shared by every row.
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        if (ForumPublishDataManager.getInstance().publishInitConfig != null) {
            for (final ShowRangeBean range : ForumPublishDataManager.getInstance().publishInitConfig.show_range) {
                TextView row = new TextView(this);
                row.setPadding(pad, pad, pad, pad);
                // For example, need_cash "5" gives "（5）" after the name; null or empty gives no
                // suffix.
                String cost = range.need_cash == null || range.need_cash.isEmpty() ? "" : "（" + range.need_cash + "）";
                // equals is called on range.type, so a null current extra simply marks no row.
                row.setText(range.name + cost + (range.type.equals(current) ? "  ✓" : ""));
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) callBack.getData(range.type);
                        finish();
                    }
                });
                root.addView(row);
            }
        }
        setContentView(root);
    }

    @Override
    public void setAppTheme() {
    }
}
