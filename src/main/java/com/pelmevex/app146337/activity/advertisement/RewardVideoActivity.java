package com.pelmevex.app146337.activity.advertisement;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app146337.MyApplication;
import com.qianfanyun.base.base.BaseActivity;

import rewardevent.InspireVideoResultEvent;

/**
 * The reward video a page asked for (sign_type, the page's wap_tag, has_preload). No ad network
 * runs here, so no video loads: the page hears that at once and the screen closes.
 */
public class RewardVideoActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        JSONObject result = new JSONObject();
        result.put("error", "广告加载失败");
        MyApplication.getBus().post(new InspireVideoResultEvent(0, result.toString(), getIntent().getStringExtra("wap_tag")));
        finish();
    }

    @Override
    public void setAppTheme() {
    }
}
