/*
 * Initializes the third-party SDKs in one call: Umeng analytics first, then the social login and
 * share platforms, then push. Each platform's keys are read from string resources and registered
 * only when every required value is non-empty. Otherwise a warning is logged, or nothing happens
 * for the enterprise platform. Each registered platform gets the file provider authority
 * package_name + ".fileprovider", which must match a FileProvider authority the app declares.
 */
package com.pelmevex.app146337.util;

import android.content.Context;
import android.text.TextUtils;

import com.pelmevex.app146337.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.toolkit.util.ActivityStack;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.ResourceConfigUtils;

import share.QqShareHelper;

/**
 * 页面描述:集中初始化App中用到的第三方SDK
 */
public class ThirdPartySdkInitializer {
    public static final String TAG = CallbackReceiver.class.getSimpleName();
    public static final String CALLBACK_RECEIVER_ACTION = "callback_receiver_action";

    /**
     * 初始化友盟统计、微信、qq等第三方SDK信息
     */
    public static void initSdks(Context context, boolean isDebug) {

        // SDK在统计SDK中的初始化方法，注意！必须调用！
        UMConfigure.init(context, context.getString(R.string.umeng_app_key), ChannelUtils.getChannel(), UMConfigure.DEVICE_TYPE_PHONE,
                context.getString(R.string.umeng_message_secret));

        // 页面采集模式设置为自动模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // 设置是否打开debug输出
        UMConfigure.setLogEnabled(ResourceConfigUtils.getBoolean(R.string.debug));

        // 只有配置了才初始化第三方登录相关SDK

        // 微信配置
        String wxAppId = context.getString(R.string.wx_appId);
        // Analytics logging follows the debug string resource, while the isDebug argument is
        // passed only to the push setup at the end.
        String wxAppSecret = context.getString(R.string.wx_appSecret);
        // Both values are read from resources again when registering and match the checked locals.
        if (!TextUtils.isEmpty(wxAppId) && !TextUtils.isEmpty(wxAppSecret)) {
            PlatformConfig.setWeixin(context.getString(R.string.wx_appId), context.getString(R.string.wx_appSecret));
            PlatformConfig.setWXFileProvider(context.getString(R.string.package_name) + ".fileprovider");
        } else {
            LogUtils.warn("微信appId or Secret 不能为空");
        }

        // 新浪微博配置
        String sinaAppId = context.getString(R.string.sina_appId);
        String sinaAppSecret = context.getString(R.string.sina_appSecret);
        String sinaCallbackUri = context.getString(R.string.sina_callbackUri);
        // Weibo also needs a callback URI, and all three values must be non-empty.
        if (!TextUtils.isEmpty(sinaAppId) && !TextUtils.isEmpty(sinaAppSecret) && !TextUtils.isEmpty(sinaCallbackUri)) {
            PlatformConfig.setSinaWeibo(context.getString(R.string.sina_appId), context.getString(R.string.sina_appSecret),
                    context.getString(R.string.sina_callbackUri));
            PlatformConfig.setSinaFileProvider(context.getString(R.string.package_name) + ".fileprovider");
        } else {
            LogUtils.warn("新浪微博appId or Secret or callbackUri不能为空");
        }

        // QQ配置
        String qqAppId = context.getString(R.string.qq_appId);
        String qqAppSecret = context.getString(R.string.qq_appSecret);
        if (!TextUtils.isEmpty(qqAppId) && !TextUtils.isEmpty(qqAppSecret)) {
            PlatformConfig.setQQZone(context.getString(R.string.qq_appId), context.getString(R.string.qq_appSecret));
            PlatformConfig.setQQFileProvider(context.getString(R.string.package_name) + ".fileprovider");
            // The QQ share helper is initialized only in this branch, after the QQ keys are set.
            QqShareHelper.getInstance().init();
        } else {
            LogUtils.warn("QQ appId or Secret 不能为空");
        }

        //  企业微信配置
        if (!TextUtils.isEmpty(context.getString(R.string.qy_wechat_enterprise_id)) && !TextUtils.isEmpty(context.getString(R.string.qy_wechat_agent_id))
                && !TextUtils.isEmpty(context.getString(R.string.qy_wechat_android_schema))) {
            // Needs the enterprise id, agent id and schema all non-empty, and no warning is logged
            // if any is missing.
            PlatformConfig.setWXWork(context.getString(R.string.qy_wechat_enterprise_id),
                    "",
                    context.getString(R.string.qy_wechat_agent_id),
                    context.getString(R.string.qy_wechat_android_schema));
            PlatformConfig.setWXWorkFileProvider(context.getString(R.string.package_name) + ".fileprovider");
        }

        // 初始化推送
        PushHelper.init(ActivityStack.getApplication(), context.getString(R.string.qfpush_appkey),
                context.getString(R.string.qfpush_appsercret), isDebug);

    }


}
