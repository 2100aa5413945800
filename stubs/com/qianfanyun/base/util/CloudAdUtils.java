// Stand-in for the maker's smart cloud ad SDK wrapper com.qianfanyun.base.util.CloudAdUtils (no ad network here: a request ends with loadEmpty).
package com.qianfanyun.base.util;

import android.os.Handler;
import android.os.Looper;

import com.pelmevex.app146337.entity.QfAdEntity;
import com.qianfanyun.base.entity.cloudad.AdContentEntity;
import com.qianfanyun.base.entity.cloudad.SmartCloudAdEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.ArrayList;
import java.util.List;

public class CloudAdUtils {
    public static final CloudAdUtils INSTANCE = new CloudAdUtils();
    public boolean initialized;
    /** Reported clicks, "adId:adType:position". */
    public final List<String> clicks = new ArrayList<>();

    public interface CloudDataObserver {
        void update(AdContentEntity adContentEntity);

        void loadFail();

        void loadEmpty();
    }

    public void init() {
        initialized = true;
    }

    public void loadAd(int positionType, int count, final CloudDataObserver observer) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                observer.loadEmpty();
            }
        });
    }

    /** Turns a smart ad slot and its content into the app's start-ad entity. */
    public QfAdEntity toQfAdEntity(SmartCloudAdEntity smartAd, AdContentEntity content) {
        QfAdEntity ad = new QfAdEntity();
        ad.setAd_id(smartAd.getAd_id());
        ad.setAd_type(smartAd.getAd_type());
        ad.setTime(smartAd.getTime());
        ad.setFull_screen(smartAd.getFull_screen());
        ad.setShow_pass_type(smartAd.getShow_pass_type());
        ad.start_ad_click_area = smartAd.getStart_ad_click_area();
        ad.setDirect(content.getDirect());
        ad.setName(content.getTitle());
        ad.button_tip = content.getButton_tip();
        ad.tag_text = content.getTag_text();
        List<CommonAttachEntity> attach = new ArrayList<>();
        CommonAttachEntity image = new CommonAttachEntity();
        image.setUrl(content.getImg_url());
        image.setType(1);
        attach.add(image);
        ad.setAttach(attach);
        return ad;
    }

    public void reportClick(int adId, int adType, int position) {
        clicks.add(adId + ":" + adType + ":" + position);
    }

    /** A reward video to have ready for a page (type); no ad network here, so none is loaded. */
    public void preloadInspireVideo(android.content.Context context, int type, String tag) {
    }

    /** Tells the page how its reward video ended: its function gets (status, result). */
    public void callbackInspireVideoResult(webview.IWebview webview, int status, String result, String jsCallbackName) {
        jsbridge.JsCallUtil.callback(webview, status, result, jsCallbackName);
    }
}
