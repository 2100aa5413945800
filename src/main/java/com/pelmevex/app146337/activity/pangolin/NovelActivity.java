package com.pelmevex.app146337.activity.pangolin;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The novels (novel links). Its screen's work belongs to its area.
 */
public class NovelActivity extends BaseActivity {
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_novel);
    }

    @Override
    public void setAppTheme() {
    }
}
