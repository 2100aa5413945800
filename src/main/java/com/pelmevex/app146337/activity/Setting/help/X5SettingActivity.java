/*
 * Inflates the X5 settings layout, turns on swipe-back from the base activity and closes when the
 * rl_finish view is tapped. No setting is read or written in the code here.
 */
package com.pelmevex.app146337.activity.Setting.help;

import android.os.Bundle;
import android.view.View;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The X5 web view settings page that the debug menu opens.
 */
public class X5SettingActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_x5_setting);
        setSlideBack();
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }
}
