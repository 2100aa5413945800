// Stand-in for the one-click login SDK's screen com.mobile.auth.gatewayauth.LoginAuthActivity (Aliyun number auth, not available).
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
