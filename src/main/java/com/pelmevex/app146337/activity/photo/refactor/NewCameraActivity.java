package com.pelmevex.app146337.activity.photo.refactor;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Only the router map names it (QfRouterClass.NewCameraActivity), with no extras: no first-commit
 * file opens it or says what it takes or hands back, and no camera runs here, so it shows nothing.
 */
public class NewCameraActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_camera);
    }

    @Override
    public void setAppTheme() {
    }
}
