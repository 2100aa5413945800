package com.pelmevex.app146337.activity.photo;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.SeeSelectedPhotoActivity); its screen's work belongs to its area.
 */
public class SeeSelectedPhotoActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_see_selected_photo);
    }

    @Override
    public void setAppTheme() {
    }
}
