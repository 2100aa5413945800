/*
 * Shows the account settings screen, with rows for the phone, QQ, WeChat and Weibo binding, pay
 * settings, the address list and auth entries. init inflates the layout, registers on the
 * application bus, finds views and sets row visibility from base settings and string resources. It
 * then starts the phone check and the third-party bind request; the bind request, on success with
 * data, chains into the institution auth request. Each service's bind status lives in an int flag
 * that the code sets only to 1 (bound) or 0. Clicks, bind and unbind callbacks and bus events all
 * change a flag and the matching button together through setBindButtonState. userData is filled in
 * onResume and gates the phone, pay and unbind actions.
 */
package com.pelmevex.app146337.activity.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.My.AuthApplyListActivity;
import com.pelmevex.app146337.activity.My.VerifyBindPhoneActivity;
import com.pelmevex.app146337.activity.My.wallet.ManageShippingAddressActivity;
import com.pelmevex.app146337.util.AuthTask;
import com.pelmevex.app146337.util.ChannelUtils;
import com.pelmevex.app146337.util.NavigationUtils;
import com.pelmevex.app146337.util.ThirdBindUtil;
import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.qianfanyun.base.entity.my.AuthListEntity;
import com.qianfanyun.base.entity.wallet.BindThirdEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.StringUtils;

import account.UserManager;

import api.ThirdBindService;

import callback.HttpCallback;

import dialog.TipDialog;

import event.PhoneChangedEvent;
import event.ThirdBindEvent;

import network.ApiClient;

import request.RequestCall;

import retrofit2.Call;

/**
 * Acts as the single click listener for the rows registered in bindClickListeners and dispatches
 * on the view id in onClick. Bus events reach the onEvent overloads between the register call in
 * init and the unregister call in onDestroy.
 */
public class SettingAccountActivity extends BaseActivity implements View.OnClickListener {

    public Toolbar toolbar;
    public LinearLayout changePasswordLayout;
    public LinearLayout bindMobileLayout;
    public LinearLayout bindQqLayout;
    public LinearLayout bindWxLayout;
    public LinearLayout bindWeiboLayout;
    public LinearLayout settingPayLayout;
    public LinearLayout findPayLayout;
    public LinearLayout manageAddressLayout;
    public LinearLayout personAuthCenterLayout;
    public LinearLayout companyAuthCenterLayout;
    public View lineQq;
    public View lineWeibo;
    /**
     * Holds the logged-in user. onResume reads it from UserManager only while it is still null.
     * The phone, pay and unbind flows show a toast and return while it is null.
     */
    public UserDataEntity userData;
    public LinearLayout payLayout;
    public TextView mobileText;
    public TextView settingPayText;
    public TextView bindMobileText;
    public TextView bindQqText;
    public TextView bindWxText;
    public TextView bindWeiboText;
    public TextView changeMobileText;// 更换手机号提示
    /**
     * 绑定过程状态
     * 0：绑定
     * 1: 绑定中
     * 2: 绑定成功
     * 3：解绑中
     */
    public static final int STATE_BIND = 0;
    /**
     * These constants are passed only to setBindButtonState, which maps each one to an enabled
     * flag, a background and a label. They are not the values stored in the per-service flags
     * below.
     */
    public static final int STATE_BINDING = 1;
    public static final int STATE_BOUND = 2;
    public static final int STATE_UNBINDING = 3;
    /**
     * Per-service bind flags, where 1 means bound and 0 means not bound. The unbind guard adds all
     * three to count bound services, so each must stay 0 or 1 for that count to hold.
     */
    public int qqBindState;
    public int wechatBindState;
    public int weiboBindState;
    public LinearLayout addressLayout;
    public LinearLayout authLayout;
    public LinearLayout companyAuthLayout;
    public LinearLayout institutionAuthLayout;
    public View lineAuth;
    public View lineAuthSecond;
    /**
     * Created on the first pay click made without a phone, then reused. Its OK and cancel
     * listeners are set again each time it is shown.
     */
    public Custom2btnDialog bindPhoneDialog;
    /**
     * One dialog shared by the QQ, WeChat and Weibo unbind flows and created on first use. Every
     * show sets both button listeners again, so OK does whatever the most recently shown flow
     * assigned.
     */
    public TipDialog unbindDialog;
    public TextView bindPhoneText;
    public BindThirdEntity.BindThirdData bindThirdData;
    /**
     * Set by loadInstitutionAuth on success. The institution auth row opens its direct link and
     * does nothing while this is null.
     */
    public AuthListEntity institutionAuth;
    /**
     * Cancelled in onDestroy when it is non-null, before the superclass teardown.
     */
    public AuthTask authTask;



    public RequestCall cachedCall;

    /**
     * Must run after findViews, because it calls setOnClickListener on the layout fields that
     * findViews fills.
     */
    private void bindClickListeners() {
        bindQqLayout.setOnClickListener(this);
        bindMobileLayout.setOnClickListener(this);
        bindWxLayout.setOnClickListener(this);
        bindWeiboLayout.setOnClickListener(this);
        settingPayLayout.setOnClickListener(this);
        findPayLayout.setOnClickListener(this);
        manageAddressLayout.setOnClickListener(this);
        personAuthCenterLayout.setOnClickListener(this);
        companyAuthCenterLayout.setOnClickListener(this);
        institutionAuthLayout.setOnClickListener(this);
        changePasswordLayout.setOnClickListener(this);
        payLayout.setOnClickListener(this);
    }

    /**
     * Fills the view fields from ids in the inflated layout. It must run after setContentView in
     * init, or the lookups find nothing and the later setup dereferences null.
     */
    private void findViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        changePasswordLayout = (LinearLayout) findViewById(R.id.ll_change_password);
        bindMobileLayout = (LinearLayout) findViewById(R.id.ll_bind_mobile);
        bindQqLayout = (LinearLayout) findViewById(R.id.ll_bind_qq);
        bindWxLayout = (LinearLayout) findViewById(R.id.ll_bind_wx);
        bindWeiboLayout = (LinearLayout) findViewById(R.id.ll_bind_weibo);
        settingPayLayout = (LinearLayout) findViewById(R.id.ll_setting_pay);
        findPayLayout = (LinearLayout) findViewById(R.id.ll_find_pay);
        manageAddressLayout = (LinearLayout) findViewById(R.id.ll_manage_address);
        personAuthCenterLayout = (LinearLayout) findViewById(R.id.ll_person_auth_center);
        companyAuthCenterLayout = (LinearLayout) findViewById(R.id.ll_company_auth_center);
        payLayout = (LinearLayout) findViewById(R.id.ll_pay);
        mobileText = (TextView) findViewById(R.id.tv_mobile);
        settingPayText = (TextView) findViewById(R.id.tv_setting_pay);
        bindMobileText = (TextView) findViewById(R.id.tv_bind_mobile);
        bindQqText = (TextView) findViewById(R.id.tv_bind_qq);
        bindWxText = (TextView) findViewById(R.id.tv_bind_wx);
        bindWeiboText = (TextView) findViewById(R.id.tv_bind_weibo);
        changeMobileText = (TextView) findViewById(R.id.tv_change_mobile);
        bindPhoneText = (TextView) findViewById(R.id.tv_bind_phone);
        lineQq = findViewById(R.id.line_qq);
        lineWeibo = findViewById(R.id.line_weibo);
        addressLayout = (LinearLayout) findViewById(R.id.ll_address);
        authLayout = (LinearLayout) findViewById(R.id.ll_auth);
        companyAuthLayout = (LinearLayout) findViewById(R.id.ll_company_auth);
        institutionAuthLayout = (LinearLayout) findViewById(R.id.ll_institution_auth);
        lineAuth = findViewById(R.id.line_auth);
        lineAuthSecond = findViewById(R.id.line_auth_1);

    }

    /**
     * Asks the server whether a phone is bound and saves the returned phone in UserManager. It
     * then sets the phone row from the userData field. A non-empty phone shows the change hint and
     * the masked number and hides the bind label; an empty phone does the reverse and clears the
     * number. It is also called again on PhoneChangedEvent.
     */
    private void loadBindPhone() {
        // The loading view may be absent, so every use is null-checked; in this request, onAfter
        // is where it gets dismissed.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        ApiClient.getInstance().create(UserService.class).isBindPhone(0).enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onAfter() {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable throwable, int i) {

            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> body, int ret) {

            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> body) {
                String phone = body.getData().getPhone();
                // Saves the fetched phone to the shared UserManager before the row visibility
                // below is updated.
                UserManager.getInstance().setPhone(phone);
                if (userData != null && !TextUtils.isEmpty(userData.getPhone())) {
                    changeMobileText.setVisibility(View.VISIBLE);
                    bindMobileText.setVisibility(View.GONE);
                    mobileText.setText(StringUtils.maskPhone(userData.getPhone()));
                } else {
                    changeMobileText.setVisibility(View.GONE);
                    bindMobileText.setVisibility(View.VISIBLE);
                    mobileText.setText("");
                }
            }
        });
    }

    /**
     * Sets the two phone-row labels in code. The change label is built by inserting the
     * verify_phone string resource into a fixed prefix.
     */
    private void initTexts() {
        bindPhoneText.setText("绑定手机");
        changeMobileText.setText(String.format("更换%s", getString(R.string.verify_phone)));
    }

    /**
     * Loads the third-party binding flags. On failure or another return code, the loading view
     * offers a retry that calls this method again. On success with data, the spinner stays up here
     * and is hidden by loadInstitutionAuth instead.
     */
    private void getData() {
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        ApiClient.getInstance().create(ThirdBindService.class).getBindThirdInfo().enqueue(new HttpCallback<BaseEntity<BindThirdEntity.BindThirdData>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<BindThirdEntity.BindThirdData>> call, Throwable t, int errCode) {
                // Each failure installs a retry listener, so tapping the failed view runs getData
                // again, which shows the spinner again before the new request.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(errCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<BindThirdEntity.BindThirdData> body, int ret) {
                if (mLoadingView != null) {
                    // A return code other than success is shown through showRetFailed and gets the
                    // same retry behaviour as a network failure.
                    mLoadingView.showRetFailed(false, body.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onSuc(BaseEntity<BindThirdEntity.BindThirdData> body) {
                if (body.getData() != null) {
                    BindThirdEntity.BindThirdData result = body.getData();

                    // A service is marked bound only when the server reports 1 and its has_ string
                    // resource equals "true". For example, qq=1 with has_qq "false" leaves
                    // qqBindState at 0, and initView has already hidden that row.
                    if (result.getQq() == 1 && getString(R.string.has_qq).equals("true")) {
                        qqBindState = 1;
                        setBindButtonState(bindQqText, STATE_BOUND);
                    }

                    if (result.getWechat() == 1 && getString(R.string.has_weixin).equals("true")) {
                        wechatBindState = 1;
                        setBindButtonState(bindWxText, STATE_BOUND);
                    }

                    if (result.getWeibo() == 1 && getString(R.string.has_weibo).equals("true")) {
                        weiboBindState = 1;
                        setBindButtonState(bindWeiboText, STATE_BOUND);
                    }
                    // Chained so institution auth is requested only after binding info arrives
                    // with data. That request hides the spinner when it completes.
                    loadInstitutionAuth();
                } else if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
            }
        });
    }

    /**
     * Sets row visibility from base settings values and from the has_qq, has_weixin and has_weibo
     * string resources. It runs once from init, before any request returns.
     */
    private void initView() {
        // A pay-enable value other than 1 hides the pay row. With 1, a hideAccountExtras value of
        // "1" also hides it.
        if (BaseSettingUtils.getInstance().getPayEnable() != 1) {
            payLayout.setVisibility(View.GONE);
        } else {
            if ("1".equals(BaseSettingUtils.getInstance().getHideAccountExtras())) {
                payLayout.setVisibility(View.GONE);
            } else {
                payLayout.setVisibility(View.VISIBLE);
            }
        }
        // This runs after the block above, so payLayout ends up visible exactly when getPayHidden
        // returns 0.
        if (BaseSettingUtils.getInstance().getPayHidden() == 0) {
            payLayout.setVisibility(View.VISIBLE);
        } else {
            payLayout.setVisibility(View.GONE);
        }
        // Each resource is compared with the literal "false". Any other value leaves the row and
        // its divider as laid out.
        if (getString(R.string.has_qq).equals("false")) {
            bindQqLayout.setVisibility(View.GONE);
            lineQq.setVisibility(View.GONE);
        }
        if (getString(R.string.has_weixin).equals("false")) {
            bindWxLayout.setVisibility(View.GONE);
            lineWeibo.setVisibility(View.GONE);
        }
        if (getString(R.string.has_weibo).equals("false")) {
            bindWeiboLayout.setVisibility(View.GONE);
            lineWeibo.setVisibility(View.GONE);
        }
        // With hideAccountExtras "1", the address and auth rows become INVISIBLE rather than GONE,
        // so they still take up their space in the layout. Any other value shows them.
        if ("1".equals(BaseSettingUtils.getInstance().getHideAccountExtras())) {
            addressLayout.setVisibility(View.INVISIBLE);
            authLayout.setVisibility(View.INVISIBLE);
            companyAuthLayout.setVisibility(View.INVISIBLE);
            institutionAuthLayout.setVisibility(View.INVISIBLE);
            lineAuth.setVisibility(View.INVISIBLE);
            lineAuthSecond.setVisibility(View.INVISIBLE);
        } else {
            addressLayout.setVisibility(View.VISIBLE);
            authLayout.setVisibility(View.VISIBLE);
            companyAuthLayout.setVisibility(View.VISIBLE);
            institutionAuthLayout.setVisibility(View.VISIBLE);
            lineAuth.setVisibility(View.VISIBLE);
            lineAuthSecond.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the institution auth entry that the institution auth row opens. It is called from
     * getData's success path, and both onAfter and onSuc dismiss the loading view that getData
     * showed. A failure or other return code keeps the previous institutionAuth value.
     */
    public final void loadInstitutionAuth() {
        ApiClient.getInstance().create(UserService.class).institutionAuthInfo().enqueue(new HttpCallback<BaseEntity<AuthListEntity>>() {
            @Override
            public void onAfter() {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<AuthListEntity>> call, Throwable throwable, int i) {

            }

            @Override
            public void onOtherRet(BaseEntity<AuthListEntity> body, int ret) {

            }

            @Override
            public void onSuc(BaseEntity<AuthListEntity> body) {
                // The response data is stored as is; the click handler treats a null value as no
                // entry.
                institutionAuth = body.getData();
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
            }
        });
    }

    /**
     * 根据已保存的绑定状态刷新第三方绑定按钮
     */
    public final void refreshBindState() {
        // Redraws the QQ, WeChat and Weibo buttons from the saved flags. It skips any service
        // whose has_ resource is not "true". A flag of 1 shows bound; any other value shows bind.
        if (getString(R.string.has_qq).equals("true")) {
            if (qqBindState == 1) {
                setBindButtonState(bindQqText, STATE_BOUND);
            } else {
                setBindButtonState(bindQqText, STATE_BIND);
            }
        }
        if (getString(R.string.has_weixin).equals("true")) {
            if (wechatBindState == 1) {
                setBindButtonState(bindWxText, STATE_BOUND);
            } else {
                setBindButtonState(bindWxText, STATE_BIND);
            }
        }
        if (getString(R.string.has_weibo).equals("true")) {
            if (weiboBindState == 1) {
                setBindButtonState(bindWeiboText, STATE_BOUND);
            } else {
                setBindButtonState(bindWeiboText, STATE_BIND);
            }
        }
    }

    public final void updateViews() {

    }

    /**
     * Delegates to onBackPressed, which in this class only finishes the activity.
     */
    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before findViews, and findViews must run before initView,
        // bindClickListeners, initTexts and the request callbacks touch the view fields.
        setContentView(R.layout.activity_set_account);
        setSlideBack();
        // Registration is checked first, so a repeated init does not register the same object on
        // the bus twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        findViews();
        // Zeroes the toolbar's start and end content insets, so its content starts at the edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        bindClickListeners();
        // The phone request and the bind request run at the same time. Both show the loading view,
        // and each has its own path that dismisses it.
        loadBindPhone();
        getData();
        initTexts();
    }



    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {

        // Taps that ClickUtil reports as too fast are dropped, so a double tap does not start two
        // bind flows or open a dialog twice.
        if (ClickUtil.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            // With no phone on userData, this row starts the bind-phone navigation. With a phone,
            // it opens VerifyBindPhoneActivity.
            case R.id.ll_bind_mobile:
                if (userData == null) {
                    Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(userData.getPhone())) {
                    NavigationUtils.toBindPhone(mContext);
                } else {
                    startActivity(new Intent(mContext, VerifyBindPhoneActivity.class));
                }
                break;
            case R.id.ll_bind_wx:
                // A WeChat flag of 0 starts binding, and any other value goes to the unbind
                // dialog. On success the flag becomes 1 and the button shows bound. A failure
                // shows a toast only when the message is not empty.
                if (wechatBindState == 0) {
                    ThirdBindUtil.bindWechat(this, new ThirdBindUtil.BindCallback() {
                        @Override
                        public void onFailure(String errorMsg) {
                            if (!TextUtils.isEmpty(errorMsg)) {
                                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onSuccess(String nickname, String accessToken, String openId) {
                            wechatBindState = 1;
                            setBindButtonState(bindWxText, STATE_BOUND);
                        }
                    });
                } else {
                    // The dialog is created before the userData check, so it exists for reuse even
                    // when this click then returns early.
                    if (unbindDialog == null) {
                        unbindDialog = new TipDialog(mContext);
                    }
                    if (userData == null) {
                        Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // 如果没绑定手机，并且只有微信这一种登录方式
                    if (TextUtils.isEmpty(userData.getPhone()) && (qqBindState + weiboBindState + wechatBindState) == 1) {
                        // Each flag is 0 or 1, so the sum counts bound services. Take QQ 0, WeChat
                        // 1, Weibo 0 and no phone: the sum is 1, so unbinding is refused and OK
                        // leads to phone binding. With QQ also 1 the sum is 2, and the confirm
                        // branch below runs instead.
                        unbindDialog.showInfo("解绑账号", "解绑后，你将不能再用微信号登录，如要解绑，请先绑定手机号，立即去绑定？", "确定", "取消");
                        unbindDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                unbindDialog.dismiss();
                                NavigationUtils.toBindPhone(mContext);
                            }
                        });
                        unbindDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                unbindDialog.dismiss();
                            }
                        });
                    } else {
                        // In the confirm path, the flag changes only inside the unbind callback,
                        // so a failed unbind leaves wechatBindState at 1 and the row still leads
                        // to unbinding.
                        unbindDialog.showInfo("解绑账号", "解绑后，你将不能再用微信号登录这个账号哦~要继续解绑吗？", "确定", "取消");
                        unbindDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                unbindDialog.dismiss();
                                // The button shows the unbinding look and is disabled until the
                                // unbind callback sets it back to bind, or to bound if unbinding fails.
                                setBindButtonState(bindWxText, STATE_UNBINDING);
                                ThirdBindUtil.unbindWechat(new ThirdBindUtil.BindCallback() {
                                    @Override
                                    public void onFailure(String errorMsg) {
                                        Toast.makeText(SettingAccountActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                        setBindButtonState(bindWxText, STATE_BOUND);
                                    }

                                    @Override
                                    public void onSuccess(String nickname, String accessToken, String openId) {
                                        // Clearing the flag makes the next tap on this row start
                                        // binding again. It also lowers the sum used by the
                                        // remaining unbind guards.
                                        wechatBindState = 0;
                                        setBindButtonState(bindWxText, STATE_BIND);
                                    }
                                });
                            }
                        });
                        unbindDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                unbindDialog.dismiss();
                            }
                        });
                    }
                }
                break;
            case R.id.ll_bind_qq:
                // QQ follows the same bind and unbind pattern as WeChat. A bind failure with an
                // empty message shows a fixed QQ failure toast instead of no toast.
                if (qqBindState == 0) {
                    ThirdBindUtil.bindQq(this, new ThirdBindUtil.BindCallback() {
                        @Override
                        public void onFailure(String errorMsg) {
                            if (!TextUtils.isEmpty(errorMsg)) {
                                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, "qq绑定失败", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onSuccess(String nickname, String accessToken, String openId) {
                            qqBindState = 1;
                            setBindButtonState(bindQqText, STATE_BOUND);
                        }
                    });
                } else {

                    if (unbindDialog == null) {
                        unbindDialog = new TipDialog(mContext);
                    }
                    if (userData == null) {
                        Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // 如果没绑定手机，并且只有qq这一种登录方式
                    if (TextUtils.isEmpty(userData.getPhone()) && (qqBindState + weiboBindState + wechatBindState) == 1) {
                        // This is the same last-login-method guard as WeChat; for example, only QQ
                        // bound and no phone gives a sum of 1 and blocks the unbind.
                        unbindDialog.showInfo("解绑账号", "解绑后，你将不能再用QQ登录，如要解绑，请先绑定手机号，立即去绑定？", "确定", "取消");
                        unbindDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                unbindDialog.dismiss();
                                NavigationUtils.toBindPhone(mContext);
                            }
                        });
                        unbindDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                unbindDialog.dismiss();
                            }
                        });
                    } else {
                        unbindDialog.showInfo("解绑账号", "解绑后，你将不能再用QQ登录这个账号哦~要继续解绑吗？", "确定", "取消");
                        unbindDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                unbindDialog.dismiss();
                                // The button is disabled in the unbinding look until the callback
                                // sets it to bind on success or back to bound on failure.
                                setBindButtonState(bindQqText, STATE_UNBINDING);
                                ThirdBindUtil.unbindQq(new ThirdBindUtil.BindCallback() {
                                    @Override
                                    public void onFailure(String errorMsg) {
                                        Toast.makeText(SettingAccountActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                        setBindButtonState(bindQqText, STATE_BOUND);
                                    }

                                    @Override
                                    public void onSuccess(String nickname, String accessToken, String openId) {
                                        // On success, only the QQ flag and button change; no other
                                        // state in this screen is touched.
                                        qqBindState = 0;
                                        setBindButtonState(bindQqText, STATE_BIND);
                                    }
                                });
                            }
                        });
                        unbindDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                unbindDialog.dismiss();
                            }
                        });
                    }
                }
                break;
            case R.id.ll_bind_weibo:
                // A Weibo bind failure shows errorMsg in a toast as given, with no empty-message
                // check and no fallback text.
                if (weiboBindState == 0) {
                    ThirdBindUtil.bindWeibo(this, new ThirdBindUtil.BindCallback() {
                        @Override
                        public void onFailure(String errorMsg) {
                            Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(String nickname, String accessToken, String openId) {
                            weiboBindState = 1;
                            setBindButtonState(bindWeiboText, STATE_BOUND);
                        }
                    });
                } else {
                    if (unbindDialog == null) {
                        unbindDialog = new TipDialog(mContext);
                    }
                    if (userData == null) {
                        Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // 如果没绑定手机，并且只有微博这一种登录方式
                    if (TextUtils.isEmpty(userData.getPhone()) && (qqBindState + weiboBindState + wechatBindState) == 1) {
                        // This is the same guard for Weibo; if Weibo is the only bound service and
                        // there is no phone, OK goes to phone binding instead of unbinding.
                        unbindDialog.showInfo("解绑账号", "解绑后，你将不能再用微博登录，如要解绑，请先绑定手机号，立即去绑定？", "确定", "取消");
                        unbindDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                unbindDialog.dismiss();
                                NavigationUtils.toBindPhone(mContext);
                            }
                        });
                        unbindDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                unbindDialog.dismiss();
                            }
                        });
                    } else {
                        unbindDialog.showInfo("解绑账号", "解绑后，你将不能再用微博登录这个账号哦~要继续解绑吗？", "确定", "取消");
                        unbindDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                unbindDialog.dismiss();
                                // Mirrors the QQ and WeChat confirm paths: the disabled unbinding
                                // look holds until unbindWeibo reports back.
                                setBindButtonState(bindWeiboText, STATE_UNBINDING);
                                ThirdBindUtil.unbindWeibo(new ThirdBindUtil.BindCallback() {
                                    @Override
                                    public void onFailure(String errorMsg) {
                                        Toast.makeText(SettingAccountActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                        setBindButtonState(bindWeiboText, STATE_BOUND);
                                    }

                                    @Override
                                    public void onSuccess(String nickname, String accessToken, String openId) {
                                        weiboBindState = 0;
                                        setBindButtonState(bindWeiboText, STATE_BIND);
                                    }
                                });
                            }
                        });
                        unbindDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                unbindDialog.dismiss();
                            }
                        });
                    }



                }

                break;
            // There is no break here, so ll_setting_pay falls through, and both pay rows go
            // through the same userData and phone check below.
            case R.id.ll_setting_pay:
                // 设置和找回支付使用同一个页面
            case R.id.ll_find_pay:
                //判断是否有绑定手机号
                if (userData == null) {
                    Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!TextUtils.isEmpty(userData.getPhone())) {
                    NavigationUtils.toPaySetting(mContext);
                } else {
                    // Pay settings need a bound phone; without one, the reused two-button dialog
                    // offers to go to phone binding.
                    if (bindPhoneDialog == null) {
                        bindPhoneDialog = new Custom2btnDialog(mContext);
                    }
                    bindPhoneDialog.showInfo("还没有绑定手机号，是否立即去绑定？", "去绑定", "取消");
                    bindPhoneDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindPhoneDialog.dismiss();
                            NavigationUtils.toBindPhone(mContext);
                        }
                    });
                    bindPhoneDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindPhoneDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.ll_manage_address:
                startActivity(new Intent(mContext, ManageShippingAddressActivity.class));
                break;
            case R.id.ll_person_auth_center:
                startActivity(new Intent(mContext, AuthApplyListActivity.class));
                break;
            case R.id.ll_company_auth_center:
                // The company row opens the same list activity as the person row, but with the
                // TYPE extra set to 3; the person row sends no extra.
                Intent intent = new Intent(mContext, AuthApplyListActivity.class);
                intent.putExtra("TYPE", 3);
                startActivity(intent);
                break;
            case R.id.ll_change_password:
                startActivity(new Intent(mContext, ChangePasswordActivity.class));
                break;
            case R.id.ll_institution_auth:
                // Does nothing until loadInstitutionAuth has succeeded. After that, it opens the
                // entry's direct link through ChannelUtils.
                if (!(institutionAuth == null)) {
                    ChannelUtils.openUrl(mContext, institutionAuth.getDirect(), true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any auth task before the superclass teardown. The bus registration made in init
        // is removed afterwards.
        if (authTask != null) {
            authTask.cancel();
        }
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }



    /**
     * 设置第三方登录状态
     */
    public void setBindButtonState(TextView buttonView, int state) {
        // Maps a state to the button's enabled flag, background and label: bind is enabled and
        // green, binding is disabled and green, bound is enabled and gray. Any other value,
        // including STATE_UNBINDING, gives disabled gray. Bound stays enabled so that a tap can
        // open the unbind dialog.
        if (state == STATE_BIND) {
            buttonView.setEnabled(true);
            buttonView.setBackgroundResource(R.drawable.corner_green_25);
            buttonView.setText("绑定");
        } else if (state == STATE_BINDING) {
            buttonView.setEnabled(false);
            buttonView.setBackgroundResource(R.drawable.corner_green_25);
            buttonView.setText("绑定中");
        } else if (state == STATE_BOUND) {
            buttonView.setEnabled(true);
            buttonView.setBackgroundResource(R.drawable.corner_gray_25);
            buttonView.setText("已绑");
        } else {
            buttonView.setEnabled(false);
            buttonView.setBackgroundResource(R.drawable.corner_gray_25);
            buttonView.setText("解绑中");
        }

    }

    /**
     * Receives web-login results from the bus and passes them to ThirdBindUtil. On success, the
     * reported type picks which flag and button are marked bound.
     */
    public void onEvent(Webview_ThirdWebLoginEvent event) {
        ThirdBindUtil.handleWebLogin(event, new ThirdBindUtil.BindCallback() {
            @Override
            public void onFailure(String errorMsg) {
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String type, String nickname, String location) {

                // Only "qq" and "wechat" are matched by name; any other type is treated as Weibo.
                if (type.equals("qq")) {
                    qqBindState = 1;
                    setBindButtonState(bindQqText, STATE_BOUND);
                } else if (type.equals("wechat")) {
                    wechatBindState = 1;
                    setBindButtonState(bindWxText, STATE_BOUND);
                } else {
                    weiboBindState = 1;
                    setBindButtonState(bindWeiboText, STATE_BOUND);
                }

            }
        });
    }

    @Override
    public void onResume() {
        // The superclass runs first, then userData is read from UserManager only if it is still
        // null.
        super.onResume();
        if (userData == null) {
            userData = UserManager.getInstance().getUserData();
        }
        // This only switches the row to the change state when a phone exists. It never switches
        // back to the bind label; loadBindPhone covers that case.
        if (userData != null && !TextUtils.isEmpty(userData.getPhone())) {
            changeMobileText.setVisibility(View.VISIBLE);
            bindMobileText.setVisibility(View.GONE);
            mobileText.setText(StringUtils.maskPhone(userData.getPhone()));
        }
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Any LoginEvent on the bus closes this screen.
     */
    public void onEvent(LoginEvent loginEvent) {
        finish();
    }

    /**
     * Fetches the phone binding again when a PhoneChangedEvent arrives, so the row matches the new
     * phone.
     */
    public void onEvent(PhoneChangedEvent event) {
        loadBindPhone();
    }

    /**
     * Applies bind results that arrive as bus events. Types other than "qq" and "wechat" mark
     * Weibo as bound. This handler only ever sets a flag to 1 and never clears one.
     */
    public void onEvent(ThirdBindEvent event) {
        String type = event.getType();
        if (type.equals("qq")) {
            qqBindState = 1;
            setBindButtonState(bindQqText, STATE_BOUND);
        } else if (type.equals("wechat")) {
            wechatBindState = 1;
            setBindButtonState(bindWxText, STATE_BOUND);
        } else {
            weiboBindState = 1;
            setBindButtonState(bindWeiboText, STATE_BOUND);
        }

    }
}
