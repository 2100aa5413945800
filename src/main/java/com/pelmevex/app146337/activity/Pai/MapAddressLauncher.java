package com.pelmevex.app146337.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.MapAddressResultData;

/**
 * Shows a place on a map app (geo: link). The picked place goes back to listener: without a map
 * SDK it is the place that was shown.
 */
public class MapAddressLauncher {
    public static void start(Context context, String address, String latitude, String longitude, boolean isNavigate,
                             String sourceType, GetDataListener<MapAddressResultData> listener) {
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + Uri.encode(address == null ? "" : address));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
        if (listener != null) {
            MapAddressResultData data = new MapAddressResultData();
            data.setAddress(address);
            data.setLatitude(latitude);
            data.setLongitude(longitude);
            listener.getData(data);
        }
    }
}
