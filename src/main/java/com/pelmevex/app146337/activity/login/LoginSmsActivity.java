/*
 * Runs the SMS-code login screen: it picks a layout from the skin config's login style, binds the
 * views, and then waits for the base-setting callback before applying country-code rules and
 * asking the server whether an image captcha is required. Typing drives two things: the "get code"
 * label, through a three-state method locked by the countdown timer, and the login button's
 * clickability, through updateLoginButtonState. Getting a code and logging in both validate the
 * phone, may pass through a privacy confirm dialog, and then post a map to the login API. The
 * captcha response sets sessKey and loginMode, which the code request then uses. A successful
 * login waits one second, stores the user, notifies listeners and closes the screen.
 */
package com.pelmevex.app146337.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app146337.MainTabActivity;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.entity.login.CountryDetailEntity;
import com.pelmevex.app146337.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app146337.util.AccountUtils;
import com.pelmevex.app146337.util.PhoneUtils;
import com.pelmevex.app146337.util.LoginHelper;
import com.pelmevex.app146337.util.AgreementUtils;
import com.pelmevex.app146337.util.LoginBackgroundUtils;
import com.pelmevex.app146337.util.AgreementSpanHelper;
import com.pelmevex.app146337.util.EventBusHelper;
import com.pelmevex.app146337.wedgit.WarningView;
import com.pelmevex.app146337.wedgit.dialog.ConfirmDialog2;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.util.basesetting.observer.BaseSettingObserver_LoginSmsActivity;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.AdStatUtils;
import com.qianfanyun.base.util.LoginConfigUtils;
import com.qianfanyun.base.util.OneClickLoginChecker;
import com.qianfanyun.base.util.RedirectTextUtils;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityStackUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import network.ApiClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import callback.HttpCallback;

import app.api.LoginApi;

import im.ImCoreManager;

import account.UserManager;

import retrofit2.Call;

/**
 * 短信验证码登录页面
 */

public class LoginSmsActivity extends BaseActivity implements View.OnClickListener, BaseSettingObserver_LoginSmsActivity {

    /**
     * Values passed to setGetMessageState. Only STATE_COUNTDOWN disables the label and starts the
     * timer.
     */
    public static final int STATE_IDLE = 1; // 空闲状态
    public static final int STATE_READY = 2; // 可点状态：蓝色，普通状态
    public static final int STATE_COUNTDOWN = 3; // 倒计时
    /**
     * startCountDown multiplies this by 1000, giving 90000 ms with one tick per second; the label
     * shows the full 90 before the first tick.
     */
    public static final int COUNTDOWN_SECONDS = 90; // 倒计时总时长（秒）
    /**
     * These underline views exist only in the style "1" layout. init looks them up only for that
     * style, so they stay null otherwise, and setListener attaches their focus listeners under the
     * same condition.
     */
    public View phoneLineView;
    public View checkLineView;
    public View smsLineView;

    /**
     * 资源文件
     */
    @BindView(R.id.rl_country)
    RelativeLayout rl_country;//国家区号布局
    @BindView(R.id.tv_country)
    TextView tv_country;//国家
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_regist)
    TextView tv_regist;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.tv_get_message)
    TextView tv_get_message;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.et_check_sms)
    EditText et_check_sms;
    @BindView(R.id.btn_login)
    VariableStateButton btn_login;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.tv_regist_login)
    TextView registTv;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.rl_check_sms)
    RelativeLayout rlCheckSms;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    /**
     * Non-null only while a countdown runs. setGetMessageState treats it as a lock, and onFinish
     * and onDestroy set it back to null.
     */
    public CountDownTimer countDownTimer;
    public ProgressDialog sendingDialog;//验证码发送中
    public ProgressDialog loginDialog;//手机验证码登录中
    /**
     * Both fields are set to this in init; they are null until init has run.
     */
    public Activity activity;
    public Context context;
    public LoginHelper verifyHelper;
    /**
     * Taken from the captcha response's open flag. A value of 1 makes the image code required both
     * for requesting an SMS code and for enabling the login button.
     */
    public int loginMode = 0; // 图片验证码 0关 1开
    /**
     * Session key returned with each captcha. The first captcha request sends an empty key, later
     * ones send the stored key, and sendSmsCode sends it next to the image code.
     */
    public String sessKey = "";
    /**
     * Defaults to "2" and is replaced in init from the skin config. "1" selects the no-background
     * layout, blue label colors and untinted privacy icons; any other value uses the white-tinted
     * variants.
     */
    public String loginStyle = "2";
    /**
     * Read from the intent extra canStPrivacy. It stays false only if there is no intent or the
     * caller passes false.
     */
    public boolean privacyRequired = false;//是否需要同意隐私协议
    public boolean privacyAgreed = false;//是否同意隐私协议

    /**
     * 计算登录按钮的可用状态
     * - loginMode == 0：需要手机号 + 短信验证码均非空
     * - loginMode == 1：需要手机号 + 短信验证码 + 图形验证码均非空
     */
    private void updateLoginButtonState() {
        // Reads all three fields on every call, so any text watcher can call this without knowing
        // which field changed; an empty field counts as missing.
        String phone = "" + et_phone.getText().toString();
        String imageCode = "" + et_check.getText().toString();
        String smsCode = "" + et_check_sms.getText().toString();

        // For example, with loginMode 1, the phone and SMS code filled and the image code empty,
        // the button stays unclickable. Only clickability changes here, not the appearance.
        if (loginMode == 0) {
            // 短信验证码模式：图形验证码不参与校验
            if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(smsCode)) {
                btn_login.setClickable(false);
            } else {
                btn_login.setClickable(true);
            }
        } else {
            // 图形验证码模式：三字段均需非空
            if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(smsCode)
                    || StringUtils.isEmpty(imageCode)) {
                btn_login.setClickable(false);
            } else {
                btn_login.setClickable(true);
            }
        }
    }

    /**
     * 根据国家区号配置调整 UI 外观
     * 开启区号时显示区号相关控件，否则隐藏
     */
    private void applyCountrySettings() {
        // 设置区号
        if (BaseSettingUtils.getInstance().getPhoneInputMode() == 1) {
            // Phone input mode 1 shows the country row, fills the country name and dialing prefix
            // from base settings, and routes taps on the row to onClick, which opens
            // SelectCountryActivity.
            rl_country.setVisibility(View.VISIBLE);
            tv_country.setText(BaseSettingUtils.getInstance().getDefaultCountry());
            tv_phone.setText(BaseSettingUtils.getInstance().getDefaultMobilePrefix());
            rl_country.setOnClickListener(this);
            // In this mode only, the login button gets a 25dp top margin and the title a 35dp one.
            // The casts assume both views sit in a LinearLayout.
            LinearLayout.LayoutParams btn_login_lp = (LinearLayout.LayoutParams) btn_login.getLayoutParams();
            btn_login_lp.setMargins(0, DensityUtil.dp2px(this, 25f), 0, 0);
            btn_login.setLayoutParams(btn_login_lp);
            //限定手机号输入位数
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtils.getPhoneLength(BaseSettingUtils.getInstance().getDefaultMobilePrefix()))};
            // The digit limit comes from PhoneUtils.getPhoneLength for the default prefix. onEvent
            // replaces this filter when another country is picked.
            et_phone.setFilters(filters);
            LinearLayout.LayoutParams tv_title = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
            tv_title.setMargins(0, DensityUtil.dp2px(this, 35f), 0, 0);
            tvTitle.setLayoutParams(tv_title);
        } else {
            // Without country codes, style "1" shows a fixed label in place of the prefix and
            // other styles hide it.
            rl_country.setVisibility(View.GONE);
            if (loginStyle.equals("1")) {
                tv_phone.setVisibility(View.VISIBLE);
                tv_phone.setText("手机号");
            } else {
                tv_phone.setVisibility(View.GONE);
            }
            //限定手机号输入位数
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            // Fixed 11-digit limit. The phone is then validated against
            // PhoneUtils.DEFAULT_COUNTRY_CODE.
            et_phone.setFilters(filters);
        }
    }

    /**
     * 启动短信发送倒计时
     */
    private void startCountDown() {
        // Counts down 90000 ms in 1000 ms steps. onTick uses integer division, so 45600 ms left
        // displays 45.
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            @Override
            public void onTick(final long millisUntilFinished) {
                tv_get_message.setText((millisUntilFinished / 1000) + "秒后重获");
            }

            @Override
            public void onFinish() {
                // The field is cleared before setGetMessageState is called, because that method
                // ignores every request while the reference is non-null. Swapping these two lines
                // would leave the label stuck on the last tick's text and unclickable.
                countDownTimer = null;
                setGetMessageState(STATE_READY);
            }
        }.start();
    }

    /**
     * 联网发送短信验证码
     * 成功：启动倒计时（STATE_COUNTDOWN）
     * ret==709：跳转注册页
     * 其他返回码：刷新图形验证码并清空图形验证码输入
     */
    private void sendSmsCode(String phone, String imgCode) {
        // Sends type 2 with the phone, the image code and sessKey. In mode 1 the phone holds the
        // prefix, a space and the digits; the code is null when loginMode is 0.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", imgCode);
        map.put("type", 2);
        map.put("sessKey", sessKey);
        ApiClient.getInstance().create(LoginApi.class).sendVerifyCode(map)
                .enqueue(new HttpCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> baseEntity) {
                        try {
                            // Only ret 0 starts the countdown. Otherwise the label keeps its
                            // current clickable state.
                            if (baseEntity.getRet() == 0) {
                                //发送成功
                                setGetMessageState(STATE_COUNTDOWN);
                            }
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int code) {
                        // Code 709 opens registration and carries the typed digits. Any other code
                        // fetches a fresh captcha with the current sessKey when captcha is on, and
                        // always clears the image field.
                        if (code == 709) {
                            navigateToRegister(true);
                        } else {
                            //发送失败
                            if (loginMode == 1) {
                                isAllowOpenImageVerify_v5(sessKey);
                            }
                            et_check.setText("");
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onAfter() {
                        // Closes the sending dialog that requestSmsCode opened, if it is still
                        // visible.
                        if (sendingDialog != null && sendingDialog.isShowing()) {
                            sendingDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 点击"获取验证码"时的请求入口
     * 校验手机号与图形验证码 → 显示发送中 Loading → 拼接国家区号 → 调用 sendSmsCode()
     */
    private void requestSmsCode() {
        // In mode 1 a prefix P and digits D are sent as "P D". Validation takes the prefix and the
        // raw digits separately, and a failure returns before any dialog appears.
        String phone;
        if (BaseSettingUtils.getInstance().getPhoneInputMode() == 1) {
            phone = tv_phone.getText().toString().trim() + " " + et_phone.getText().toString().trim();
            if (!PhoneUtils.isValidPhone(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            phone = et_phone.getText().toString().trim();
            if (!PhoneUtils.isValidPhone(PhoneUtils.DEFAULT_COUNTRY_CODE, et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }

        // Stays null unless captcha is on. With loginMode 1, an empty image field stops here with
        // a warning.
        String imageVerifyCode = null;
        if (loginMode == 1) {
            imageVerifyCode = et_check.getText().toString();
            if (StringUtils.isEmpty(imageVerifyCode)) {
                warningView.showWarning(getResources().getString(R.string.check_verify_code));
                return;
            }
        }

        // Clearing the old SMS code fires its watcher, so the login button becomes unclickable
        // until the new code is typed.
        sendingDialog.show();
        et_check_sms.setText("");
        sendSmsCode(phone, imageVerifyCode);
    }

    /**
     * 初始化各类 Dialog 和获取验证码按钮状态
     */
    private void initDialogsAndSmsState() {
        // Login starts unclickable; the watchers enable it once the required fields are filled.
        btn_login.setClickable(false);
        // Both progress dialogs are created only here. sendSmsCode and loginWithPhone show or
        // dismiss them, so init must run before any request.
        sendingDialog = dialog.DialogUtils.createProgressDialog(this);
        sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendingDialog.setMessage(getString(R.string.sending));
        loginDialog = dialog.DialogUtils.createProgressDialog(this);
        loginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginDialog.setMessage("正在登录");
        // 初始化获取验证码按钮状态
        setGetMessageState(STATE_IDLE);
    }

    /**
     * 登录流程期间统一禁用/启用表单输入控件
     */
    private void setInputsEnabled(boolean enabled) {
        // Called with false before a login request, and with true when the request fails or
        // returns a non-zero code. A successful login leaves the inputs disabled while the screen
        // closes.
        try {
            if (enabled) {
                et_phone.setEnabled(true);
                tv_regist.setEnabled(true);
                tv_forget.setEnabled(true);
                et_check.setEnabled(true);
            } else {
                // 登录验证期间禁用输入
                et_phone.setEnabled(false);
                et_check.setEnabled(false);
                tv_regist.setEnabled(false);
                tv_forget.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置获取验证码按钮的三态样式
     *
     * @param state STATE_IDLE / STATE_READY / STATE_COUNTDOWN
     */
    private void setGetMessageState(int state) {
        // 倒计时进行中时不改变按钮状态
        if (countDownTimer != null) {
            // During a countdown every state change is ignored, so editing the phone or image
            // field cannot bring the label back mid-countdown.
            return;
        }

        switch (state) {
            // IDLE and READY are both clickable and differ only in text color. IDLE's color also
            // depends on loginStyle.
            case STATE_IDLE:
                tv_get_message.setClickable(true);
                if (loginStyle.equals("1")) {
                    tv_get_message.setTextColor(Color.parseColor("#4c9ee8"));
                } else {
                    tv_get_message.setTextColor(Color.parseColor("#99FFFFFF"));
                }
                tv_get_message.setText(R.string.get_sms_code);
                break;
            case STATE_READY:
                tv_get_message.setClickable(true);
                tv_get_message.setTextColor(Color.parseColor("#507daf"));
                tv_get_message.setText(R.string.get_sms_code);
                break;
            // Disables the label, writes the full 90-second text at once, and then starts the
            // timer that overwrites it every second.
            case STATE_COUNTDOWN:
                tv_get_message.setClickable(false);
                if (loginStyle.equals("1")) {
                    tv_get_message.setTextColor(Color.parseColor("#554c9ee8"));
                } else {
                    tv_get_message.setTextColor(Color.WHITE);
                }
                tv_get_message.setText(COUNTDOWN_SECONDS + "秒后重获");
                startCountDown();
                break;
        }
    }

    /**
     * 登录完成后收尾：必要时打开主页，设置结果并关闭页面
     */
    private void finishActivity() {
        // Opens the main tabs first when the activity stack requires it, then returns result 1001
        // to the caller and closes.
        if (ActivityStackUtils.shouldReturnToMain()) {
            Intent intent = new Intent(LoginSmsActivity.this, MainTabActivity.class);
            startActivity(intent);
        }
        setResult(1001);
        activity.finish();
    }

    /**
     * 绑定所有控件的点击与文字变化监听器
     */
    private void setListener() {
        // These clicks reach onClick through this listener. The privacy box and agreement links
        // reach it through the @OnClick annotation instead.
        tv_regist.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_password_login.setOnClickListener(this);
        registTv.setOnClickListener(this);
        tv_get_message.setOnClickListener(this);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only shows a toast; the non-numeric text stays in the field.
                if (!RedirectTextUtils.isNumeric(s.toString())) {
                    Toast.makeText(context, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty phone moves the label to READY and an empty one back to IDLE. Both
                // requests are ignored while a countdown runs.
                if (!StringUtils.isEmpty(s.toString())) {
                    setGetMessageState(STATE_READY);
                } else {
                    setGetMessageState(STATE_IDLE);
                }
                updateLoginButtonState();
            }
        });
        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing the image field re-derives the label state from the phone field, not
                // from the image text.
                if (!StringUtils.isEmpty(et_phone.getText().toString())) {
                    setGetMessageState(STATE_READY);
                } else {
                    setGetMessageState(STATE_IDLE);
                }
                updateLoginButtonState();
            }
        });

        et_check_sms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The SMS field affects only the login button.
                updateLoginButtonState();
            }
        });

        // Focus underlines exist only in style "1". Attaching these listeners in other layouts
        // would call methods on null views.
        if (loginStyle.equals("1")) {
            et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        phoneLineView.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        phoneLineView.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        checkLineView.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));

                    } else {
                        checkLineView.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });

            et_check_sms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        smsLineView.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        smsLineView.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }


    }


    /**
     * 提交登录请求
     * 校验输入 → 未同意隐私协议时先弹确认框 → 禁用输入并显示登录中 → 调用 loginWithPhone()
     */
    public final void submitLogin() {
        // 登录验证
        String phone = "";
        // intelcode stays empty unless the phone input mode is 1. It is passed on so that the
        // stored user records the prefix.
        String intelcode = "";
        if (BaseSettingUtils.getInstance().getPhoneInputMode() == 1) {
            intelcode = tv_phone.getText().toString().trim();
            phone = intelcode + " " + et_phone.getText().toString().trim();
        } else {
            phone = et_phone.getText().toString().trim();
        }
        // The same validation as requestSmsCode: mode 1 checks the prefix with the digits, and
        // other modes check against the default country code.
        if (BaseSettingUtils.getInstance().getPhoneInputMode() == 1) {
            if (!PhoneUtils.isValidPhone(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            if (!PhoneUtils.isValidPhone(PhoneUtils.DEFAULT_COUNTRY_CODE, et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        String smsCode = et_check_sms.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            warningView.showWarning("手机号不能为空！");
            return;
        }
        if (StringUtils.isEmpty(smsCode)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }

        // When AccountUtils.checkLoginLimited returns true for this phone, the method stops here
        // without a warning.
        if (AccountUtils.checkLoginLimited(context, phone)) {
            return;
        }

        // Without agreement, the confirm dialog's callback repeats the normal path below, using
        // final copies of the locals for the anonymous class. Confirming here does not tick the
        // privacy box.
        if (privacyRequired && !privacyAgreed) {
            final String phone1 = phone;
            final String intelcode1 = intelcode;
            new ConfirmDialog2(mContext).showConfirm(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    setInputsEnabled(false);
                    loginDialog.show();
                    String country = tv_country.getText().toString();
                    // The country name is read when the user confirms, not when the button is
                    // pressed.
                    loginWithPhone(phone1, smsCode, intelcode1, country);
                    return null;
                }
            });
            return;
        }
        // Inputs are locked and the dialog shown before the request; loginWithPhone's failure
        // callbacks undo both.
        setInputsEnabled(false);
        loginDialog.show();
        final String intelcode2 = intelcode;
        final String phone2 = phone;
        String country = tv_country.getText().toString();
        loginWithPhone(phone2, smsCode, intelcode2, country);
    }

    /**
     * 注册页路由
     *
     * @param needPhone 是否需要将输入的手机号传递给注册页
     */
    public final void navigateToRegister(boolean needPhone) {
        // Register types 1 and 2 go to one-click registration when OneClickLoginChecker reports it
        // available, and otherwise to phone verification. All other types open user-info
        // registration with canStPrivacy set to true.
        if (BaseSettingUtils.getInstance().getRegisterType() == 1
                || BaseSettingUtils.getInstance().getRegisterType() == 2) {
            Intent intent;
            if (OneClickLoginChecker.isAvailable(activity)) {
                intent = new Intent(activity, OneClickRegisterActivity.class);
            } else {
                intent = new Intent(activity, RegistIdentifyPhoneActivity.class);
            }
            // Only the 709 reply passes true; both register links pass false. The extra holds the
            // typed digits without the prefix.
            if (needPhone) {
                intent.putExtra("phone", et_phone.getText().toString());
            }
            startActivity(intent);
        } else {
            startActivity(new Intent(context, RegistUserInfoActivity.class).putExtra("canStPrivacy", true));
        }
    }

    /**
     * 执行手机验证码登录请求，成功后延迟 1 秒保存用户信息并关闭页面
     */
    public final void loginWithPhone(final String phone, String smsCode, final String intelcode, final String country) {
        // Only the phone and code are sent. In mode 1 the phone already contains the prefix and a
        // space.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", smsCode);
        ApiClient.getInstance().create(LoginApi.class).verifyCodeLogin(map)
                .enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> entity) {
                        if (entity.getRet() == 0) {
                            // Runs the save steps 1000 ms later on the button's handler, so they
                            // execute on the UI thread.
                            btn_login.postDelayed(new Runnable() {
                                public void run() {
                                    UserDataEntity user = entity.getData();
                                    // The country and prefix are stored on the user only in mode
                                    // 1; otherwise both are set to empty strings.
                                    if (BaseSettingUtils.getInstance().getPhoneInputMode() == 1) {
                                        user.setCountry("" + country);//赋值国家
                                        user.setIntelcode("" + intelcode);//赋值区号
                                    } else {
                                        user.setCountry("");//赋值国家
                                        user.setIntelcode("");//赋值区号
                                    }
                                    AdStatUtils.reportLogin(context, user, "phone");
                                    ImCoreManager.getInstance().appLoginV2(user.getUser_id() + "");
                                    // If a user is already logged in, that user is logged out
                                    // first. Both logout outcomes, like the branch below, save the
                                    // login type, user and data, fetch the IM account, post the
                                    // login event, finish and dismiss the dialog.
                                    if (UserManager.getInstance().isLogin()) {
                                        AccountUtils.logout(new AccountUtils.LogoutCallback() {
                                            @Override
                                            public void onSuccess() {
                                                AccountUtils.saveLoginType("SMS", user.getUser_id());
                                                AccountUtils.saveLoginUser(user);
                                                AccountUtils.saveUserData(user);
                                                LoginActivity.getImAccount(false, user.getUser_id());
                                                EventBusHelper.getInstance().onLoginFinished();
                                                finishActivity();
                                                loginDialog.dismiss();
                                            }

                                            @Override
                                            public void onFailure(String errMsg) {
                                                // 退出失败，直接登录
                                                AccountUtils.saveLoginUser(user);
                                                AccountUtils.saveLoginType("SMS", user.getUser_id());
                                                AccountUtils.saveUserData(user);
                                                LoginActivity.getImAccount(false, user.getUser_id());
                                                EventBusHelper.getInstance().onLoginFinished();
                                                finishActivity();
                                                loginDialog.dismiss();
                                            }

                                            @Override
                                            public void onStart() {
                                            }
                                        });
                                    } else {
                                        AccountUtils.saveLoginUser(user);
                                        AccountUtils.saveLoginType("SMS", user.getUser_id());
                                        AccountUtils.saveUserData(user);
                                        LoginActivity.getImAccount(false, user.getUser_id());
                                        EventBusHelper.getInstance().onLoginFinished();
                                        finishActivity();
                                        loginDialog.dismiss();
                                    }
                                }
                            }, 1000);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> entity, int code) {
                        // Any other return code closes the dialog and unlocks the inputs so the
                        // user can retry.
                        loginDialog.dismiss();
                        setInputsEnabled(true);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
                        // A network failure likewise unlocks the inputs and closes the dialog.
                        setInputsEnabled(true);
                        loginDialog.dismiss();
                    }

                    @Override
                    public void onAfter() {
                    }
                });

    }

    /**
     * 切换隐私复选框的选中/未选中状态
     *
     * @param privacyCheck true=已同意，false=未同意
     */
    public final void updatePrivacyCheck(Boolean privacyCheck) {
        privacyAgreed = privacyCheck;
        // Style "1" uses the raw icons; other styles tint them white to match their background.
        if (privacyCheck) {
            privacyAgreed = true;
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected);
                iv_privacy.setImageDrawable(DrawableUtils.tint(drawable, ContextCompat.getColor(context, R.color.white)));
            }

        } else {
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected);
                iv_privacy.setImageDrawable(DrawableUtils.tint(drawable, ContextCompat.getColor(context, R.color.white)));
            }
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        try {
            // If the config has no login section or style, the default layout is used and
            // loginStyle stays "2". An exception while reading the config falls back to that
            // layout too.
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null && login.getStyle() != null) {
                loginStyle = login.getStyle();
                if (loginStyle.equals("1")) {
                    setContentView(R.layout.activity_sms_login_nobg);
                    // The underline views are looked up only for the no-background layout.
                    phoneLineView = findViewById(R.id.v_edit_num);
                    checkLineView = findViewById(R.id.v_edit_codeIv);
                    smsLineView = findViewById(R.id.v_edit_codeSms);
                } else {
                    setContentView(R.layout.activity_sms_login);
                }
            } else {
                setContentView(R.layout.activity_sms_login);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setContentView(R.layout.activity_sms_login);
        }

        // Binding must follow setContentView, because the annotated fields are resolved against
        // whichever layout was chosen.
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy; EventBusHelper follows the same pattern
        // through onCreate.
        MyApplication.getBus().register(this);

        setSlideBack();
        activity = this;
        context = this;
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if ("1".equals(loginStyle)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected);
            iv_privacy.setImageDrawable(DrawableUtils.tint(drawable, ContextCompat.getColor(context, R.color.white)));
        }
        if (getIntent() != null) {
            String phone = getIntent().getStringExtra("phone");
            if (!StringUtils.isEmpty(phone)) {
                et_phone.setText(phone);
            }
            // canStPrivacy defaults to true, so a caller must pass false to skip the privacy
            // requirement; the box is hidden in that case.
            privacyRequired = getIntent().getBooleanExtra("canStPrivacy", true);
            if (privacyRequired) {
                tvDescPrivacy.setText("我已阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }
        }
        AgreementSpanHelper.INSTANCE.setAgreementText(tvDescPrivacy, tvPrivacy, tvService);

        //监听点击事件
        setListener();
        //初始化Dialog和短信发送状态
        initDialogsAndSmsState();
        // The loading view stays until the captcha request's onAfter dismisses it or a
        // base-setting failure replaces it with a retry view.
        mLoadingView.showLoading(false);
        LoginBackgroundUtils.loadLoginBackground(givBg);

        // The result arrives in onBaseSettingReceived, which applies the country rules and only
        // then asks for the captcha.
        BaseSettingUtils.getInstance().requestBaseSetting(this);
    }

    /**
     * 开启图片验证码（v5.0）
     */
    public void isAllowOpenImageVerify_v5(String sessKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", sessKey);
        ApiClient.getInstance().create(LoginApi.class).getImageVerifyCode(map)
                .enqueue(new HttpCallback<BaseEntity<ImgVerifyCodeEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ImgVerifyCodeEntity> imgVerifyCodeEntityBaseEntity) {
                        try {
                            // Stores the new key and open flag. The first call, made from
                            // onBaseSettingReceived, sends an empty key.
                            LoginSmsActivity.this.sessKey = imgVerifyCodeEntityBaseEntity.getData().getSessKey();
                            loginMode = imgVerifyCodeEntityBaseEntity.getData().getOpen();
                            if (loginMode == 1) {//图片验证码
                                rl_check.setVisibility(View.VISIBLE);
                                // Strips the JPEG data-URL prefix and Base64-decodes the rest into
                                // a bitmap. Any exception is caught below and leaves the previous
                                // image in place.
                                String base64 = imgVerifyCodeEntityBaseEntity.getData().getCaptcha().replace("data:image/jpeg;base64,", "");
                                byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
                                Bitmap SourceBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                imv_check.setImageBitmap(SourceBitmap);
                                // Tapping the image fetches a new captcha with the latest key;
                                // each response sets a new listener.
                                imv_check.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        isAllowOpenImageVerify_v5(LoginSmsActivity.this.sessKey);//获取新图片验证码
                                    }
                                });
                            } else {
                                // When the server turns captcha off, the row is hidden and
                                // loginMode 0 makes the image field optional.
                                rl_check.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> imgVerifyCodeEntityBaseEntity, int code) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onAfter() {
                        // Dismisses the page loading view after every captcha request, refreshes
                        // included.
                        mLoadingView.dismissLoadingView();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Closes without setting a result, unlike finishActivity.
        finish();
    }

    @Override
    public void onBaseSettingReceived(boolean isSuccess) {
        if (isSuccess) {
            // Country settings are applied before the captcha request, so the layout and digit
            // limit are in place when the loading view goes away.
            applyCountrySettings();
            isAllowOpenImageVerify_v5("");
        } else {
            // Shows a failure view; tapping it requests base settings again, which calls back
            // here.
            mLoadingView.showFailed(false, "数据请求失败");
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseSettingUtils.getInstance().requestBaseSetting(LoginSmsActivity.this);
                }
            });
        }
    }

    @OnClick({R.id.iv_select_privacy_login, R.id.tv_service, R.id.tv_privacy})
    @Override
    public void onClick(View v) {
        // Handles ids from both the click listeners and @OnClick. rl_country arrives here only
        // after applyCountrySettings has registered it in mode 1.
        switch (v.getId()) {
            case R.id.tv_service:
                AgreementUtils.openServiceAgreement(mContext);
                break;
            case R.id.tv_privacy:
                AgreementUtils.openPrivacyPolicy(mContext);
                break;
            case R.id.iv_select_privacy_login:
                //切换隐私协议勾选
                if (privacyAgreed) {
                    updatePrivacyCheck(Boolean.FALSE);
                } else {
                    updatePrivacyCheck(Boolean.TRUE);
                }
                break;
            case R.id.rl_country:
                //选择区号
                Intent intent = new Intent(this, SelectCountryActivity.class);
                // The picked country returns through onEvent, not through an activity result.
                startActivity(intent);
                break;
            case R.id.tv_regist:
                //用户注册
                navigateToRegister(false);
                break;
            case R.id.tv_forget:
                //忘记密码
                LoginConfigUtils.openForgetPassword(this);
                break;
            case R.id.btn_login:
                submitLogin();
                break;
            case R.id.tv_password_login:
                //密码登录
                Intent intent1 = new Intent(this, LoginActivity.class);
                // Forwards fill_account (default true), asks LoginActivity for password mode, and
                // then closes this screen.
                if (getIntent() != null) {
                    boolean fillPhone = getIntent().getBooleanExtra("fill_account", true);
                    intent1.putExtra("fill_account", fillPhone);
                }
                intent1.putExtra("check_login", false);
                intent1.putExtra("isPwd", true);
                startActivity(intent1);
                finish();
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_get_message:
                // Checks only that the phone is non-empty; requestSmsCode validates the format.
                if (StringUtils.isEmpty(et_phone.getText().toString())) {
                    Toast.makeText(activity, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (loginMode == 1 && StringUtils.isEmpty(et_check.getText().toString())) {
                    Toast.makeText(activity, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Confirming here ticks the privacy box before sending, so a later submitLogin
                // skips its own dialog.
                if (privacyRequired && !privacyAgreed) {
                    new ConfirmDialog2(mContext).showConfirm(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            updatePrivacyCheck(true);
                            requestSmsCode();
                            return null;
                        }
                    });
                } else {
                    requestSmsCode();
                }
                break;
            case R.id.tv_regist_login:
                navigateToRegister(false);
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling the running countdown keeps its callbacks from touching views after the
        // screen is destroyed.
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (verifyHelper != null) {
            verifyHelper.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Sets the country name, prefix and digit limit from the picked country, and ignores null. The
     * existing phone text is kept; the new length filter applies to later edits.
     */
    public void onEvent(CountryDetailEntity countryDetailEntity) {
        if (countryDetailEntity != null) {
            tv_country.setText(countryDetailEntity.getCountry());
            String mobilePrefix = countryDetailEntity.getMobile_prefix();
            tv_phone.setText(mobilePrefix);
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtils.getPhoneLength(mobilePrefix))};
            et_phone.setFilters(filters);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (verifyHelper != null) {
            verifyHelper.cancel();
        }
    }

    @Override
    public void setAppTheme() {
        // 登录白色状态栏颜色
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }
    }
}
