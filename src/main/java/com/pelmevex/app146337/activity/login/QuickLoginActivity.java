/*
 * Runs a phone-number-plus-SMS-code login screen, with optional third-party login buttons and an
 * optional image captcha. initView builds the views, wires clicks and text watchers, then asks the
 * server whether the captcha is needed. The answer is stored in imageVerifyState, which the text
 * watchers and requestSmsCode read. The SMS button has three states set through updateSmsButton,
 * and a 90-second countdown locks it after each sent code. submitLogin checks the fields, disables
 * the form and calls requestLogin. On success it replaces the stored user, posts a LoginEvent and
 * closes the screen; on failure it re-enables the form.
 */
package com.pelmevex.app146337.activity.login;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;


import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.api.HttpRequester;
import com.pelmevex.app146337.base.BaseActivity;
import image.ImageLoader;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.pelmevex.app146337.http.ResultCallback;
import com.pelmevex.app146337.http.url.ImageUrls;
import com.pelmevex.app146337.entity.SimpleReplyEntity;
import com.pelmevex.app146337.entity.UsersEntity;
import com.pelmevex.app146337.entity.login.VerifyCodeEntiry;
import com.pelmevex.app146337.js.system.SystemCookieUtil;
import com.wangjing.utilslibrary.AppUtils;
import com.wangjing.utilslibrary.ResourceConfigUtils;
import com.pelmevex.app146337.util.EventBusHelper;
import account.UserManager;
import com.wangjing.utilslibrary.StringUtils;
import com.pelmevex.app146337.util.ThirdLoginHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pelmevex.app146337.util.AccountUtils;
import com.pelmevex.app146337.util.NavigationUtils;
import com.dd.processbutton.iml.ActionProcessButton;
import okhttp3.Request;
import com.wangjing.dbhelper.model.UserDataEntity;

/**
 * 快速登录页
 */
public class QuickLoginActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * Phone number input; its watcher unlocks the SMS button once the trimmed text is 11
     * characters long.
     */
    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.tv_password_login)
    TextView tv_password_login;

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;

    @BindView(R.id.tv_regist)
    TextView tv_regist;

    @BindView(R.id.tv_forget)
    TextView tv_forget;

    @BindView(R.id.btn_sms)
    Button btn_sms;

    /**
     * SMS code input; submitLogin sends its trimmed text with the phone number.
     */
    @BindView(R.id.et_verify_code)
    EditText et_verify_code;

    @BindView(R.id.icon_phone)
    ImageView icon_phone;

    @BindView(R.id.icon_code)
    ImageView icon_code;

    @BindView(R.id.btn_login)
    ActionProcessButton btn_login;

    @BindView(R.id.btn_qq)
    ImageView btnQq;

    @BindView(R.id.btn_weibo)
    ImageView btnWeibo;

    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;

    @BindView(R.id.view_left)
    View view_left;

    @BindView(R.id.view_right)
    View view_right;

    /**
     * Bound from id con; it is the caption row above the third-party login buttons.
     */
    @BindView(R.id.con)
    RelativeLayout rl_thirdlogin_tip;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ll_third)
    LinearLayout ll_third;

    /**
     * Captcha row; it stays hidden unless the server reports that the captcha is open.
     */
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;

    @BindView(R.id.view_check)
    View view_check;

    @BindView(R.id.imv_check)
    ImageView imv_check;//验证码图片
    /**
     * Captcha answer input; its text is sent with the SMS request when imageVerifyState is 1.
     */
    @BindView(R.id.et_check)
    EditText et_check;

    @BindView(R.id.icon_check)
    ImageView icon_check;


    /**
     * Kept so onDestroy can release the helper for the last third-party login started.
     */
    private ThirdLoginHelper thirdPartyLogin;

    /**
     * Non-null only while a countdown is running; updateSmsButton ignores every state change while
     * it is set.
     */
    private CountDownTimer countDownTimer;

    /**
     * Set from the server answer; it changes what the phone watcher requires and whether
     * requestSmsCode sends et_check's text.
     */
    private int imageVerifyState = 0; //是否需要图片验证码， 0 不需要 1 需要

    @Override
    protected void initView(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // view in the content view.
        setContentView(R.layout.activity_quick_login);
        ButterKnife.bind(this);
        setSlidrCanBack();
        EventBusHelper.getInstance().register(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setContentInsetsAbsolute(0, 0);

        // Endless mode is set before setFormEnabled first changes the button's progress.
        btn_login.setMode(ActionProcessButton.Mode.ENDLESS);
        bindClickListeners();
        // Must run before any SMS click, because it creates smsRequest, which requestSmsCode uses.
        setupLoginViews();

        // Runs last, after the watchers exist; until the reply arrives, imageVerifyState stays 0
        // and the captcha row keeps its layout visibility.
        isAllowOpenImageVerify();
    }


    // 查询是否需要图片验证码
    public void isAllowOpenImageVerify() {
        // The requester is kept in a field, not a local.
        verifyCodeRequest = new HttpRequester<VerifyCodeEntiry>();
        verifyCodeRequest.getImageVerifyState(new ResultCallback<VerifyCodeEntiry>() {

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onSuccess(VerifyCodeEntiry result) {
                super.onSuccess(result);
                try {
                    // If the result or its data is null, the exception is caught below and
                    // imageVerifyState keeps its old value.
                    imageVerifyState = result.getData().getOpen();

                    if (imageVerifyState == 1) {

                        rl_check.setVisibility(View.VISIBLE);
                        view_check.setVisibility(View.VISIBLE);

                        // Tapping the captcha image fetches a fresh image from the same URL.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //刷新验证吗
                                loadVerifyImage();
                            }
                        });
                        loadVerifyImage();

                    } else {
                        rl_check.setVisibility(View.GONE);
                        view_check.setVisibility(View.GONE);
                    }
                    // Skipped if an earlier line in the try throws.
                    mLoadingView.dismissLoadingView();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }
        });
    }

    private void loadVerifyImage() {
        // Loads from a fixed URL, so each call fetches a new image.
        ImageLoader.INSTANCE.loadImage(imv_check, ImageUrls.getUrl(ImageUrls.VERIFY_CODE_IMAGE));
    }


    /**
     * 设置登录页状态
     */
    private void setupLoginViews() {
        // Each flag comes from a resource and shows or hides one third-party button; if all three
        // are false, the whole third-party area is hidden.
        boolean hasQq = ResourceConfigUtils.getBoolean(R.string.has_qq);
        boolean hasWeixin = ResourceConfigUtils.getBoolean(R.string.has_weixin);
        boolean hasWeibo = ResourceConfigUtils.getBoolean(R.string.has_weibo);
        if (hasQq || hasWeixin || hasWeibo) {
            rl_thirdlogin_tip.setVisibility(View.VISIBLE);
            ll_third.setVisibility(View.VISIBLE);
            if (!hasQq) {
                btnQq.setVisibility(View.GONE);
            } else {
                btnQq.setVisibility(View.VISIBLE);
            }
            if (!hasWeixin) {
                btnWeixin.setVisibility(View.GONE);
                // view_right goes with the weixin button and view_left with the weibo button.
                view_right.setVisibility(View.GONE);
            } else {
                btnWeixin.setVisibility(View.VISIBLE);
                view_right.setVisibility(View.VISIBLE);
            }
            if (!hasWeibo) {
                btnWeibo.setVisibility(View.GONE);
                view_left.setVisibility(View.GONE);
            } else {
                btnWeibo.setVisibility(View.VISIBLE);
                view_left.setVisibility(View.VISIBLE);
            }
            // With qq hidden and only one other button left, that button's separator is hidden as
            // well. For example, with only weibo on, view_left is first shown, then hidden here.
            if (btnQq.getVisibility() == View.GONE) {
                if (btnWeibo.getVisibility() == View.VISIBLE && btnWeixin.getVisibility() == View.GONE) {
                    view_left.setVisibility(View.GONE);
                } else if (btnWeibo.getVisibility() == View.GONE && btnWeixin.getVisibility() == View.VISIBLE) {
                    view_right.setVisibility(View.GONE);
                }
            }
        } else {
            rl_thirdlogin_tip.setVisibility(View.GONE);
            ll_third.setVisibility(View.GONE);
        }

        smsRequest = new HttpRequester<SimpleReplyEntity>();
        // State 1 makes the SMS button not clickable until the fields are filled.
        updateSmsButton(1);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without a captcha, an 11-character trimmed phone number unlocks the button. With
                // the captcha, a 4-character captcha answer is also needed.
                if (imageVerifyState == 0) {
                    if (s.toString().trim().length() == 11) {
                        updateSmsButton(2);
                    } else {
                        updateSmsButton(1);
                    }
                } else {
                    // Only the phone text is trimmed here; the captcha length is checked on the
                    // raw text.
                    if (s.toString().trim().length() == 11 && et_check.getText().toString().length() == 4) {
                        updateSmsButton(2);
                    } else {
                        updateSmsButton(1);
                    }
                }
                // The icon follows the untrimmed text, so a number made of spaces still shows the
                // enabled icon.
                if (StringUtils.isEmpty(s.toString())) {
                    icon_phone.setBackgroundResource(R.mipmap.ic_quick_phone_normal);
                } else {
                    icon_phone.setBackgroundResource(R.mipmap.ic_quick_phone_enable);
                }
            }
        });

        et_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    icon_code.setBackgroundResource(R.mipmap.ic_quick_code_normal);
                } else {
                    icon_code.setBackgroundResource(R.mipmap.ic_quick_code_enable);
                }
            }
        });

        //图片验证码输入框
        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    icon_check.setBackgroundResource(R.mipmap.ic_quick_pic_normal);
                } else {
                    icon_check.setBackgroundResource(R.mipmap.ic_quick_pic_enable);
                }
                // This check does not read imageVerifyState, so typing a 4-character answer with
                // an 11-character phone unlocks the button.
                if (s.toString().trim().length() == 4 && et_phone.getText().toString().length() == 11) {
                    updateSmsButton(2);
                } else {
                    updateSmsButton(1);
                }
            }
        });
    }

    /**
     * Every button listed here goes to onClick below; the captcha image has its own listener.
     */
    private void bindClickListeners() {
        tv_password_login.setOnClickListener(this);
        tv_regist.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        btn_sms.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        btnQq.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_regist:
                // 前往注册页面
                Intent intent = new Intent(this, RegistIdentifyPhoneActivity.class);
                startActivity(intent);
                break;

            case R.id.rl_finish:
            // Closing the screen and switching to password login both just finish this activity.
            case R.id.tv_password_login:
                finish();
                break;

            case R.id.tv_forget:
                // The flag in the bundle is passed to the web view screen together with the
                // find-password URL.
                Bundle b = new Bundle();
                b.putBoolean(
                        "type_find_password",
                        true);
                NavigationUtils.startWebView(this, getResources().getString(R.string.find_password_url), b);
                break;

            case R.id.btn_sms:
                requestSmsCode();
                break;

            case R.id.btn_login:
                submitLogin();
                break;

            case R.id.btn_qq:
                // A resource string of exactly "true" opens a web login page instead of the login
                // helper.
                if (getString(R.string.qq_web).equals("true")) {
                    String qqUrl = mContext.getString(R.string.qq_web_url);
                    NavigationUtils.startWebView(mContext, qqUrl, null);
                } else {
                    String isSupportOhtmerThirdLogin3 = getString(R.string.support_sso_qq);
                    // Boolean.valueOf is true only for "true" in any case, so the helper gets true
                    // when the support flag is anything else.
                    thirdPartyLogin = new ThirdLoginHelper(SHARE_MEDIA.QQ, mContext, !Boolean.valueOf(isSupportOhtmerThirdLogin3), this);
                    thirdPartyLogin.login();
                }
                break;

            case R.id.btn_weibo:
                if (getString(R.string.weibo_web).equals("true")) {
                    String weiboUrl = mContext.getString(R.string.weibo_web_url);
                    NavigationUtils.startWebView(mContext, weiboUrl, null);
                } else {
                    String isSupportOhtmerThirdLogin2 = getString(R.string.support_sso_weibo);
                    thirdPartyLogin = new ThirdLoginHelper(SHARE_MEDIA.SINA, mContext, !Boolean.valueOf(isSupportOhtmerThirdLogin2), this);
                    thirdPartyLogin.login();
                }
                break;

            case R.id.btn_weixin:
                if (getString(R.string.weixin_web).equals("true")) {
                    String weixinUrl = mContext.getString(R.string.weixin_web_url);
                    NavigationUtils.startWebView(mContext, weixinUrl, null);
                } else {
                    // The package name comes from resources; if that app is missing, a toast is
                    // shown and no login starts.
                    if (!AppUtils.isAppInstalled(mContext, mContext.getString(R.string.wechat_package_name))) {
                        Toast.makeText(
                                mContext,
                                ""
                                        + mContext.getString(R.string.remind_install_wechat),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String isSupportOhtmerThirdLogin = getString(R.string.support_sso_weixin);
                    thirdPartyLogin = new ThirdLoginHelper(SHARE_MEDIA.WEIXIN, mContext, !Boolean.valueOf(isSupportOhtmerThirdLogin), this);
                    thirdPartyLogin.login();
                }
                break;
        }
    }

    /**
     * Created in setupLoginViews and reused for every SMS request.
     */
    private HttpRequester<SimpleReplyEntity> smsRequest;
    private HttpRequester<VerifyCodeEntiry> verifyCodeRequest;

    /**
     * 提交登录
     */
    private void submitLogin() {
        String phone = et_phone.getText().toString().trim();
        String verify_code = et_verify_code.getText().toString().trim();

        // Both checks use trimmed text, so input made only of spaces counts as empty.
        if (StringUtils.isEmpty(phone)) {
            Toast.makeText(mContext, "手机号不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(verify_code)) {
            Toast.makeText(mContext, "验证码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The form is disabled before the request; requestLogin re-enables it on every failure
        // path it handles.
        setFormEnabled(false);
        requestLogin(phone, verify_code);
    }

    /**
     * 提交手机快速登录
     *
     * @param phone        手机号
     * @param verify_code  短信验证码
     */
    private void requestLogin(String phone, String verify_code) {
        // A new requester is made for each login attempt.
        HttpRequester<UsersEntity> requester = new HttpRequester<>();
        requester.quickLogin(phone, verify_code, new ResultCallback<UsersEntity>() {

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onSuccess(final UsersEntity result) {
                super.onSuccess(result);
                // The result is handled after a 1000 ms delay posted on the login button, so the
                // progress state shows for at least that long.
                btn_login.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (result != null) {
                            if (result.getRet() == 0) {
                                // Before the new user is saved, the current user, cookies, the
                                // cached parent forum list and the stored data for the returned
                                // uid are cleared.
                                UserManager.getInstance().clearUser();
                                SystemCookieUtil.removeCookie(); // 清除cookie

                                MyApplication.getParentForumsList().clear(); // 当登录后，需要把缓存的板块数据删除

                                AccountUtils.clearUserData(result.getData().getUid());

                                final UserDataEntity loginUser = result.getData();
                                AccountUtils.saveUserData(loginUser);

                                // 发送登录成功事件
                                LoginEvent loginEvent = new LoginEvent();
                                loginEvent.setHasReceived(result.getData().getHas_received());
                                // Sent through the application's bus; has_received from the server
                                // is copied onto the event.
                                MyApplication.getBus().post(loginEvent);

                                finish();   //关闭登录页面
                            } else {
                                // A nonzero ret or a null result re-enables the form so the user
                                // can try again.
                                setFormEnabled(true); // fail
                            }
                        } else {
                            setFormEnabled(true);
                        }
                    }
                }, 1000);
            }


            @Override
            public void onError(Request request, Exception e, int id) {
                // Network or parse errors also re-enable the form; no message is shown here.
                setFormEnabled(true); // error
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

        });
    }

    /**
     * 获取手机短信验证码
     */
    private void requestSmsCode() {
        // The number is not trimmed here. An empty number, or one whose length is not 11, is
        // rejected.
        String phone = et_phone.getText().toString();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            Toast.makeText(mContext, getResources().getString(R.string.mobile_num_no_full), Toast.LENGTH_SHORT).show();
            return;
        }
        // Stays null when no captcha is needed, so sendSmsCode gets a null code.
        String code = null;
        if (imageVerifyState == 1) { //需要验证码
            code = et_check.getText().toString();
            if (StringUtils.isEmpty(code)) {
                Toast.makeText(mContext, getResources().getString(R.string.check_verify_code), Toast.LENGTH_LONG).show();
                return;
            }
        }
        smsRequest.sendSmsCode(phone, code, new ResultCallback<SimpleReplyEntity>() {

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onSuccess(SimpleReplyEntity result) {
                super.onSuccess(result);
                try {
                    // Only ret 0 starts the countdown; any other reply leaves the button as it
                    // was.
                    if (result.getRet() == 0) { //成功发送短信后
                        updateSmsButton(3);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

        });
    }

    /**
     * State 1 shows the get-code text and is not clickable; state 2 shows the same text and is
     * clickable; state 3 shows a 90-second label, is not clickable and starts the countdown. Any
     * other value does nothing.
     */
    private void updateSmsButton(int type) {
        // While a countdown runs, watcher calls are ignored, so editing the fields cannot unlock
        // the button early.
        if (countDownTimer == null) {
            switch (type) {
                case 1:
                    btn_sms.setClickable(false);
                    btn_sms.setBackgroundResource(R.drawable.selector_btn_send_sms);
                    btn_sms.setText(R.string.get_sms_code);
                    break;
                case 2:
                    btn_sms.setClickable(true);
                    btn_sms.setBackgroundResource(R.drawable.selector_btn_send_sms);
                    btn_sms.setText(R.string.get_sms_code);
                    break;
                case 3:
                    btn_sms.setClickable(false);
                    btn_sms.setBackgroundResource(R.drawable.shape_btn_sending_sms);
                    btn_sms.setText("(90)重新发送");
                    startCountdown(); // show countdown
                    break;
                default:
                    break;
            }
        }
    }


    private void startCountdown() {
        // Ticks once a second for 90 seconds.
        countDownTimer = new CountDownTimer(
                90000L,
                1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the seconds; for example, 89,990 ms left shows as 89.
                btn_sms.setText("(" + millisUntilFinished / 1000 + ")重新发送");
            }

            @Override
            public void onFinish() {
                // The timer must be cleared before updateSmsButton(2), because updateSmsButton
                // does nothing while countDownTimer is set.
                countDownTimer = null;
                // The button becomes clickable again whatever the fields now hold.
                updateSmsButton(2); // reset sms button
            }

        };
        countDownTimer.start();
    }

    /**
     * Progress 1 shows the login button as busy and 0 resets it; the listed inputs and links are
     * toggled with it. Exceptions are caught and printed.
     */
    private void setFormEnabled(boolean isEnabled) {
        try {
            if (isEnabled) {
                btn_login.setProgress(0);
                toolbar.setEnabled(true);
                et_phone.setEnabled(true);
                et_check.setEnabled(true);
                et_verify_code.setEnabled(true);
                tv_regist.setEnabled(true);
                tv_forget.setEnabled(true);
                btnQq.setEnabled(true);
                btnWeibo.setEnabled(true);
                btnWeixin.setEnabled(true);
            } else {
                btn_login.setProgress(1);
                toolbar.setEnabled(false);
                et_phone.setEnabled(false);
                et_check.setEnabled(false);
                et_verify_code.setEnabled(false);
                tv_regist.setEnabled(false);
                tv_forget.setEnabled(false);
                btnQq.setEnabled(false);
                btnWeibo.setEnabled(false);
                btnWeixin.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly, without calling the superclass handler.
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity with the event bus helper on each resume, as well as in
        // initView.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled so its callbacks do not touch the views after the screen is
        // gone.
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (thirdPartyLogin != null) {
            thirdPartyLogin.release();
        }
    }

    @Override
    protected void initData() {

    }
}
