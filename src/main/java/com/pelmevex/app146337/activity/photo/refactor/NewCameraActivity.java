package com.pelmevex.app146337.activity.photo.refactor;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.NewCameraActivity); its screen's work belongs to its area.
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
