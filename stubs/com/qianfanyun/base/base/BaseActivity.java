// Stand-in for the maker's com.qianfanyun.base.base.BaseActivity (the base of the app's screens).
package com.qianfanyun.base.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Calls setAppTheme() before the window is set up and init(savedInstanceState) once the activity
 * is created; subclasses set their content view in init.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Context mContext;
    public boolean transparencyBar = true;
    public boolean useAutoSize = true;
    public boolean showLoadingView = true;
    public boolean slideBack = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mContext = this;
        setAppTheme();
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    public abstract void init(Bundle savedInstanceState);

    public abstract void setAppTheme();

    /** Sets up the views that the base adds around a screen; a screen calls it before setContentView. */
    public void initExtraViews() {
    }

    /** The screen's loading / failed / empty overlay (laid over the content view). */
    public com.qianfanyun.base.wedgit.LoadingView mLoadingView;

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(android.view.View view) {
        if (!showLoadingView) {
            super.setContentView(view);
            return;
        }
        android.widget.FrameLayout root = new android.widget.FrameLayout(this);
        root.addView(view, new android.widget.FrameLayout.LayoutParams(-1, -1));
        mLoadingView = new com.qianfanyun.base.wedgit.LoadingView(this);
        root.addView(mLoadingView, new android.widget.FrameLayout.LayoutParams(-1, -1));
        super.setContentView(root);
    }

    /** Puts fragment into the container view (the screen's only fragment). */
    public void loadRootFragment(int containerId, androidx.fragment.app.Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    /** A parameter of the link this screen was opened with (a query parameter or an extra). */
    public String getValueFromScheme(String key) {
        android.net.Uri data = getIntent() == null ? null : getIntent().getData();
        String value = data == null || data.isOpaque() ? null : data.getQueryParameter(key);
        if (value == null && getIntent() != null) value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }

    public void setTransparencyBar(boolean transparencyBar) {
        this.transparencyBar = transparencyBar;
    }

    public void setUseAutoSize(boolean useAutoSize) {
        this.useAutoSize = useAutoSize;
    }

    public void setIsShowLoadingView(boolean showLoadingView) {
        this.showLoadingView = showLoadingView;
    }

    public void setSlideBack() {
        setSlideBack(true);
    }

    public void setSlideBack(boolean slideBack) {
        this.slideBack = slideBack;
    }

    public void setStatusBarIconDark(boolean dark) {
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
