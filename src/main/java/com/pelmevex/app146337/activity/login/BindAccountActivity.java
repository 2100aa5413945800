package com.pelmevex.app146337.activity.login;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Binding a third-party sign-in to an account the user already has (from the bind-phone and
 * fill-in screens): shows the third-party name it was opened with (extra "third_login_username").
 */
public class BindAccountActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_account);
        TextView nameView = findViewById(R.id.tv_third_name);
        nameView.setText(getIntent().getStringExtra("third_login_username"));
    }

    @Override
    public void setAppTheme() {
    }
}
