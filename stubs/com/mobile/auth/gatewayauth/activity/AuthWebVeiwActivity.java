// Stand-in for the one-click login SDK's agreement page com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity (Aliyun number auth, not available).
package com.mobile.auth.gatewayauth.activity;

import android.app.Activity;

public class AuthWebVeiwActivity extends Activity {
}
