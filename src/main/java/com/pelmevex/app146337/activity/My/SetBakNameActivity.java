package com.pelmevex.app146337.activity.My;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import callback.HttpCallback;
import network.ApiClient;
import remark.RemarkEvent;
import retrofit2.Call;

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
        ApiClient.getInstance().create(UserService.class).setRemarkName(userId, remark).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                MyApplication.getBus().post(new RemarkEvent(remark));
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                Toast.makeText(mContext, "" + entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    public void setAppTheme() {
    }
}
