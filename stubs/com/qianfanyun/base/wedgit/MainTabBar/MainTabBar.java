// Stand-in for the maker's com.qianfanyun.base.wedgit.MainTabBar.MainTabBar (the top bar of a main-screen tab, titled and coloured by its skin Module).
package com.qianfanyun.base.wedgit.MainTabBar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qianfanyun.skinlibrary.bean.config.Center;
import com.qianfanyun.skinlibrary.bean.config.Module;

public class MainTabBar extends FrameLayout {
    private final TextView title;
    private Module module;

    public MainTabBar(Context context) {
        this(context, null);
    }

    public MainTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        title.setTextSize(17);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Shows the module's centre title (its tab name when it has none) in the module's title colour. */
    public void bindModule(Module module) {
        this.module = module;
        Center center = module.getCenter();
        String text = center != null && !TextUtils.isEmpty(center.getTitle()) ? center.getTitle() : module.getTab_name();
        title.setText(text == null ? "" : text);
        if (center != null && !TextUtils.isEmpty(center.getTitle_color())) {
            try {
                title.setTextColor(Color.parseColor(center.getTitle_color()));
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    /** Binds the module again; the user entry of the maker's bar is not part of this stand-in. */
    public void refreshUserInfo() {
        if (module != null) bindModule(module);
    }

    /** Double taps on the bar are reported to listener. */
    public void setOnDoubleClickListener(final com.qianfanyun.base.wedgit.doubleclick.OnDoubleClickListener listener) {
        final android.view.GestureDetector detector = new android.view.GestureDetector(getContext(), new android.view.GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(android.view.MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(android.view.MotionEvent e) {
                listener.onDoubleClick();
                return true;
            }
        });
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
    }

    public Module getModule() {
        return module;
    }

    public TextView getTitleView() {
        return title;
    }
}
