/*
 * Loads the user's withdrawal limits, fee rules, balance and bound accounts from the wallet API,
 * lets the user pick a WeChat or Alipay payout, and submits the withdrawal after a
 * payment-password dialog. getData fills withdrawalData. updateSubmitState reads it on every text
 * change to price the fee and enable the submit button, and refreshPayWayViews reads it to show
 * the binding state. A submit tap runs a fixed chain of guards before the password dialog hands
 * off to submitWithdrawal. WeChat binding goes from authorizeWechat through WithdrawalHandler to
 * checkThirdAccountBinding and bindThirdAccount, and wxBound is the flag those steps share with
 * the submit guard.
 */
package com.pelmevex.app146337.activity.My.wallet;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.activity.VerifySetPayPwdActivity;
import com.pelmevex.app146337.activity.login.BindExceptionActivity;
import com.pelmevex.app146337.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app146337.entity.login.v5_0.BindInfoEntity;
import com.pelmevex.app146337.entity.my.ThirdLoginType;
import com.pelmevex.app146337.util.AccountUtils;
import com.pelmevex.app146337.util.ChannelUtils;
import com.pelmevex.app146337.util.ThirdLoginHelper;
import com.pelmevex.app146337.wedgit.PayPwdEditText;
import com.pelmevex.app146337.wedgit.dialog.PayPasswordDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.wallet.MyWithdrawalEntity;
import com.qianfanyun.base.util.PhoneVerifyUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wangjing.utilslibrary.AppUtils;

import dialog.DialogUtils;
import dialog.TipDialog;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import network.ApiClient;

import bind.ThirdBindHelper;

import app.api.LoginApi;
import api.WalletApi;

import callback.HttpCallback;

import retrofit2.Call;

import account.UserManager;

import event.BindWxEvent;

import wallet.WithdrawalSuccessEvent;

/**
 * Implements OnClickListener so that one onClick switch handles every tap registered in
 * initListeners, keyed by view id.
 */
public class MyWalletWithdrawalActivity extends BaseActivity implements View.OnClickListener {


    /**
     * The payout codes are sent unchanged to the withdraw API as the channel, so their values must
     * match what the server expects.
     */
    public static final int WAY_WECHAT = 4;
    public static final int WAY_ALIPAY = 8;
    public Toolbar toolbar;
    public LinearLayout chooseWayLayout, wxAccountLayout, alipayLayout, wxLayout;
    public LinearLayout nameLayout, alipayAccountLayout;
    public TextView submitButton, withdrawalTipsText, wxAccountText;
    public TextView accountBindText, feeText, titleText, descText;
    public EditText amountEdit, alipayAccountEdit, alipayNameEdit;
    public ImageView wxIcon, alipayIcon;
    public RelativeLayout mainLayout;
    /**
     * Kept as the server string. It is shown in the amount hint and parsed as a float only at
     * submit time.
     */
    public String balance;
    public MyWithdrawalEntity.MyWithdrawalData withdrawalData;
    /**
     * Starts true, so a submit before the server answers asks for wallet activation. getData sets
     * it from the pwd flag, and result code 108 clears it.
     */
    public boolean needSetPwd = true;
    public PayPasswordDialog payPwdDialog;
    /**
     * Built at field init with a weak reference to this activity. It is handed to ThirdLoginHelper
     * so authorization results come back on the main thread.
     */
    public WithdrawalHandler handler = new WithdrawalHandler(this);
    public InputMethodManager inputMethodManager;
    /**
     * When true, back navigation goes to the main screen instead of simply closing, because this
     * activity was the root of its task.
     */
    public boolean backToMain = false;
    public TipDialog tipDialog;
    /**
     * Defaults to WeChat. getData overrides it from the server flags, and the chooser rows switch
     * it later.
     */
    public int payWay = WAY_WECHAT;
    /**
     * Decides both the submit guard and the bind type: 2 replaces an existing binding, 0 binds for
     * the first time. It is set by refreshPayWayViews, by a successful bind and by BindWxEvent.
     */
    public boolean wxBound;
    public Custom2btnDialog bindDialog;
    public ThirdLoginHelper shareHelper;
    public ThirdBindHelper thirdBinder;
    /**
     * Created lazily and shared by the binding check, the bind call and the withdrawal request, so
     * whichever runs first creates it.
     */
    public ProgressDialog progressDialog;

    @Override
    public void init(Bundle savedInstanceState) {
        // Views are found and listeners attached before the login check, so the early return below
        // still leaves a fully wired layout behind the finishing activity.
        setContentView(R.layout.activity_my_wallet_withdrawal);
        setSlideBack();
        findViews();
        MyApplication.getBus().register(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        initListeners();
        // A logged-out user is sent to login and this screen closes before any wallet request is
        // made.
        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // isTaskRoot is checked because a normal finish would leave an empty task when nothing of
        // this app sits below. If another activity is underneath, back navigation returns there as
        // usual.
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            // 来自第三方跳转，返回首页
            backToMain = isTaskRoot();
        }
        getData();
    }

    /**
     * Runs after every edit of the three input fields. The button is enabled only when the chosen
     * way's fields are filled and the amount lies within the server's min and max, and the fee and
     * net amount are priced at the same time.
     */
    private void updateSubmitState() {
        // WeChat needs only an amount. Alipay also needs a trimmed account and a trimmed name, so
        // whitespace-only entries count as empty.
        if ((payWay == WAY_WECHAT && !TextUtils.isEmpty(amountEdit.getText())) || (payWay == WAY_ALIPAY && !TextUtils.isEmpty(amountEdit.getText()) && !TextUtils.isEmpty(alipayAccountEdit.getText().toString().trim()) && !TextUtils.isEmpty(alipayNameEdit.getText().toString().trim()))) {
            Double withdrawalMoney;
            Double maxmoney = 0d;
            try {
                withdrawalMoney = Double.parseDouble(amountEdit.getText().toString());
                if (withdrawalData != null) {
                    // The maximum comes as a string and must be parsed, while the minimum is
                    // already numeric.
                    maxmoney = Double.parseDouble(withdrawalData.getMax());
                }
            } catch (NumberFormatException nfe) {
                withdrawalMoney = 0d;
                maxmoney = 1e7d;
            }
            // When the amount or the server maximum fails to parse, the amount becomes 0 and the
            // ceiling 1e7, so the button stays disabled unless the minimum is zero or below. Before
            // the withdrawal info has come, the button stays disabled.
            if (withdrawalData == null || withdrawalMoney < withdrawalData.getMin() || withdrawalMoney > maxmoney) {
                submitButton.setBackgroundResource(R.drawable.corner_wallet_gray);
                submitButton.setEnabled(false);
                submitButton.setText("提现");
                feeText.setText("");
            } else {
                // 手续费按比例计算，并限制在最低与最高手续费之间
                Double fee = withdrawalMoney * withdrawalData.getFee() / 100d;

                // The fee rate is a percent. For example, an amount of 250 at a rate of 0.6 gives
                // 1.5, which rounds half-up to 1.50 before clamping.
                Double feeResult = new BigDecimal(fee).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                // Clamping happens after rounding, so the server's fee_min and fee_max are used
                // exactly as given. With fee_min 2, the 1.50 above becomes 2.
                if (feeResult < withdrawalData.getFee_min()) {
                    feeResult = withdrawalData.getFee_min();
                } else if (feeResult > withdrawalData.getFee_max()) {
                    feeResult = withdrawalData.getFee_max();
                }

                // The net amount is the amount minus the clamped fee, rounded again to two places.
                // For example, 250 − 2 gives 248.00, so the button reads 确认可到账248.00元.
                Double fact = new BigDecimal(withdrawalMoney - feeResult).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                submitButton.setText("确认可到账" + String.format("%.2f", fact) + "元");

                submitButton.setBackgroundResource(R.drawable.corner_ff6633);
                submitButton.setEnabled(true);
                feeText.setText("已扣除手续费" + String.format("%.2f", feeResult) + "元");
            }
        } else {
            // Required fields are incomplete, so the button is reset to its disabled default and
            // the fee line is cleared.
            submitButton.setBackgroundResource(R.drawable.corner_wallet_gray);
            submitButton.setEnabled(false);
            submitButton.setText("提现");
            feeText.setText("");
        }
    }

    private void initListeners() {
        submitButton.setOnClickListener(this);
        accountBindText.setOnClickListener(this);
        wxIcon.setOnClickListener(this);
        wxIcon.setOnClickListener(this);
        wxLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);

        // All three fields share one watcher, so editing any of them re-prices the withdrawal.
        amountEdit.addTextChangedListener(inputWatcher);
        alipayAccountEdit.addTextChangedListener(inputWatcher);
        alipayNameEdit.addTextChangedListener(inputWatcher);

        // Touching the toolbar or the background hides the keyboard.
        toolbar.setOnTouchListener(touchListener);
        mainLayout.setOnTouchListener(touchListener);

        // Requests a decimal number keyboard. The filter below enforces the format.
        amountEdit.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        amountEdit.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Typing "." into an empty field inserts "0." instead, so the amount always parses
                // as a number.
                if (source.equals(".") && dest.toString().length() == 0) {// 首位为.时，替换为"0."
                    return "0."; 
                }
                if (dest.toString().contains(".")) {// 小数点后已有两位时，不再接受输入
                    int index = dest.toString().indexOf(".");
                    // The substring runs from the dot to the end. For example, "12.34" gives
                    // ".34", whose length of 3 means two decimals are already present, so new
                    // input is refused.
                    String substr = dest.toString().substring(index);
                    if (substr.length() == 3) {
                        return "";
                    }
                }
                // Input is refused once the field already holds 10 characters. This keeps amounts
                // short enough to parse cleanly.
                if (dest.toString().length() >= 10) {
                    return "";
                }
                return null;
            }
        }});
    }

    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent e) {
            // EditText touches are skipped so that tapping a field does not fight its own
            // keyboard. The focus and window-token checks avoid hiding when nothing is focused.
            if (e.getAction() == MotionEvent.ACTION_DOWN && !(v instanceof EditText) && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                if (inputMethodManager == null) {
                    // Fetched on first use and then cached.
                    inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                }
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }
            // Returns false so the touch still reaches the view's normal handling.
            return false;
        }
    };

    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitState();
        }
    };

    private void findViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        submitButton = (TextView) findViewById(R.id.btn_purchase);
        amountEdit = (EditText) findViewById(R.id.et_money);
        withdrawalTipsText = (TextView) findViewById(R.id.tv_withdrawal_tips);
        wxAccountText = (TextView) findViewById(R.id.tv_account_wx);
        accountBindText = (TextView) findViewById(R.id.tv_account_bind);
        mainLayout = (RelativeLayout) findViewById(R.id.ll_main);
        feeText = (TextView) findViewById(R.id.tv_fee);
        nameLayout = (LinearLayout) findViewById(R.id.ll_name);

        wxIcon = (ImageView) findViewById(R.id.iv_wx);
        alipayIcon = (ImageView) findViewById(R.id.iv_alipay);

        wxLayout = (LinearLayout) findViewById(R.id.ll_wx);
        alipayLayout = (LinearLayout) findViewById(R.id.ll_alipay);

        alipayNameEdit = (EditText) findViewById(R.id.et_name);
        wxAccountLayout = (LinearLayout) findViewById(R.id.ll_wx_account);
        alipayAccountLayout = (LinearLayout) findViewById(R.id.ll_alipay_account);
        alipayAccountEdit = (EditText) findViewById(R.id.et_alipay_account);

        chooseWayLayout = (LinearLayout) findViewById(R.id.ll_choose_way);

        titleText = (TextView) findViewById(R.id.tv_title);
        descText = (TextView) findViewById(R.id.tv_des);
        setUniversalTitle(titleText);
    }

    /**
     * Called from init, from onResume while logged in, and from the retry click on a failed load.
     * Each call refreshes every server-driven field and the pay-way views.
     */
    private void getData() {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        ApiClient.getInstance().create(WalletApi.class).getWithdrawalInfo().enqueue(new HttpCallback<BaseEntity<MyWithdrawalEntity.MyWithdrawalData>>() {
            @Override
            public void onSuc(BaseEntity<MyWithdrawalEntity.MyWithdrawalData> data) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                // When the data is null, the loading view is hidden and all earlier state is kept.
                if (data.getData() != null) {
                    withdrawalData = data.getData();
                    balance = withdrawalData.getBalance();
                    amountEdit.setHint(String.format("可提现余额%s元", balance));
                    // A pwd flag of 0 marks a wallet without a payment password, which the submit
                    // guard turns into the activation prompt.
                    needSetPwd = withdrawalData.getPwd() == 0;
                    // WeChat wins when both ways are allowed. Alipay is chosen only when WeChat is
                    // off, and with neither allowed, payWay keeps its previous value.
                    if (data.getData().getIs_wx() == 1) {
                        payWay = WAY_WECHAT;
                        if (TextUtils.isEmpty(withdrawalData.getNickname())) {
                            withdrawalTipsText.setText("请输入您的微信提现资料" + "\n" + withdrawalData.getTips());
                        } else {
                            withdrawalTipsText.setText(withdrawalData.getTips());
                        }
                    } else if (data.getData().getIs_ali() == 1) {
                        payWay = WAY_ALIPAY;
                        withdrawalTipsText.setText("请输入您的支付宝提现资料" + "\n" + withdrawalData.getTips());
                    }
                    // The chooser is shown only when both ways are allowed, so the user cannot
                    // switch to a disabled channel.
                    if (data.getData().getIs_wx() == 1 && data.getData().getIs_ali() == 1) {
                        chooseWayLayout.setVisibility(View.VISIBLE);
                    } else {
                        chooseWayLayout.setVisibility(View.GONE);
                    }
                    // Prefills the Alipay fields from the server. Each setText fires the watcher,
                    // and withdrawalData is already set by then, so the button state is
                    // recomputed.
                    alipayAccountEdit.setText(data.getData().getAccount());
                    alipayNameEdit.setText(data.getData().getAli_nickname());
                    // Must come after payWay and withdrawalData are set, since refreshPayWayViews
                    // reads both.
                    refreshPayWayViews();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<MyWithdrawalEntity.MyWithdrawalData>> call, Throwable t, int errCode) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(errCode);
                    // Tapping the failure view retries the whole load.
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyWithdrawalEntity.MyWithdrawalData> data, int code) {
                if (mLoadingView != null) {
                    // A non-success server code is shown through the loading view, with the same
                    // retry on tap.
                    mLoadingView.showRetFailed(false, data.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    public final void authorizeWechat() {
        // WeChat must be installed for authorization. Otherwise a toast is shown and nothing else
        // happens.
        if (!AppUtils.isAppInstalled(mContext, getString(R.string.wechat_package_name))) {
            Toast.makeText(mContext, "" + getString(R.string.remind_install_wechat), Toast.LENGTH_SHORT).show();
            return;
        }
        // A new helper is created on each attempt. Its result reaches WithdrawalHandler through
        // setHandler, and the helper is released in onDestroy.
        shareHelper = new ThirdLoginHelper(SHARE_MEDIA.WEIXIN, mContext, false, this);
        shareHelper.setHandler(handler);
        shareHelper.login();
    }

    // 接收三方授权结果，微信授权后检查该账号的绑定情况
    public class WithdrawalHandler extends Handler {
        /**
         * Weak, so a pending authorization result does not keep a closed activity alive.
         */
        public WeakReference<MyWalletWithdrawalActivity> activityRef;

        public WithdrawalHandler(MyWalletWithdrawalActivity centerWithdrawalActivity) {
            activityRef = new WeakReference<>(centerWithdrawalActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            // When the activity is gone or finishing, queued messages are cleared and the result
            // is dropped.
            MyWalletWithdrawalActivity mPreviewActivity = activityRef.get();
            if (mPreviewActivity == null || mPreviewActivity.isFinishing()) {
                removeCallbacksAndMessages(null);
                return;
            }
            // The result is a Bundle keyed by the third_login_* names. Only a WeChat result goes
            // on to the binding check, and other types are ignored.
            Bundle bundle = (Bundle) msg.obj;
            if (bundle != null) {
                String openId = bundle.getString("third_login_open_id");
                String unionId = bundle.getString("third_login_unionId");
                String loginType = bundle.getString("third_login_type");
                String nick_name = bundle.getString("third_login_nickname");
                if (SHARE_MEDIA.QQ.getName().equals(loginType)) {
                } else if (SHARE_MEDIA.WEIXIN.getName().equals(loginType)) {
                    checkThirdAccountBinding(mPreviewActivity, "wechat", openId, unionId, nick_name);
                } else if (SHARE_MEDIA.SINA.getName().equals(loginType)) {
                }
            }
        }
    }

    /**
     * Switches the radio icons and the visible input sections. For WeChat, it also derives wxBound
     * from whether the server sent a nickname, so withdrawalData must already be loaded.
     */
    public final void refreshPayWayViews() {
        if (payWay == WAY_WECHAT) {
            wxIcon.setImageResource(R.mipmap.icon_address_choose);
            alipayIcon.setImageResource(R.mipmap.icon_address_unchoose);
            wxAccountLayout.setVisibility(View.VISIBLE);
            alipayAccountLayout.setVisibility(View.GONE);
            nameLayout.setVisibility(View.GONE);
            if (TextUtils.isEmpty(withdrawalData.getNickname())) {
                wxAccountText.setText("还没有绑定微信");
                accountBindText.setText("前去绑定");
                wxBound = false;
            } else {
                wxBound = true;
                wxAccountText.setText(withdrawalData.getNickname());
                accountBindText.setText("换绑账号");
            }
        } else {
            wxIcon.setImageResource(R.mipmap.icon_address_unchoose);
            alipayIcon.setImageResource(R.mipmap.icon_address_choose);
            alipayAccountLayout.setVisibility(View.VISIBLE);
            nameLayout.setVisibility(View.VISIBLE);
            wxAccountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Goes through onBackPressed so the backToMain rule also applies here.
     */
    public void finish(View view) {
        onBackPressed();
    }

    /**
     * Asks the server whether the authorized third-party account already belongs to a user before
     * binding it. The progress dialog shown here stays up into bindThirdAccount, which dismisses
     * it when done.
     */
    public final void checkThirdAccountBinding(Context context, String loginType, String openId, String unionId, String nick_name) {
        Map<String, Object> fieldsMap = new HashMap<>();
        fieldsMap.put("thirdPartyType", loginType);
        fieldsMap.put("openId", openId);
        fieldsMap.put("unionId", unionId);
        if (progressDialog == null) {
            progressDialog = DialogUtils.createProgressDialog(mContext);
            progressDialog.setMessage("正在加载中。。。");
        }
        progressDialog.show();
        ApiClient.getInstance().create(LoginApi.class).changePlatformPre(fieldsMap).enqueue(new HttpCallback<BaseEntity<BindInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<BindInfoEntity> data) {
                // A user_id of 0 means no other user holds the account, so binding goes ahead as a
                // rebind (2) when WeChat is already bound and as a first bind (0) otherwise.
                int exception = data.getData().getUser_id();
                if (exception == 0) {
                    bindThirdAccount("wechat", wxBound ? 2 : 0, openId, unionId, nick_name);
                } else {
                    // Another user owns the account, so loading stops and the user may open
                    // BindExceptionActivity to see the conflict.
                    progressDialog.dismiss();
                    Custom2btnDialog customDialog = new Custom2btnDialog(mContext);
                    customDialog.showInfo("该三方账号已绑定了其他用户", "查看绑定", "取消");
                    customDialog.setOperationListener(new Custom2btnDialog.OperationLisenter() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            // The entity is filled with the same type, bind type and identifiers
                            // that a direct bind would have used, so the next screen can carry out
                            // the binding.
                            BindInfoEntity bindInfoEntity = data.getData();
                            bindInfoEntity.setThirdPartyType(loginType);
                            bindInfoEntity.setThirdBindType(wxBound ? 2 : 0);
                            bindInfoEntity.setOpenId(openId);
                            bindInfoEntity.setUnionId(unionId);
                            bindInfoEntity.setNickname(nick_name);
                            Intent intent = new Intent(context, BindExceptionActivity.class);
                            intent.putExtra("beanData", bindInfoEntity);
                            context.startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onFail(Call<BaseEntity<BindInfoEntity>> call, Throwable t, int errCode) {
                progressDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<BindInfoEntity> data, int code) {
                progressDialog.dismiss();
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Binds the third-party account to the current user through ThirdBindHelper and updates the
     * WeChat row on success without reloading the page.
     */
    public final void bindThirdAccount(@ThirdLoginType String loginType, int bindType, String openId, String unionId, String nickName) {
        if (thirdBinder == null) {
            thirdBinder = new ThirdBindHelper();
        }
        // Created here only when missing, since this method never shows it. onAfter dismisses it
        // after any outcome.
        if (progressDialog == null) {
            progressDialog = DialogUtils.createProgressDialog(mContext);
            progressDialog.setMessage("正在加载中。。。");
        }
        thirdBinder.bindThirdAccount(loginType, bindType, openId, unionId, nickName, new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                wxAccountText.setText("" + nickName);
                accountBindText.setText("换绑账号");
                wxBound = true;
                // The stored user profile is refreshed so other screens see the new binding.
                AccountUtils.refreshUserInfo();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int code) {
            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The submit branch checks, in order: WeChat bound, Alipay fields filled, phone bound,
        // wallet password set, then amount, balance and limits. Each failed check shows a prompt
        // and returns before the password dialog opens.
        switch (v.getId()) {
            case R.id.btn_purchase:
                // The prompt's OK button starts WeChat authorization. The reused tipDialog gets
                // fresh listeners each time it is shown.
                if (payWay == WAY_WECHAT && !wxBound) {// 微信未绑定
                    if (tipDialog == null) {
                        tipDialog = new TipDialog(mContext);
                    }
                    tipDialog.showInfo("提示", "微信尚未绑定", "去绑定", "取消");
                    tipDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                            authorizeWechat();
                        }
                    });
                    tipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    return;
                }
                // Both Alipay fields are read for either way and passed to the withdraw call
                // together with payWay.
                String account = alipayAccountEdit.getText().toString().trim();
                String name = alipayNameEdit.getText().toString().trim();
                if (payWay == WAY_ALIPAY) {
                    if (TextUtils.isEmpty(account)) {
                        Toast.makeText(mContext, "请输入支付宝提现账号", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(name)) {
                        Toast.makeText(mContext, "请输入支付宝提现姓名", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // A phone flag of 0 sends the user to phone binding. When withdrawalData has not
                // loaded, this check is skipped.
                if (withdrawalData != null && withdrawalData.getPhone() == 0) {// 手机号未绑定
                    if (tipDialog == null) {
                        tipDialog = new TipDialog(mContext);
                    }
                    tipDialog.showInfo("提示", "尚未绑定手机号", "去设置", "取消");
                    tipDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                            PhoneVerifyUtils.jumpToBindPhone(mContext);
                        }
                    });
                    tipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    return;
                }

                // Shows the activation prompt instead of the password dialog while no payment
                // password exists.
                if (needSetPwd) {
                    showActivateWalletDialog();
                    return;
                }
                if (TextUtils.isEmpty(amountEdit.getText().toString())) {
                    Toast.makeText(mContext, "请输入提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                float amount;
                try {
                    amount = Float.parseFloat(amountEdit.getText().toString());
                } catch (NumberFormatException nfe) {
                    Toast.makeText(mContext, "请输入正确的提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (amount <= 0) {
                    Toast.makeText(mContext, "请输入正确的提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The balance is checked before the min and max limits, so an amount over the
                // balance always gets the balance message.
                if (amount > Float.parseFloat(balance)) {
                    // 余额不足
                    Toast.makeText(mContext, "余额不足哦~", Toast.LENGTH_SHORT).show();
                    return;
                } else if (withdrawalData != null) {
                    if (amount < withdrawalData.getMin()) {
                        // 金额小于最小值
                        Toast.makeText(mContext, "提现金额过低哦~", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        try {
                            // If the server maximum cannot be parsed, the upper-limit check is
                            // skipped and the withdrawal goes ahead.
                            if (withdrawalData != null && amount > Float.parseFloat(withdrawalData.getMax())) {
                                // 大于最大值
                                Toast.makeText(mContext, "提现金额超过单次限制哦~", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } catch (NumberFormatException nfe) {
                        }
                    }
                }

                // The dialog is reused, but its finish listener is replaced on each submit, so it
                // captures the current amount, account and name.
                if (payPwdDialog == null) {
                    payPwdDialog = new PayPasswordDialog(mContext);
                }
                payPwdDialog.setMoney(amount);
                payPwdDialog.getPasswordEdit().setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
                    @Override
                    public void onFinish(String s) {
                        // Fires once the full password has been typed. The dialog closes before
                        // the request starts.
                        payPwdDialog.dismiss();
                        submitWithdrawal(amount, s, account, name);
                    }
                });
                payPwdDialog.show();
                break;
            case R.id.ll_wx:
                // Tapping the already selected way does nothing, so the tips and views are not
                // rebuilt.
                if (payWay != WAY_WECHAT) {
                    payWay = WAY_WECHAT;
                    if (TextUtils.isEmpty(withdrawalData.getNickname())) {
                        withdrawalTipsText.setText("请输入您的微信提现资料" + "\n" + withdrawalData.getTips());
                    } else {
                        withdrawalTipsText.setText(withdrawalData.getTips());
                    }
                    refreshPayWayViews();
                }
                break;
            case R.id.ll_alipay:
                if (payWay != WAY_ALIPAY) {
                    payWay = WAY_ALIPAY;
                    withdrawalTipsText.setText("请输入您的支付宝提现资料" + "\n" + withdrawalData.getTips());
                    refreshPayWayViews();
                    // Focus moves to the first empty Alipay field, or to the amount when both are
                    // filled.
                    if (TextUtils.isEmpty(alipayAccountEdit.getText())) {
                        alipayAccountEdit.requestFocus();
                    } else if (TextUtils.isEmpty(alipayNameEdit.getText())) {
                        alipayNameEdit.requestFocus();
                    } else {
                        amountEdit.requestFocus();
                    }
                }
                break;
            case R.id.tv_account_bind:
                // A bound WeChat needs confirmation before rebinding. An unbound one goes straight
                // to authorization.
                if (wxBound) {
                    if (bindDialog == null) {
                        bindDialog = new Custom2btnDialog(mContext);
                    }
                    bindDialog.showInfo("换绑后，您绑定的微信号切换为新微信号，您只能使用新微信号登录", "换绑", "取消");
                    bindDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindDialog.dismiss();
                            authorizeWechat();
                        }
                    });
                    bindDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindDialog.dismiss();
                        }
                    });
                } else {
                    authorizeWechat();
                }

                break;
        }
    }

    /**
     * Shares tipDialog with the other submit prompts and replaces its button listeners each time
     * it is shown.
     */
    public final void showActivateWalletDialog() {
        if (tipDialog == null) {
            tipDialog = new TipDialog(mContext);
        }
        tipDialog.showInfo("提示", "钱包尚未激活", "去设置", "取消");
        tipDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                // One-click phone verification is used when available, with the password-setup
                // screen as the fallback. Both use request code 100.
                if (PhoneVerifyUtils.isOneClickVerifyAvailable(mContext)) {
                    Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                    intent.putExtra("comeType", "verify_phone_setpaypwd");
                    startActivityForResult(intent, 100);
                } else {
                    startActivityForResult(new Intent(mContext, VerifySetPayPwdActivity.class), 100);
                }
            }
        });
        tipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so a 108 from any launched screen lets the next submit
        // skip activation without a reload.
        if (resultCode == 108) {
            needSetPwd = false;
        }
    }

    /**
     * Delivered through the application bus registered in init. It updates the WeChat row the same
     * way a successful bind does.
     */
    public void onEvent(BindWxEvent event) {
        wxAccountText.setText("" + event.getNickname());
        accountBindText.setText("换绑账号");
        wxBound = true;
    }

    /**
     * Sends the amount, the encoded password, payWay and the Alipay fields. On success it notifies
     * listeners through WithdrawalSuccessEvent and closes the screen.
     */
    public void submitWithdrawal(float amount, String pwd, String account, String name) {
        if (progressDialog == null) {
            progressDialog = DialogUtils.createProgressDialog(mContext);
            progressDialog.setMessage("正在加载中。。。");
        }
        progressDialog.show();
        // The password is encoded with ChannelUtils and is not sent as typed.
        String result = ChannelUtils.encodePassword(pwd);
        ApiClient.getInstance().create(WalletApi.class).withdraw(amount, result, payWay, account, name).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "操作成功", Toast.LENGTH_SHORT).show();
                MyApplication.getBus().post(new WithdrawalSuccessEvent());
                finish();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errCode) {
                progressDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int code) {
                progressDialog.dismiss();
                // Shows the server's message and disables the button. It stays disabled until the
                // next edit runs updateSubmitState.
                descText.setText("提示：" + data.getText());
                submitButton.setBackgroundResource(R.drawable.corner_wallet_gray);
                submitButton.setEnabled(false);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (backToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume while logged in, so changes made on the phone-binding or
        // password screens show up on return. A logged-out start has already finished in init.
        if (mLoadingView != null && UserManager.getInstance().isLogin()) {
            getData();
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onDestroy() {
        // Frees the authorization helper created by authorizeWechat.
        if (shareHelper != null) {
            shareHelper.release();
        }
        MyApplication.getBus().unregister(mContext);
        super.onDestroy();
        handler = null;
    }
}
