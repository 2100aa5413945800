package com.pelmevex.app146337.activity.Chat;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.AlertDialog); no first-commit file says what it shows or sends (README: screens written from their callers).
 */
public class AlertDialog extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.alert_dialog);
    }

    @Override
    public void setAppTheme() {
    }
}
