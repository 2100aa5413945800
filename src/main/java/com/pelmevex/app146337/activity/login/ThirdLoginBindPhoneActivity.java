/*
 * Screen where a user coming from a third-party login binds a phone number. init reads the
 * third-party identity from intent extras and, once base settings are loaded, asks the server
 * whether an image captcha is needed, which fills state and sessKey. It then sets up the country
 * prefix and the phone length limit. Tapping the get-message text sends a code request through
 * requestBind, and its callback starts a 90-second countdown. The next button validates the phone
 * and code, asks for privacy consent if needed, verifies the code, and then either quick-registers
 * or opens ThirdLoginFillUserInfoActivity; sessKey, state and countDownTimer are shared by these
 * steps and their async callbacks.
 */
package com.pelmevex.app146337.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qianfanyun.base.entity.event.LoginEvent;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.entity.login.CountryDetailEntity;
import com.pelmevex.app146337.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app146337.util.AgreementSpanHelper;
import com.pelmevex.app146337.util.AgreementUtils;
import com.pelmevex.app146337.util.EventBusHelper;
import com.pelmevex.app146337.util.PhoneUtils;
import com.pelmevex.app146337.util.QuickRegisterHelper;
import com.pelmevex.app146337.wedgit.WarningView;
import com.pelmevex.app146337.wedgit.dialog.ConfirmDialog2;
import com.pelmevex.app146337.wedgit.BindPhoneDialog;
import com.qianfanyun.base.apiservice.InitService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.qianfanyun.base.util.DefaultBus;
import com.qianfanyun.base.util.RedirectTextUtils;
import com.qianfanyun.base.util.basesetting.BaseSettingObserver;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.wangjing.utilslibrary.ResourceConfigUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtil;

import dialog.DialogUtils;

import java.util.HashMap;
import java.util.Map;

import network.ApiClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import callback.HttpCallback;

import event.RefreshEvent;

import retrofit2.Call;

import prefs.PreferenceManager;

import app.api.LoginApi;

public class ThirdLoginBindPhoneActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_bind_account)
    TextView tvBindAccount;
    @BindView(R.id.et_check)
    EditText etCheck;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.tv_get_message)
    TextView tvGetMessage;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_check_sms)
    EditText etChecksms;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    @BindView(R.id.btn_next)
    VariableStateButton btnNext;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    /**
     * Created in initView. BindRequestCallback shows it for return code 705, and
     * DialogConfirmListener dismisses it.
     */
    public BindPhoneDialog warnDialog;
    // 请求等待显示框
    public ProgressDialog requestingDialog;
    /**
     * Set while a resend countdown runs. setGetMessageState returns early while it is set, and the
     * timer's onFinish resets it to null. onDestroy cancels it.
     */
    public CountDownTimer countDownTimer;
    @BindView(R.id.rl_country)
    RelativeLayout rlCountry;
    @BindView(R.id.country_divider)
    View countryDivider;
    @BindView(R.id.tv_country_name)
    TextView tvCountryName;
    public static final String KEY_PHONE = "phone";
    /**
     * The fields from username to usericon hold the third-party identity read from intent extras
     * in init; each is null if its extra is absent. They are forwarded to quick registration,
     * ThirdLoginFillUserInfoActivity or BindAccountActivity.
     */
    public String username;
    public String thirdLoginType;
    public String openId;
    public String unionId;
    public String nickname;
    public String gender;
    public String usericon;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.v_check_divider)
    View v_check_divider;
    @BindView(R.id.v_sms_divider)
    View v_sms_divider;
    @BindView(R.id.v_phone_divider)
    View v_phone_divider;
    /**
     * 等待提示框
     */
    public ProgressDialog sendingDialog;
    /**
     * Captcha session key returned by the image-verify request. It is null until the first
     * response arrives, is sent with every bind request, and is passed back whenever a new captcha
     * is fetched.
     */
    public String sessKey;
    // 是否开启图片验证码
    public int state = 0;
    /**
     * Label states for setGetMessageState; they are separate from the captcha flag in state.
     * COUNTDOWN_STATE and NO_CAPTCHA_STATE both make the text clickable with the default label.
     * COUNTDOWN_RUNNING_STATE locks the text and starts a timer of COUNTDOWN_SECONDS.
     */
    public static final int COUNTDOWN_STATE = 1;
    public static final int NO_CAPTCHA_STATE = 2;
    public static final int COUNTDOWN_RUNNING_STATE = 3;
    // 默认
    public static final int COUNTDOWN_SECONDS = 90;
    public static final int REQUEST_CODE_BIND = 11;
    /**
     * Consent flag toggled by the privacy checkbox. While it is false, sending a code or
     * submitting first goes through ConfirmDialog2.
     */
    public boolean privacyChecked = false;

    /**
     * Makes the next button clickable only when both the phone field and the SMS code field are
     * non-empty. The captcha field is read but does not change the result, and the test is the
     * same whatever state holds. The three text watchers call this through refreshNextButton.
     */
    private void updateNextButton() {
        // enable button when mobile input is not empty && verify-code input is not empty
        String phoneNumber = "" + etPhone.getText().toString();
        etCheck.getText().toString();
        String smsCode = "" + etChecksms.getText().toString();
        if (state == 0) {
            if (!StringUtils.isEmpty(phoneNumber) && !StringUtils.isEmpty(smsCode)) {
                btnNext.setClickable(true);
            } else btnNext.setClickable(false);
        } else {
            // 图形验证码
            if (!StringUtils.isEmpty(phoneNumber) && !StringUtils.isEmpty(smsCode)) {
                btnNext.setClickable(true);
            } else btnNext.setClickable(false);
        }
    }

    /**
     * In phone input mode 1, this shows the country row with the configured default country and
     * prefix and lets the country name open the picker through onClick. It also caps the phone
     * length by that prefix. In any other mode it hides the row and caps the length by
     * PhoneUtils.DEFAULT_COUNTRY_CODE. It runs from initView and again from initBindPage, after
     * base settings are available.
     */
    private void setupCountryViews() {
        if (BaseSettingUtils.getInstance().getPhoneInputMode() == 1) {
            // open || foreign
            rlCountry.setVisibility(View.VISIBLE);
            countryDivider.setVisibility(View.VISIBLE);
            tvCountryName.setText(BaseSettingUtils.getInstance().getDefaultCountry());
            tvPhone.setText(BaseSettingUtils.getInstance().getDefaultMobilePrefix());
            tvCountryName.setOnClickListener(this);
            // Max length comes from the default prefix at setup time. A later country change from
            // onEvent updates the label and resets this filter.
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtils.getPhoneLength(BaseSettingUtils.getInstance().getDefaultMobilePrefix()))};
            etPhone.setFilters(filters);
        } else {
            // only china
            rlCountry.setVisibility(View.GONE);
            countryDivider.setVisibility(View.GONE);
            // Outside mode 1 this label is overwritten by setupHintsAndInput, which initBindPage
            // calls right after this method.
            tvPhone.setText(ResourceConfigUtils.getString(R.string.login_sms_account));
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtils.getPhoneLength(PhoneUtils.DEFAULT_COUNTRY_CODE))};
            etPhone.setFilters(filters);
        }
    }

    /**
     * Ticks every second for 90 000 ms and writes the remaining whole seconds into the label; for
     * example, 45 500 ms left shows 45. onFinish must clear countDownTimer before calling
     * setGetMessageState, because that method does nothing while a timer is set.
     */
    private void startCountDown() {
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetMessage.setText((millisUntilFinished / 1000) + "秒后重获");
            }

            @Override
            public void onFinish() {
                countDownTimer = null;
                setGetMessageState(NO_CAPTCHA_STATE);
            }
        }.start();
    }

    /**
     * Runs once base settings are known, either directly from init or from the settings observer.
     * The first captcha request sends an empty session key. The loading view is hidden by the
     * captcha callback (onSuc or onOtherRet), not here.
     */
    private void initBindPage() {
        mLoadingView.showLoading();
        // 请求图片验证接口
        getAllowOpenImageVerify_v5("");
        setupCountryViews();
        setupHintsAndInput();
    }

    /**
     * Builds the phone string from the prefix label and the number. In mode 1 they are joined by
     * one space, as in "<prefix> <number>"; in other modes the bare number is used.
     */
    private void verifyAndSubmit() {
        // 手机号前缀
        String countryCode = tvPhone.getText().toString().trim();
        String phone;
        if (BaseSettingUtils.getInstance().getPhoneInputMode() == 1) {
            phone = countryCode + " " + etPhone.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        String smsCode = etChecksms.getText().toString();
        // Validity is checked on the raw field text against the shown prefix, or against the
        // default code outside mode 1. A failure returns before the emptiness checks below.
        if (BaseSettingUtils.getInstance().getPhoneInputMode() == 1) {
            if (!PhoneUtils.isValidPhone(countryCode, etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            if (!PhoneUtils.isValidPhone(PhoneUtils.DEFAULT_COUNTRY_CODE, etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        if (StringUtils.isEmpty(phone)) {
            warningView.showWarning("手机号不能为空！");
            return;
        }
        if (StringUtils.isEmpty(smsCode)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }
        // Without consent, verification runs only from the dialog's confirm callback. Unlike the
        // get-message path, this path leaves privacyChecked false.
        if (!privacyChecked) {
            new ConfirmDialog2(mContext).showConfirm(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    verifyPhoneCode(phone, smsCode);
                    return null;
                }
            });
        } else {
            verifyPhoneCode(phone, smsCode);
        }
    }

    /**
     * Returns at once while countDownTimer is set, so text-watcher updates cannot unlock the label
     * during a countdown. startCountDown assigns the timer, so a second COUNTDOWN_RUNNING_STATE
     * request is also ignored. Unknown values fall through to default and change nothing.
     */
    private void setGetMessageState(int state) {
        if (countDownTimer != null) return;
        switch (state) {
            case NO_CAPTCHA_STATE:
                tvGetMessage.setClickable(true);
                tvGetMessage.setTextColor(Color.parseColor("#507DAF"));
                tvGetMessage.setText(R.string.get_sms_code_with_space);
                break;
            case COUNTDOWN_RUNNING_STATE:
                tvGetMessage.setClickable(false);
                tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                // The full-length label is set before the timer starts, so it is shown right away.
                tvGetMessage.setText(COUNTDOWN_SECONDS + "秒后重获");
                startCountDown();
                break;
            case COUNTDOWN_STATE:
                tvGetMessage.setClickable(true);
                tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                tvGetMessage.setText(R.string.get_sms_code_with_space);
                break;
            default:
                break;
        }
    }

    /**
     * 设置提示和输入法模式
     */
    private void setupHintsAndInput() {
        if (BaseSettingUtils.getInstance().getPhoneInputMode() != 1) {
            // 非国际
            tvPhone.setText(getString(R.string.verify_phone));
        }
        etPhone.setHint("输入" + getString(R.string.verify_phone));
        tvSmsCode.setText("短信验证码");
        etPhone.setInputType(EditorInfo.TYPE_CLASS_PHONE);
    }

    /**
     * Needs the views bound by ButterKnife.bind in init. It creates the sending and requesting
     * dialogs used by the submit and verify paths. The next button starts disabled and the captcha
     * row hidden until the captcha response says otherwise. It also wires the text watchers that
     * drive the get-message label and the next button, and the focus listeners that color the
     * dividers.
     */
    private void initView() {
        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        AgreementSpanHelper.INSTANCE.setAgreementText(tvRead, tvPrivacy, tvService);
        warnDialog = new BindPhoneDialog(mContext);
        btnNext.setClickable(false);
        if (QuickRegisterHelper.INSTANCE.isQuickRegisterEnabled()) {
            btnNext.setText("注册");
        }
        rl_check.setVisibility(View.GONE);
        sendingDialog = DialogUtils.createProgressDialog(mContext);
        sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendingDialog.setMessage(getString(R.string.sending));
        requestingDialog = DialogUtils.createProgressDialog(mContext);
        requestingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        requestingDialog.setMessage("请求中...");
        setGetMessageState(COUNTDOWN_STATE);
        setupCountryViews();
        rlFinish.setOnClickListener(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!RedirectTextUtils.isNumeric(s.toString())) {
                    Toast.makeText(getContextForToast(ThirdLoginBindPhoneActivity.this), "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty phone selects COUNTDOWN_STATE and a non-empty one selects
                // NO_CAPTCHA_STATE, whatever the captcha flag. Both keep the label clickable, so
                // an empty phone is caught by the tv_get_message branch of onClick. During a
                // countdown both calls are ignored.
                if (state == 0) {
                    if (!StringUtils.isEmpty(s.toString())) {
                        applyGetMessageState(ThirdLoginBindPhoneActivity.this, NO_CAPTCHA_STATE);
                    } else {
                        applyGetMessageState(ThirdLoginBindPhoneActivity.this, COUNTDOWN_STATE);
                    }
                } else {
                    if (!StringUtils.isEmpty(s.toString())) {
                        applyGetMessageState(ThirdLoginBindPhoneActivity.this, NO_CAPTCHA_STATE);
                    } else {
                        applyGetMessageState(ThirdLoginBindPhoneActivity.this, COUNTDOWN_STATE);
                    }
                }
                refreshNextButton(ThirdLoginBindPhoneActivity.this);
            }
        });
        etCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // COUNTDOWN_STATE is chosen only when the phone is empty and the captcha is on;
                // every other case chooses NO_CAPTCHA_STATE.
                if (StringUtils.isEmpty(etPhone.getText().toString()) && state != 0) {
                    applyGetMessageState(ThirdLoginBindPhoneActivity.this, COUNTDOWN_STATE);
                } else {
                    applyGetMessageState(ThirdLoginBindPhoneActivity.this, NO_CAPTCHA_STATE);
                }
                refreshNextButton(ThirdLoginBindPhoneActivity.this);
            }
        });
        etChecksms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshNextButton(ThirdLoginBindPhoneActivity.this);
            }
        });
        // Each input colors its own divider with the selected color while focused and with the
        // unselected color otherwise.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        etCheck.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        etChecksms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
    }

    /**
     * SMS path: sends the SMS code field as the request's code, with smsMode true. The sending
     * dialog opened here is dismissed in BindRequestCallback.onAfter.
     */
    public final void submitSmsBind() {
        // 手机号前缀
        String countryCode = tvPhone.getText().toString().trim();
        String phoneNumber;
        if (BaseSettingUtils.getInstance().getPhoneInputMode() == 1) {
            phoneNumber = countryCode + " " + etPhone.getText().toString().trim();
        } else {
            phoneNumber = etPhone.getText().toString().trim();
        }
        String smsCode = etChecksms.getText().toString();
        sendingDialog.show();
        requestBind(phoneNumber, smsCode, true);
    }

    /**
     * Image path: sends the captcha field as the code, with smsMode false, and clears the SMS code
     * field first so a new code must be typed after the request.
     */
    public final void submitImageBind() {
        // 手机号前缀
        String countryCode = tvPhone.getText().toString().trim();
        String phoneNumber;
        if (BaseSettingUtils.getInstance().getPhoneInputMode() == 1) {
            phoneNumber = countryCode + " " + etPhone.getText().toString().trim();
        } else {
            phoneNumber = etPhone.getText().toString().trim();
        }
        String checkCode = etCheck.getText().toString();
        etChecksms.setText("");
        sendingDialog.show();
        requestBind(phoneNumber, checkCode, false);
    }

    /**
     * Posts phone, code, type 0 and the current sessKey to sendVerifyCode. BindRequestCallback
     * handles the reply: ret 0 starts the countdown, and on the image path other rets fetch a new
     * captcha.
     */
    public final void requestBind(String phone, String code, boolean smsMode) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("type", 0);
        params.put("sessKey", sessKey);
        ApiClient.getInstance().create(LoginApi.class).sendVerifyCode(params).enqueue(new ThirdLoginBindPhoneActivity$BindRequestCallback(this, smsMode));
    }

    /**
     * Checks the phone and code with checkVerifyCode behind the requesting dialog, which onAfter
     * closes.
     */
    public final void verifyPhoneCode(String phone, String verifyCode) {
        requestingDialog.show();
        // 校验短信验证码
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", verifyCode);
        ApiClient.getInstance().create(LoginApi.class).checkVerifyCode(params).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                requestingDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                // On ret 0, quick registration is used when enabled. Its success finishes this
                // screen and posts a LoginEvent, and its failure only shows a toast. Otherwise the
                // is_logined flag is stored and the fill-info screen opens with the phone and
                // identity extras; this screen stays open.
                if (data.getRet() == 0) {
                    if (QuickRegisterHelper.INSTANCE.isQuickRegisterEnabled()) {
                        QuickRegisterHelper.INSTANCE.quickRegister(
                                getContextForLogin(ThirdLoginBindPhoneActivity.this),
                                getGender(ThirdLoginBindPhoneActivity.this),
                                getThirdLoginType(ThirdLoginBindPhoneActivity.this),
                                getOpenId(ThirdLoginBindPhoneActivity.this),
                                getUnionId(ThirdLoginBindPhoneActivity.this),
                                "",
                                phone,
                                new QuickRegisterHelper.QuickRegisterCallback() {
                                    @Override
                                    public void onSuccess() {
                                        ThirdLoginBindPhoneActivity.this.finish();
                                        DefaultBus.INSTANCE.post(new LoginEvent());
                                    }

                                    @Override
                                    public void onFailure(@NonNull String msg) {
                                        Toast.makeText(getContextForFailToast(ThirdLoginBindPhoneActivity.this), msg, Toast.LENGTH_SHORT).show();
                                    }
                                });
                    } else {
                        // 完善用户信息
                        PreferenceManager.getInstance().putBoolean("is_logined", true);
                        Intent intent = new Intent(getContextForIntent(ThirdLoginBindPhoneActivity.this), ThirdLoginFillUserInfoActivity.class);
                        intent.putExtra("comeType", "phone");
                        intent.putExtra("phone", phone);
                        intent.putExtra("third_login_unionId", getUnionId(ThirdLoginBindPhoneActivity.this));
                        intent.putExtra("third_login_open_id", getOpenId(ThirdLoginBindPhoneActivity.this));
                        intent.putExtra("third_login_type", getThirdLoginType(ThirdLoginBindPhoneActivity.this));
                        intent.putExtra("third_login_username", getUsername(ThirdLoginBindPhoneActivity.this));
                        intent.putExtra("third_login_nickname", getNickname(ThirdLoginBindPhoneActivity.this));
                        intent.putExtra("third_login_gender", getGender(ThirdLoginBindPhoneActivity.this));
                        intent.putExtra("third_login_usericon", getUsericon(ThirdLoginBindPhoneActivity.this));
                        startActivity(intent);
                    }
                }
            }

            // Any non-zero ret fetches a new captcha with the stored key and clears the captcha
            // field.
            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                getAllowOpenImageVerify_v5(sessKey);
                etCheck.setText("");
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int ret) {

            }
        });
    }

    /**
     * 判断是开启图片验证码
     */
    public void getAllowOpenImageVerify_v5(String mSessKey) {
        // Asks the server whether an image captcha is required, sending the given key (empty on
        // first load). The reply replaces both sessKey and state.
        Map<String, Object> params = new HashMap<>();
        params.put("sessKey", mSessKey);
        ApiClient.getInstance().create(LoginApi.class).getImageVerifyCode(params).enqueue(new HttpCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                try {
                    sessKey = data.getData().getSessKey();
                    state = data.getData().getOpen();
                    // Open 1 shows the captcha row. The JPEG data-URI prefix is stripped from the
                    // captcha string, the rest is Base64-decoded into a bitmap, and tapping the
                    // image fetches a new captcha with the stored key. Any other value hides the
                    // row.
                    if (state == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        byte[] imgData = Base64.decode(data.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
                        imv_check.setImageBitmap(bitmap);
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                    // An exception above, for example from missing data, is caught and printed. It
                    // also skips this hideLoading, so the loading view stays shown.
                    getLoadingViewAfterCaptcha(ThirdLoginBindPhoneActivity.this).hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int ret) {
                // When the loading view exists, it shows the failure code and makes a retry tap
                // refetch with the stored sessKey.
                try {
                    if (getLoadingViewIfNotNull(ThirdLoginBindPhoneActivity.this) != null) {
                        getLoadingViewOnFailure(ThirdLoginBindPhoneActivity.this).showFailed(ret);
                        getLoadingViewOnFailed(ThirdLoginBindPhoneActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int ret) {
                // A non-zero ret only hides the loading view, leaving sessKey, state and the
                // captcha row unchanged.
                getLoadingViewOnOtherRet(ThirdLoginBindPhoneActivity.this).hideLoading();
            }
        });
    }

    /**
     * Static pass-throughs let the anonymous classes and the separate callback classes reach
     * private methods and fields. Several getters return the same mLoadingView or mContext field,
     * and their names only mark the call site.
     */
    public static void refreshNextButton(ThirdLoginBindPhoneActivity activity) {
        activity.updateNextButton();
    }

    public static void applyGetMessageState(ThirdLoginBindPhoneActivity activity, int mnocaptchastate) {
        activity.setGetMessageState(mnocaptchastate);
    }

    public static LoadingView getLoadingViewForSettings(ThirdLoginBindPhoneActivity activity) {
        return activity.mLoadingView;
    }

    public static Context getContextForToast(ThirdLoginBindPhoneActivity activity) {
        return activity.mContext;
    }

    public static LoadingView getLoadingViewAfterCaptcha(ThirdLoginBindPhoneActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewOnOtherRet(ThirdLoginBindPhoneActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewIfNotNull(ThirdLoginBindPhoneActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewOnFailure(ThirdLoginBindPhoneActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewOnFailed(ThirdLoginBindPhoneActivity activity) {
        return activity.mLoadingView;
    }

    public static Context getContextForLogin(ThirdLoginBindPhoneActivity activity) {
        return activity.mContext;
    }

    public static ProgressDialog getSendingDialog(ThirdLoginBindPhoneActivity activity) {
        return activity.sendingDialog;
    }

    public static BindPhoneDialog getWarnDialog(ThirdLoginBindPhoneActivity activity) {
        return activity.warnDialog;
    }

    public static ProgressDialog getRequestingDialog(ThirdLoginBindPhoneActivity activity) {
        return activity.requestingDialog;
    }

    public static Context getContextForFailToast(ThirdLoginBindPhoneActivity activity) {
        return activity.mContext;
    }

    public static String getGender(ThirdLoginBindPhoneActivity activity) {
        return activity.gender;
    }

    public static Context getContextForIntent(ThirdLoginBindPhoneActivity activity) {
        return activity.mContext;
    }

    public static String getUsername(ThirdLoginBindPhoneActivity activity) {
        return activity.username;
    }

    public static String getNickname(ThirdLoginBindPhoneActivity activity) {
        return activity.nickname;
    }

    public static String getUsericon(ThirdLoginBindPhoneActivity activity) {
        return activity.usericon;
    }

    public static String getThirdLoginType(ThirdLoginBindPhoneActivity activity) {
        return activity.thirdLoginType;
    }

    public static String getOpenId(ThirdLoginBindPhoneActivity activity) {
        return activity.openId;
    }

    public static String getUnionId(ThirdLoginBindPhoneActivity activity) {
        return activity.unionId;
    }

    public static int getState(ThirdLoginBindPhoneActivity activity) {
        return activity.state;
    }

    public static String getSessKey5(ThirdLoginBindPhoneActivity activity) {
        return activity.sessKey;
    }

    public static void callInitBindPage(ThirdLoginBindPhoneActivity activity) {
        activity.initBindPage();
    }

    public static void callSubmitSmsBind(ThirdLoginBindPhoneActivity activity) {
        activity.submitSmsBind();
    }

    public static void callSubmitImageBind(ThirdLoginBindPhoneActivity activity) {
        activity.submitImageBind();
    }

    public static void callVerifyPhoneCode(ThirdLoginBindPhoneActivity activity, String phone, String smsCode) {
        activity.verifyPhoneCode(phone, smsCode);
    }

    /**
     * Static setters for the shared fields. setPrivacyChecked is used by the consent dialog in the
     * get-message branch of onClick.
     */
    public static void setPrivacyChecked(ThirdLoginBindPhoneActivity activity, boolean b) {
        activity.privacyChecked = b;
    }

    public static void setCountDownTimer(ThirdLoginBindPhoneActivity activity, CountDownTimer o) {
        activity.countDownTimer = o;
    }

    public static void setState(ThirdLoginBindPhoneActivity activity, int num) {
        activity.state = num;
    }

    public static void setSessKey(ThirdLoginBindPhoneActivity activity, String key) {
        activity.sessKey = key;
    }

    /**
     * Fetches the login tip from findPwd. Non-empty text is rendered as HTML with
     * LinkMovementMethod, which replaces the scrolling method set just before and makes links
     * tappable. Empty text makes the view INVISIBLE, so it keeps its space. The ctx argument is
     * not read.
     */
    public void getTip(Context ctx) {
        ApiClient.getInstance().create(InitService.class).findPwd().enqueue(new HttpCallback<BaseEntity<FindPwdEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<FindPwdEntity> data) {
                if (!TextUtils.isEmpty(data.getData().getLogin_tip())) {
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    CharSequence charSequence = Html.fromHtml(data.getData().getLogin_tip());
                    tv_tip.setText(charSequence);
                } else {
                    tv_tip.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable t, int ret) {

            }

            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> data, int ret) {

            }
        });
    }

    /**
     * Order matters: the content view and ButterKnife.bind must come before initView, which uses
     * the bound views. The application bus is registered only if it is not already. When base
     * settings are not loaded yet, the loading view stays on and initBindPage is deferred to the
     * observer, which runs it whether or not loading succeeded. getTip runs in both cases.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_identify_phone);
        setSlideBack();
        ButterKnife.bind(this);
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        initView();
        unionId = getIntent().getStringExtra("third_login_unionId");
        LogUtil.e("ThirdLoginBindPhoneActivity", "init===>>mUnionId: " + unionId);
        username = getIntent().getStringExtra("third_login_username");
        thirdLoginType = getIntent().getStringExtra("third_login_type");
        openId = getIntent().getStringExtra("third_login_open_id");
        nickname = getIntent().getStringExtra("third_login_nickname");
        gender = getIntent().getStringExtra("third_login_gender");
        usericon = getIntent().getStringExtra("third_login_usericon");
        LogUtil.e("ThirdLoginBindPhoneActivity", "init===>mNickname==>" + nickname + "\n" + "third_login_gender===>" + gender);
        if (BaseSettingUtils.getInstance().isBaseSettingLoaded()) {
            initBindPage();
        } else {
            mLoadingView.setLoading(true);
            BaseSettingUtils.getInstance().addObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    getLoadingViewForSettings(ThirdLoginBindPhoneActivity.this).hideLoading();
                    callInitBindPage(ThirdLoginBindPhoneActivity.this);
                }
            });
        }
        getTip(this);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    @OnClick({R.id.rl_finish, R.id.tv_service, R.id.tv_privacy, R.id.btn_next, R.id.tv_get_message, R.id.iv_select_privacy_login, R.id.tv_bind_account})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_next:
                verifyAndSubmit();
                break;
            case R.id.tv_service:
                AgreementUtils.openServiceAgreement(mContext);
                break;
            case R.id.tv_privacy:
                AgreementUtils.openPrivacyPolicy(mContext);
                break;
            // The checkbox toggles privacyChecked and swaps the icon to match.
            case R.id.iv_select_privacy_login:
                if (privacyChecked) {
                    privacyChecked = false;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyChecked = true;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.tv_get_message:
                // Requires a phone, and captcha text when state is 1. Without consent, confirming
                // the dialog marks consent, ticks the box and continues with the same image or SMS
                // branch. The return stops the click from also submitting directly.
                if (StringUtils.isEmpty(etPhone.getText().toString())) {
                    warningView.showWarning("请填写手机号");
                    return;
                }
                if (state == 1 && StringUtils.isEmpty(etCheck.getText().toString())) {
                    warningView.showWarning("请填写验证码");
                    return;
                }
                if (!privacyChecked) {
                    new ConfirmDialog2(mContext).showConfirm(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            setPrivacyChecked(ThirdLoginBindPhoneActivity.this, true);
                            iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                            if (state == 1) {
                                callSubmitImageBind(ThirdLoginBindPhoneActivity.this);
                            } else {
                                callSubmitSmsBind(ThirdLoginBindPhoneActivity.this);
                            }
                            return null;
                        }
                    });
                    return;
                }
                if (state == 1) {
                    submitImageBind();
                } else {
                    submitSmsBind();
                }
                break;
            case R.id.tv_bind_account:
                // Forwards the identity extras to BindAccountActivity, without usericon. This
                // screen stays open.
                Intent intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username", username);
                intent.putExtra("third_login_unionId", unionId);
                intent.putExtra("third_login_open_id", openId);
                intent.putExtra("third_login_type", thirdLoginType);
                intent.putExtra("third_login_nickname", nickname);
                intent.putExtra("third_login_gender", gender);
                mContext.startActivity(intent);
                break;
            case R.id.tv_country_name:
                // 选择国家页
                Intent countryIntent = new Intent(ThirdLoginBindPhoneActivity.this, SelectCountryActivity.class);
                startActivity(countryIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Unregisters from both buses and cancels a running countdown, so no more ticks or finish
     * calls reach the views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * EventBusHelper registration here is matched by the unregister in onDestroy. It delivers the
     * CountryDetailEntity and RefreshEvent events handled by the onEvent methods below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Applies a chosen country: updates the name and prefix label and replaces the phone length
     * filter with that prefix's length. A null event is ignored.
     */
    public void onEvent(CountryDetailEntity event) {
        if (event != null) {
            tvCountryName.setText(event.getCountry());
            String prefix = event.getMobile_prefix();
            tvPhone.setText(prefix);
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtils.getPhoneLength(prefix))};
            etPhone.setFilters(filters);
        }
    }

    /**
     * Fetches a new captcha with the stored session key and clears both code fields.
     */
    public void onEvent(RefreshEvent event) {
        getAllowOpenImageVerify_v5(sessKey);
        etCheck.setText("");
        etChecksms.setText("");
    }
}
