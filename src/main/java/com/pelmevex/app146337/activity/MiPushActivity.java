package com.pelmevex.app146337.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

import prefs.PreferenceManager;

/**
 * The screen a push notification's tap opens (the push service starts it; while it is on top,
 * MiniProgramUrlHandler keeps a mini-program link for the main screen). Its "pushMsg" extra, the
 * pushed link, is kept under "pushMsg" for the start screen, which hands it to the main tab to open.
 */
public class MiPushActivity extends BaseActivity {
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mi_push);
        PreferenceManager.getInstance().putString("pushMsg", getIntent().getStringExtra("pushMsg"));
        startActivity(new Intent(this, StartActivity.class));
        finish();
    }

    @Override
    public void setAppTheme() {
    }
}
