/*
 * Lets the user pick a standard or an older display mode on a settings screen, and applies the
 * choice only when the screen is left. init reads the stored "is_old_mode" flag into both
 * olderMode and initialOlderMode and shows the arrow on the matching row. Tapping a row only
 * changes olderMode and swaps the arrows. onBackPressed is reached from the back key, the finish
 * row or a full swipe. Only when the two flags differ does it store the new flag, set the font
 * scale, mark the font as user-edited and start MainTabActivity with a restart extra, and then it
 * always finishes.
 */
package com.pelmevex.app146337.activity.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app146337.MainTabActivity;
import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.util.FontScaleUtils;
import com.qianfanyun.base.wedgit.slideback.SwipePanel;

import prefs.PreferenceManager;

public class SettingOlderModeActivity extends BaseActivity {

    private Toolbar toolbar;

    private RelativeLayout finishLayout;
    private RelativeLayout standardLayout;
    private ImageView standardArrow;
    private RelativeLayout olderLayout;
    private ImageView olderArrow;

    /**
     * 当前选中的模式与进入页面时的模式，用于前后对比
     */
    private boolean olderMode = false;
    /**
     * Taken once in init and never changed afterwards. If the user enters in standard mode, taps
     * older and then standard again, both flags are false on leaving, so nothing is saved and
     * nothing restarts.
     */
    private boolean initialOlderMode = false;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_older_mode);

        // The full swipe goes through onBackPressed rather than finish so that a mode picked
        // before swiping is still saved.
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel swipePanel, int activeSlide) {
                swipePanel.close(true);
                onBackPressed();
            }
        });
        // With nothing stored this defaults to false, so a first visit shows the standard row
        // selected.
        olderMode = PreferenceManager.getInstance().getBoolean("is_old_mode", false);
        initialOlderMode = olderMode;
        toolbar = findViewById(R.id.tool_bar);
        finishLayout = findViewById(R.id.rl_finish);
        standardLayout = findViewById(R.id.rl_standard);
        standardArrow = findViewById(R.id.ic_arrow_standard);
        olderLayout = findViewById(R.id.rl_older);
        olderArrow = findViewById(R.id.ic_arrow_older);
        // Exactly one of the two arrows is visible, and it marks the current selection.
        if (olderMode) {
            olderArrow.setVisibility(View.VISIBLE);
            standardArrow.setVisibility(View.GONE);
        } else {
            olderArrow.setVisibility(View.GONE);
            standardArrow.setVisibility(View.VISIBLE);
        }
        standardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the in-memory choice changes here; storing it waits for onBackPressed.
                olderMode = false;
                olderArrow.setVisibility(View.GONE);
                standardArrow.setVisibility(View.VISIBLE);
            }
        });
        olderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                olderMode = true;
                olderArrow.setVisibility(View.VISIBLE);
                standardArrow.setVisibility(View.GONE);
            }
        });
        // getSupportActionBar returns this toolbar's bar only after setSupportActionBar, so the
        // call below depends on this order.
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        // 隐藏系统自带标题
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // For example, entering with false and tapping the older row gives true != false, so the
        // new mode is stored before leaving.
        if (initialOlderMode != olderMode) {
            // 模式已更改：保存设置、调整字体缩放并重启主页
            PreferenceManager.getInstance().putBoolean("is_old_mode", olderMode);
            if (olderMode) {
                // Older mode sets the scale to 1.48, and standard mode sets it back to 1.0.
                FontScaleUtils.setFontScale(1.48f);
            } else {
                FontScaleUtils.setFontScale(1.0f);
            }
            PreferenceManager.getInstance().putBoolean("isUserEditFont", true);
            Intent intent = new Intent(mContext, MainTabActivity.class);
            // CLEAR_TOP removes the activities above an existing MainTabActivity in the task, this
            // screen included.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("restart", true);
            startActivity(intent);
        }
        // Runs whether or not the mode changed.
        finish();
    }

    @Override
    public void setAppTheme() {

    }
}
