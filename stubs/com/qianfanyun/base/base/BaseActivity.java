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
        // The user's day/night choice (the dark theme setting) is in force on every screen.
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(com.qianfanyun.base.util.DarkModeUtils.getNightMode());
        // So is the font size kept from an earlier start (e.g. the elderly mode's).
        float fontScale = com.qianfanyun.base.util.FontScaleUtils.getFontScale();
        if (fontScale != getResources().getConfiguration().fontScale) com.qianfanyun.base.util.FontScaleUtils.setFontScale(fontScale);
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

    public com.qianfanyun.base.wedgit.slideback.SwipePanel.OnFullSwipeListener slideBackListener;

    /** listener is told when the user swipes the screen away (it closes the panel and leaves). */
    public void setSlideBack(com.qianfanyun.base.wedgit.slideback.SwipePanel.OnFullSwipeListener listener) {
        this.slideBack = true;
        this.slideBackListener = listener;
    }

    /** Lays the chosen day/night mode over this screen again (after the mode changed). */
    public void setNightFrame() {
        getDelegate().setLocalNightMode(com.qianfanyun.base.util.DarkModeUtils.getNightMode());
    }

    public void setStatusBarIconDark(boolean dark) {
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** The screen's bar: title (in the bar's tv_toolbar_title when it has one) and a back arrow that goes back. */
    public void setBaseBackToolbar(androidx.appcompat.widget.Toolbar toolbar, String title) {
        if (toolbar == null) return;
        toolbar.setContentInsetsAbsolute(0, 0);
        android.view.View titleView = toolbar.findViewById(getResources().getIdentifier("tv_toolbar_title", "id", getPackageName()));
        if (titleView instanceof android.widget.TextView) ((android.widget.TextView) titleView).setText(title);
        else toolbar.setTitle(title);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /** Gives a screen's own title view the app's title look (bold). */
    public void setUniversalTitle(android.widget.TextView title) {
        if (title != null) title.getPaint().setFakeBoldText(true);
    }

    /** Leaves this screen for the app's main page (for a screen opened from outside as its task's root). */
    public void finishAndGoToMain() {
        android.content.Intent intent = new android.content.Intent().setClassName(this, getPackageName() + ".MainTabActivity");
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /** Hides the soft keyboard from the focused view. */
    public void hideSoftKeyboard() {
        android.view.View focus = getCurrentFocus();
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /** The entries of this screen's debug menu. */
    public final java.util.List<debug.DebugFunction> debugFunctions = new java.util.ArrayList<>();

    public void addDebugFunction(debug.DebugFunction function) {
        debugFunctions.add(function);
    }
}
