package com.pelmevex.app146337.activity.My.identification;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The real-name page: FaceAuthCallback (status -1) and NetErrorHandler (ret 2008) open it, as does the
 * router map (QfRouterClass.IdentificationInfoActivity); no first-commit file says what it shows or sends (README: screens written from their callers).
 */
public class IdentificationInfoActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_identification_info);
    }

    @Override
    public void setAppTheme() {
    }
}
