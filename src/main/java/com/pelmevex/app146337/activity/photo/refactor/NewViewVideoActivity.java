package com.pelmevex.app146337.activity.photo.refactor;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.NewViewVideoActivity); its screen's work belongs to its area.
 */
public class NewViewVideoActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_view_video);
    }

    @Override
    public void setAppTheme() {
    }
}
