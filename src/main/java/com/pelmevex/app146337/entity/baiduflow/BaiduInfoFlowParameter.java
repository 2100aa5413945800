/*
 * Collects paging and device details for a feed request. setParmer fills the page, size and
 * content type, fixed system and device type codes, the SDK level, an IMEI, a device id, the IPv4
 * address, and the network connection and operator types read through the given Context. toString
 * prints every field except size.
 */
package com.pelmevex.app146337.entity.baiduflow;

import android.content.Context;
import android.os.Build;

import com.pelmevex.app146337.MyApplication;

import e.d.a.t.DeviceUtils;
import e.d.a.t.IpUtils;
import e.d.a.t.NetworkUtils;

public class BaiduInfoFlowParameter {
    public int page;
    public int device_system_type;
    public int device_type;
    public String device_version;
    public String idfa;
    public String idfa_md5;
    public String imei;
    public String imei_md5;
    public String android_id;
    public String ip_v4;
    public int network_connection_type;
    public int networ_operator_type;

    /**
     * Defaults to 10, but setParmer overwrites it with its argument, so a caller that passes 0
     * gets 0.
     */
    public int size = 10;

    public int content_type;

    public BaiduInfoFlowParameter() {
    }

    /**
     * Until this runs, size is the only field with a value other than 0 or null; idfa, idfa_md5
     * and imei_md5 are not set here at all.
     */
    public void setParmer(Context context, int page, int content_type, int size) {
        this.page = page;
        this.size = size;
        // Both type codes are fixed at 1 on every call, whatever the device.
        device_system_type = 1;
        device_type = 1;
        // Concatenating SDK_INT with an empty string gives its decimal text, for example 30
        // becomes "30".
        device_version = Build.VERSION.SDK_INT + "";
        device_version = Build.VERSION.SDK_INT + "";
        imei = DeviceUtils.getImei(context);
        //设置设备Id
        android_id = MyApplication.getDeviceId_2();
        ip_v4 = IpUtils.getIpAddress(context);
        network_connection_type = NetworkUtils.getNetworkConnectionType(context);
        // The field is named networ_operator_type, while toString labels it network_operator_type.
        networ_operator_type = NetworkUtils.getNetworkOperatorType(context);
        this.content_type = content_type;
    }

    @Override
    public String toString() {
        return "BaiduInfoFlowParameter{" +
                "page=" + page +
                ", device_system_type=" + device_system_type +
                ", device_type=" + device_type +
                ", device_version='" + device_version + '\'' +
                ", idfa='" + idfa + '\'' +
                ", idfa_md5='" + idfa_md5 + '\'' +
                ", imei='" + imei + '\'' +
                ", imei_md5='" + imei_md5 + '\'' +
                ", android_id='" + android_id + '\'' +
                ", ip_v4='" + ip_v4 + '\'' +
                ", network_connection_type=" + network_connection_type +
                ", network_operator_type=" + networ_operator_type +
                ", content_type=" + content_type +
                '}';
    }
}
