package com.pelmevex.app146337.activity.publish.edit.video;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.NewPublishEditVideoActivity); its screen's work belongs to its area.
 */
public class NewPublishEditVideoActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_publish_edit_video);
    }

    @Override
    public void setAppTheme() {
    }
}
