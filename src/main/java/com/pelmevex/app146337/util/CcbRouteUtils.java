package com.pelmevex.app146337.util;

import android.app.Activity;

import ccb.CcbProviderFactory;

/** Routes the main screen to a CCB (bank) page by type (ccb_route links). */
public class CcbRouteUtils {
    public static void route(Activity mainActivity, int type) {
        CcbProviderFactory.getProvider().route(mainActivity, type);
    }
}
