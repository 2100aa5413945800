package com.pelmevex.app146337.activity.My;

import android.os.Bundle;
import android.widget.EditText;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.base.BaseActivity;

import network.ApiClient;
import remark.RemarkEvent;

/**
 * The remark name of another user (the share sheet's "remark", extras "user_id", "user_name": the
 * current remark, or the user's name when there is none): the name typed is sent for that user,
 * then RemarkEvent tells the profile page to show it.
 */
public class SetBakNameActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_bak_name);
        final int userId = getIntent().getIntExtra("user_id", 0);
        final EditText nameView = findViewById(R.id.et_bak_name);
        nameView.setText(getIntent().getStringExtra("user_name"));
        findViewById(R.id.btn_save).setOnClickListener(v -> save(userId, nameView.getText().toString().trim()));
    }

    private void save(int userId, final String remark) {
        ApiClient.getInstance().create(UserService.class).setRemarkName(userId, remark).enqueue(new VerifyBindPhoneActivity.Callback(mContext, () -> {
            MyApplication.getBus().post(new RemarkEvent(remark));
            finish();
        }));
    }

    @Override
    public void setAppTheme() {
    }
}
