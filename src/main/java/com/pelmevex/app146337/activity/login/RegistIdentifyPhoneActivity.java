/*
 * Lets a user enter a phone number for registration, optionally solve an image captcha, request an
 * SMS code, and then open the code-entry screen. init picks a layout from the login style config
 * and binds views. Once base settings are available, loadContent sets up the fields, attaches
 * listeners and fetches the captcha configuration. The Next button checks the privacy checkbox,
 * then submitPhone validates the input and sendSmsCode posts the request. The fields sessKey and
 * openImageVerify are written by each captcha response and read by the input watchers and the SMS
 * request; country selection events update countryCode and the input length limits.
 */
package com.pelmevex.app146337.activity.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.entity.login.CountryDetailEntity;
import com.pelmevex.app146337.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app146337.util.AgreementSpanHelper;
import com.pelmevex.app146337.util.AgreementUtils;
import com.pelmevex.app146337.util.EventBusHelper;
import com.pelmevex.app146337.util.LoginBackgroundUtils;
import com.pelmevex.app146337.util.PhoneUtils;
import com.pelmevex.app146337.wedgit.BindPhoneDialog;
import com.pelmevex.app146337.wedgit.WarningView;
import com.pelmevex.app146337.wedgit.dialog.ConfirmDialog2;
import com.qianfanyun.base.apiservice.InitService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.qianfanyun.base.util.RedirectTextUtils;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.basesetting.BaseSettingObserver;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import app.api.LoginApi;

import dialog.DialogUtils;

import network.ApiClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import callback.HttpCallback;

import retrofit2.Call;

import event.RefreshEvent;

/**
 * 注册输入界面
 */

public class RegistIdentifyPhoneActivity extends BaseActivity {
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.rl_select_country)
    RelativeLayout rl_select_country;
    @BindView(R.id.tv_country_code)
    TextView tv_country_code;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.et_national_phone)
    EditText mPhoneEditText;
    @BindView(R.id.rl_national_phone)
    RelativeLayout rl_national_phone;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.next)
    VariableStateButton next;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.warningview)
    WarningView mWarningView;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_des_privacy)
    TextView tv_des_privacy;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.iv_isselect_privacy_register)
    ImageView iv_isselect_privacy;

    /**
     * Number last read by submitPhone from whichever phone field the current input mode shows.
     */
    private String phone;
    /**
     * Two-button dialog reused for the "already registered" prompt; created once in initView, so
     * submitPhone must not run before initView.
     */
    private BindPhoneDialog twoButtonDialog;
    /**
     * This field and the five below are looked up only when the login style is "1". They stay null
     * otherwise, so every use is guarded by a loginStyle check.
     */
    private TextView tvPhoneLabel;
    private LinearLayout llPhone;
    private View etPhoneLine;
    private View mPhoneLine;
    private View checkCodeLine;
    private View checkInputLine;
    /**
     * 1 shows the country selector and mPhoneEditText; any other value shows only etPhone.
     */
    private int phoneInputMode;


    /**
     * 1 when the last captcha response asked for an image captcha; read by submitPhone and by all
     * three text watchers.
     */
    private int openImageVerify = 0;
    /**
     * Toggled by the checkbox; when false, Next asks for confirmation through ConfirmDialog2
     * before submitting.
     */
    private boolean privacyChecked = false;

    /**
     * Used as the request key for the SMS type, which sendSmsCode always sets to 0.
     */
    public static final String KEY_TYPE = "type";
    public static final String KEY_ID = "id";

    public static final String KEY_NAME = "name";
    public static final String KEY_UNIONID = "unionid";
    private ProgressDialog progressDialog;

    /**
     * Country code without "+", passed to PhoneUtils.isValidPhone; it stays "86" unless a default
     * prefix or a selected country replaces it.
     */
    private String countryCode = "86";
    /**
     * Login style from the remote config; "1" selects the no-background layout and the
     * focus-coloured divider lines.
     */
    private String loginStyle = "2";//登录样式，默认为2

    //短信验证码
    public static final String CN_CODE = "86";// 中国大陆
    public static final int CODE_LENGTH = 6;
    public static final int PHONE_LENGTH = 11;
    public static final int COUNTDOWN_SECONDS = 60;
    /**
     * Captcha session key; starts empty, is replaced by each captcha response, and is sent back
     * with every captcha refresh and SMS request.
     */
    private String sessKey = "";
    /**
     * Last error alert, closed two seconds after it appears by dismissHandler.
     */
    private AlertDialog alertDialog;

    /**
     * Runs only once base settings are available, because initView reads the input mode and
     * default country from BaseSettingUtils. initView must run before setListener so the watchers
     * start from the prepared state.
     */
    private void loadContent() {
        initView();
        setListener();
        // The loading overlay stays up until the captcha response dismisses it or the failure
        // handler shows a retry.
        mLoadingView.showLoading(false);
        // The first captcha request sends an empty session key; the server's reply provides the
        // key used afterwards.
        getAllowOpenImageVerify_v5("");
        updateTexts();

    }

    /**
     * Opens the login screen with check_login set to false; used when the number turns out to be
     * registered already.
     */
    private void openLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("check_login", false);
        startActivity(intent);
    }

    /**
     * Reads the number from the field that matches phoneInputMode, then validates it in order:
     * empty, invalid for countryCode, and missing captcha (only when the captcha is on). The first
     * failure shows a warning and stops.
     */
    private void submitPhone() {
        if (phoneInputMode == 1) {
            phone = mPhoneEditText.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        if (StringUtils.isEmpty(phone)) {
            mWarningView.showWarning(getResources().getString(R.string.input_phone));
        } else if (!PhoneUtils.isValidPhone(countryCode, phone)) {
            mWarningView.showWarning(getString(R.string.mobile_num_no_full));
        } else if (openImageVerify == 1 && StringUtils.isEmpty(et_check.getText().toString())) {
            mWarningView.showWarning(getResources().getString(R.string.input_image_code));
        } else {
            // Prefixes the displayed country code with a space; for example, "+86" and "123"
            // become "+86 123". When the code label is empty, only the bare number is sent.
            sendSmsCode(StringUtils.isEmpty(tv_country_code.getText().toString()) ? phone : tv_country_code.getText().toString() + " " + phone);
        }
    }

    /**
     * Builds the title and button labels around shared resource strings; the hint wording depends
     * on the login style.
     */
    private void updateTexts() {
        tvTitle.setText(String.format("输入%s", getString(R.string.verify_phone)));
        if (loginStyle.equals("1") ){
            etPhone.setHint(getString(R.string.input_phone));
        }else {
            etPhone.setHint(getString(R.string.verify_phone));
        }

        next.setText(String.format("获取%s验证码", getString(R.string.sms)));
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Fetches the captcha setting for the given session key. On success it stores the new key and
     * open flag and shows or hides the captcha row. A tap on the image repeats the request with
     * the stored key. Called at start, from the retry and image taps, after SMS errors, and on
     * RefreshEvent.
     */
    private void getAllowOpenImageVerify_v5(String sessKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", sessKey);

        ApiClient.getInstance().create(LoginApi.class).getImageVerifyCode(map).enqueue(new HttpCallback<BaseEntity<ImgVerifyCodeEntity>>() {

            // On network failure, the loading view switches to its failed state, and its retry
            // click re-requests with the current session key.
            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int errorCode) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(false, errorCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(RegistIdentifyPhoneActivity.this.sessKey);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> t) {
                try {
                    // Overwrites the session key so later refreshes and the SMS request refer to
                    // this captcha.
                    RegistIdentifyPhoneActivity.this.sessKey = t.getData().getSessKey();
                    RegistIdentifyPhoneActivity.this.openImageVerify = t.getData().getOpen();

                    if (openImageVerify == 1) {//开启图形验证码
                        rl_check.setVisibility(View.VISIBLE);
                        // The captcha arrives as a JPEG data URI. The prefix is stripped so only
                        // the Base64 payload is decoded into a bitmap.
                        byte[] bytes = Base64.decode(t.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                        imv_check.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getAllowOpenImageVerify_v5(RegistIdentifyPhoneActivity.this.sessKey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                    // Any exception in this block is caught first, so the loading overlay then
                    // stays shown.
                    mLoadingView.dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A non-success reply only removes the loading overlay; the captcha row keeps whatever
            // visibility it already had.
            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> o, int code) {
                mLoadingView.dismissLoading();
            }
        });
    }


    /**
     * Prepares the fields for the current input mode and style and applies a prefilled number from
     * the intent.
     */
    private void initView() {
        tv_des_privacy.setText("我已阅读并同意");
        LoginBackgroundUtils.loadLoginBackground(givBg);
        // Next starts unclickable; the text watchers enable it once enough input exists.
        next.setClickable(false);
        twoButtonDialog = new BindPhoneDialog(mContext);

        // In mode 1 the country picker and national field are shown, the default country fills the
        // labels, and the input length follows the default prefix.
        phoneInputMode = BaseSettingUtils.getInstance().getPhoneInputMode();
        if (phoneInputMode == 1) {
            etPhone.setVisibility(View.GONE);
            if (loginStyle.equals("1")){
                llPhone.setVisibility(View.GONE);
                etPhoneLine.setVisibility(View.GONE);
            }
            rl_select_country.setVisibility(View.VISIBLE);
            rl_national_phone.setVisibility(View.VISIBLE);
            tv_country.setText(BaseSettingUtils.getInstance().getDefaultCountry());
            tv_country_code.setText(BaseSettingUtils.getInstance().getDefaultMobilePrefix());
            if (!StringUtils.isEmpty(BaseSettingUtils.getInstance().getDefaultMobilePrefix())) {
                // Strips the plus sign; for example, a default prefix of "+86" gives countryCode
                // "86".
                countryCode = BaseSettingUtils.getInstance().getDefaultMobilePrefix().replace("+", "");
            }

            // 按区号限制手机号输入长度
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtils.getPhoneLength(BaseSettingUtils.getInstance().getDefaultMobilePrefix()))};
            // Both fields get the same length limit so switching modes cannot bypass it.
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        } else {
            etPhone.setVisibility(View.VISIBLE);
            rl_select_country.setVisibility(View.GONE);
            rl_national_phone.setVisibility(View.GONE);
            if (loginStyle.equals("1")){
                tvPhoneLabel.setVisibility(View.VISIBLE);
                checkCodeLine.setVisibility(View.GONE);
                mPhoneLine.setVisibility(View.GONE);
            }

            // 按默认区号限制手机号输入长度
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtils.getPhoneLength(PhoneUtils.DEFAULT_COUNTRY_CODE))};
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        }
        if ("1".equals(loginStyle)){
            iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        }else {
            iv_isselect_privacy.setImageDrawable(DrawableUtils.tintDrawable(
                    ContextCompat.getDrawable(mContext,R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext,R.color.white)
            ));
        }
        // A phone passed in the "phone" extra fills the visible field and enables Next at once,
        // even when an image captcha will be required; submitPhone still checks for it.
        if (getIntent() != null) {
            String phone = getIntent().getStringExtra("phone");
            if (!TextUtils.isEmpty(phone)) {
                (phoneInputMode == 1 ? mPhoneEditText : etPhone).setText(phone);
                next.setClickable(true);
            }
        }
        // Turns the agreement labels into styled links after the static prefix text set above.
        AgreementSpanHelper.INSTANCE.setAgreementText(tv_des_privacy, tvPrivacy, tv_service);
    }

    /**
     * Installs watchers that recompute whether Next is clickable. On style "1" it also adds focus
     * listeners that recolour the divider under each field.
     */
    private void setListener() {
        // For the national field, Next becomes clickable when the trimmed number is non-empty and
        // either the captcha is off or the captcha field has text.
        mPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows a short toast (duration 0) on each change that leaves non-digit text. The
                // text itself is kept; submitPhone still rejects invalid numbers.
                if (!RedirectTextUtils.isNumeric(s.toString())) {
                    Toast.makeText(mContext,"手机号码必须为纯数字",0).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() > 0) {
                    if (openImageVerify == 1) {//图形验证码
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }

                } else {
                    next.setClickable(false);
                }
            }

        });
        // Captcha watcher: Next is enabled when the captcha has text and either phone field has
        // text, or whenever the captcha is off.
        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int checkLength = editable.toString().trim().length();
                int editLength = RegistIdentifyPhoneActivity.this.mPhoneEditText.getText().toString().length();
                int editLength1 = RegistIdentifyPhoneActivity.this.etPhone.getText().toString().length();
                // Both phone fields are checked whatever the input mode, so text left in the
                // hidden field also counts.
                if ((checkLength > 0 && editLength > 0) || (checkLength > 0 && editLength1 > 0) || openImageVerify == 0) {
                    next.setClickable(true);
                } else {
                    next.setClickable(false);
                }
            }
        });
        // Same rule as the national field's watcher, applied to the single phone field.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!RedirectTextUtils.isNumeric(s.toString())) {
                    Toast.makeText(mContext,"手机号码必须为纯数字",0).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() > 0) {
                    if (openImageVerify == 1) {//图形验证码
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }

                } else {
                    next.setClickable(false);
                }
            }
        });
        // Focus colouring is installed only for style "1", because the divider views exist only in
        // that layout.
        if (loginStyle.equals("1")){
            mPhoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus){
                        mPhoneLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    }else {
                        mPhoneLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus){
                        checkInputLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    }else {
                        checkInputLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus){
                        etPhoneLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    }else {
                        etPhoneLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }


    }

    //发送验证码
    public final void sendSmsCode(String mobile) {
        // Sends the SMS request with the full display number and the typed image captcha under
        // "code". Success opens RegistFillCodeActivity; status 705 shows the login prompt; other
        // statuses show a brief alert and reload the captcha.
        String smsCode = et_check.getText().toString();

        // The progress dialog is created lazily once and reused on later sends.
        if (progressDialog == null) {
            progressDialog = DialogUtils.createProgressDialog(mContext);
            progressDialog.setMessage(getString(R.string.sending));
        }
        progressDialog.show();

        Map<String, Object> map = new HashMap<>();
        map.put("phone", mobile);
        map.put("code", smsCode);
        map.put(KEY_TYPE, 0);
        map.put("sessKey", sessKey);

        // The callbacks capture the mobile argument, so the next screen receives exactly the
        // string that was sent.
        ApiClient.getInstance().create(LoginApi.class).sendVerifyCode(map).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                try {
                    // Only ret 0 moves on; this activity finishes so back from the code screen
                    // does not return here.
                    if (entity.getRet() == 0) {
                        //正常流程进回填页
                        Intent intent = new Intent(RegistIdentifyPhoneActivity.this, RegistFillCodeActivity.class);
                        // The value includes the country prefix when one was shown, for example
                        // "+86 123".
                        intent.putExtra("regist_phone", mobile);
                        startActivity(intent);
                        finish();
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                // Closes the sending indicator after the request completes.
                progressDialog.dismiss();
            }

            // Non-success replies; a null server message becomes an empty string, so the checks
            // below never see null.
            @Override
            public void onOtherRet(BaseEntity<String> entity, int errorCode) {
                String txt = entity.getText() == null ? "" : "" + entity.getText();
                if (errorCode == 705) {
                    if (StringUtils.isEmpty(txt)) {
                        txt = "该手机已被注册";
                    }
                    // Offers going to login, with default wording when the server text is empty.
                    twoButtonDialog.showContentWithButtons(txt, "前去登录", "取消");
                    twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            twoButtonDialog.dismiss();
                        }
                    });
                    twoButtonDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openLogin();
                            finish();
                            twoButtonDialog.dismiss();
                        }
                    });
                    // Runs on every dismissal, including after choosing login. It fetches a fresh
                    // captcha and clears the national field and the captcha input.
                    twoButtonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            getAllowOpenImageVerify_v5(sessKey);
                            mPhoneEditText.setText("");
                            et_check.setText("");
                        }
                    });
                } else if (errorCode == 1009) {
                    // 1009 不做处理
                } else {
                    // Any other status shows the server text in a plain alert, which
                    // dismissHandler closes after 2000 ms.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(RegistIdentifyPhoneActivity.this);
                    dialog.setMessage(txt);
                    alertDialog = dialog.create();
                    alertDialog.show();
                    dismissHandler.sendEmptyMessageDelayed(1, 2000);
                    // Requests a new captcha with the current key and clears the old answer so the
                    // next attempt starts fresh.
                    getAllowOpenImageVerify_v5(sessKey);
                    et_check.setText("");
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorCode) {


            }
        });
    }

    /**
     * Handler on the thread that creates the activity; message code 1 closes the pending error
     * alert if one exists.
     */
    private Handler dismissHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 && alertDialog != null) {
                alertDialog.dismiss();
            }
        }
    };

    /* *
     *查询注册提示接口
     *
     * @param mContext
     */
    public void getTip(final Context mContext) {
        // Fetches the tip text from the find-password endpoint and shows it as HTML, with line
        // breaks converted to <br /> tags.
        ApiClient.getInstance().create(InitService.class).findPwd().enqueue(new HttpCallback<BaseEntity<FindPwdEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<FindPwdEntity> findPwdEntity) {
                if (!TextUtils.isEmpty(findPwdEntity.getData().getLogin_tip())) {
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                    // This call replaces the scrolling method set just before, so links in the tip
                    // are clickable.
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_tip.setText(Html.fromHtml(findPwdEntity.getData().getLogin_tip().replace("\n", "<br />")));
                } else {
                    // An empty tip hides the view but keeps its space in the layout.
                    tv_tip.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable t, int errorCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> findPwdEntity, int errorCode) {

            }
        });


    }

    /**
     * Picks the layout before binding views; ButterKnife.bind needs the content view set first.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        try {
            // Any exception in reading the config, or a missing login section, falls back to the
            // default layout.
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null) {
                loginStyle = login.getStyle();

                // Only the no-background layout has the label, container and divider views, so
                // they are looked up only here.
                if (loginStyle.equals("1")){
                    setContentView(R.layout.activity_regist_nobg);
                    llPhone = findViewById(R.id.ll_phone);
                    tvPhoneLabel = findViewById(R.id.tv_phone);
                    etPhoneLine = findViewById(R.id.v_edit_num);
                    checkCodeLine = findViewById(R.id.line_edit_code);
                    mPhoneLine = findViewById(R.id.v_edit_nnum);
                    checkInputLine = findViewById(R.id.v_edit_code);
                }else {
                    setContentView(R.layout.activity_regist);
                }
            } else {
                setContentView(R.layout.activity_regist);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setContentView(R.layout.activity_regist);
        }
        setSlideBack();
        ButterKnife.bind(this);
        // Registers on the application bus once; onDestroy unregisters it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        // When settings are not loaded yet, a loading overlay is shown whose back action finishes
        // the activity, and loadContent runs from the settings observer.
        if (BaseSettingUtils.getInstance().isBaseSettingLoaded()) {
            loadContent();
        } else {
            mLoadingView.setOnBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, 0);
            mLoadingView.showLoading(false);
            // On arrival, the observer clears and resets the loading view before loadContent shows
            // its own overlay.
            BaseSettingUtils.getInstance().addObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isFromServer) {
                    mLoadingView.dismissLoading();
                    mLoadingView.reset();
                    loadContent();
                }
            });
        }
        // The tip is requested right away, whether or not settings have loaded.
        getTip(this);
    }

    /**
     * 物理返回键直接关闭页面
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * One handler for the close button, Next, the country picker, the privacy checkbox and both
     * agreement links.
     */
    @OnClick({R.id.rl_finish, R.id.next, R.id.rl_select_country, R.id.iv_isselect_privacy_register, R.id.tv_privacy, R.id.tv_service})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_isselect_privacy_register:
                // Toggles the flag and swaps the icon; styles other than "1" tint the icon white,
                // matching initView.
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)){
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    }else {
                        iv_isselect_privacy.setImageDrawable(DrawableUtils.tintDrawable(
                                ContextCompat.getDrawable(mContext,R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext,R.color.white)
                        ));
                    }

                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);

                    } else {
                        iv_isselect_privacy.setImageDrawable(DrawableUtils.tintDrawable(
                                ContextCompat.getDrawable(mContext,R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext,R.color.white)
                        ));
                    }
                }
                break;
            case R.id.tv_privacy:
                AgreementUtils.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                AgreementUtils.openServiceAgreement(mContext);
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.rl_select_country:
                startActivity(new Intent(RegistIdentifyPhoneActivity.this, SelectCountryActivity.class));
                break;
            case R.id.next:
                // Without consent, submission happens only from the confirm dialog's callback.
                if (privacyChecked) {
                    submitPhone();
                } else {
                    new ConfirmDialog2(mContext).showConfirm(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            submitPhone();
                            // The Kotlin Function0<Unit> callback has its result ignored here, so
                            // null is returned.
                            return null;
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Registers with EventBusHelper in addition to the application bus used in init; both are
     * released in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Receives the selected country: it updates both labels and, when a prefix is present,
     * countryCode and the length limits of both phone fields. An empty prefix keeps the previous
     * code and limits.
     */
    public void onEvent(CountryDetailEntity entity) {

        if (entity != null) {

            tv_country.setText(entity.getCountry());

            String codeTemp = entity.getMobile_prefix();
            tv_country_code.setText(codeTemp);

            if (!StringUtils.isEmpty(codeTemp)) {
                // For example, a prefix of "+852" sets countryCode to "852" for later validation.
                countryCode = codeTemp.replace("+", "");
                InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtils.getPhoneLength(codeTemp))};
                etPhone.setFilters(filters);
                mPhoneEditText.setFilters(filters);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setAppTheme() {
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }
    }

    /**
     * Reloads the captcha with the current session key and clears the typed answer.
     */
    public void onEvent(RefreshEvent event) {//图片验证码刷新
        getAllowOpenImageVerify_v5(sessKey);
        et_check.setText("");
    }
}
