/*
 * Shows the guide layout and waits for a tap on btn_enter, which opens MainTabActivity.
 */
package com.pelmevex.app146337.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelmevex.app146337.MainTabActivity;
import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/** The guide shown once on the first run (StartActivity sets "has_show_guide"), then the main screen. */
public class GuideActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_guide);
        findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this, MainTabActivity.class));
                // finish takes the guide off the back stack, so pressing back on the main screen
                // does not bring it back.
                finish();
            }
        });
    }

    @Override
    public void setAppTheme() {
    }
}
