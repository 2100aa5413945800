package com.pelmevex.app146337.activity.login;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.My.VerifyBindPhoneActivity.Callback;
import com.pelmevex.app146337.entity.login.v5_0.BindInfoEntity;
import com.qianfanyun.base.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import app.api.LoginApi;
import bind.ThirdBindHelper;
import event.BindWxEvent;
import network.ApiClient;

/**
 * Shows which user already holds a third-party account ("beanData": the BindInfoEntity of the
 * check) and moves it: unbinds it from that user (changePlatformUnbind), binds it to this one with
 * the entity's bind type and posts BindWxEvent, which the withdrawal page shows.
 */
public class BindExceptionActivity extends BaseActivity {
    public BindInfoEntity bindInfo;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_exception);
        bindInfo = (BindInfoEntity) getIntent().getSerializableExtra("beanData");
        ((TextView) findViewById(R.id.tv_content)).setText("该三方账号已绑定了用户 " + bindInfo.getUser_id());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            Map<String, Object> params = new HashMap<>();
            params.put("user_id", bindInfo.getUser_id());
            params.put("thirdPartyType", bindInfo.getThirdPartyType());
            params.put("openId", bindInfo.getOpenId());
            params.put("unionId", bindInfo.getUnionId());
            ApiClient.getInstance().create(LoginApi.class).changePlatformUnbind(params).enqueue(new Callback(mContext, () ->
                    new ThirdBindHelper().bindThirdAccount(bindInfo.getThirdPartyType(), bindInfo.getThirdBindType(), bindInfo.getOpenId(),
                            bindInfo.getUnionId(), bindInfo.getNickname(), new Callback(mContext, () -> {
                                MyApplication.getBus().post(new BindWxEvent(bindInfo.getNickname()));
                                finish();
                            }))));
        });
    }

    @Override
    public void setAppTheme() {
    }
}
