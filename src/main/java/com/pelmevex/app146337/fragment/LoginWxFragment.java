/*
 * Shows a WeChat-first login screen. When the WeChat app is installed, the main button starts a
 * WeChat third-party login; otherwise it is relabelled to open account/password login. getLayoutId
 * picks the layout and records loginStyle, which initViews and the privacy toggle then use to
 * choose between plain and white-tinted checkbox icons. Every click, whether wired in initViews or
 * by the binding class, ends in onClick, which dispatches on the view id. A WeChat login tap while
 * privacyChecked is false asks for confirmation first, and onDestroy releases the login helper
 * held at that moment.
 */
package com.pelmevex.app146337.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.util.LoginBackgroundUtils;
import com.pelmevex.app146337.util.AgreementSpanHelper;
import com.pelmevex.app146337.util.AgreementUtils;
import com.pelmevex.app146337.util.ThirdLoginHelper;
import com.pelmevex.app146337.wedgit.dialog.ConfirmDialog2;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wangjing.utilslibrary.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LoginWxFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.tv_login_more)
    TextView tvLoginMore;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.iv_select_privacy_loginwx)
    ImageView iv_privacy;
    /**
     * Toggled only by taps on iv_privacy. While it is false, a WeChat login tap shows a
     * confirmation dialog instead of logging in directly, and confirming that dialog does not set
     * it.
     */
    public boolean privacyChecked = false;

    /**
     * Created anew on each WeChat login attempt and kept in this field so onDestroy can release
     * it.
     */
    public ThirdLoginHelper loginHelper;
    /**
     * Stays "1" until getLayoutId overwrites it. "1" selects the layout without a background and
     * untinted checkbox icons; any other value selects the background layout and white-tinted
     * icons.
     */
    public String loginStyle = "1";

    @Override
    public int getLayoutId() {
        // Reads the style here as a side effect, so initViews and onClick compare against the same
        // value the layout was chosen by.
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)){
            return R.layout.fragment_login_wx_nobg;
        } else {
            return R.layout.fragment_login_wx ;
        }

    }

    @Override
    public void initViews() {
        // WeChat being installed decides the button label, which onClick later compares to choose
        // between account login and WeChat login.
        boolean isSupport = AppUtils.isAppInstalled(mContext, getString(R.string.wechat_package_name));
        if (!isSupport) {
            btnLogin.setText(getString(R.string.login_account_password));
            // The button now opens account login itself, so the "more" link and the privacy
            // checkbox are hidden.
            tvLoginMore.setVisibility(View.GONE);
            iv_privacy.setVisibility(View.GONE);

        } else {
            btnLogin.setText(getString(R.string.login_wx));
            tvLoginMore.setVisibility(View.VISIBLE);
            iv_privacy.setVisibility(View.VISIBLE);
            // Sets the icon to unchecked to match privacyChecked's initial false; styles other
            // than "1" tint it white.
            if ("1".equals(loginStyle)){
                iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
            } else {
                iv_privacy.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
            }

        }

        AgreementSpanHelper.INSTANCE.setAgreementText(tvRead, tvPrivacy, tvService);

        LoginBackgroundUtils.loadLoginBackground(givBg);
        // Only these three listeners are set here; tv_privacy, the checkbox and rl_finish get
        // theirs from LoginWxFragment_ViewBinding.
        btnLogin.setOnClickListener(this);
        tvLoginMore.setOnClickListener(this);
        tvService.setOnClickListener(this);
    }

    @Override
    @OnClick({2131366563, 2131364944, 2131363626})
    public void onClick(final View v) {

        switch (v.getId()) {
            case R.id.btn_login:
                // 账号密码登录
                if (btnLogin.getText().equals(getString(R.string.login_account_password))) {
                    jumpToAccountLogin();
                } else {
                    // 微信登录
                    if (!privacyChecked) {
                        // With privacy unchecked, login starts only from the dialog's confirm
                        // callback, which returns null as its Unit result.
                        new ConfirmDialog2(mContext).showConfirm(new Function0<Unit>() {

                            @Override
                            public Unit invoke() {
                                String isSupport = getString(R.string.support_sso_weixin);

                                // Boolean.valueOf yields true only for "true", ignoring case, so
                                // the third argument is false only when the resource reads "true".
                                loginHelper = new ThirdLoginHelper(SHARE_MEDIA.WEIXIN, mContext, !(Boolean.valueOf(isSupport)), getActivity());
                                loginHelper.login();
                                return null;
                            }
                        });
                    } else {
                        // Same login path as the dialog callback, taken without confirmation once
                        // privacy is checked.
                        String isSupport = getString(R.string.support_sso_weixin);
                        loginHelper = new ThirdLoginHelper(SHARE_MEDIA.WEIXIN, mContext, !(Boolean.valueOf(isSupport)), getActivity());
                        loginHelper.login();
                    }

                }
                break;
            case R.id.tv_login_more:
                jumpToAccountLogin();
                break;
            case R.id.tv_privacy:
                AgreementUtils.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                AgreementUtils.openServiceAgreement(mContext);
                break;
            case R.id.iv_select_privacy_loginwx:
                // Flips the flag and swaps the icon, using the same style-dependent tinting as
                // initViews.
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)){
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)){
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                }
                break;
            case R.id.rl_finish:
                // getActivity can be null once the fragment is detached, so back is only forwarded
                // while it is attached.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Null when no WeChat login was attempted.
        if (loginHelper != null) {
            loginHelper.release();
        }
        super.onDestroy();
    }

    /**
     * The arguments are stored so jumpToAccountLogin can forward them.
     */
    public static LoginWxFragment newInstance(Bundle args) {
        LoginWxFragment fragment = new LoginWxFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public final void jumpToAccountLogin() {
        // Passes this fragment's arguments unchanged to LoginFragment before switching to it.
        final LoginFragment fragment = LoginFragment.newInstance(getArguments());
        switchFragment(fragment);
    }
}
