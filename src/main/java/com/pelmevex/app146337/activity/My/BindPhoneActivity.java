package com.pelmevex.app146337.activity.My;

/**
 * Binds a phone number to the account (the wallet's tip "绑定手机号" opens it for a result: 109
 * makes the wallet read itself again; the account page and the withdrawal open it for a user with
 * no phone): VerifyBindPhoneActivity under this name, which starts at the new phone then.
 */
public class BindPhoneActivity extends VerifyBindPhoneActivity {
}
