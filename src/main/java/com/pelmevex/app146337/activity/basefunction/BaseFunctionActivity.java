package com.pelmevex.app146337.activity.basefunction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Setting.young.VerifyGuardianInfoActivity;
import com.pelmevex.app146337.activity.Setting.young.VerifyYoungModePasswordActivity;
import com.qianfanyun.base.base.BaseActivity;
import com.tencent.mmkv.MMKV;

import appconfig.AppState;

/**
 * The base-function (young) mode screen. Leaving the mode restarts the app from its launcher
 * (StartActivity), so the privacy consent is asked again.
 */
public class BaseFunctionActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_function);
        findViewById(R.id.btn_full_function).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Young mode is left only through its password; turned on with the guardian's
                // details, it has none yet, and the guardian check leads to setting one.
                if (MMKV.defaultMMKV().getBoolean("is_open_young_mode", false)) {
                    boolean noPassword = MMKV.defaultMMKV().getString("young_mode_password", "").isEmpty();
                    startActivity(new Intent(mContext, noPassword ? VerifyGuardianInfoActivity.class : VerifyYoungModePasswordActivity.class));
                    return;
                }
                MMKV.defaultMMKV().encode("useBaseFunctionMode", false);
                AppState.useBaseFunctionMode = false;
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                finish();
            }
        });
    }

    @Override
    public void setAppTheme() {
    }
}
