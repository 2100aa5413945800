// Stand-in for the maker's com.qianfanyun.base.router.OnJumpListener (the app's answer to the libraries' router: links, classes, intents).
package com.qianfanyun.base.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.MapAddressResultData;

public interface OnJumpListener {
    int onJump(Context context, String path, Boolean isNeedLogin);

    Class onGetClass(QfRouterClass qfRouterClass);

    void onJump(Context context, String path, int requestCode, int ruleType);

    Intent onGetIntent(Context context, String path, Bundle bundle);

    void toTypeIntent(Context context, int index, String params, String channelSetId, String defaltTitle,
                      int tab_sequence, String isInSearchMode);

    void startWithCallBackForNavigate(Context context, String address, String latitude, String longitude,
                                      boolean isNavigate, String sourceType,
                                      GetDataListener<MapAddressResultData> listener);
}
