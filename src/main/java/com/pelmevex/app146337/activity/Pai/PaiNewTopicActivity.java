package com.pelmevex.app146337.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The newest topics (router map QfRouterClass.PaiNewTopicActivity; no first-commit code opens it or
 * sends it extras). Its rows would be InfoFlowNewOrSearchTopicAdapter's topic cards (a tap sends
 * PaiTagActivity `pai_new_topic_item_position`), but no first-commit file names an API that lists
 * topics, so it shows nothing.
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
