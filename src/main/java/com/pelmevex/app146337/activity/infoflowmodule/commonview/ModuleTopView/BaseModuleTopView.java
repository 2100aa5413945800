/*
 * Builds a horizontal title bar in code, with the title taking the free width and an optional
 * description at the right edge. setConfig decides on each call whether the bar and the
 * description show, so one view can be rebound to another module's config.
 */
package com.pelmevex.app146337.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app146337.util.ChannelUtils;

import common.base.core.config.module.info.top.ModuleTopConfig;

/**
 * A module's title bar: the title on the left (shown when show_title is 1) and, when desc_status
 * is 1, the description on the right, whose tap opens the config's direct.
 */
public class BaseModuleTopView extends LinearLayout {
    public final TextView titleView;
    public final TextView descView;

    public BaseModuleTopView(Context context) {
        this(context, null);
    }

    public BaseModuleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12dp on three sides and half of that below: at density 2.0 this is 24px, with 12px at
        // the bottom.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad / 2);
        titleView = new TextView(context);
        titleView.setTextSize(16);
        // Zero width with weight 1 makes the title fill whatever width the wrapped description
        // leaves.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        descView = new TextView(context);
        descView.setTextSize(13);
        addView(descView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setConfig(final ModuleTopConfig config) {
        // A null config, a show_title other than 1 or an empty title hides the whole bar,
        // description included.
        if (config == null || config.showTitle != 1 || TextUtils.isEmpty(config.title)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        titleView.setText(config.title);
        if (config.descStatus == 1 && !TextUtils.isEmpty(config.descContent)) {
            descView.setVisibility(VISIBLE);
            descView.setText(config.descContent);
            descView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChannelUtils.openUrl(getContext(), config.direct, false);
                }
            });
        } else {
            // Hiding it here matters on rebinding, since an earlier config may have made it
            // visible.
            descView.setVisibility(GONE);
        }
    }
}
