/*
 * Hosts the personal-centre MyFragment as the root fragment and styles its bar. setAppTheme builds
 * a Module from the "my" config, or from a default, then replaces the field with the result of
 * SkinConfigHelper.loadModule. init hands whatever module holds at that moment to the fragment.
 * The activity registers on the app bus in init and unregisters in onDestroy, and between those
 * calls a ThemeChangeEvent re-applies the night frame. Opening and closing use mirrored slide
 * animations.
 */
package com.pelmevex.app146337.activity.My;

import android.os.Bundle;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.fragment.my.MyFragment;
import com.pelmevex.app146337.util.SkinConfigHelper;
import com.qianfanyun.base.base.BaseActivity;
import com.pelmevex.app146337.base.BaseHomeFragment;
import com.qianfanyun.base.wedgit.slideback.SwipePanel;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Center;
import com.qianfanyun.skinlibrary.bean.config.Entrance;
import com.qianfanyun.skinlibrary.bean.config.Left;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.bean.config.Right;
import com.wangjing.utilslibrary.ResourceConfigUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import event.ThemeChangeEvent;

/**
 * @description：个人中心页
 */
public class MyActivity extends BaseActivity {
    public Module module;

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so these exit animations replace the default close transition.
        overridePendingTransition(R.anim.user_center_slide_in_right, R.anim.user_center_slide_out_left);
    }

    @Override
    public void setAppTheme() {
        setIsShowLoadingView(false);
        applyModuleConfig();
        // Overwrites the module built by applyModuleConfig; the lambda passes loadModule's dark
        // flag on to the status-bar icons.
        module = SkinConfigHelper.Companion.loadModule(mContext, isDark -> setStatusBarDark(isDark));
    }


    @Override
    public void init(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.user_center_slide_in_left, R.anim.user_center_slide_out_right);
        setContentView(R.layout.activity_my);
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel panel, int type) {
                // A full swipe closes the panel first and then finishes with the exit animation
                // from finish().
                panel.close(true);
                MyActivity.this.finish();
            }
        });
        // Paired with unregister in onDestroy.
        MyApplication.getBus().register(this);
        BaseHomeFragment myFragment = MyFragment.newInstance(true, getValueFromScheme("pagettitle"));
        // The fragment receives the current field value, so it is null if setAppTheme has not run
        // before init.
        myFragment.setModule(module);
        loadRootFragment(R.id.fl_container, myFragment);
    }

    public final Left createLeftConfig() {
        Left left = new Left();
        left.setLeft_option(100);
        return left;
    }

    public final void applyModuleConfig() {
        if (ConfigProvider.getInstance(mContext).getModuleByType("my") != null) {
            // Works on a clone, so setLeft and setBack_color below act on the copy and not on the
            // provider's module.
            module = ConfigProvider.getInstance(mContext).getModuleByType("my").clone();
        }
        // No configured module: build a default one
        if (module == null) {
            module = new Module();
            module.setBar_color(new String[]{"#ffffff", "#ffffff", "#ffffff"});
            Center center = new Center();
            center.setCenter_option(2);
            center.setTitle("我");
            center.setTitle_color("#333333");
            module.setCenter(center);
            List<Entrance> flat_entrances = new ArrayList<>();
            Entrance entrance = new Entrance();
            entrance.setIcon("icon_my_set");
            // Builds a scheme link such as "<app_name_pinyin>://setting".
            entrance.setDirect(ResourceConfigUtils.getString(R.string.app_name_pinyin) + "://setting");
            flat_entrances.add(entrance);
            Right right = new Right();
            right.setFlat_entrances(flat_entrances);
            module.setRight(right);
            module.setStatusbar_icon_color("black");
        }
        Left left = createLeftConfig();
        // The left config is replaced in every case, whether the module came from config or from
        // the default.
        module.setLeft(left);
        // Only the exact string "black" gives dark icons. Any other value, null included, gives
        // light icons and a white back button; for example, "white" sets back_color to "#ffffff".
        if ("black".equals(module.getStatusbar_icon_color())) {
            setStatusBarIconDark(true);
        } else {
            setStatusBarIconDark(false);
            module.getLeft().setBack_color("#ffffff");
        }
    }

    /**
     * Callback passed to loadModule; it forwards the flag to setStatusBarIconDark and returns null
     * as its Unit result.
     */
    public final Unit setStatusBarDark(Boolean isDark) {
        setStatusBarIconDark(isDark);
        return null;
    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    public void onEvent(ThemeChangeEvent themeChangeEvent) {
        setNightFrame();
    }
}
