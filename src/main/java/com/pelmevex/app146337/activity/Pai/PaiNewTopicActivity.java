package com.pelmevex.app146337.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.PaiNewTopicActivity); its screen's work belongs to its area.
 */
public class PaiNewTopicActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_new_topic);
    }

    @Override
    public void setAppTheme() {
    }
}
