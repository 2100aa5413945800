/*
 * Shows the user's gift income as two balances, cash and gold, and lets the user convert either
 * one. init builds the two dialogs and starts loadIncome, which fills each section from the server
 * response. A section whose is_open is not 1 is hidden, and a convert button is disabled when its
 * balance string reads zero. A convert tap calls convertCash with the matching type, which on
 * success shows the server's message, reloads the income and posts a CashRefreshEvent on the
 * application bus. The tip icons reuse one dialog with text saved by the last load, and the detail
 * links open CashDetailActivity with the type as an extra.
 */
package com.pelmevex.app146337.activity.My.gift;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.CashItemDialog;
import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.gift.GiftCashEntity;
import com.qianfanyun.base.entity.gift.GiftIncomeDetailEntity;
import com.qianfanyun.base.entity.gift.GiftIncomeEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.wangjing.utilslibrary.ClickUtil;

import dialog.TipDialog;

import network.ApiClient;

import callback.HttpCallback;

import retrofit2.Call;

import event.CashRefreshEvent;

public class GiftIncomeActivity extends BaseActivity {

    /**
     * Key of the int extra put on the CashDetailActivity intent; its value is CASH_TYPE_GOLD or
     * CASH_TYPE_MONEY.
     */
    public static final String CASH_TYPE = "cash_type";
    /**
     * The same two values are sent to giftConvert to pick the balance, so a tap on tv_cash_gold
     * sends 0 and a tap on tv_cash_money sends 1.
     */
    public static final int CASH_TYPE_GOLD = 0;
    public static final int CASH_TYPE_MONEY = 1;

    @BindView(R.id.ll_money)
    LinearLayout ll_money;

    @BindView(R.id.ll_gold)
    LinearLayout ll_gold;

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.tv_money_unit)
    TextView tv_money_unit;

    @BindView(R.id.tv_gold)
    TextView tv_gold;

    @BindView(R.id.tv_gold_unit)
    TextView tv_gold_unit;

    @BindView(R.id.tv_cash_gold)
    TextView tv_cash_gold;

    @BindView(R.id.tv_cash_money)
    TextView tv_cash_money;

    @BindView(R.id.tv_gold_text)
    TextView tv_gold_text;

    /**
     * Tip texts saved from the last successful load of an open section; they stay null until then
     * and keep their old value when a later load hides that section.
     */
    public String moneyTip;
    public String goldTip;
    /**
     * One dialog shared by both tip icons; each tap rewrites its text and click listener before it
     * is shown.
     */
    public CashItemDialog tipDialog;
    /**
     * Shows the outcome of a conversion; built once in init and reused for every conversion.
     */
    public TipDialog resultDialog;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gift_income);
        // Binding must follow setContentView so the annotated views exist; it assigns the fields
        // and click handlers used below.
        ButterKnife.bind(this);
        setSlideBack();
        tipDialog = new CashItemDialog(this);
        // The second text acts as the dismiss button for every tip, so it is tinted once here on
        // the shared instance.
        tipDialog.getSecondText().setTextColor(getResources().getColor(R.color.color_007aff));
        // Both dialogs ignore outside touches, so they close only through their buttons.
        tipDialog.setCanceledOnTouchOutside(false);
        resultDialog = new TipDialog(this);
        resultDialog.setCanceledOnTouchOutside(false);
        resultDialog.getMessageView().setGravity(Gravity.CENTER);
        // The loading view covers the screen until loadIncome's callback dismisses it or shows the
        // failed state.
        mLoadingView.showLoading();
        loadIncome();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Fetches both balances and redraws them. It runs at start, from the retry click after a
     * failure and after each successful conversion, so every branch sets visibility and button
     * state afresh.
     */
    private void loadIncome(){
        ApiClient.getInstance().create(UserService.class).giftConvertIndex().enqueue(new HttpCallback<BaseEntity<GiftIncomeEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<GiftIncomeEntity.DataEntity> returnObj) {
                try {
                    // The loading view is dismissed first, before ret or data are checked.
                    mLoadingView.dismissLoadingView();
                    if (returnObj.getRet() == 0) {
                        if (null != returnObj.getData()) {
                            GiftIncomeDetailEntity cashData = returnObj.getData().getCash();
                            // Only is_open equal to 1 shows the cash section; any other value
                            // hides the whole row.
                            if(cashData.getIs_open() == 1){
                                ll_money.setVisibility(View.VISIBLE);
                                // num is shown as the server's string without formatting, and the
                                // zero test below compares that same string. Thus "0.00", "0.0"
                                // and "0" disable the button, while "0.01" leaves it enabled.
                                tv_money.setText(cashData.getNum());
                                // 收益为0时禁用兑换按钮
                                if("0.00".equals(cashData.getNum()) || "0.0".equals(cashData.getNum()) || "0".equals(cashData.getNum())){
                                    tv_cash_money.setEnabled(false);
                                    tv_cash_money.setBackgroundResource(R.drawable.corner_unenable_25);
                                    tv_cash_money.setTextColor(getResources().getColor(R.color.color_999999));
                                }else {
                                    // Both branches set enabled state, background and text colour,
                                    // so a reload after a conversion restores the matching look
                                    // whichever way the balance moved.
                                    tv_cash_money.setEnabled(true);
                                    tv_cash_money.setBackgroundResource(R.drawable.corner_transparent_25);
                                    tv_cash_money.setTextColor(getResources().getColor(R.color.color_222222));
                                }
                                moneyTip = cashData.getText();
                            }else {
                                ll_money.setVisibility(View.GONE);
                            }
                            GiftIncomeDetailEntity goldData = returnObj.getData().getGold();
                            // The gold label is formatted with the gold name from BaseSettingUtils
                            // on every load, even when the gold section ends up hidden.
                            tv_gold_text.setText(getResources().getString(R.string.cash_gold_text, BaseSettingUtils.getInstance().getGoldName()));
                            if(goldData.getIs_open() == 1){
                                ll_gold.setVisibility(View.VISIBLE);
                                tv_gold.setText(goldData.getNum());
                                // Only the gold unit is set from code; tv_money_unit keeps the
                                // text it has in the layout.
                                tv_gold_unit.setText(getResources().getString(R.string.cash_gold_unit,BaseSettingUtils.getInstance().getGoldName()));
                                // Same string test as the cash button, so a gold balance of "0"
                                // disables tv_cash_gold.
                                if("0.00".equals(goldData.getNum()) || "0.0".equals(goldData.getNum()) || "0".equals(goldData.getNum())){
                                    tv_cash_gold.setEnabled(false);
                                    tv_cash_gold.setBackgroundResource(R.drawable.corner_unenable_25);
                                    tv_cash_gold.setTextColor(getResources().getColor(R.color.color_999999));
                                }else {
                                    tv_cash_gold.setEnabled(true);
                                    tv_cash_gold.setBackgroundResource(R.drawable.corner_transparent_25);
                                    tv_cash_gold.setTextColor(getResources().getColor(R.color.color_222222));
                                }
                                goldTip = goldData.getText();
                            }else {
                                ll_gold.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                catch (Exception e) {
                    // An exception anywhere in the block is printed and the rest of the redraw is
                    // skipped, with the loading view already dismissed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<GiftIncomeEntity.DataEntity>> call, Throwable t, int code) {
                // The failed state shows the error code, and tapping it runs loadIncome again.
                mLoadingView.showFailed(code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadIncome();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<GiftIncomeEntity.DataEntity> returnObj, int code) {
                // A response this callback receives replaces the content with an empty state whose
                // text is blank.
                mLoadingView.dismissLoadingView();
                mLoadingView.showEmpty("");
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Receives every bound click, each already passed through the binding's debouncing listener.
     * The two detail links add a ClickUtil.isFastClick check and return early on a repeat tap.
     */
    @OnClick({R.id.rl_finish, R.id.tv_cash_money, R.id.tv_cash_gold, R.id.iv_money_tips, R.id.iv_gold_tips, R.id.tv_money_cash_detail, R.id.tv_gold_cash_detail})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_cash_gold:
                // Gold sends type 0 and money type 1 to convertCash.
                convertCash(CASH_TYPE_GOLD);
                break;
            case R.id.tv_cash_money:
                convertCash(CASH_TYPE_MONEY);
                break;
            case R.id.iv_money_tips:
                // Uses the text saved by the last load that had the money section open.
                tipDialog.setTwoTexts(moneyTip, getResources().getString(R.string.i_know));
                tipDialog.show();
                // The listener is set after show on each tap and replaces the one set by the
                // previous tap; it only dismisses the dialog.
                tipDialog.setSecondClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                break;
            case R.id.iv_gold_tips:
                tipDialog.setTwoTexts(goldTip, getResources().getString(R.string.i_know));
                tipDialog.show();
                tipDialog.setSecondClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                break;
            case R.id.tv_money_cash_detail:
                // A tap inside ClickUtil's fast-click window returns without opening anything.
                if (ClickUtil.isFastClick()){
                    return;
                }
                intent = new Intent(this, CashDetailActivity.class);
                // Passes the money type under CASH_TYPE to the detail screen.
                intent.putExtra(CASH_TYPE, CASH_TYPE_MONEY);
                startActivity(intent);
                break;
            case R.id.tv_gold_cash_detail:
                if (ClickUtil.isFastClick()){
                    return;
                }
                intent = new Intent(this, CashDetailActivity.class);
                // Same as the money link, but passes the gold type.
                intent.putExtra(CASH_TYPE, CASH_TYPE_GOLD);
                startActivity(intent);
                break;
        }
    }

    /**
     * Asks the server to convert the balance chosen by cash_type, CASH_TYPE_GOLD or
     * CASH_TYPE_MONEY. Only ret 0 with non-null data leads to any visible result, because the
     * failure and other-ret callbacks are empty.
     */
    public final void convertCash(int cash_type){
        ApiClient.getInstance().create(UserService.class).giftConvert(cash_type).enqueue(new HttpCallback<BaseEntity<GiftCashEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<GiftCashEntity.DataEntity> returnObj) {
                if (returnObj.getRet() == 0) {
                    if (null != returnObj.getData()) {
                        // 显示提示弹窗，刷新收益文案
                        resultDialog.showInfo(returnObj.getData().getTitle(), returnObj.getData().getMsg(), getResources().getString(R.string.i_know));
                        resultDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                resultDialog.dismiss();
                            }
                        });
                        // The reload redraws both balances and button states after the conversion,
                        // and the bus event goes to any subscriber of CashRefreshEvent.
                        loadIncome();
                        MyApplication.getBus().post(new CashRefreshEvent());
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<GiftCashEntity.DataEntity>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<GiftCashEntity.DataEntity> returnObj, int code) {

            }

            @Override
            public void onAfter() {

            }
        });
    }
}
