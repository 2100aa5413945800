/*
 * Shows the profile form a user fills in after a third-party login that has no matching account,
 * and submits it as a registration. The screen is set up from intent extras: the suggested
 * username, the gender, the phone and the third-party ids. It tracks the chosen gender in gender
 * plus three flags. On Next it checks the privacy agreement when that row is visible, then calls
 * submitRegist, which validates the input and hands off to registerUser. LoginCallback receives
 * the result; it reads the progress dialog and context through the static getters and calls
 * setViewEnableStatus to unlock the form.
 */
package com.pelmevex.app146337.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.util.AgreementUtils;
import com.pelmevex.app146337.util.EventBusHelper;
import com.pelmevex.app146337.wedgit.ClearableEditText;
import com.pelmevex.app146337.wedgit.dialog.ConfirmDialog2;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.wangjing.utilslibrary.StringUtils;

import dialog.DialogUtils;

import java.util.HashMap;
import java.util.Map;

import network.ApiClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.api.LoginApi;

import tongdun.BlackBoxUtils;

/**
 * 用户资料填写
 */
public class ThirdLoginFillUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {

    @BindView(R.id.btn_next)
    VariableStateButton btn_next;
    @BindView(R.id.et_username)
    ClearableEditText mUsernameEditText;
    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male;
    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female;
    @BindView(R.id.icon_regist_baomi)
    ImageView icon_regist_baomi;
    @BindView(R.id.v_username_divider)
    View v_username_divider;
    @BindView(R.id.tv_male_label)
    TextView tv_male_label;
    @BindView(R.id.tv_female_label)
    TextView tv_female_label;
    @BindView(R.id.tv_baomi_label)
    TextView tv_baomi_label;
    @BindView(R.id.tv_bind_account)
    TextView tvBindAccount;
    @BindView(R.id.iv_privacy_userinfo)
    ImageView iv_isselect_privacy;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_service)
    TextView tvService;
    /**
     * Toggled by the privacy checkbox, and only consulted while the service row is visible.
     */
    public boolean privacyChecked = false;
    /**
     * The username suggested by the third-party login. It fills the edit box and is sent as the
     * nickname even after the user edits the username.
     */
    public String thirdLoginUsername;


    /**
     * The gender value sent to the server. choseGender keeps it in step with the three flags
     * below.
     */
    public int gender = 2;// 性别 1男 2女 0保密
    public boolean isMale = false;
    public boolean isFemale = false;
    public boolean isSecret = false;

    /**
     * Created in initView and shown by registerUser. LoginCallback dismisses it through
     * getProgressDialog.
     */
    public ProgressDialog progressDialog;

    /**
     * 功能：初始化页面布局
     */
    private void initView() {
        // This extra both prefills the username box and later becomes the nickname request
        // parameter.
        thirdLoginUsername = getIntent().getStringExtra("third_login_username");
        mUsernameEditText.setText(thirdLoginUsername);
        progressDialog = DialogUtils.createProgressDialog(this);
        progressDialog.setProgressStyle(0);
        progressDialog.setMessage(getString(R.string.registering));
        // 第三方登录性别传递
        String sex = getIntent().getStringExtra("third_login_gender");
        // Only the exact value 男 selects 1. An empty, missing or any other value falls back to 2,
        // e.g. "保密" also gives 2, so the secret option is never preselected here.
        if (!StringUtils.isEmpty(sex) && sex.equals("男")) {
            gender = 1;
        } else {
            gender = 2;
        }
        // Applies the gender to the flags and icons. This must run after ButterKnife binding,
        // since it touches the bound views.
        choseGender(gender);

        // 未传手机号时显示绑定账号和服务协议
        if (StringUtils.isEmpty(getIntent().getStringExtra("phone"))) {
            tvBindAccount.setVisibility(View.VISIBLE);
            llService.setVisibility(View.VISIBLE);
        } else {
            tvBindAccount.setVisibility(View.GONE);
            llService.setVisibility(View.GONE);
        }
        initListener();
    }

    /**
     * 功能：事件绑定
     */
    private void initListener() {
        // Registers the activity itself, so onFocusChange can recolor the divider.
        mUsernameEditText.setOnFocusChangeListener(this);
        // 性别选择
        icon_regist_male.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The icon and the label of each option call choseGender with the same value: 1
                // male, 2 female, 0 secret.
                choseGender(1);
            }
        });
        icon_regist_female.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });
        tv_male_label.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });
        tv_female_label.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });
        icon_regist_baomi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(0);
            }
        });

        tv_baomi_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(0);
            }
        });
        // All three callbacks are empty, so editing the text alone does not refresh the Next
        // button state.
        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Static entry used by the privacy confirmation callback to reach the private submitRegist.
     */
    public static void doSubmit(ThirdLoginFillUserInfoActivity activity) {
        activity.submitRegist();
    }

    /**
     * Makes Next clickable only when a gender flag is set and the username is non-empty. The text
     * is not trimmed here, unlike in submitRegist.
     */
    private void updateNextButtonState() {
        if ((!isMale && !isFemale && !isSecret)
                || StringUtils.isEmpty(mUsernameEditText.getText().toString())) {
            btn_next.setClickable(false);
        } else {
            btn_next.setClickable(true);
        }
    }

    /**
     * 功能：填写用户资料，点击下一步
     */
    private void submitRegist() {
        // The username is trimmed, so one made only of spaces counts as empty and is rejected.
        String username = mUsernameEditText.getText().toString().trim();
        if (StringUtils.isEmpty(username)) {
            Toast.makeText(
                    mContext,
                    getResources().getString(R.string.input_username),
                    Toast.LENGTH_SHORT).show();
            // Re-enables the form that the Next handler disabled before calling here.
            setViewEnableStatus(true);
            return;
        }

        if (!isFemale && !isMale && !isSecret) {
            Toast.makeText(mContext, getString(R.string.warn_regist_select_gender), Toast.LENGTH_SHORT).show();
            return;
        }

        // Each value is read from the launching intent at submit time. A null phone is filtered
        // out later in registerUser.
        String phone = getIntent().getExtras().getString("phone");
        String black_box = BlackBoxUtils.getBlackBox(getApplicationContext());
        String comeType = getIntent().getStringExtra("third_login_type");
        String openId = getIntent().getStringExtra("third_login_open_id");
        String unionId = getIntent().getStringExtra("third_login_unionId");
        String icon = getIntent().getStringExtra("third_login_usericon");

        // needBindThird is always passed as 1 from this screen.
        registerUser(username, gender, phone, 1, comeType, openId, unionId, icon, black_box);
    }

    /**
     * These static accessors give LoginCallback and AfterLoginListener the dialog and the context.
     * All of the context getters return the same mContext.
     */
    public static ProgressDialog getProgressDialog(ThirdLoginFillUserInfoActivity argument) {
        return argument.progressDialog;
    }

    public static Context getContextForSave(ThirdLoginFillUserInfoActivity argument) {
        return argument.mContext;
    }

    public static Context getContextOnSuccess(ThirdLoginFillUserInfoActivity argument) {
        return argument.mContext;
    }

    public static Context getContextOnFailure(ThirdLoginFillUserInfoActivity argument) {
        return argument.mContext;
    }

    public static Context getContextForIntent(ThirdLoginFillUserInfoActivity argument) {
        return argument.mContext;
    }

    public static Context getDialogContext(ThirdLoginFillUserInfoActivity argument) {
        return argument.mContext;
    }

    /**
     * 提交注册信息
     */
    public final void registerUser(String username, final int gender, final String phone,
                              int needBindThird, final String accountType, final String openId,
                              final String unionId, final String avatar, String blackBox) {
        // Shown before the request. Each result path in LoginCallback dismisses it.
        progressDialog.show();

        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("gender", gender);
        // "" + a missing extra yields "null", which never equals "umeng". When it does match, the
        // umeng record id is sent and the phone is skipped.
        if ("umeng".equals("" + getIntent().getStringExtra("comeType"))) {
            params.put("umeng_record_id",
                    "" + getIntent().getStringExtra("umeng_record_id"));
        } else if (!TextUtils.isEmpty(phone) && !"null".equals(phone)) {
            // The phone is sent only when it is non-empty and not the literal text "null"; e.g. a
            // phone of "null" leaves the key out of params.
            params.put("phone", "" + phone);
        }
        params.put("needBindThird", needBindThird);
        params.put("thirdPartyType", accountType);
        params.put("openId", openId);
        params.put("unionId", unionId);
        params.put("black_box", blackBox);
        // The nickname is the third-party username from the intent, not the edited username above.
        params.put("nickname", thirdLoginUsername);
        // The callback receives the same account type, ids, avatar and gender, so it can save the
        // binding and open the avatar screen after success.
        ApiClient.getInstance().getService(LoginApi.class).register(params).enqueue(new LoginCallback(this,accountType, openId, unionId, avatar, gender));
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration with EventBusHelper is paired with the unregister in onDestroy.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set and bound before initView, which reads and writes the bound
        // views.
        setContentView(R.layout.activity_regist_user_info);
        ButterKnife.bind(this);
        // 右滑返回
        setSlideBack();
        initView();
    }

    /**
     * Toggles only the username box, the male and female icons and Next. The secret option and the
     * text labels keep their state.
     */
    public void setViewEnableStatus(boolean flag) {
        mUsernameEditText.setEnabled(flag);
        icon_regist_female.setEnabled(flag);
        icon_regist_male.setEnabled(flag);
        btn_next.setEnabled(flag);
    }

    @OnClick({R.id.rl_finish, R.id.btn_next, R.id.tv_bind_account, R.id.iv_privacy_userinfo, R.id.tv_service})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // The privacy check applies only when the service row is visible, which initView
                // decides from the phone extra.
                if (llService.getVisibility() == View.VISIBLE) {
                    if (privacyChecked) {
                        setViewEnableStatus(false);
                        submitRegist();
                    } else {
                        // 弹窗
                        new ConfirmDialog2(mContext).showConfirm(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // When privacy is unchecked, a confirmation opens instead. Its
                                // callback disables the form and submits, the same as the checked
                                // path.
                                ThirdLoginFillUserInfoActivity.this.setViewEnableStatus(false);
                                ThirdLoginFillUserInfoActivity.doSubmit(ThirdLoginFillUserInfoActivity.this);
                                return null;
                            }
                        });
                    }
                } else {
                    setViewEnableStatus(false);
                    submitRegist();
                }
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.iv_privacy_userinfo:
                // Flips the flag and swaps the checkbox image to match.
                if (privacyChecked) {
                    privacyChecked = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyChecked = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.tv_bind_account:
                // Forwards the third-party identity from this screen's intent to
                // BindAccountActivity. The username is the stored thirdLoginUsername, not the
                // edited text.
                String accountType = getIntent().getStringExtra("third_login_type");
                String openId = getIntent().getStringExtra("third_login_open_id");
                String unionId = getIntent().getStringExtra("third_login_unionId");
                String thirdLoginNickName = getIntent().getStringExtra("third_login_nickname");
                String thirdLoginGender = getIntent().getStringExtra("third_login_gender");
                Intent intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username", thirdLoginUsername);
                intent.putExtra("third_login_unionId", unionId);
                intent.putExtra("third_login_open_id", openId);
                intent.putExtra("third_login_type", accountType);
                intent.putExtra("third_login_nickname", thirdLoginNickName);
                intent.putExtra("third_login_gender", thirdLoginGender);
                mContext.startActivity(intent);
                break;
            case R.id.tv_service:
                AgreementUtils.openServiceAgreement(mContext);
                break;
            default:
                break;
        }
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_username:
                // 只在失去焦点时更新分割线颜色
                if (hasFocus) {
                    return;
                }
                // Focus gain has already returned above, so only the unselected color is applied
                // here.
                if (hasFocus) {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity directly rather than going through the default back handling.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }


    /**
     * Stores the value, sets exactly one flag, updates the three icons and labels, and refreshes
     * Next. A value other than 0, 1 or 2 changes only gender and leaves the flags and icons as
     * they were.
     */
    public void choseGender(int gender) {
        this.gender = gender;
        switch (gender) {
            case 1:// 男
                isMale = true;
                isFemale = false;
                isSecret = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                updateNextButtonState();
                break;
            case 2:// 女
                isFemale = true;
                isMale = false;
                isSecret = false;
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                updateNextButtonState();
                break;
            case 0:// 保密
                isFemale = false;
                isMale = false;
                isSecret = true;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                // The secret option uses its own highlight color; male and female each have their
                // own selected color.
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                updateNextButtonState();
                break;
            default:
                break;
        }
    }
}
