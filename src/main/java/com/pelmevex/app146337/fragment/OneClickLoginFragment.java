package com.pelmevex.app146337.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.login.LoginSmsActivity;
import com.qianfanyun.base.BaseFragment;

/**
 * The phone-number login of the login screen ("通过手机号码登录"). The carrier's one-click SDK is not in
 * this build, so it offers the SMS-code login of the same number.
 */
public class OneClickLoginFragment extends BaseFragment {

    public static OneClickLoginFragment newInstance(Bundle args) {
        OneClickLoginFragment fragment = new OneClickLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_one_click_login;
    }

    @Override
    public void initViews() {
        viewRoot.findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, LoginSmsActivity.class));
            }
        });
    }
}
