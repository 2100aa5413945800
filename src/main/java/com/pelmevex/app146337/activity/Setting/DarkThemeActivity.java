/*
 * Lets the user choose how dark mode is set (follow the system, light, or dark) and applies a
 * change by restarting the main tab screen. The starting mode is read once into originalMode. Taps
 * on the toggle and the rows write selectedMode and call refreshSelection, which redraws the
 * toggle, the choice list and the check mark. The confirm button compares the two fields: with no
 * change it just closes, otherwise a two-button dialog asks before the restart intent carrying
 * new_mode is sent.
 */
package com.pelmevex.app146337.activity.Setting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app146337.MainTabActivity;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.ToggleButton;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.util.DarkModeUtils;
import com.qianfanyun.base.util.DrawableTintUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

public class DarkThemeActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tlb_follow_system)
    ToggleButton tlbFollowSystem;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_white)
    TextView tvWhite;
    @BindView(R.id.tv_night)
    TextView tvNight;
    /**
     * Tinted check mark shared by the light and night rows; refreshSelection puts it on one row
     * and clears the other.
     */
    public Drawable checkIcon;
    // Modes: -1 follow system, 1 light, 2 dark; -100 means nothing chosen yet
    public int originalMode = DarkModeUtils.getNightMode();
    public int selectedMode = -100;

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_dark_theme);
        ButterKnife.bind(this);
        setSlideBack();
        checkIcon = DrawableTintUtils.tint(ContextCompat.getDrawable(this, R.mipmap.icon_private_check), getResources().getColor(R.color.qf_skin_color_main));
        // Bounds come from the icon's minimum size because setCompoundDrawables draws with the
        // drawable's own bounds and would show nothing while they are empty.
        checkIcon.setBounds(0, 0, checkIcon.getMinimumWidth(), checkIcon.getMinimumHeight());
        // Draws the stored mode before any listener is attached, so this first setup leaves
        // selectedMode at -100; it needs checkIcon to be ready first.
        refreshSelection(originalMode);
        toolbar.setContentInsetsAbsolute(0, 0); //去除左右间距
        rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is applied when no choice was made or the choice equals the starting
                // mode. For example, with a start of 2 and a tap on the night row, selectedMode 2
                // equals originalMode and the screen just closes.
                if(originalMode == selectedMode || selectedMode == -100){
                    finish();
                    return;
                }
                Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // CLEAR_TOP removes the activities above the main tab screen; the extras
                        // pass the restart flag and the chosen mode, e.g. 2 for dark.
                        Intent intent = new Intent(mContext, MainTabActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("restart", true);
                        intent.putExtra("new_mode", selectedMode);
                        startActivity(intent);
                        finish();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.showInfo("新的设置需要重启app才能生效", "确定", "取消");
            }
        });
        tlbFollowSystem.setOnToggleChanged(new ToggleButton.ToggleChangeListener() {
            @Override
            public void onToggleChanged(boolean isChecked) {
                // Turning follow-system on picks -1; turning it off falls back to light (1), which
                // shows the choice list with the light row checked.
                if(isChecked){
                    selectedMode = -1;
                } else {
                    selectedMode = 1;
                }
                refreshSelection(selectedMode);
            }
        });
        tvWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedMode = 1;
                refreshSelection(1);
            }
        });
        tvNight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedMode = 2;
                refreshSelection(2);
            }
        });
    }


    @Override
    public void setAppTheme() {
    }

    /**
     * Syncs the toggle and shows the light/dark list only when not following the system.
     */
    public final void setFollowSystem(boolean isFollow){
        if(isFollow){
            tlbFollowSystem.toggleOn();
            llChoose.setVisibility(View.GONE);
        } else {
            tlbFollowSystem.toggleOff();
            llChoose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Redraws for a mode value: -1 hides the list, 1 and 2 check one row and clear the other, and
     * any other value, such as -100, leaves the views as they are.
     */
    public final void refreshSelection(int mode){
        switch (mode){
            case -1:
                setFollowSystem(true);
                break;
            case 1:
                setFollowSystem(false);
                tvWhite.setCompoundDrawables(null,null, checkIcon,null);
                tvNight.setCompoundDrawables(null,null,null,null);
                break;
            case 2:
                setFollowSystem(false);
                tvNight.setCompoundDrawables(null,null,checkIcon,null);
                tvWhite.setCompoundDrawables(null,null,null,null);
                break;
        }
    }
}
