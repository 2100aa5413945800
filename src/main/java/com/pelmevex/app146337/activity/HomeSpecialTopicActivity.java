package com.pelmevex.app146337.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.newforum.widget.FullAdWeight;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

import event.ShowFullAdEvent;
import prefs.PreferenceManager;

/**
 * A special-topic page. needShowFullAd: the start ad is due while this page is on top; on
 * ShowFullAdEvent it shows the cached start ads ("start_ad") in place, in a FullAdWeight over the
 * page, which goes away when the ad ends. Its page belongs to the home area.
 */
public class HomeSpecialTopicActivity extends BaseActivity {
    public static boolean needShowFullAd = false;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_special_topic);
        MyApplication.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(ShowFullAdEvent event) {
        String startAd = PreferenceManager.getInstance().getString("start_ad", "");
        if (!needShowFullAd || TextUtils.isEmpty(startAd)) {
            return;
        }
        needShowFullAd = false;
        final ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        final FullAdWeight fullAdWeight = new FullAdWeight(this);
        fullAdWeight.setCallBack(new FullAdWeight.CallBack() {
            @Override
            public void next() {
                decor.removeView(fullAdWeight);
            }

            @Override
            public void gotoWebView() {
            }
        });
        decor.addView(fullAdWeight, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The GDT entry (501) only configures the fallback, so it is handed over after the ads.
        List<ModuleItemEntity> items = JSON.parseArray(startAd, ModuleItemEntity.class);
        for (ModuleItemEntity item : items) {
            if (item.getType() != 501) fullAdWeight.showAd(item);
        }
        for (ModuleItemEntity item : items) {
            if (item.getType() == 501) fullAdWeight.showAd(item);
        }
    }

    @Override
    public void setAppTheme() {
    }
}
