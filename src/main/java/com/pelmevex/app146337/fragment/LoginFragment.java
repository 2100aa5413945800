/*
 * Runs the password login screen. It picks one of two layouts by login style and waits for base
 * settings to load before building the form. It then pre-fills the most recent saved account and
 * offers a dropdown of other saved accounts. Taps and the keyboard action lead to attemptLogin,
 * which checks the inputs and the privacy checkbox, showing a confirm dialog through
 * confirmLoginMethod when agreement is required but unticked. loginWithCredentials then shows a
 * progress dialog and requestLogin sends the Base64-encoded password; on success the account is
 * saved and navigateAfterLogin leaves the screen. Third-party results arrive as bus events in
 * onEvent and go to requestThirdPartyLogin, which logs in or forwards to a bind-phone or fill-info
 * screen. setInputsEnabled locks the form while a request runs.
 */
package com.pelmevex.app146337.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app146337.MainTabActivity;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.activity.adapter.LoginDropDownAdapter;
import com.pelmevex.app146337.activity.login.LoginSmsActivity;
import com.pelmevex.app146337.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app146337.activity.login.ThirdLoginFillUserInfoActivity;
import com.pelmevex.app146337.js.system.SystemCookieUtil;
import com.pelmevex.app146337.util.AccountUtils;
import com.pelmevex.app146337.util.AgreementSpanHelper;
import com.pelmevex.app146337.util.AgreementUtils;
import com.pelmevex.app146337.util.LoginBackgroundUtils;
import com.pelmevex.app146337.util.NavigationUtils;
import com.pelmevex.app146337.util.ThirdLoginHelper;

import com.pelmevex.app146337.wedgit.BindPhoneDialog;
import com.pelmevex.app146337.wedgit.ClearableEditText;
import com.pelmevex.app146337.wedgit.WarningView;
import com.pelmevex.app146337.wedgit.dialog.ConfirmDialog;
import com.pelmevex.app146337.wedgit.dialog.ConfirmDialog2;
import com.google.android.material.snackbar.Snackbar;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.qianfanyun.base.util.AdStatUtils;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.LoginConfigUtils;
import com.qianfanyun.base.util.basesetting.BaseSettingObserver;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.ActivityStackUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ResourceConfigUtils;
import com.wangjing.utilslibrary.StringUtils;

import dialog.DialogUtils;
import dialog.TipDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ApiClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.api.LoginApi;

import tongdun.BlackBoxUtils;

import events.AccountRemoveEvent;

import callback.HttpCallback;

import im.ImCoreManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.qianfanyun.base.util.OneClickLoginChecker;

import prefs.PreferenceManager;

import account.UserManager;



import retrofit2.Call;

public class LoginFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.username)
    ClearableEditText etUserName;
    @BindView(R.id.password)
    ClearableEditText etPassword;
    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.regist)
    TextView tvRegister;
    @BindView(R.id.linear_name)
    LinearLayout linearName;
    @BindView(R.id.rl_drop)
    RelativeLayout rlDrop;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;
    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.btn_weibo)
    ImageView btnWeibo;
    @BindView(R.id.forget)
    TextView tvForget;
    @BindView(R.id.ll_input_password)
    LinearLayout llInputPassword;
    @BindView(R.id.ll_third)
    LinearLayout llThird;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.con)
    RelativeLayout rlThirdloginTip;
    @BindView(R.id.image_dropdown)
    ImageView imageDropdown;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;
    @BindView(R.id.tv_privacy)
    VariableStateButton tvPrivacy;
    @BindView(R.id.tv_service)
    VariableStateButton tvService;
    @BindView(R.id.tv_sms_login)
    TextView tvSmsLogin;

    /**
     * Spinner shown while the third-party login request runs. It is created in initLoginForm and
     * is null before that, which is why requestThirdPartyLogin null-checks it before show and
     * dismiss.
     */
    public ProgressDialog authProgressDialog;
    /**
     * Spinner for password login, created in initLoginForm. loginWithCredentials and every
     * requestLogin callback use it without a null check, so setupLoginView must have reached
     * initLoginForm before any login is attempted.
     */
    public ProgressDialog loginProgressDialog;
    public TipDialog progressHelper;
    /**
     * Built by showAccountDropDown only when saved accounts exist. When it stays null, the rl_drop
     * click does nothing.
     */
    public PopupWindow dropDownPopup;
    /**
     * Created the first time showLoginFailureDialog runs and reused after that; its button
     * listeners are set again on every show.
     */
    public BindPhoneDialog smsFallbackDialog;
    public boolean loginFailureShown = false;//第一次登录失败显示SnackBar，之后弹出短信登录提示

    /**
     * Created once by onEvent and reused for later third-party events. The onAfter callback of
     * requestThirdPartyLogin cancels it.
     */
    public Toast toast;
    /**
     * Read from the "fill_account" argument, defaulting to true. When false, initLoginForm leaves
     * the fields empty but still builds the account dropdown.
     */
    public boolean fillAccount = true;
    /**
     * Both underline views are looked up only for login style "1". The focus listeners that
     * recolour them are installed only in that style, so the views stay null and unused otherwise.
     */
    public View usernameUnderline;
    public View passwordUnderline;
    /**
     * Assigned in getLayoutId. The click handler and the popup dismiss listener read it to choose
     * icons; "1" selects the no-background variant and its untinted images.
     */
    public String loginStyle;

    /**
     * The bundle carries "fill_account", "username" and "canStPrivacy". The SMS link may later add
     * "comeType" to this same bundle before passing it on to OneClickLoginFragment.
     */
    public static LoginFragment newInstance(Bundle bundle) {
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Caches the style in the field so later icon choices match the layout chosen here: "1"
        // gives fragment_login_nobg, and any other value, null included, gives fragment_login.
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            return R.layout.fragment_login_nobg;
        } else {
            return R.layout.fragment_login;
        }
    }

    @Override
    public void initData() {
        // When settings are already loaded the form is built at once. Otherwise a loading view is
        // shown, and tapping its failure state calls initData again to retry.
        if (BaseSettingUtils.getInstance().isBaseSettingLoaded()) {
            setupLoginView();
        } else {
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            }, 0);
            mLoadingView.showLoading(false);
            BaseSettingUtils.getInstance().requestBaseSetting(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isSettingNotEmpty) {
                    mLoadingView.dismissLoadingView();
                    mLoadingView.hideEmptyView();
                    setupLoginView();
                }
            });
        }
    }

    private void setupLoginView() {
        // The local variable shadows the field set in getLayoutId; both read the same style from
        // the activity.
        String loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            usernameUnderline = viewRoot.findViewById(R.id.v_edit_username);
            passwordUnderline = viewRoot.findViewById(R.id.v_edit_pwd);
        }
        // Bus registration happens here and not at creation, so third-party login events are
        // delivered only once the form exists. onDestroy unregisters.
        MyApplication.getBus().register(this);

        if ("1".equals(loginStyle)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            // Non-"1" styles tint the unchecked icon white so it shows on the background image;
            // style "1" uses the plain resource.
            iv_privacy.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
        }

        Bundle bundle = getArguments();
        // With null arguments nothing below this point runs: no dialogs, listeners, prefill or
        // dropdown are set up, and canStPrivacy keeps its field default of false.
        if (bundle != null) {
            fillAccount = bundle.getBoolean("fill_account", true);
            String username = bundle.getString("username", "");
            // Defaults to true when the key is absent. The field initializer is false, so only a
            // bundle can switch the agreement check on.
            canStPrivacy = bundle.getBoolean("canStPrivacy", true);

            if (OneClickLoginChecker.isAvailable(mContext)) {
                tvSmsLogin.setText("通过手机号码登录");
            } else {
                tvSmsLogin.setText("短信验证码登录");
            }

            // Runs before the username argument is applied, so a passed-in username replaces the
            // saved account that initLoginForm may have filled.
            initLoginForm();

            LoginBackgroundUtils.loadLoginBackground(givBg);

            // When a username is passed, the password filled from the saved account is cleared, so
            // the user must type it again.
            if (!StringUtils.isEmpty(username)) {
                etUserName.setText(username);
                etUserName.setSelection(username.length());

                // 传入用户名时清空密码栏
                etPassword.setText("");
            }
            // When canStPrivacy is false the checkbox is hidden. With it hidden, attemptLogin and
            // the third-party buttons skip the confirmation dialog.
            if (canStPrivacy) {
                tvDescPrivacy.setText("我已阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }

            updateAccountHint();
            AgreementSpanHelper.INSTANCE.setAgreementText(tvDescPrivacy, tvPrivacy, tvService);
        }
    }

    @Override
    @OnClick({R.id.tv_privacy, R.id.tv_service, R.id.rl_finish, R.id.iv_select_privacy_login})
    public void onClick(View v) {
        // tv_privacy, tv_service, rl_finish and the checkbox reach this switch through @OnClick;
        // the other cases depend on bindListeners having set this fragment as their listener.
        switch (v.getId()) {
            case R.id.tv_sms_login:
                // When one-click login is available, this fragment is swapped in place with
                // comeType "pwd" added to its own arguments. Otherwise the SMS activity starts and
                // the host closes, through finishActivity when the host is a LoginActivity.
                if (OneClickLoginChecker.isAvailable(mContext)) {
                    getArguments().putString("comeType", "pwd");
                    switchFragment(OneClickLoginFragment.newInstance(getArguments()));
                } else {
                    startActivity(new Intent(mContext, LoginSmsActivity.class));
                    if (getActivity() != null && getActivity() instanceof LoginActivity) {
                        ((LoginActivity) getActivity()).finishActivity();
                    } else {
                        getActivity().finish();
                    }
                }
                break;
            case R.id.rl_finish:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.iv_select_privacy_login:
                // Flips privacyChecked and shows the matching icon, tinted white outside style
                // "1". Login paths read this flag to decide whether to ask for confirmation.
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                }
                break;
            case R.id.btn_qq:
                // While agreement is required but unticked, the platform key goes to
                // confirmLoginMethod, which starts the same ThirdLoginHelper only after the user
                // confirms. Otherwise login starts at once.
                if (canStPrivacy && !privacyChecked) {
                    confirmLoginMethod("qq");
                } else {
                    new ThirdLoginHelper(SHARE_MEDIA.QQ, mContext, true, getActivity()).login();
                }
                break;
            case R.id.btn_weibo:
                if (canStPrivacy && !privacyChecked) {
                    confirmLoginMethod("weibo");
                } else {
                    new ThirdLoginHelper(SHARE_MEDIA.SINA, mContext, true, getActivity()).login();
                }
                break;
            case R.id.btn_weixin:
                if (canStPrivacy && !privacyChecked) {
                    confirmLoginMethod("wechat");
                } else {
                    new ThirdLoginHelper(SHARE_MEDIA.WEIXIN, mContext, true, getActivity()).login();
                }
                break;
            case R.id.regist:
                // The register screen opens only when checkRegisterLimited returns false.
                if (!AccountUtils.checkRegisterLimited(mContext)) {
                    NavigationUtils.openRegister(mContext);
                }
                break;
            case R.id.forget:
                LoginConfigUtils.openForgetPassword(mContext);
                break;
            case R.id.tv_privacy:
                AgreementUtils.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                AgreementUtils.openServiceAgreement(mContext);
                break;
            case R.id.rl_drop:
                LogUtil.e("linear_dropdown", "linear_dropdown");
                // Shows the list 15dp below the username field and switches the arrow icon to its
                // expanded form. A second tap dismisses it, and the dismiss listener from
                // showAccountDropDown restores the collapsed icon.
                if (dropDownPopup != null) {
                    if (!dropDownPopup.isShowing()) {
                        dropDownPopup.showAsDropDown(etUserName, 0, DensityUtil.dp2px(mContext, 15.0f));
                        if ("1".equals(loginStyle)) {
                            imageDropdown.setImageResource(R.mipmap.icon_topic_collapse);
                        } else {
                            imageDropdown.setImageResource(R.mipmap.icon_login_arrow_up);
                        }
                    } else {
                        dropDownPopup.dismiss();
                    }
                }
                break;
            case R.id.btn_login:
                attemptLogin();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in setupLoginView. That register runs only after settings
        // arrive, so this unregister can run for a fragment that never registered.
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The button is clickable only when both raw fields are non-empty. The text is not trimmed
     * here, so a password of "  " enables the button, and attemptLogin then rejects it after
     * trimming.
     */
    private void updateLoginButtonState() {
        String userName = etUserName.getText().toString();
        String passWord = etPassword.getText().toString();
        if (!StringUtils.isEmpty(userName) && !StringUtils.isEmpty(passWord)) {
            btnLogin.setClickable(true);
        } else {
            btnLogin.setClickable(false);
        }
    }

    /**
     * Starts MainTabActivity when the activity stack says to return to main, then closes the host
     * only if the fragment is still added. Any exception is printed and swallowed, so a failed
     * navigation leaves the screen open.
     */
    private void navigateAfterLogin() {
        try {
            if (ActivityStackUtils.shouldReturnToMain()) {
                startActivity(new Intent(mContext, MainTabActivity.class));
            }
            if (isAdded()) {
                if (getActivity() != null && getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).finishActivity();
                } else {
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loginWithCredentials(String userName, String passWord) {
        // BlackBoxUtils supplies the black_box value sent with the login. The progress dialog is
        // shown before the request is queued, and each requestLogin callback dismisses it.
        String blackBox = BlackBoxUtils.getBlackBox(getContext());
        LogUtil.e("LoginFragment", blackBox);
        loginProgressDialog.show();
        requestLogin(userName, passWord, blackBox);
    }

    private void initLoginForm() {
        // Both dialogs are created before anything else, because later login paths use them
        // without creating them.
        authProgressDialog = DialogUtils.createProgressDialog(mContext);
        authProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        authProgressDialog.setMessage("授权成功，正在登录...");
        loginProgressDialog = DialogUtils.createProgressDialog(mContext);
        loginProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginProgressDialog.setMessage("登录中...");

        if (getActivity() != null) {
            // Keeps the soft keyboard hidden when the screen opens, even with a focused field.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        if (LoginConfigUtils.isShowForgetPassword(mContext)) {
            tvForget.setVisibility(View.VISIBLE);
        } else {
            tvForget.setVisibility(View.GONE);
        }

        // Each flag comes from a string resource. When all three are false the tip and the row are
        // hidden together; otherwise each button follows its own flag. Example: QQ true, the other
        // two false gives a visible row holding only the QQ button.
        boolean boolQQ = ResourceConfigUtils.getBoolean(R.string.has_qq);
        boolean boolWeixin = ResourceConfigUtils.getBoolean(R.string.has_weixin);
        boolean boolWeibo = ResourceConfigUtils.getBoolean(R.string.has_weibo);
        if (!boolQQ && !boolWeixin && !boolWeibo) {
            rlThirdloginTip.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);
        } else {
            rlThirdloginTip.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);
            if (!boolWeixin) {
                btnWeixin.setVisibility(View.GONE);
            } else {
                btnWeixin.setVisibility(View.VISIBLE);
            }
            if (!boolQQ) {
                btnQq.setVisibility(View.GONE);
            } else {
                btnQq.setVisibility(View.VISIBLE);
            }
            if (!boolWeibo) {
                btnWeibo.setVisibility(View.GONE);
            } else {
                btnWeibo.setVisibility(View.VISIBLE);
            }
        }
        btnLogin.setBgColor(ConfigHelper.getColorMainInt(mContext));
        // Listeners are bound before the state check and before the prefill, so the text watchers
        // run on the setText calls below and update the button state.
        bindListeners();
        updateLoginButtonState();

        final List<UserLoginEntity> data = AccountUtils.getLoginUsers();
        // Drops the currently logged-in uid so the prefill and the dropdown offer only other
        // accounts. Example: saved uids [5, 7, 9] with 7 logged in gives [5, 9], and uid 5 is
        // pre-filled. Only the last matching index is removed.
        if (UserManager.getInstance().isLogin()) {
            int localIndex = -1;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getUid() == UserManager.getInstance().getUid()) {
                    localIndex = i;
                }
            }
            if (localIndex >= 0) {
                data.remove(localIndex);
            }
        }
        if (data != null && data.size() > 0) {
            // fill_account
            if (fillAccount) {
                etUserName.setText(data.get(0).getUserName());
                etUserName.setSelection(data.get(0).getUserName().length());
                // An expired saved account fills the name but leaves the password blank; otherwise
                // the stored password is decoded into the field and the cursor placed at its end.
                if (AccountUtils.isAccountExpired(data.get(0).getUid())) {
                    etPassword.setText("");
                } else {
                    etPassword.setText(data.get(0).getDecodeUserPassword());
                    if (data.get(0).getDecodeUserPassword() != null) {
                        etPassword.setSelection(data.get(0).getDecodeUserPassword().length());
                    }
                }
            }
            showAccountDropDown(data);
        } else {
            // With no other saved accounts the dropdown toggle is hidden and dropDownPopup stays
            // null.
            rlDrop.setVisibility(View.GONE);
        }
    }

    /**
     * Confirmation is needed whenever canStPrivacy is true and privacyChecked is false; the
     * checkbox toggles the first of these fields, and setupLoginView sets the second from the
     * arguments.
     */
    public boolean privacyChecked = false;
    public boolean canStPrivacy = false;

    /**
     * 绑定监听事件
     */
    private void bindListeners() {
        btnQq.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
        rlDrop.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        tvSmsLogin.setOnClickListener(this);
        // Any keyboard action on the password field attempts login. Returning false lets the
        // default action handling continue.
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                attemptLogin();
                return false;
            }
        });

        // Clearing the username through its clear icon also clears the password. The password's
        // own clear icon clears only itself.
        etUserName.setOnClickClearListener(new ClearableEditText.OnClearClickListener() {
            @Override
            public void onClick() {
                etUserName.setText("");
                etPassword.setText("");
            }
        });
        etPassword.setOnClickClearListener(new ClearableEditText.OnClearClickListener() {
            @Override
            public void onClick() {
                etPassword.setText("");
            }
        });

        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A username that becomes empty, by typing or by code, also empties the password.
                // In either case the login button state is then recomputed.
                if (StringUtils.isEmpty(s.toString())) {
                    etPassword.setText("");
                }
                updateLoginButtonState();
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
            }
        });
        // Underline colours follow focus only in style "1", the one style where setupLoginView
        // looked up the underline views.
        if ("1".equals(LoginActivity.getLoginStyle(getActivity()))) {
            etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        usernameUnderline.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        usernameUnderline.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        passwordUnderline.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        passwordUnderline.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    /**
     * Only the seven views listed change state; the login button, the dropdown toggle and the SMS
     * link are left as they are. Any exception is printed and ignored.
     */
    private void setInputsEnabled(boolean boo) {
        try {
            if (boo) {
                etUserName.setEnabled(true);
                etPassword.setEnabled(true);
                tvRegister.setEnabled(true);
                tvForget.setEnabled(true);
                btnQq.setEnabled(true);
                btnWeibo.setEnabled(true);
                btnWeixin.setEnabled(true);
            } else {
                etUserName.setEnabled(false);
                etPassword.setEnabled(false);
                tvRegister.setEnabled(false);
                tvForget.setEnabled(false);
                btnQq.setEnabled(false);
                btnWeibo.setEnabled(false);
                btnWeixin.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateAccountHint() {
        // Account type 0 selects login_account_hint, and any other value the no-phone variant. The
        // SMS link is always made visible.
        if (BaseSettingUtils.getInstance().getLoginAccountType() == 0) {
            etUserName.setHint(R.string.login_account_hint);
        } else {
            etUserName.setHint(R.string.login_account_no_phone_hint);
        }
        tvSmsLogin.setVisibility(View.VISIBLE);
    }

    /**
     * 尝试登录
     */
    public final void attemptLogin() {
        // Trimmed text is used for the empty checks and the limit check, but loginWithCredentials
        // receives the raw field text. Example: "  bob " passes and is sent with its spaces.
        String username = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (StringUtils.isEmpty(username)) {
            warningView.showWarning("用户名不能为空！");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            warningView.showWarning("密码不能为空！");
            return;
        }
        // Unticked agreement leads to the confirm dialog with key "account", whose branch repeats
        // the limit check below. Inputs are locked only when checkLoginLimited returns false.
        if (canStPrivacy && !privacyChecked) {
            confirmLoginMethod("account");
        } else {
            if (!AccountUtils.checkLoginLimited(mContext, username)) {
                setInputsEnabled(false);
                loginWithCredentials(etUserName.getText().toString(), etPassword.getText().toString());
            }
        }
    }

    public final void showAccountDropDown(final List<UserLoginEntity> data) {
        // The adapter and both listeners share the same list object, so a deletion removes the
        // entry the adapter displays and the position refers to the same entry.
        LoginDropDownAdapter adapter = new LoginDropDownAdapter(mContext, data);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_loginlist, null, false);
        ListView listView = contentView.findViewById(R.id.id_list_dir);
        listView.setAdapter(adapter);

        adapter.setPhoneListener(new LoginDropDownAdapter.PhoneListener() {
            @Override
            public void onClick(int position) {
                // Selecting an entry fills its username. An expired entry clears the password and
                // shows a notice dialog; otherwise the decoded password is filled. The popup is
                // dismissed in either case.
                UserLoginEntity entity = data.get(position);
                etUserName.setText(entity.getUserName());
                etUserName.setSelection(entity.getUserName().length());
                if (AccountUtils.isAccountExpired(entity.getUid())) {
                    etPassword.setText("");
                    final ConfirmDialog confirmDialog = ConfirmDialog.create(mContext);
                    confirmDialog.setTitleText("安全提示").setContentText("账号信息已失效，请重新登录").setContentTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content)).setConfirmText("确定").setConfirmTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                    confirmDialog.show();
                    confirmDialog.setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                } else {
                    etPassword.setText(entity.getDecodeUserPassword());
                    if (entity.getDecodeUserPassword() != null) {
                        etPassword.setSelection(entity.getDecodeUserPassword().length());
                    }
                }
                dropDownPopup.dismiss();
            }
        });

        // 删除
        adapter.setDeleteListener(new LoginDropDownAdapter.DeleteListener() {
            @Override
            public void onClick(final int position) {
                // The name is captured before the dialog opens. On confirm, the fields are cleared
                // only when they still show this name. An AccountRemoveEvent is posted, the stored
                // account is deleted, and the entry is removed from the shared list; the toggle is
                // hidden once the list is empty.
                final String userName = data.get(position).getUserName();
                final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                dialog.showInfo("确定删除账号" + userName + "?", "确定", "取消");
                dialog.getMessageTextView().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content));
                dialog.getCancelButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.getOkButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userName.equals(etUserName.getText().toString())) {
                            etUserName.setText("");
                            etPassword.setText("");
                        }
                        AccountRemoveEvent event = new AccountRemoveEvent();
                        event.setUid(data.get(position).getUid());
                        MyApplication.getBus().post(event);
                        AccountUtils.deleteAccount(data.get(position).getUid());
                        data.remove(position);
                        dropDownPopup.dismiss();
                        if (data.size() == 0) {
                            rlDrop.setVisibility(View.GONE);
                        }
                        dialog.dismiss();

                    }
                });

            }
        });
        // More than four accounts gives a fixed 200dp height, so the list scrolls; otherwise the
        // popup wraps its content. Example: five saved accounts give 200dp. The last constructor
        // argument makes the popup focusable.
        if (data.size() > 4) {
            dropDownPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 200.0f), true);
        } else {
            dropDownPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        // Outside touches are enabled together with a background drawable, so a tap outside the
        // list can dismiss it. The second setBackgroundDrawable replaces the first.
        dropDownPopup.setTouchable(true);
        dropDownPopup.setOutsideTouchable(true);
        dropDownPopup.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable cd = new ColorDrawable(0xc6c2c2);
        dropDownPopup.setBackgroundDrawable(cd);
        dropDownPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if ("1".equals(loginStyle)) {
                    imageDropdown.setImageResource(R.mipmap.icon_topic_expand);
                } else {
                    imageDropdown.setImageResource(R.mipmap.icon_login_arrow_down);
                }
            }
        });
    }

    public final void requestLogin(final String userName, final String password, String blackBox) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", userName);
        // The password is Base64-encoded from the platform-default charset bytes. The DEFAULT flag
        // appends a line break, for example "abc" becomes "YWJj\n". The "encode" entry set to 1
        // travels with it.
        String passwordInBase64 = Base64.encodeToString(password.getBytes(), Base64.DEFAULT);
        map.put("password", passwordInBase64);
        map.put("black_box", blackBox);
        map.put("encode", 1);
        ApiClient.getInstance().create(LoginApi.class).login(map).enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable err, int errCode) {
                // A transport failure restores the inputs and hides the spinner at once, with no
                // message.
                setInputsEnabled(true);
                loginProgressDialog.dismiss();
            }

            @Override
            public void onSuc(final BaseEntity<UserDataEntity> baseEntity) {
                // The flag is stored before the one-second delay. All follow-up work runs on
                // btnLogin's message queue, and any exception inside it is printed and swallowed,
                // which would leave the spinner showing.
                PreferenceManager.getInstance().putBoolean("is_logined", true);
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            UserDataEntity userEntity = baseEntity.getData();
                            AdStatUtils.reportLogin(mContext, userEntity, "password");
                            // 登录成功了，就把应用宣布给ImSDK
                            ImCoreManager.getInstance().appLoginV2("" + userEntity.getUser_id());
                            BaseSettingUtils.getInstance().refreshBaseSetting();
                            SystemCookieUtil.removeCookie();
                            // When another user is still logged in, that session is logged out
                            // first. The new account is then saved and the screen left on both
                            // onSuccess and onFailure, so a failed logout does not block the
                            // login.
                            if (UserManager.getInstance().isLogin()) {
                                AccountUtils.logout(new AccountUtils.LogoutCallback() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess() {
                                        AccountUtils.saveLoginType(null, userEntity.getUser_id());
                                        AccountUtils.saveUser(userEntity, password);
                                        AccountUtils.saveUserData(userEntity);
                                        LoginActivity.getImAccount(false, userEntity.getUser_id());
                                        loginProgressDialog.dismiss();
                                        navigateAfterLogin();
                                    }

                                    @Override
                                    public void onFailure(String msg) {
                                        AccountUtils.saveUser(userEntity, password);
                                        AccountUtils.saveLoginType(null, userEntity.getUser_id());
                                        AccountUtils.saveUserData(userEntity);
                                        LoginActivity.getImAccount(false, userEntity.getUser_id());
                                        loginProgressDialog.dismiss();
                                        navigateAfterLogin();
                                    }
                                });
                            } else {
                                AccountUtils.saveUser(userEntity, password);
                                AccountUtils.saveLoginType(null, userEntity.getUser_id());
                                AccountUtils.saveUserData(userEntity);
                                LoginActivity.getImAccount(false, userEntity.getUser_id());
                                loginProgressDialog.dismiss();
                                navigateAfterLogin();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onOtherRet(final BaseEntity<UserDataEntity> baseEntity, int errCode) {
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Return codes 4 and 5 only restore the inputs and hide the spinner,
                            // with no message. Any other code shows the server text: a centred
                            // Snackbar the first time, then the SMS-fallback dialog on every later
                            // failure.
                            if (baseEntity.getRet() == 4) {
                                setInputsEnabled(true);
                                loginProgressDialog.dismiss();
                            } else if (baseEntity.getRet() == 5) {
                                setInputsEnabled(true);
                                loginProgressDialog.dismiss();
                            } else {
                                if (loginFailureShown) {
                                    showLoginFailureDialog(baseEntity.getText());
                                } else {
                                    Snackbar snackbar = Snackbar.make(btnLogin, "" + baseEntity.getText(), Snackbar.LENGTH_LONG);
                                    setSnackbarGravity(snackbar, Gravity.CENTER);
                                    snackbar.show();
                                    loginFailureShown = true;
                                }
                                setInputsEnabled(true);
                                loginProgressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onAfter() {

            }
        });

    }


    public void onEvent(Webview_ThirdWebLoginEvent event) {
        // Only events whose fromType is "from_login" are handled. The local etUserName shadows the
        // field, and it becomes the nickname sent with the third-party request.
        if ("from_login".equals(event.getFromType())) {
            String type = event.getThirdLoginPlatType();
            String openid = event.getThirdLoginOpenId();
            String unionId = event.getThirdLoginUnionId();
            String etUserName = event.getUsername();
            LogUtil.e("Webview_ThirdWebLoginEvent", "type: " + type + "; openid: " + openid + "; unionId: " + unionId + "; etUserName: " + etUserName);
            // One Toast is made and reused, so repeated events show the same "authorization
            // succeeded" message.
            if (toast == null) {
                toast = Toast.makeText(mContext, "授权成功", Toast.LENGTH_SHORT);
            }
            toast.show();

            handleThirdPartyLogin(type, openid, unionId, etUserName);
        }
    }

    /**
     * 第三方登录处理
     */
    public final void handleThirdPartyLogin(String type, String openid, String unionId, String etUserName) {
        requestThirdPartyLogin(type, openid, unionId, etUserName);
    }

    public final void setSnackbarGravity(Snackbar snackbar, int gravity) {
        // Looks up the message text by the Material library's snackbar_text id and centres it.
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setGravity(gravity);
    }

    public final void showLoginFailureDialog(String text) {
        // The same dialog is reused across failures. The server text is appended after a line
        // break to the prompt suggesting SMS login. Confirming opens LoginSmsActivity without
        // finishing this screen.
        if (smsFallbackDialog == null) {
            smsFallbackDialog = new BindPhoneDialog(mContext);
        }
        smsFallbackDialog.showContentWithButtons("登录失败，尝试短信快捷登录\n" + text, "确定", "取消");
        smsFallbackDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smsFallbackDialog.dismiss();
            }
        });
        smsFallbackDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LoginSmsActivity.class);
                startActivity(intent);
                smsFallbackDialog.dismiss();
            }
        });
    }

    public final void confirmLoginMethod(String s) {
        // The callback runs only when the dialog is confirmed and returns null as its Unit result.
        // The keys qq, weibo and wechat start that platform's login; any other key, such as
        // "account", does the password login using the fields as they read at confirm time.
        new ConfirmDialog2(mContext).showConfirm(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (s.equals("qq")){
                    new ThirdLoginHelper(SHARE_MEDIA.QQ, mContext, true, getActivity()).login();
                } else if (s.equals("weibo")){
                    new ThirdLoginHelper(SHARE_MEDIA.SINA, mContext, true, getActivity()).login();
                } else if (s.equals("wechat")){
                    new ThirdLoginHelper(SHARE_MEDIA.WEIXIN, mContext, true, getActivity()).login();
                } else {
                    if (!AccountUtils.checkLoginLimited(mContext, etUserName.getText().toString().trim())) {
                        setInputsEnabled(false);
                        loginWithCredentials(etUserName.getText().toString(), etPassword.getText().toString());
                    }
                }
                return null;
            }
        });
    }

    /**
     * 调用第三方登录接口
     *
     * @param thirdPartyType 第三方类型：wechat(微信)，weibo(微博)，qq(QQ)
     */
    public final void requestThirdPartyLogin(final String thirdPartyType, final String openId, final String unionId, final String nickname) {
        // Inputs are locked and the auth spinner shown only when it is not already showing, so a
        // second event does not stack dialogs. The onAfter callback undoes both.
        setInputsEnabled(false);
        if (authProgressDialog != null) {
            if (!authProgressDialog.isShowing()) {
                authProgressDialog.show();
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("thirdPartyType", thirdPartyType);
        map.put("openId", openId);
        map.put("unionId", unionId);
        map.put("nickname", nickname);
        ApiClient.getInstance().create(LoginApi.class).thirdPartyLogin(map).enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable err, int errCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> bsEntity, int errCode) {
                // Return code 1008 sends the user to the bind-phone screen when the setting equals
                // 1, otherwise to the fill-info screen with comeType "phone". The nickname comes
                // from the response data, not the parameter, and fills both the username and
                // nickname extras.
                if (bsEntity.getRet() == 1008) {
                    String nickname = bsEntity.getData().getNickname();
                    Intent i;
                    if (BaseSettingUtils.getInstance().getThirdLoginBindPhone() == 1){
                        // 跳到绑定手机号页面
                        i = new Intent(mContext, ThirdLoginBindPhoneActivity.class);
                    } else {
                        // 跳到完善用户信息页面
                        i = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                        i.putExtra("comeType", "phone");
                    }
                    i.putExtra("third_login_open_id", openId);
                    i.putExtra("third_login_type", thirdPartyType);
                    i.putExtra("third_login_username", nickname);
                    i.putExtra("third_login_nickname", nickname);
                    i.putExtra("third_login_unionId", unionId);
                    Toast.makeText(mContext, "" + bsEntity.getText(), Toast.LENGTH_SHORT).show();
                    mContext.startActivity(i);
                }
            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> bsEntity) {
                try {
                    // Only return code 0 proceeds. Settings are refreshed, cookies and the cached
                    // parent forum list cleared, and the current user reset before the new login
                    // type and data are saved. Navigation then runs and a LoginEvent is posted on
                    // the bus.
                    if (bsEntity.getRet() == 0) {
                        BaseSettingUtils.getInstance().refreshBaseSetting();
                        SystemCookieUtil.removeCookie();
                        MyApplication.getParentForumsList().clear();
                        UserManager.getInstance().clearUser();
                        UserDataEntity userEntity = bsEntity.getData();
                        AccountUtils.saveLoginType(thirdPartyType, userEntity.getUser_id());
                        AccountUtils.saveUserData(userEntity);
                        navigateAfterLogin();
                        LoginEvent event = new LoginEvent();
                        MyApplication.getBus().post(event);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                // Restores the inputs, dismisses the auth spinner if it is showing and cancels the
                // authorization toast. Exceptions are printed and ignored.
                try {
                    setInputsEnabled(true);
                    if (authProgressDialog != null) {
                        if (authProgressDialog.isShowing()) {
                            authProgressDialog.dismiss();
                        }
                    }
                    toast.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
