// Stand-in for the maker's com.qianfanyun.base.util.PlatformShareHelper (a page's share straight to one platform): no platform SDK (WeChat, QQ, Weibo) runs here, so each share fails with QfH5_ShareFailedEvent.
package com.qianfanyun.base.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.entity.WxParams;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareFailedEvent;

public class PlatformShareHelper {
    public final String tid;
    public final String title;
    public Bitmap screenshot;

    public PlatformShareHelper(Context context, FragmentManager fragmentManager, String tid, String userName, String title, String content,
                               String imageUrl, int from, int shareMode, WxParams wxParams, String extraParams) {
        this.tid = tid;
        this.title = title;
    }

    public void setScreenshot(Bitmap screenshot) {
        this.screenshot = screenshot;
    }

    public void shareToWechat() {
        fail("微信");
    }

    public void shareToWechatMoments() {
        fail("微信朋友圈");
    }

    public void shareToQQ() {
        fail("QQ");
    }

    public void shareToQZone() {
        fail("QQ空间");
    }

    public void shareToWeibo() {
        fail("微博");
    }

    private void fail(String platform) {
        MyApplication.getBus().post(new QfH5_ShareFailedEvent("未安装" + platform));
    }
}
