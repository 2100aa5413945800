/*
 * Handles the OK button of the warning dialog that BindRequestCallback shows for return code 705.
 * It clears the phone field and closes the dialog. When the callback came from the image-captcha
 * path (smsMode false), it also fetches a new captcha with the stored session key and clears both
 * code fields.
 */
package com.pelmevex.app146337.activity.login;

import android.view.View;

public class ThirdLoginBindPhoneActivity$BindRequestCallback$DialogConfirmListener implements View.OnClickListener {
            public final ThirdLoginBindPhoneActivity$BindRequestCallback callback;

            public ThirdLoginBindPhoneActivity$BindRequestCallback$DialogConfirmListener(ThirdLoginBindPhoneActivity$BindRequestCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onClick(View v) {
                callback.activity.etPhone.setText("");
                ThirdLoginBindPhoneActivity.getWarnDialog(callback.activity).dismiss();
                if (!callback.smsMode) {
                    callback.activity.getAllowOpenImageVerify_v5(ThirdLoginBindPhoneActivity.getSessKey5(callback.activity));
                    callback.activity.etChecksms.setText("");
                    callback.activity.etCheck.setText("");
                }
            }
        }
