package com.pelmevex.app146337.base;

import android.os.Bundle;

/**
 * The app's base of its older screens: once created, a screen sets up its views in initView, then
 * loads its data in initData.
 */
public abstract class BaseActivity extends com.qianfanyun.base.base.BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        initView(savedInstanceState);
        initData();
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    /** Lets the user swipe the screen away. */
    public void setSlidrCanBack() {
        setSlideBack();
    }

    /** Sets the status bar up, before the screen's content. */
    @Override
    public void setAppTheme() {
        initStatusBar();
    }

    protected void initStatusBar() {
    }

    /** Shows the status bar, or hides it (a full-screen page). */
    public void setBarStatus(boolean show) {
        if (show) {
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
