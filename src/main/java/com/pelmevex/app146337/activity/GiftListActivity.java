package com.pelmevex.app146337.activity;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The gifts of a short video (NewDetailVideoAdapter, for result 564: target_id, author_id, from_type).
 * Written from its callers: no file names its list (README).
 */
public class GiftListActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gift_list);
    }

    @Override
    public void setAppTheme() {
    }
}
