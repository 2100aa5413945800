/*
 * Collects a username and password, logs in through LoginApi and stores the returned user, then
 * binds the third-party identity from the intent extras to that user with ThirdBindHelper. Only
 * after the bind succeeds does it record the login type and third-party info, fetch the IM
 * account, announce the finished login and close. A rejected login or bind shows the server's text
 * and keeps the screen open.
 */
package com.pelmevex.app146337.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.util.AccountUtils;
import com.pelmevex.app146337.util.EventBusHelper;
import com.pelmevex.app146337.wedgit.WarningView;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.HashMap;
import java.util.Map;

import app.api.LoginApi;
import bind.ThirdBindHelper;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Binds a new third-party sign-in (extras third_login_type, _open_id, _unionId, _username) to an
 * account the user already has: logs in with that account's name and password, then binds the
 * third-party account to it.
 */
public class BindAccountActivity extends BaseActivity {
    private EditText nameView;
    private EditText passwordView;
    private WarningView warningView;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_account);
        TextView thirdName = findViewById(R.id.tv_third_name);
        thirdName.setText(getIntent().getStringExtra("third_login_username"));
        nameView = findViewById(R.id.username);
        passwordView = findViewById(R.id.password);
        warningView = findViewById(R.id.warningview);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        findViewById(R.id.btn_next).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Both inputs are trimmed, so an entry of only spaces counts as empty and is stopped by
        // the check below.
        String name = nameView.getText().toString().trim();
        final String password = passwordView.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
            warningView.showWarning("用户名和密码不能为空！");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("username", name);
        // The password is sent Base64-encoded with encode set to 1, while the plain trimmed value
        // is kept for AccountUtils.saveUser after login.
        map.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        map.put("black_box", tongdun.BlackBoxUtils.getBlackBox(this));
        map.put("encode", 1);
        ApiClient.getInstance().create(LoginApi.class).login(map).enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                UserDataEntity user = entity.getData();
                // The user is saved before the bind is tried, and nothing here undoes that save if
                // binding is then rejected.
                AccountUtils.saveUser(user, password);
                AccountUtils.saveUserData(user);
                bind(user);
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int ret) {
                // The server's refusal text goes to the warning view; both fields keep their input
                // for another try.
                warningView.showWarning("" + entity.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void bind(final UserDataEntity user) {
        // The extras are read here rather than stored at init, so they must still be on the intent
        // that started this screen.
        final String type = getIntent().getStringExtra("third_login_type");
        final String openId = getIntent().getStringExtra("third_login_open_id");
        final String unionId = getIntent().getStringExtra("third_login_unionId");
        new ThirdBindHelper().bindThirdAccount(type, 0, openId, unionId, getIntent().getStringExtra("third_login_username"),
                new HttpCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> entity) {
                        AccountUtils.saveLoginType(type, user.getUid());
                        AccountUtils.saveThirdInfo(user, type, openId, unionId);
                        // The IM account is fetched and the login-finished event is posted only
                        // after both login and bind have succeeded; finish then returns to
                        // whatever opened this screen.
                        LoginActivity.getImAccount(false, user.getUid());
                        EventBusHelper.getInstance().onLoginFinished();
                        finish();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int ret) {
                        // A rejected bind only shows the server text. The saved account stays
                        // saved, and tapping Next again repeats the login before binding.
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
