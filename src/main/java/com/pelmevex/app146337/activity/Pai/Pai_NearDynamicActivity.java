package com.pelmevex.app146337.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * By its name, the posts near the user (router map QfRouterClass.Pai_NearDynamicActivity; no
 * first-commit code opens it or sends it extras). No first-commit file names an API, entity or rows
 * of posts near a place (user/near-list and InfoFlowNearByPeopleAdapter list people, not posts), so
 * it shows nothing.
 */
public class Pai_NearDynamicActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_near_dynamic);
    }

    @Override
    public void setAppTheme() {
    }
}
