package com.pelmevex.app146337.activity.My.identification;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The face check's result page: FaceAuthCallback opens it for a status other than -1 and 1, as do the
 * router map (QfRouterClass.VerifiedResultActivity) and the face-check gate; no first-commit file says what it shows or sends (README: screens written from their callers).
 */
public class VerifiedResultActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verified_result);
    }

    @Override
    public void setAppTheme() {
    }
}
