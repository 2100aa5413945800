/*
 * Receives the response to the code request that ThirdLoginBindPhoneActivity.requestBind sends,
 * with smsMode recording which submit path made it (true for SMS, false for image captcha).
 * onAfter closes the sending dialog that the submit method opened. A ret of 0 starts the resend
 * countdown. Any other ret fetches a new image captcha on the image path, and 705 also shows a
 * warning dialog whose OK button is handled by DialogConfirmListener.
 */
package com.pelmevex.app146337.activity.login;

import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.utilslibrary.StringUtils;

import callback.HttpCallback;

import retrofit2.Call;

public class ThirdLoginBindPhoneActivity$BindRequestCallback extends HttpCallback<BaseEntity<String>> {
        public final ThirdLoginBindPhoneActivity activity;
        public final boolean smsMode;

        public ThirdLoginBindPhoneActivity$BindRequestCallback(ThirdLoginBindPhoneActivity activity, boolean smsMode) {
            this.activity = activity;
            this.smsMode = smsMode;
        }

        @Override
        public void onAfter() {
            ThirdLoginBindPhoneActivity.getSendingDialog(activity).dismiss();
        }

        @Override
        public void onSuc(BaseEntity<String> t) {
            if (t.getRet() == 0) {
                ThirdLoginBindPhoneActivity.applyGetMessageState(activity, ThirdLoginBindPhoneActivity.COUNTDOWN_RUNNING_STATE);
            }
        }

        @Override
        public void onOtherRet(BaseEntity<String> entity, int ret) {
            String tips = entity.getText();
            // For 705 the server text is used, or a built-in message when it is empty. The
            // dialog's listener is given this callback so it can read activity and smsMode.
            if (ret == 705) {
                if (StringUtils.isEmpty(tips)) {
                    tips = "该手机已被注册";
                }
                ThirdLoginBindPhoneActivity.getWarnDialog(activity).showContentWithOkButton(tips, "确定");
                ThirdLoginBindPhoneActivity.getWarnDialog(activity).getOkButton().setOnClickListener(new ThirdLoginBindPhoneActivity$BindRequestCallback$DialogConfirmListener(this));
                // Unlike the other branch, the code fields are not cleared here, because
                // DialogConfirmListener clears them when OK is tapped.
                if (!smsMode) {
                    activity.getAllowOpenImageVerify_v5(ThirdLoginBindPhoneActivity.getSessKey5(activity));
                }
            } else {
                if (!smsMode) {
                    activity.getAllowOpenImageVerify_v5(ThirdLoginBindPhoneActivity.getSessKey5(activity));
                    activity.etChecksms.setText("");
                    activity.etCheck.setText("");
                }
            }
        }

        @Override
        public void onFail(Call<BaseEntity<String>> call, Throwable t, int ret) {
        }

    }
