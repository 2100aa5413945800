// Stand-in for the maker's IM client com.qianfan.qfim.core.ImClient: its local data are the IM databases ("qfim*") of the app, which clearLocalData deletes.
package com.qianfan.qfim.core;

import android.content.Context;

import com.wangjing.utilslibrary.ActivityStackUtils;

public class ImClient {
    public static void clearLocalData() {
        Context context = ActivityStackUtils.getContext();
        for (String name : context.databaseList()) {
            if (name.startsWith("qfim")) context.deleteDatabase(name);
        }
    }
}
