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

    @Override
    public void setAppTheme() {
    }
}
