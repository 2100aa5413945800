/*
 * Shows the signed-in user's wallet screen: balance, gold, reward money, a tips banner and an
 * optional rebate row, with buttons and links to withdrawal, recharge, purchase, detail screens
 * and web pages. init binds the views, sends a signed-out user to login, then asks
 * BaseSettingUtils for settings. onBaseSettingReceived then calls getData, whose success callback
 * fills the views and stores the URLs and data that onClick and openUrl read later.
 * Swipe-to-refresh, the two bus events, result code 109 and onResume after login all reload
 * through getData. The activity registers on the app bus in init and unregisters in onDestroy.
 */
package com.pelmevex.app146337.activity.My.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.activity.My.BindPhoneActivity;
import com.pelmevex.app146337.activity.My.RedPacketListActivity;
import com.pelmevex.app146337.activity.VerifySetPayPwdActivity;
import com.pelmevex.app146337.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app146337.util.AgreementUtils;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.BaseSettingDataEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.util.basesetting.observer.BaseSettingObserver_MyWalletDetailActivity;
import com.qianfanyun.base.util.OneClickVerifyUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.SpanUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtil;

import account.UserManager;

import api.WalletApi;

import network.ApiClient;

import callback.HttpCallback;

import retrofit2.Call;

import event.PayResultRefreshEvent;

/**
 * One onClick handles every tappable view, switching on view id, and the observer interface
 * delivers the base-setting result that starts the first data load.
 */
public class MyWalletDetailActivity extends BaseActivity implements View.OnClickListener, BaseSettingObserver_MyWalletDetailActivity {
    public static final String TAG = "MyWalletDetailActivity";

    public Toolbar toolbar;
    public SwipeRefreshLayout refreshLayout;
    public Button purchaseButton;
    public Button rechargeButton;
    public Button withdrawalButton;
    public LinearLayout goldMallLayout;
    public LinearLayout goldCenterLayout;
    public LinearLayout tipsLayout;
    public RelativeLayout balanceLayout;
    public RelativeLayout goldLayout;
    public RelativeLayout walletLayout;
    public TextView consumptionDetailText;
    public TextView rewardDetailText;
    public TextView assetDetailText;
    public TextView goldCenterText;
    public TextView goldMallText;
    public TextView balanceText;
    public TextView goldText;
    public TextView balanceText1;
    public TextView goldText1;
    public TextView tipsText;
    public TextView goldTitle;
    public TextView goldTitle1;
    public TextView titleText;

    /**
     * Raw balance string from the last successful load, passed to the withdrawal screen as
     * "withdrawal_number"; it stays null until a load succeeds.
     */
    public String balanceValue;
    /**
     * recordUrl, goldCenterUrl, storeUrl and transferUrl are set on each successful load, and
     * tbkUrl only when the rebate switch is on; until then they are null and openUrl shows its
     * toast instead of navigating.
     */
    public String recordUrl;
    public String goldCenterUrl;
    public String storeUrl;
    public String tbkUrl;
    public String spareText;
    public String spareText2;
    /**
     * Last loaded wallet data; its gold name is passed to every asset-detail navigation in
     * onClick.
     */
    public MyWalletDetailEntity.MyWalletDetailData walletData;
    public String encourageDesc;
    public RelativeLayout encourageLayout;
    public TextView encourageText;

    public BaseSettingDataEntity settingData;
    public Button withdrawButton;
    public ImageView encourageQuestionIcon;
    public ConstraintLayout redPacketRecordLayout;
    public LinearLayout bottomLayout;

    /**
     * Set in init when the screen was opened by a VIEW intent as the task root; onBackPressed then
     * calls finishAndGoToMain instead of finish.
     */
    public boolean shouldGoToMain = false;
    /**
     * Written by bindTips; the tips click listener reads the type from the captured data instead
     * of this field.
     */
    public int tipsType;
    public String spareTextA;
    public String transferUrl;
    /**
     * Created once on first use in bindTips and reused on every later tips rebuild.
     */
    public ForegroundColorSpan highlightSpan;
    public ConstraintLayout rebateLayout;
    public TextView rebateText;
    public TextView rebateDescText;


    @Override
    public void setAppTheme() {

    }


    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before bindViews, since findViewById finds nothing without it.
        setContentView(R.layout.activity_my_wallet_detail);

        setSlideBack();

        // Needed so the onEvent methods receive payment results; onDestroy unregisters, and this
        // also covers the early finish below.
        MyApplication.getBus().register(this);

        // bindViews must run before the toolbar call, initView and bindClickListeners, because all
        // three use the view fields it assigns.
        bindViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        bindClickListeners();

        // The login check only runs when a loading view exists; a signed-out user is sent to
        // LoginActivity and this screen finishes before the settings request.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
            if (!UserManager.getInstance().isLogin()) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                finish();
                return;
            }
        }

        //通过外部链接打开且为任务栈根页面时，返回需回到首页
        if (getIntent() != null && "android.intent.action.VIEW".equals(getIntent().getAction())){
            // Same result as assigning isTaskRoot() directly; a normal in-app launch leaves the
            // flag false.
            shouldGoToMain = isTaskRoot() ? true : false;
        }

        // Wallet data is not fetched here; the request is chained so getData runs from
        // onBaseSettingReceived once settings arrive.
        BaseSettingUtils.getInstance().requestBaseSetting(this);
    }

    /**
     * Every listener here points at this activity's onClick. The balance, gold and reward amount
     * texts get their listeners later, in the success callback.
     */
    private void bindClickListeners() {
        withdrawalButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        purchaseButton.setOnClickListener(this);

        goldCenterLayout.setOnClickListener(this);
        goldMallLayout.setOnClickListener(this);

        assetDetailText.setOnClickListener(this);
        consumptionDetailText.setOnClickListener(this);
        rewardDetailText.setOnClickListener(this);
        redPacketRecordLayout.setOnClickListener(this);

        withdrawButton.setOnClickListener(this);

        //  奖励金，问号点击
        encourageQuestionIcon.setOnClickListener(this);
        rebateLayout.setOnClickListener(this);
    }

    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        refreshLayout = findViewById(R.id.swiperefreshlayout);
        withdrawalButton = findViewById(R.id.btn_withdrawal);
        rechargeButton = findViewById(R.id.btn_recharge);
        purchaseButton = findViewById(R.id.btn_purchase);
        goldCenterLayout = findViewById(R.id.ll_gold_center);
        goldMallLayout = findViewById(R.id.ll_gold_mall);
        tipsLayout = findViewById(R.id.ll_tips);
        balanceLayout = findViewById(R.id.rl_balance);
        goldLayout = findViewById(R.id.rl_gold);
        walletLayout = findViewById(R.id.rl_wallet);
        consumptionDetailText = findViewById(R.id.tv_consumption_detail);
        rewardDetailText = findViewById(R.id.tv_reward_detail);
        assetDetailText = findViewById(R.id.tv_asset_detail);
        goldCenterText = findViewById(R.id.tv_gold_center);
        goldMallText = findViewById(R.id.tv_gold_mall);
        balanceText = findViewById(R.id.tv_balance);
        goldText = findViewById(R.id.tv_gold);
        balanceText1 = findViewById(R.id.tv_balance1);
        goldText1 = findViewById(R.id.tv_gold1);
        tipsText = findViewById(R.id.tv_tips);
        goldTitle = findViewById(R.id.tv_gold_title);
        goldTitle1 = findViewById(R.id.tv_gold_title1);
        redPacketRecordLayout = findViewById(R.id.cl_red_packet_record);
        bottomLayout = findViewById(R.id.ll_bottom);
        titleText = findViewById(R.id.tv_title);
        encourageLayout = findViewById(R.id.rl_jingli_gold);
        encourageText = findViewById(R.id.tv_jiangli_gold);
        withdrawButton = findViewById(R.id.btn_tixian);
        encourageQuestionIcon = findViewById(R.id.tv_jiangli_question);

        rebateLayout = findViewById(R.id.cl_rebate);
        rebateText = findViewById(R.id.tv_rebate);
        rebateDescText = findViewById(R.id.des_rebate);
    }

    private void initView() {
        // A swipe calls getData, and the request's onAfter callback stops the spinner.
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        // Labels are the configured gold name plus a suffix; a non-empty gold_store_name from the
        // server later replaces the mall label, and onResume builds both again.
        goldMallText.setText(BaseSettingUtils.getInstance().getGoldName().concat("商城"));
        goldCenterText.setText(BaseSettingUtils.getInstance().getGoldName().concat("中心"));

        // The width is the screen width divided by 2.7 and truncated, so a 1080 px wide screen
        // gives 400 px.
        balanceText1.setWidth((int) (DensityUtil.getScreenWidth(mContext) / 2.7F));

        setUniversalTitle(titleText);
    }

    /**
     * Sends the wallet-detail request asynchronously. Success fills the screen, both failure
     * callbacks show a retry view that calls getData again, and onAfter clears the refresh
     * spinner.
     */
    private void getData() {
        ApiClient.getInstance().create(WalletApi.class).getWalletDetail().enqueue(new HttpCallback<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>>() {

            @Override
            public void onFail(Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> call, Throwable cause, int ret) {
                // Failed requests pass the ret code to the loading view, and its retry click
                // starts the same request again.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(ret);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onSuc(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> data) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                // With no data body, only the loading view is dismissed and the existing views
                // stay as they were.
                if (data.getData() != null) {
                    final MyWalletDetailEntity.MyWalletDetailData data1 = data.getData();
                    walletData = data.getData();

                    // Kept for the question-mark dialog in onClick, which shows nothing while this
                    // is empty.
                    encourageDesc = data1.getEncourage_desc();
                    encourageText.setText(new SpanUtils().append(data1.getEncourage_coin()).append("元").setFontSize(12, true).create());

                    //如果提示语为空则隐藏
                    if (TextUtils.isEmpty(data1.getTips())) {
                        tipsLayout.setVisibility(View.GONE);
                    } else {
                        bindTips(data1);
                    }
                    if (!TextUtils.isEmpty(data1.getGold_store_name())) {
                        goldMallText.setText(data1.getGold_store_name());
                    }
                    goldCenterUrl = data1.getGold_url();
                    storeUrl = data1.getStore_url();
                    transferUrl = data1.getEncourage_transfer_url();

                    // Each success hides the wallet layout and shows the balance and gold rows.
                    walletLayout.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);
                    goldLayout.setVisibility(View.VISIBLE);

                    goldTitle.setText(data1.getGold_name());

                    SpannableStringBuilder balanceString = new SpanUtils().append(data1.getBalance()).append("元").setFontSize(12, true).create();
                    balanceText.setText(balanceString);

                    SpannableStringBuilder goldString = new SpanUtils().append(data1.getGold()).append("个").setFontSize(12, true).create();
                    goldText.setText(goldString);
                    balanceValue = data1.getBalance();

                    //按钮显示与后台配置开关有关系
                    if (data1.getBuy_gold() == 0) {
                        purchaseButton.setVisibility(View.GONE);
                    }
                    if (data1.getCash() == 0) {
                        withdrawalButton.setVisibility(View.GONE);
                    }
                    if (data1.getCharge() == 0) {
                        rechargeButton.setVisibility(View.GONE);
                    }

                    // Unlike the switches above, this button is set both ways: shown when a
                    // transfer URL exists, hidden when it is null or empty.
                    if (StringUtils.isEmpty(data1.getEncourage_transfer_url())) {
                        withdrawButton.setVisibility(View.GONE);
                    } else {
                        withdrawButton.setVisibility(View.VISIBLE);
                    }

                    //用于打开余额、金币的明细
                    balanceText.setOnClickListener(MyWalletDetailActivity.this);
                    goldText.setOnClickListener(MyWalletDetailActivity.this);
                    encourageText.setOnClickListener(MyWalletDetailActivity.this);

                    //底部栏目的显示
                    if (data1.getShow_store_entry() == 1) {
                        bottomLayout.setVisibility(View.VISIBLE);
                    } else {
                        bottomLayout.setVisibility(View.GONE);
                    }

                    recordUrl = 	data1.getRecord();

                    //0关闭1开启
                    if (1 == data1.getOpen_tbk()) {
                        rebateLayout.setVisibility(View.VISIBLE);
                        rebateText.setText(data1.getTbk_name() + "收益");
                        rebateDescText.setText("今日预估收益：" + data1.getTbk_today_profit() + "元");
                        tbkUrl = 	data1.getTbk_url();
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> data, final int ret) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(data.getRet());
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
                // Stops the pull-to-refresh spinner only if one is running.
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // The fast-click guards return early so a rapid second tap does not open a screen or page
        // twice; the branches without a guard navigate on every tap.
        switch (v.getId()) {
            case R.id.btn_withdrawal:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Intent intent1 = new Intent(this, MyWalletWithdrawalActivity.class);
                // Passes the balance string as loaded, or null if no load has succeeded yet.
                intent1.putExtra("withdrawal_number", balanceValue);
                startActivity(intent1);
                break;
                case R.id.btn_recharge:
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    startActivity(new Intent(this, MyWalletRechargeActivity.class));
                    break;
                case R.id.btn_purchase:
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    startActivity(new Intent(this, MyWalletPurchaseActivity.class));
                    break;
                case R.id.ll_gold_center:
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    openUrl(goldCenterUrl);
                    break;
                case R.id.ll_gold_mall:
                    if (ClickUtil.isFastClick()) {
                        return;
                    }

                    openUrl(storeUrl);
                    break;
                case R.id.tv_asset_detail:
                    // The asset-detail link gets its listener at startup, before any load, so this
                    // branch skips navigation until walletData is set.
                    if (walletData == null) {
                        break;
                    }
                    // The second argument picks the detail view: 0 here and for the balance texts,
                    // 2 for gold, 1 for the reward amount.
                    MyAssetDetailActivity.navToActivity(this, 0, walletData.getGold_name());
                    break;
                case R.id.tv_consumption_detail:
                    openUrl(recordUrl);
                    break;
                case R.id.tv_reward_detail:
                    startActivity(new Intent(this, MyRewardDetailActivity.class));
                    break;
                case R.id.tv_balance1:
                case R.id.tv_balance:
                    MyAssetDetailActivity.navToActivity(this, 0, walletData.getGold_name());
                    break;
                case R.id.tv_gold1:
                case R.id.tv_gold:
                    MyAssetDetailActivity.navToActivity(this, 2, walletData.getGold_name());
                    break;
                case R.id.tv_jiangli_gold:
                    MyAssetDetailActivity.navToActivity(this, 1, walletData.getGold_name());
                    break;
                case R.id.tv_jiangli_question:
                    // The dialog appears only when the server sent a description; its text is
                    // left-aligned, and the confirm button just closes it.
                    if (!StringUtils.isEmpty(encourageDesc)) {
                        Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                        dialog.getContentText().setGravity(Gravity.LEFT);
                        dialog.showInfo(encourageDesc, "确定");
                        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                    break;
                case R.id.cl_red_packet_record: // 红包记录
                    // Opens the red-packet list with a "type" extra of 1.
                    Intent intent = new Intent(mContext, RedPacketListActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    break;
                case R.id.btn_tixian:
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    openUrl(transferUrl);
                    break;
                case R.id.cl_rebate:
                    // tbkUrl is only set when the rebate switch was on, so openUrl toasts if the
                    // row is tapped without that.
                    openUrl(tbkUrl);
                    break;
            default:
                break;
        }
    }

    /**
     * Goes through onBackPressed so the return-to-main flag is honored here as well.
     */
    public void finish(View view) {
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        //判断是否在未登录状态跳转到登录页面，然后登录状态变更后，需要在这里更新页面显示
        if (mLoadingView != null && mLoadingView.isShowing() && UserManager.getInstance().isLogin()) {
            mLoadingView.showLoading(false);
            if (BaseSettingUtils.getInstance().isBaseSettingLoaded()) {
                goldMallText.setText(BaseSettingUtils.getInstance().getGoldName().concat("商城"));
                goldCenterText.setText(BaseSettingUtils.getInstance().getGoldName().concat("中心"));
                getData();
            } else {
                BaseSettingUtils.getInstance().requestBaseSetting(this);
            }
        }
    }

    /**
     * Both payment events reload the wallet so balances reflect the payment.
     */
    public void onEvent(PayResultEvent event) {
        LogUtil.e(TAG, "onEvent---PayResultEvent");
        getData();
    }

    public void onEvent(PayResultRefreshEvent event) {
        LogUtil.e(TAG, "onEvent---PayResultRefreshEvent");
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked: 108 hides the tips banner, 109 reloads the data, and
        // any other code does nothing. The tips flows all start with request code 100.
        if (resultCode == 108) {
            tipsLayout.setVisibility(View.GONE);
        } else if (resultCode == 109) {
            getData();
        }
    }

    /**
     * Builds the tips text with its action phrase in blue and sets a banner click that depends on
     * tips_type. Types 1 and 2 require the phrase to appear in the text: lastIndexOf returns -1
     * when it is missing, and setSpan does not accept a negative start. For example, if "去设置"
     * starts at index 6, the span covers 6 to 9.
     */
    public final void bindTips(final MyWalletDetailEntity.MyWalletDetailData data) {
        if (highlightSpan == null) {
            highlightSpan = new ForegroundColorSpan(Color.parseColor("#3d8ec1"));
        }

        tipsType = data.getTips_type();

        final String tipsString = data.getTips();
        SpannableString spannableString = new SpannableString(tipsString);

        switch (data.getTips_type()) {
            case 1://绑定手机号
                // Takes the last occurrence, and the end offset of 5 equals the length of "绑定手机号".
                int startIndexOfSetna = tipsString.lastIndexOf("绑定手机号");
                spannableString.setSpan(highlightSpan, startIndexOfSetna, startIndexOfSetna + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2://设置支付密码
                int startIndexOfSetna2 = data.getTips().lastIndexOf("去设置");
                spannableString.setSpan(highlightSpan, startIndexOfSetna2, startIndexOfSetna2 + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 3:
                break;
            default:
                // An unknown type shows a toast but still sets the unhighlighted text and the
                // click listener.
                Toast.makeText(mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
                break;
        }

        tipsText.setText(spannableString);
        // Type 1 binds a phone number and type 2 sets a payment password; each prefers the
        // one-click phone flow when it is available, passing a comeType that names the purpose.
        // Type 3 and other types open nothing.
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (data.getTips_type()) {
                    case 1:
                        if (OneClickVerifyUtils.isAvailable(MyWalletDetailActivity.this.mContext)) {
                            Intent intent = new Intent(MyWalletDetailActivity.this.mContext, OneClickVerifyPhoneActivity.class);
                            intent.putExtra("comeType", "bind_newphone");
                            startActivityForResult(intent, 100);
                        } else {
                            Intent toBindPhone = new Intent(MyWalletDetailActivity.this.mContext, BindPhoneActivity.class);
                            startActivityForResult(toBindPhone, 100);
                        }
                        break;
                    case 2:
                        if (OneClickVerifyUtils.isAvailable(MyWalletDetailActivity.this.mContext)) {
                            Intent intent = new Intent(MyWalletDetailActivity.this.mContext, OneClickVerifyPhoneActivity.class);
                            intent.putExtra("comeType", "verify_phone_setpaypwd");
                            startActivityForResult(intent, 100);
                        } else {
                            Intent intent = new Intent(MyWalletDetailActivity.this.mContext, VerifySetPayPwdActivity.class);
                            startActivityForResult(intent, 100);
                        }
                        break;
                    case 3:
                        break;
                    default:
                        Toast.makeText(MyWalletDetailActivity.this.mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Opened from an external link as the root, Back goes to the main screen instead of just
        // closing this screen.
        if (shouldGoToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void onBaseSettingReceived(boolean succeed) {
        LogUtil.e("onBaseSettingReceived", "收到onBaseSettingSucceed ==" + succeed);
        if (succeed) {
            if (UserManager.getInstance().isLogin()) {
                getData();
            }
        } else if (mLoadingView != null) {
            mLoadingView.showFailed(9998);
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //重新请求基础配置
                    BaseSettingUtils.getInstance().requestBaseSetting(MyWalletDetailActivity.this);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so the bus holds no reference to a destroyed
        // activity.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Every URL navigation passes through here. Because the URL fields stay null until data loads,
     * a null or empty URL shows the "网络错误" toast instead of opening a page.
     */
    public final void openUrl(String url) {
        if (!StringUtils.isEmpty(url)) {
            AgreementUtils.jumpToDirect(mContext, url, null);
        } else {
            Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
        }
    }
}
