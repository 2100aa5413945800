package com.pelmevex.app146337.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * A user's topics (paimytopic links, uid; router map QfRouterClass.PaiMyTopicActivity). No
 * first-commit file names an API that lists them, so it opens with its uid and shows no more.
 */
public class PaiMyTopicActivity extends BaseActivity {
    public int uid;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_my_topic);
        uid = getIntent().getIntExtra("uid", 0);
    }

    @Override
    public void setAppTheme() {
    }
}
