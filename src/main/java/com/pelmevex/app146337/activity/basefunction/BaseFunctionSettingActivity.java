/*
 * Two buttons. Back just closes the screen. The other turns on base-function mode in both MMKV
 * storage and the in-memory AppState flag, then opens BaseFunctionActivity as a fresh task.
 */
package com.pelmevex.app146337.activity.basefunction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;
import com.tencent.mmkv.MMKV;

import appconfig.AppState;

/** Offered to a user who refuses the privacy policy: switch to the base-function mode. */
public class BaseFunctionSettingActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_function_setting);
        findViewById(R.id.btn_use_base_function).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MMKV keeps the flag across restarts and AppState holds it for the running
                // process; the two are set together so they agree.
                MMKV.defaultMMKV().encode("useBaseFunctionMode", true);
                AppState.useBaseFunctionMode = true;
                Intent intent = new Intent(BaseFunctionSettingActivity.this, BaseFunctionActivity.class);
                // Clearing the task removes this screen and everything under it, so back cannot
                // return to the screens that led here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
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
