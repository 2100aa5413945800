/*
 * Shows the number the code was sent to, takes the typed SMS code and asks LoginApi to check the
 * phone and code as a pair. A match opens RegistUserInfoActivity with the same number and closes
 * this step; a mismatch shows the server's text.
 */
package com.pelmevex.app146337.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import app.api.LoginApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The registration step after the SMS code is sent to the number (extra "regist_phone"): the code
 * the user types is checked with the server, then the user-data step opens with that number.
 */
public class RegistFillCodeActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_code);
        // The phone is final, so both the click lambda and the request callback use the value that
        // came with the intent.
        final String phone = getIntent().getStringExtra("regist_phone");
        TextView phoneView = findViewById(R.id.tv_regist_phone);
        phoneView.setText(phone);
        final EditText codeView = findViewById(R.id.et_check_sms);
        findViewById(R.id.btn_next).setOnClickListener(v -> {
            String code = codeView.getText().toString().trim();
            // Input is trimmed first, so spaces alone count as empty and no request is sent.
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(mContext, "验证码不能为空！", Toast.LENGTH_SHORT).show();
                return;
            }
            checkCode(phone, code);
        });
    }

    private void checkCode(final String phone, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", code);
        ApiClient.getInstance().create(LoginApi.class).checkVerifyCode(params).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                // The number is passed on under a different key, regist_key_phone_number, from the
                // one read here. Finishing keeps Back from returning to a code already accepted.
                startActivity(new Intent(mContext, RegistUserInfoActivity.class).putExtra("regist_key_phone_number", phone));
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                // Only a server refusal is shown; the field keeps its code for editing and
                // retrying.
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
