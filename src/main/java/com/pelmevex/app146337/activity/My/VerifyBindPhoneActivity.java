package com.pelmevex.app146337.activity.My;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import app.api.LoginApi;
import callback.HttpCallback;
import event.PhoneChangedEvent;
import network.ApiClient;
import retrofit2.Call;

/**
 * Verifies the bound phone with an SMS code (LoginApi send/check), then takes the new phone and its
 * code (changeMobile), posts PhoneChangedEvent and answers 109 (the wallet reads itself again). A
 * user with no bound phone (the bound-phone gate, BindPhoneActivity) starts at the new phone.
 * Opened with "needQueryBindExcept" when the server asked for an identity check (ret 10009): it ends
 * once the bound phone is verified.
 */
public class VerifyBindPhoneActivity extends BaseActivity {
    public boolean needQueryBindExcept;
    /** false while the bound phone is verified, true once the new phone is asked for. */
    public boolean verified;
    private EditText phoneView;
    private EditText codeView;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verify_bind_phone);
        needQueryBindExcept = getIntent().getBooleanExtra("needQueryBindExcept", false);
        ((TextView) findViewById(R.id.tv_phone)).setText(StringUtils.maskPhone(UserManager.getInstance().getPhone()));
        phoneView = findViewById(R.id.et_phone);
        codeView = findViewById(R.id.et_check_sms);
        verified = TextUtils.isEmpty(UserManager.getInstance().getPhone());
        phoneView.setVisibility(verified ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_send_code).setOnClickListener(v -> sendCode(phone()));
        findViewById(R.id.btn_next).setOnClickListener(v -> {
            String code = codeView.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(mContext, "验证码不能为空！", Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("phone", phone());
            params.put("verifyCode", code);
            LoginApi api = ApiClient.getInstance().create(LoginApi.class);
            if (verified) {
                final String phone = phone();
                api.changeMobile(params).enqueue(new Callback(mContext, () -> {
                    UserManager.getInstance().setPhone(phone);
                    MyApplication.getBus().post(new PhoneChangedEvent());
                    setResult(109);
                    finish();
                }));
            } else {
                api.checkVerifyCode(params).enqueue(new Callback(mContext, () -> {
                    if (needQueryBindExcept) {
                        finish();
                        return;
                    }
                    verified = true;
                    codeView.setText("");
                    phoneView.setVisibility(View.VISIBLE);
                }));
            }
        });
    }

    /** The bound phone, then the new one typed. */
    private String phone() {
        return verified ? phoneView.getText().toString().trim() : UserManager.getInstance().getPhone();
    }

    private void sendCode(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", 0);
        ApiClient.getInstance().create(LoginApi.class).sendVerifyCode(params).enqueue(new Callback(mContext, () -> {
        }));
    }

    /** Runs done on ret 0; shows the server's text for other answers. */
    public static class Callback extends HttpCallback<BaseEntity<String>> {
        private final Context context;
        private final Runnable done;

        public Callback(Context context, Runnable done) {
            this.context = context;
            this.done = done;
        }

        @Override
        public void onSuc(BaseEntity<String> entity) {
            done.run();
        }

        @Override
        public void onOtherRet(BaseEntity<String> entity, int ret) {
            Toast.makeText(context, "" + entity.getText(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
            Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onAfter() {
        }
    }

    @Override
    public void setAppTheme() {
    }
}
