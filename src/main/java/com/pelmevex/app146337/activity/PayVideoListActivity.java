package com.pelmevex.app146337.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The paid videos (videoList links). Its screen's work belongs to its area.
 */
public class PayVideoListActivity extends BaseActivity {

    public static void naveToActivity(Context context) {
        context.startActivity(new Intent(context, PayVideoListActivity.class));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_video_list);
    }

    @Override
    public void setAppTheme() {
    }
}
