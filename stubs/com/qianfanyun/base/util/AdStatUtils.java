// Stand-in for the maker's com.qianfanyun.base.util.AdStatUtils (ad statistics reports): keeps the reports in memory.
package com.qianfanyun.base.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AdStatUtils {
    /** Every report made in this process, newest last ("click:type:position:id" / "clickData:id:position:name"). */
    public static final List<String> reports = new ArrayList<>();

    public static void reportClick(Context context, int adType, String position, String adId) {
        reports.add("click:" + adType + ":" + position + ":" + adId);
    }

    public static void reportRegister(Context context, com.wangjing.dbhelper.model.UserDataEntity user, String way) {
        reports.add("register:" + user.getUid() + ":" + way);
    }

    public static void reportLogin(Context context, com.wangjing.dbhelper.model.UserDataEntity user, String way) {
        reports.add("login:" + user.getUid() + ":" + way);
    }

    public static void reportClickData(Object adId, String position, String name) {
        reports.add("clickData:" + adId + ":" + position + ":" + name);
    }

    public static void sendContentDetail(Context context, com.qianfanyun.base.entity.umeng.event.UmengContentDetailEntity entity) {
        reports.add("contentDetail:" + entity.getUM_Key_Content_id() + ":" + entity.getUM_Key_Content_forum());
    }

    public static void onLogout(Context context, String account) {
        reports.add("logout:" + account);
    }
}
