package com.pelmevex.app146337.activity.login;

/**
 * Registration by the carrier's one-click login (NavigationUtils.openRegister, LoginSmsActivity with
 * "phone"). The one-click SDK answers "not available" here, so it is the phone registration
 * (RegistIdentifyPhoneActivity) under this name.
 */
public class OneClickRegisterActivity extends RegistIdentifyPhoneActivity {
}
