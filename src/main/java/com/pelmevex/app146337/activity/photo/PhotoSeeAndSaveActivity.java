package com.pelmevex.app146337.activity.photo;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.PhotoSeeAndSaveActivity); its screen's work belongs to its area.
 */
public class PhotoSeeAndSaveActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo_see_and_save);
    }

    @Override
    public void setAppTheme() {
    }
}
