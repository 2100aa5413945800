/*
 * Supports one-click phone login: it builds and configures the UMVerify helper, and it writes a
 * diagnostic report for login result codes. Each report includes a SIM description from
 * getSimCardType, which counts the active subscriptions that getSimSlotMap collects. The SIM
 * methods need API 22 and the READ_PHONE_STATE permission. Without the permission, or on an
 * exception, the description falls back to "无卡".
 */
package com.pelmevex.app146337.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.SparseIntArray;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.util.DeviceModelUtils;
import com.qianfanyun.base.util.DiagnosticLogger;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.wangjing.utilslibrary.ResourceUtils;

import network.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OneClickLoginUtils {
    /**
     * These are the single and dual SIM counts. getSimCardType compares against the literals 1 and
     * 2 rather than these constants.
     */
    public static final int SIM_COUNT_SINGLE = 1;
    public static final int SIM_COUNT_DUAL = 2;

    /**
     * 一键登录诊断打印
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static void logLoginDiagnostics(Context context, String sdkVersion, String carrierName, String code, String msg) {
        // An exception while building or writing the report is printed rather than thrown to the
        // caller.
        try {
            // Codes 700000 and 600008 return without writing a report.
            if ("700000".equals(code) || "600008".equals(code)) {
                return;
            }
            SimpleDateFormat Ymd = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            Date date = new Date(System.currentTimeMillis());
            // Builds one multi-line block: a separator header, then device model, SDK level, SDK
            // version, SIM type, network type, carrier, time, code and message. Trailing blank
            // lines separate it from the next entry.
            String sb = new StringBuilder().append("====================================").append("一键登录").append("=========================")
                    .append("\n").append("device-->").append(DeviceModelUtils.getDeviceModel()).append("\n")
                    .append("android_version-->").append(Build.VERSION.SDK_INT).append("\n")
                    .append("uverify_sdkVersion-->").append(sdkVersion).append("\n")
                    .append("sim_info-->").append(getSimCardType(context)).append("\n")
                    .append("network-->").append(NetworkUtils.getNetworkType(context)).append("\n")
                    .append("carrierName-->").append(carrierName).append("\n")
                    .append("time-->").append(Ymd.format(date)).append("\n")
                    .append("code-->").append(code).append("\n")
                    .append("msg-->").append(msg).append("\n\n\n\n")
                    .toString();
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
            Date dt = new Date();
            String time = format.format(dt);
            // The block is passed to the shared DiagnosticLogger instance.
            DiagnosticLogger.getInstance().log(sb);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取SIM卡信息
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static SparseIntArray getSimSlotMap(Context context) {
        // Maps each active subscription id to its SIM slot index. It returns null when the
        // permission is missing, when no subscription is active, or when an exception occurs, so
        // callers treat null as zero cards.
        try {
            // 读取SIM卡卡槽信息需要动态申请READ_PHONE_STATE权限
            if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                // SubscriptionManager可以获取SIM卡相关信息
                SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
                // List<SubscriptionInfo> 用于存放SIM卡信息的集合
                List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                // 用于存放SIM卡卡槽和对应sub id的集合
                SparseIntArray slotMap = new SparseIntArray();
                if (subscriptionInfoList != null) {
                    for (SubscriptionInfo subscriptionInfo : subscriptionInfoList) {
                        // Null entries are skipped, so the remaining valid cards are still
                        // counted.
                        if (subscriptionInfo == null) {
                            continue;
                        }
                        slotMap.put(subscriptionInfo.getSubscriptionId(), subscriptionInfo.getSimSlotIndex());
                    }
                }
                // An empty map is reported as null rather than as an empty map.
                if (slotMap.size() > 0) {
                    return slotMap;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取sim卡类型
     *
     * @param context Android Context
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static String getSimCardType(Context context) {
        // Counts the active subscriptions found through the application context. Two entries give
        // "双卡" and one gives "单卡". Null, zero, or three or more give "无卡".
        try {
            SparseIntArray simInfoMap = getSimSlotMap(context.getApplicationContext());
            int simCount = simInfoMap != null ? simInfoMap.size() : 0;
            if (simCount == 1) {
                return "单卡";
            } else if (simCount == 2) {
                return "双卡";
            } else {
                return "无卡";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "无卡";
        }
    }

    /**
     * Gets the helper instance for the token listener and then configures it in order: secret,
     * environment check, auth listener, logging, login-page preload with 5000 and the pre-login
     * listener, and UI click listener. If the secret resource can't be read, an empty secret is
     * set.
     */
    public static UMVerifyHelper createVerifyHelper(Context context, UMTokenResultListener mTokenResultListener,
                                                    UMPreLoginResultListener mPreLoginResultListener, UMAuthUIControlClickListener mClickListener) {
        UMVerifyHelper verifyHelper = UMVerifyHelper.getInstance(context, mTokenResultListener);
        String secret = "";
        try {
            secret = context.getString(R.string.umeng_login_secret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置sdk的secret信息
        verifyHelper.setAuthSDKInfo("" + secret);
        //检查当前网络环境是否支持一键登录
        verifyHelper.checkEnvAvailable(2);
        //设置回调监听，监听返回数据
        verifyHelper.setAuthListener(mTokenResultListener);
        //日志开关
        verifyHelper.setLoggerEnable(ResourceUtils.getBoolean(R.string.debug));
        // 加速授权页拉起
        verifyHelper.accelerateLoginPage(5000, mPreLoginResultListener);
        //设置弹窗点击事件监听
        verifyHelper.setUIClickListener(mClickListener);
        return verifyHelper;
    }
}
