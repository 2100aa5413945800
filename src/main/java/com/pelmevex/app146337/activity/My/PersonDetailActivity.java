package com.pelmevex.app146337.activity.My;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.PersonDetailActivity); its screen's work belongs to its area.
 */
public class PersonDetailActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_detail);
    }

    @Override
    public void setAppTheme() {
    }
}
