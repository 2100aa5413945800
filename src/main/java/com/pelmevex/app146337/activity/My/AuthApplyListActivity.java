package com.pelmevex.app146337.activity.My;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The verifications a user can apply for (opened from the account page; "TYPE" 3: the company
 * ones); its screen's work belongs to its area.
 */
public class AuthApplyListActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_auth_apply_list);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getIntExtra("TYPE", 0) == 3 ? "企业认证" : "个人认证");
    }

    @Override
    public void setAppTheme() {
    }
}
